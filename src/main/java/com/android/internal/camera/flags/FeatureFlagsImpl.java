/*
 * Serves camera-platform feature flags, each read through its own accessor and backed by a static
 * boolean. The first accessor call on any instance reads the whole "camera_platform" namespace
 * from DeviceConfig in a single load, overwrites every backing field, and marks the namespace
 * cached; later calls just return the stored value. Because the fields and the cache marker are
 * static, all instances share one snapshot. Nothing shown here clears the marker, so values
 * changed in DeviceConfig after the first successful load are not seen by this class. A load that
 * throws leaves the marker false, so the next accessor call tries again.
 */
package com.android.internal.camera.flags;

import android.compat.annotation.UnsupportedAppUsage;
import android.provider.DeviceConfig;

import com.android.aconfig.annotations.AconfigFlagAccessor;

/**
 * Implements FeatureFlags by lazy loading. The public accessors differ only in which field they
 * return, so adding a flag needs three things: a field, a read in the loader, and an accessor with
 * the same cache check.
 */
public final class FeatureFlagsImpl implements FeatureFlags {

  /**
   * Guards the one-time load. It is set only at the end of a load that threw nothing, so it stays
   * false until then, and every accessor reads it before returning.
   */
  private static boolean camera_platform_is_cached = false;
  /**
   * Initial values equal the defaults passed to getBoolean in the loader, so a field means the
   * same whether or not its key exists in DeviceConfig. No accessor here returns a field before
   * attempting a load.
   */
  private static boolean analytics24q3 = true;
  private static boolean cachePermissionServices = true;
  private static boolean calculatePerfOverrideDuringSessionSupport = true;
  private static boolean cameraAeModeLowLightBoost = true;
  private static boolean cameraDeviceSetup = true;
  private static boolean cameraExtensionsCharacteristicsGet = true;
  private static boolean cameraHsumPermission = true;
  private static boolean cameraManualFlashStrengthControl = true;
  private static boolean cameraPrivacyAllowlist = true;
  private static boolean checkSessionSupportBeforeSessionChar = true;
  private static boolean concertMode = true;
  /**
   * One of two flags that start as false. The loader also passes false for its key, so it stays
   * off unless the namespace sets it.
   */
  private static boolean concertModeApi = false;
  private static boolean delayLazyHalInstantiation = true;
  private static boolean extension10Bit = true;
  private static boolean featureCombinationQuery = true;
  private static boolean injectSessionParams = true;
  private static boolean lazyAidlWaitForService = true;
  private static boolean logUltrawideUsage = true;
  private static boolean logZoomOverrideUsage = true;
  /**
   * Also false initially, matching the false default in its getBoolean read.
   */
  private static boolean multiResRawReprocessing = false;
  private static boolean multiresolutionImagereaderUsageConfig = true;
  private static boolean realtimePriorityBump = true;
  private static boolean returnBuffersOutsideLocks = true;
  private static boolean sessionHalBufManager = true;
  private static boolean singleThreadExecutor = true;
  private static boolean surfaceIpc = true;
  private static boolean surfaceLeakFix = true;
  private static boolean useRoBoardApiLevelForVndkVersion = true;
  private static boolean useSystemApiForVndkVersion = true;
  private static boolean watchForegroundChanges = true;

