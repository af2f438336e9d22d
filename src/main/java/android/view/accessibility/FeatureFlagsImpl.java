/*
 * Supplies the accessibility feature flags as booleans read from the DeviceConfig "accessibility"
 * namespace and kept in static fields. Every accessor except addTypeWindowControl checks the
 * shared static marker accessibility_is_cached. While the marker is false, the accessor runs
 * load_overrides_accessibility, which fetches the namespace once, overwrites all twenty flag
 * fields and then sets the marker. Later calls, from any instance, return the cached field without
 * touching DeviceConfig. If the read throws, the marker stays false and the next accessor call
 * tries the whole load again.
 */
package android.view.accessibility;

import android.compat.annotation.UnsupportedAppUsage;
import android.provider.DeviceConfig;

import com.android.aconfig.annotations.AconfigFlagAccessor;

public final class FeatureFlagsImpl implements FeatureFlags {
  /**
   * Shared by all accessors and all instances because it is static. It turns true only at the end
   * of a load that got through every getBoolean call. Nothing in this class sets it back to false,
   * so values read once stay fixed for as long as the class is loaded.
   */
  private static boolean accessibility_is_cached = false;
  /**
   * Each initial value equals the fallback passed to getBoolean for the same flag in
   * load_overrides_accessibility, so a key missing from the namespace leaves the field unchanged.
   * For example, this one starts true and stays true unless the namespace holds the key with
   * false.
   */
  private static boolean allowShortcutChooserOnLockscreen = true;
  private static boolean brailleDisplayHid = true;
  private static boolean granularScrolling = true;
  private static boolean enableSystemPinchZoomGesture = true;
  private static boolean supportSystemPinchZoomOptOutApis = true;
  private static boolean skipAccessibilityWarningDialogForTrustedServices = true;
  /**
   * Together with copyEventsForGestureDetection below, this is one of only two flags here whose
   * field and fallback are both false; every other flag starts as true and falls back to true.
   */
  private static boolean preventLeakingViewrootimpl = false;
  private static boolean copyEventsForGestureDetection = false;
  private static boolean motionEventObserving = true;
  private static boolean cleanupAccessibilityWarningDialog = true;
  private static boolean migrateEnableShortcuts = true;
  private static boolean restoreA11yShortcutTargetService = true;
  private static boolean reduceWindowContentChangedEventThrottle = true;
  private static boolean a11yQsShortcut = true;
  private static boolean flashNotificationSystemApi = true;
  private static boolean forceInvertColor = true;
  private static boolean updateAlwaysOnA11yService = true;
  private static boolean a11yOverlayCallbacks = true;
  private static boolean collectionInfoItemCounts = true;
  private static boolean fixMergedContentChangeEventV2 = true;

