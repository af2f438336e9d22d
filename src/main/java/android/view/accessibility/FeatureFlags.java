/*
 * Declares 21 boolean accessors for flags stored in the accessibility namespace. The tests pair
 * each accessor with a stored name made of the package plus the accessor in snake case, as
 * android.view.accessibility.force_invert_color is paired with forceInvertColor.
 */
package android.view.accessibility;

/**
 * The flag accessors of this package. Each returns the current value of one flag.
 */
public interface FeatureFlags {
    boolean allowShortcutChooserOnLockscreen();
    boolean brailleDisplayHid();
    boolean granularScrolling();
    boolean enableSystemPinchZoomGesture();
    boolean supportSystemPinchZoomOptOutApis();
    boolean skipAccessibilityWarningDialogForTrustedServices();
    boolean preventLeakingViewrootimpl();
    boolean copyEventsForGestureDetection();
    boolean motionEventObserving();
    boolean cleanupAccessibilityWarningDialog();
    boolean migrateEnableShortcuts();
    boolean restoreA11yShortcutTargetService();
    boolean reduceWindowContentChangedEventThrottle();
    boolean a11yQsShortcut();
    boolean flashNotificationSystemApi();
    /**
     * The test expects true here when nothing is stored under its name.
     */
    boolean forceInvertColor();
    boolean updateAlwaysOnA11yService();
    boolean a11yOverlayCallbacks();
    boolean addTypeWindowControl();
    boolean collectionInfoItemCounts();
    boolean fixMergedContentChangeEventV2();
}