  /**
   * Reads every flag of the namespace in one DeviceConfig call and stores it, so calling any
   * single accessor loads all of them. Each key is the package name plus the flag's snake_case
   * name, for example "com.android.internal.camera.flags.surface_ipc" for surfaceIpc.
   */
  private void load_overrides_camera_platform() {
    try {
      // One getProperties call fetches the whole namespace, so the reads below come from a single
      // snapshot instead of one lookup per flag.
      DeviceConfig.Properties properties = DeviceConfig.getProperties("camera_platform");
      // getBoolean returns the supplied default when the key is absent. The default here, true,
      // matches the field's initializer.
      analytics24q3 =
          properties.getBoolean("com.android.internal.camera.flags.analytics_24q3", true);
      cachePermissionServices =
          properties.getBoolean("com.android.internal.camera.flags.cache_permission_services", true);
      calculatePerfOverrideDuringSessionSupport =
          properties.getBoolean(
              "com.android.internal.camera.flags.calculate_perf_override_during_session_support",
              true);
      cameraAeModeLowLightBoost =
          properties.getBoolean(
              "com.android.internal.camera.flags.camera_ae_mode_low_light_boost", true);
      cameraDeviceSetup =
          properties.getBoolean("com.android.internal.camera.flags.camera_device_setup", true);
      cameraExtensionsCharacteristicsGet =
          properties.getBoolean(
              "com.android.internal.camera.flags.camera_extensions_characteristics_get", true);
      cameraHsumPermission =
          properties.getBoolean("com.android.internal.camera.flags.camera_hsum_permission", true);
      cameraManualFlashStrengthControl =
          properties.getBoolean(
              "com.android.internal.camera.flags.camera_manual_flash_strength_control", true);
      cameraPrivacyAllowlist =
          properties.getBoolean("com.android.internal.camera.flags.camera_privacy_allowlist", true);
      checkSessionSupportBeforeSessionChar =
          properties.getBoolean(
              "com.android.internal.camera.flags.check_session_support_before_session_char", true);
      concertMode = properties.getBoolean("com.android.internal.camera.flags.concert_mode", true);
      // Same rule with a false default: a missing key leaves concertModeApi off.
      concertModeApi =
          properties.getBoolean("com.android.internal.camera.flags.concert_mode_api", false);
      delayLazyHalInstantiation =
          properties.getBoolean(
              "com.android.internal.camera.flags.delay_lazy_hal_instantiation", true);
      extension10Bit =
          properties.getBoolean("com.android.internal.camera.flags.extension_10_bit", true);
      featureCombinationQuery =
          properties.getBoolean(
              "com.android.internal.camera.flags.feature_combination_query", true);
      injectSessionParams =
          properties.getBoolean("com.android.internal.camera.flags.inject_session_params", true);
      lazyAidlWaitForService =
          properties.getBoolean(
              "com.android.internal.camera.flags.lazy_aidl_wait_for_service", true);
      logUltrawideUsage =
          properties.getBoolean("com.android.internal.camera.flags.log_ultrawide_usage", true);
      logZoomOverrideUsage =
          properties.getBoolean("com.android.internal.camera.flags.log_zoom_override_usage", true);
      // A missing key yields false here, for the second off-by-default flag.
      multiResRawReprocessing =
          properties.getBoolean(
              "com.android.internal.camera.flags.multi_res_raw_reprocessing", false);
      multiresolutionImagereaderUsageConfig =
          properties.getBoolean(
              "com.android.internal.camera.flags.multiresolution_imagereader_usage_config", true);
      realtimePriorityBump =
          properties.getBoolean("com.android.internal.camera.flags.realtime_priority_bump", true);
      returnBuffersOutsideLocks =
          properties.getBoolean(
              "com.android.internal.camera.flags.return_buffers_outside_locks", true);
      sessionHalBufManager =
          properties.getBoolean("com.android.internal.camera.flags.session_hal_buf_manager", true);
      singleThreadExecutor =
          properties.getBoolean("com.android.internal.camera.flags.single_thread_executor", true);
      surfaceIpc = properties.getBoolean("com.android.internal.camera.flags.surface_ipc", true);
      surfaceLeakFix =
          properties.getBoolean("com.android.internal.camera.flags.surface_leak_fix", true);
      useRoBoardApiLevelForVndkVersion =
          properties.getBoolean(
              "com.android.internal.camera.flags.use_ro_board_api_level_for_vndk_version", true);
      useSystemApiForVndkVersion =
          properties.getBoolean(
              "com.android.internal.camera.flags.use_system_api_for_vndk_version", true);
      // Last read; only after it completes does control reach the line that marks the namespace
      // cached.
      watchForegroundChanges =
          properties.getBoolean("com.android.internal.camera.flags.watch_foreground_changes", true);
    } catch (NullPointerException e) {
      // A NullPointerException during the read becomes a RuntimeException that keeps the original
      // as its cause and says the namespace could not be read. The cache marker is not set, so the
      // next accessor call retries the full load. Fields assigned before the failure keep their
      // newly read values.
      throw new RuntimeException(
          "Cannot read value from namespace camera_platform "
              + "from DeviceConfig. It could be that the code using flag "
              + "executed before SettingsProvider initialization. Please use "
              + "fixed read-only flag by adding is_fixed_read_only: true in "
              + "flag declaration.",
          e);
    }
    // Set after the try block so that it marks only a finished load. The check in each accessor
    // then skips the loader on every later call.
    camera_platform_is_cached = true;
  }