  // Reads all flag values of the "accessibility" namespace once and caches them.
  private void load_overrides_accessibility() {
    try {
        // A single getProperties call fetches the whole namespace, so all twenty getBoolean reads
        // below come from one set of properties instead of twenty separate lookups.
        DeviceConfig.Properties properties = DeviceConfig.getProperties("accessibility");
        // Keys are full flag names with the android.view.accessibility prefix; getBoolean returns
        // the second argument when the key is absent from the fetched properties.
        allowShortcutChooserOnLockscreen = properties.getBoolean("android.view.accessibility.allow_shortcut_chooser_on_lockscreen", true);
        brailleDisplayHid = properties.getBoolean("android.view.accessibility.braille_display_hid", true);
        granularScrolling = properties.getBoolean("android.view.accessibility.granular_scrolling", true);
        enableSystemPinchZoomGesture = properties.getBoolean("android.view.accessibility.enable_system_pinch_zoom_gesture", true);
        supportSystemPinchZoomOptOutApis = properties.getBoolean("android.view.accessibility.support_system_pinch_zoom_opt_out_apis", true);
        skipAccessibilityWarningDialogForTrustedServices = properties.getBoolean("android.view.accessibility.skip_accessibility_warning_dialog_for_trusted_services", true);
        // The fallback is false here, matching the field's initial value, so without a namespace
        // entry this flag reads false.
        preventLeakingViewrootimpl = properties.getBoolean("android.view.accessibility.prevent_leaking_viewrootimpl", false);
        copyEventsForGestureDetection = properties.getBoolean("android.view.accessibility.copy_events_for_gesture_detection", false);
        motionEventObserving = properties.getBoolean("android.view.accessibility.motion_event_observing", true);
        cleanupAccessibilityWarningDialog = properties.getBoolean("android.view.accessibility.cleanup_accessibility_warning_dialog", true);
        migrateEnableShortcuts = properties.getBoolean("android.view.accessibility.migrate_enable_shortcuts", true);
        restoreA11yShortcutTargetService = properties.getBoolean("android.view.accessibility.restore_a11y_shortcut_target_service", true);
        reduceWindowContentChangedEventThrottle = properties.getBoolean("android.view.accessibility.reduce_window_content_changed_event_throttle", true);
        a11yQsShortcut = properties.getBoolean("android.view.accessibility.a11y_qs_shortcut", true);
        flashNotificationSystemApi = properties.getBoolean("android.view.accessibility.flash_notification_system_api", true);
        forceInvertColor = properties.getBoolean("android.view.accessibility.force_invert_color", true);
        updateAlwaysOnA11yService = properties.getBoolean("android.view.accessibility.update_always_on_a11y_service", true);
        a11yOverlayCallbacks = properties.getBoolean("android.view.accessibility.a11y_overlay_callbacks", true);
        collectionInfoItemCounts = properties.getBoolean("android.view.accessibility.collection_info_item_counts", true);
        fixMergedContentChangeEventV2 = properties.getBoolean("android.view.accessibility.fix_merged_content_change_event_v2", true);
    } catch (NullPointerException e) {
        // A NullPointerException during the read is rethrown as a RuntimeException with the
        // original as its cause, so callers see one exception type with the explanation text. The
        // jump also skips the assignment to the marker below.
        throw new RuntimeException(
        "Cannot read value from namespace accessibility "
        + "from DeviceConfig. It could be that the code using flag executed "
        + "before SettingsProvider initialization. Please use fixed read-only "
        + "flag by adding is_fixed_read_only: true in flag declaration.",
        e
    );
    }
    // Placed after the try so that it runs only when every read succeeded; any exception leaves
    // the marker false, and the next accessor retries the full load.
    accessibility_is_cached = true;
  }

    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean allowShortcutChooserOnLockscreen() {
      // Every accessor below except addTypeWindowControl repeats the same three steps: check the
      // marker, load if needed, return the static field. Whichever accessor is called first pays
      // for loading all twenty flags.
      if (!accessibility_is_cached) {
        load_overrides_accessibility();
      }
      return allowShortcutChooserOnLockscreen;
    }
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean brailleDisplayHid() {
      if (!accessibility_is_cached) {
        load_overrides_accessibility();
      }
      return brailleDisplayHid;
    }
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean granularScrolling() {
      if (!accessibility_is_cached) {
        load_overrides_accessibility();
      }
      return granularScrolling;
    }
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean enableSystemPinchZoomGesture() {
      if (!accessibility_is_cached) {
        load_overrides_accessibility();
      }
      return enableSystemPinchZoomGesture;
    }
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean supportSystemPinchZoomOptOutApis() {
      if (!accessibility_is_cached) {
        load_overrides_accessibility();
      }
      return supportSystemPinchZoomOptOutApis;
    }
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean skipAccessibilityWarningDialogForTrustedServices() {
      if (!accessibility_is_cached) {
        load_overrides_accessibility();
      }
      return skipAccessibilityWarningDialogForTrustedServices;
    }
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean preventLeakingViewrootimpl() {
      if (!accessibility_is_cached) {
        load_overrides_accessibility();
      }
      // Unlike most accessors, this one yields false unless the namespace explicitly sets the key,
      // since both the field and its fallback are false.
      return preventLeakingViewrootimpl;
    }
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean copyEventsForGestureDetection() {
      if (!accessibility_is_cached) {
        load_overrides_accessibility();
      }
      return copyEventsForGestureDetection;
    }
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean motionEventObserving() {
      if (!accessibility_is_cached) {
        load_overrides_accessibility();
      }
      return motionEventObserving;
    }
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean cleanupAccessibilityWarningDialog() {
      if (!accessibility_is_cached) {
        load_overrides_accessibility();
      }
      return cleanupAccessibilityWarningDialog;
    }
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean migrateEnableShortcuts() {
      if (!accessibility_is_cached) {
        load_overrides_accessibility();
      }
      return migrateEnableShortcuts;
    }
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean restoreA11yShortcutTargetService() {
      if (!accessibility_is_cached) {
        load_overrides_accessibility();
      }
      return restoreA11yShortcutTargetService;
    }
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean reduceWindowContentChangedEventThrottle() {
      if (!accessibility_is_cached) {
        load_overrides_accessibility();
      }
      return reduceWindowContentChangedEventThrottle;
    }
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean a11yQsShortcut() {
      if (!accessibility_is_cached) {
        load_overrides_accessibility();
      }
      return a11yQsShortcut;
    }
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean flashNotificationSystemApi() {
      if (!accessibility_is_cached) {
        load_overrides_accessibility();
      }
      return flashNotificationSystemApi;
    }
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean forceInvertColor() {
      if (!accessibility_is_cached) {
        load_overrides_accessibility();
      }
      return forceInvertColor;
    }
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean updateAlwaysOnA11yService() {
      if (!accessibility_is_cached) {
        load_overrides_accessibility();
      }
      return updateAlwaysOnA11yService;
    }
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean a11yOverlayCallbacks() {
      if (!accessibility_is_cached) {
        load_overrides_accessibility();
      }
      return a11yOverlayCallbacks;
    }
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean addTypeWindowControl() {
      // Returns a constant: there is no field, no marker check and no DeviceConfig key for this
      // flag, so changing the namespace has no effect on it.
      return false;
    }
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean collectionInfoItemCounts() {
      if (!accessibility_is_cached) {
        load_overrides_accessibility();
      }
      return collectionInfoItemCounts;
    }
    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean fixMergedContentChangeEventV2() {
      if (!accessibility_is_cached) {
        load_overrides_accessibility();
      }
      // Returns the value cached by the load even if DeviceConfig changes later, because the
      // marker is never cleared.
      return fixMergedContentChangeEventV2;
    }
}
