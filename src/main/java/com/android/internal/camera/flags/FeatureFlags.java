/*
 * Declares 30 boolean accessors for flags in the camera_platform namespace. Each is stored as
 * com.android.internal.camera.flags plus the accessor in snake case, so concertModeApi is stored
 * as concert_mode_api.
 */
package com.android.internal.camera.flags;

/**
 * The flag accessors of this package. Each returns the current value of one flag.
 */
public interface FeatureFlags {
  boolean analytics24q3();
  boolean cachePermissionServices();
  boolean calculatePerfOverrideDuringSessionSupport();
  boolean cameraAeModeLowLightBoost();
  boolean cameraDeviceSetup();
  boolean cameraExtensionsCharacteristicsGet();
  boolean cameraHsumPermission();
  boolean cameraManualFlashStrengthControl();
  boolean cameraPrivacyAllowlist();
  boolean checkSessionSupportBeforeSessionChar();
  boolean concertMode();
  boolean concertModeApi();
  boolean delayLazyHalInstantiation();
  boolean extension10Bit();
  boolean featureCombinationQuery();
  boolean injectSessionParams();
  boolean lazyAidlWaitForService();
  boolean logUltrawideUsage();
  boolean logZoomOverrideUsage();
  boolean multiResRawReprocessing();
  boolean multiresolutionImagereaderUsageConfig();
  boolean realtimePriorityBump();
  boolean returnBuffersOutsideLocks();
  boolean sessionHalBufManager();
  boolean singleThreadExecutor();
  /**
   * The camera test stores false under surface_ipc and expects this accessor to return false.
   */
  boolean surfaceIpc();
  boolean surfaceLeakFix();
  boolean useRoBoardApiLevelForVndkVersion();
  boolean useSystemApiForVndkVersion();
  /**
   * The test expects true when the flag is unset, and still true after false is stored later.
   */
  boolean watchForegroundChanges();
}