  /**
   * Every accessor below follows this pattern: load the namespace if no load has completed, then
   * return the static field. After a successful load, this field holds the DeviceConfig value or
   * the default of true.
   */
  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean analytics24q3() {
    // A false marker means no load has completed, either because none ran or because the last one
    // threw. In both cases the loader runs before the field is read.
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    // Returns the shared static value, which is the same for every instance of this class.
    return analytics24q3;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean cachePermissionServices() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return cachePermissionServices;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean calculatePerfOverrideDuringSessionSupport() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return calculatePerfOverrideDuringSessionSupport;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean cameraAeModeLowLightBoost() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return cameraAeModeLowLightBoost;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean cameraDeviceSetup() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return cameraDeviceSetup;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean cameraExtensionsCharacteristicsGet() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return cameraExtensionsCharacteristicsGet;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean cameraHsumPermission() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return cameraHsumPermission;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean cameraManualFlashStrengthControl() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return cameraManualFlashStrengthControl;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean cameraPrivacyAllowlist() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return cameraPrivacyAllowlist;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean checkSessionSupportBeforeSessionChar() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return checkSessionSupportBeforeSessionChar;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean concertMode() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return concertMode;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean concertModeApi() {
    // Runs the same load check. With no key set in DeviceConfig this returns false, unlike most
    // accessors here.
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return concertModeApi;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean delayLazyHalInstantiation() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return delayLazyHalInstantiation;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean extension10Bit() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return extension10Bit;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean featureCombinationQuery() {
    // Any accessor, this one included, can throw the loader's RuntimeException when DeviceConfig
    // cannot be read on a first or retried load.
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return featureCombinationQuery;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean injectSessionParams() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return injectSessionParams;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean lazyAidlWaitForService() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return lazyAidlWaitForService;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean logUltrawideUsage() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return logUltrawideUsage;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean logZoomOverrideUsage() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return logZoomOverrideUsage;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean multiResRawReprocessing() {
    // Returns false when the namespace lacks its key, since both the initializer and the loader
    // default are false.
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return multiResRawReprocessing;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean multiresolutionImagereaderUsageConfig() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return multiresolutionImagereaderUsageConfig;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean realtimePriorityBump() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return realtimePriorityBump;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean returnBuffersOutsideLocks() {
    // After the first successful load this is a plain static read, so repeated calls cost no
    // DeviceConfig lookup.
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return returnBuffersOutsideLocks;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean sessionHalBufManager() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return sessionHalBufManager;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean singleThreadExecutor() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return singleThreadExecutor;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean surfaceIpc() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return surfaceIpc;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean surfaceLeakFix() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return surfaceLeakFix;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean useRoBoardApiLevelForVndkVersion() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return useRoBoardApiLevelForVndkVersion;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean useSystemApiForVndkVersion() {
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return useSystemApiForVndkVersion;
  }

  @Override
  @AconfigFlagAccessor
  @UnsupportedAppUsage
  public boolean watchForegroundChanges() {
    // As with the others, calling this first loads all thirty flags, not just this one.
    if (!camera_platform_is_cached) {
      load_overrides_camera_platform();
    }
    return watchForegroundChanges;
  }
}
