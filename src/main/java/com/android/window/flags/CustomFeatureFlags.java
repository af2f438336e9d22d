/*
 * Answers each boolean feature-flag query by handing the flag's fully qualified name and a method
 * reference to the matching FeatureFlags method to a caller-supplied BiPredicate, and returning
 * whatever that predicate decides. No getter computes a value itself. Every getter funnels through
 * getValue, so the predicate given to the constructor is the single point that sees every query.
 * The class also reports all flag names in getter order through getFlagNames, and keeps a
 * per-instance set of names that isFlagReadOnlyOptimized consults. Construction is the only
 * required step before any query, because the predicate is the only state the getters read.
 */
package com.android.window.flags;

import android.compat.annotation.UnsupportedAppUsage;

import com.android.aconfig.annotations.AssumeTrueForR8;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

/**
 * @hide
 */
public class CustomFeatureFlags implements FeatureFlags {
    /**
     * Lookup every query is routed through. It takes the flag name as its first argument and a
     * getter for that same flag as its second. It is read only inside getValue, so replacing the
     * lookup means replacing this one reference.
     */
    private BiPredicate<String, Predicate<FeatureFlags>> mGetValueImpl;
    /**
     * The reference is stored as given, with no null check, so a null argument is accepted here.
     * The failure then appears later, as a NullPointerException on the first flag query rather
     * than at construction.
     */
    public CustomFeatureFlags(BiPredicate<String, Predicate<FeatureFlags>> getValueImpl) {
        // Java runs instance field initializers, including the read-only name set at the bottom of
        // the class, before this constructor body. That set is therefore already populated here,
        // even though it is declared after every method.
        mGetValueImpl = getValueImpl;
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean activityEmbeddingAnimationCustomizationFlag() {
        // Every getter has this shape: a literal flag name plus a method reference to the
        // same-named FeatureFlags method. The reference is not invoked here. It is passed on as a
        // Predicate<FeatureFlags>, so the lookup can apply it to whatever FeatureFlags instance it
        // holds. This name is not in the read-only set, so isFlagReadOnlyOptimized returns false
        // for it at the set check.
        return getValue("com.android.window.flags.activity_embedding_animation_customization_flag", FeatureFlags::activityEmbeddingAnimationCustomizationFlag);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean activityEmbeddingInteractiveDividerFlag() {
        // The string here must match the corresponding entry in getFlagNames character for
        // character; the compiler does not link the two. If they drift apart, a lookup keyed on
        // names from getFlagNames sees a different name than this getter sends.
        return getValue("com.android.window.flags.activity_embedding_interactive_divider_flag", FeatureFlags::activityEmbeddingInteractiveDividerFlag);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean activityEmbeddingOverlayPresentationFlag() {
        // The method reference is checked against the FeatureFlags interface at compile time, so
        // renaming the interface method breaks this line visibly. The flag name string is only a
        // literal, so renaming it produces no compile error anywhere.
        return getValue("com.android.window.flags.activity_embedding_overlay_presentation_flag", FeatureFlags::activityEmbeddingOverlayPresentationFlag);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean activitySnapshotByDefault() {
        // First name in declaration order that also appears in the read-only set.
        // isFlagReadOnlyOptimized on this name passes the set check, then reaches
        // isOptimizationEnabled, which returns false in this body, so the overall result is still
        // false.
        return getValue("com.android.window.flags.activity_snapshot_by_default", FeatureFlags::activitySnapshotByDefault);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean activityWindowInfoFlag() {
        // This name is also in the read-only set. Membership only affects isFlagReadOnlyOptimized;
        // this getter still goes through getValue like every other one, so read-only status never
        // bypasses the supplied predicate.
        return getValue("com.android.window.flags.activity_window_info_flag", FeatureFlags::activityWindowInfoFlag);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean allowDisableActivityRecordInputSink() {
        // In the read-only set, like its neighbors activity_window_info_flag and
        // allows_screen_size_decoupled_from_status_bar_and_cutout.
        return getValue("com.android.window.flags.allow_disable_activity_record_input_sink", FeatureFlags::allowDisableActivityRecordInputSink);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean allowHideScmButton() {
        // This name is not in the read-only set, even though the names on either side of it are.
        // Set membership is written per name, not derived from position or prefix.
        return getValue("com.android.window.flags.allow_hide_scm_button", FeatureFlags::allowHideScmButton);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean allowsScreenSizeDecoupledFromStatusBarAndCutout() {
        // In the read-only set. The getter's method name drops the underscores and camel-cases the
        // words, but the lookup only ever sees the literal string written here.
        return getValue("com.android.window.flags.allows_screen_size_decoupled_from_status_bar_and_cutout", FeatureFlags::allowsScreenSizeDecoupledFromStatusBarAndCutout);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean alwaysDeferTransitionWhenApplyWct() {
        // None of the three always_ names in this stretch appear in the read-only set.
        return getValue("com.android.window.flags.always_defer_transition_when_apply_wct", FeatureFlags::alwaysDeferTransitionWhenApplyWct);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean alwaysDrawMagnificationFullscreenBorder() {
        return getValue("com.android.window.flags.always_draw_magnification_fullscreen_border", FeatureFlags::alwaysDrawMagnificationFullscreenBorder);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean alwaysUpdateWallpaperPermission() {
        return getValue("com.android.window.flags.always_update_wallpaper_permission", FeatureFlags::alwaysUpdateWallpaperPermission);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean appCompatPropertiesApi() {
        // app_compat_properties_api and app_compat_refactoring, the next getter, are both in the
        // read-only set.
        return getValue("com.android.window.flags.app_compat_properties_api", FeatureFlags::appCompatPropertiesApi);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean appCompatRefactoring() {
        return getValue("com.android.window.flags.app_compat_refactoring", FeatureFlags::appCompatRefactoring);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean balDontBringExistingBackgroundTaskStackToFg() {
        // None of the bal_ names, from this one down to bal_show_toasts_blocked, appear in the
        // read-only set. isFlagReadOnlyOptimized therefore returns false for all of them at the
        // contains check, without calling isOptimizationEnabled.
        return getValue("com.android.window.flags.bal_dont_bring_existing_background_task_stack_to_fg", FeatureFlags::balDontBringExistingBackgroundTaskStackToFg);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean balImproveRealCallerVisibilityCheck() {
        return getValue("com.android.window.flags.bal_improve_real_caller_visibility_check", FeatureFlags::balImproveRealCallerVisibilityCheck);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean balImprovedMetrics() {
        return getValue("com.android.window.flags.bal_improved_metrics", FeatureFlags::balImprovedMetrics);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean balRequireOptInByPendingIntentCreator() {
        return getValue("com.android.window.flags.bal_require_opt_in_by_pending_intent_creator", FeatureFlags::balRequireOptInByPendingIntentCreator);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean balRequireOptInSameUid() {
        return getValue("com.android.window.flags.bal_require_opt_in_same_uid", FeatureFlags::balRequireOptInSameUid);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean balRespectAppSwitchStateWhenCheckBoundByForegroundUid() {
        return getValue("com.android.window.flags.bal_respect_app_switch_state_when_check_bound_by_foreground_uid", FeatureFlags::balRespectAppSwitchStateWhenCheckBoundByForegroundUid);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean balShowToasts() {
        // bal_show_toasts and bal_show_toasts_blocked in the next getter are distinct keys, even
        // though one is a prefix of the other. Equality-based lookups, such as the HashSet used
        // for the read-only set, treat them as separate flags.
        return getValue("com.android.window.flags.bal_show_toasts", FeatureFlags::balShowToasts);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean balShowToastsBlocked() {
        return getValue("com.android.window.flags.bal_show_toasts_blocked", FeatureFlags::balShowToastsBlocked);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean blastSyncNotificationShadeOnDisplaySwitch() {
        return getValue("com.android.window.flags.blast_sync_notification_shade_on_display_switch", FeatureFlags::blastSyncNotificationShadeOnDisplaySwitch);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean bundleClientTransactionFlag() {
        // In the read-only set. Note the trailing _flag in the name. It is part of the key, so
        // code that looks this flag up by name must include it.
        return getValue("com.android.window.flags.bundle_client_transaction_flag", FeatureFlags::bundleClientTransactionFlag);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean cameraCompatForFreeform() {
        // camera_compat_for_freeform is in the read-only set. The related
        // enable_camera_compat_for_desktop_windowing further down is not.
        return getValue("com.android.window.flags.camera_compat_for_freeform", FeatureFlags::cameraCompatForFreeform);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean closeToSquareConfigIncludesStatusBar() {
        return getValue("com.android.window.flags.close_to_square_config_includes_status_bar", FeatureFlags::closeToSquareConfigIncludesStatusBar);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean configurableFontScaleDefault() {
        return getValue("com.android.window.flags.configurable_font_scale_default", FeatureFlags::configurableFontScaleDefault);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean coverDisplayOptIn() {
        return getValue("com.android.window.flags.cover_display_opt_in", FeatureFlags::coverDisplayOptIn);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean deferDisplayUpdates() {
        return getValue("com.android.window.flags.defer_display_updates", FeatureFlags::deferDisplayUpdates);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean delayNotificationToMagnificationWhenRecentsWindowToFrontTransition() {
        // The longest names are passed exactly like short ones. getValue adds no prefix and does
        // no trimming or normalization, so the full literal reaches the lookup unchanged.
        return getValue("com.android.window.flags.delay_notification_to_magnification_when_recents_window_to_front_transition", FeatureFlags::delayNotificationToMagnificationWhenRecentsWindowToFrontTransition);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean delegateUnhandledDrags() {
        return getValue("com.android.window.flags.delegate_unhandled_drags", FeatureFlags::delegateUnhandledDrags);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean deleteCaptureDisplay() {
        return getValue("com.android.window.flags.delete_capture_display", FeatureFlags::deleteCaptureDisplay);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean density390Api() {
        // The name is written out, not derived from the method name. density390Api maps to
        // density_390_api only because this literal says so; a mechanical camel-to-snake rule
        // could split the digits differently. This name is in the read-only set.
        return getValue("com.android.window.flags.density_390_api", FeatureFlags::density390Api);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean disableObjectPool() {
        // In the read-only set.
        return getValue("com.android.window.flags.disable_object_pool", FeatureFlags::disableObjectPool);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean disableThinLetterboxingPolicy() {
        // Not in the read-only set, unlike disable_object_pool just above it.
        return getValue("com.android.window.flags.disable_thin_letterboxing_policy", FeatureFlags::disableThinLetterboxingPolicy);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean doNotCheckIntersectionWhenNonMagnifiableWindowTransitions() {
        return getValue("com.android.window.flags.do_not_check_intersection_when_non_magnifiable_window_transitions", FeatureFlags::doNotCheckIntersectionWhenNonMagnifiableWindowTransitions);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean drawSnapshotAspectRatioMatch() {
        return getValue("com.android.window.flags.draw_snapshot_aspect_ratio_match", FeatureFlags::drawSnapshotAspectRatioMatch);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean edgeToEdgeByDefault() {
        // edge_to_edge_by_default is not in the read-only set, while enforce_edge_to_edge further
        // down is. The two are separate flags with separate keys.
        return getValue("com.android.window.flags.edge_to_edge_by_default", FeatureFlags::edgeToEdgeByDefault);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean embeddedActivityBackNavFlag() {
        // Not in the read-only set.
        return getValue("com.android.window.flags.embedded_activity_back_nav_flag", FeatureFlags::embeddedActivityBackNavFlag);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean enableAdditionalWindowsAboveStatusBar() {
        return getValue("com.android.window.flags.enable_additional_windows_above_status_bar", FeatureFlags::enableAdditionalWindowsAboveStatusBar);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean enableAppHeaderWithTaskDensity() {
        return getValue("com.android.window.flags.enable_app_header_with_task_density", FeatureFlags::enableAppHeaderWithTaskDensity);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean enableBufferTransformHintFromDisplay() {
        // In the read-only set.
        return getValue("com.android.window.flags.enable_buffer_transform_hint_from_display", FeatureFlags::enableBufferTransformHintFromDisplay);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean enableCameraCompatForDesktopWindowing() {
        return getValue("com.android.window.flags.enable_camera_compat_for_desktop_windowing", FeatureFlags::enableCameraCompatForDesktopWindowing);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean enableCompatuiSysuiLauncher() {
        return getValue("com.android.window.flags.enable_compatui_sysui_launcher", FeatureFlags::enableCompatuiSysuiLauncher);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean enableDesktopWindowingImmersiveHandleHiding() {
        return getValue("com.android.window.flags.enable_desktop_windowing_immersive_handle_hiding", FeatureFlags::enableDesktopWindowingImmersiveHandleHiding);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean enableDesktopWindowingModalsPolicy() {
        return getValue("com.android.window.flags.enable_desktop_windowing_modals_policy", FeatureFlags::enableDesktopWindowingModalsPolicy);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean enableDesktopWindowingMode() {
        // None of the enable_desktop_windowing_ names in this run appear in the read-only set.
        return getValue("com.android.window.flags.enable_desktop_windowing_mode", FeatureFlags::enableDesktopWindowingMode);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean enableDesktopWindowingQuickSwitch() {
        return getValue("com.android.window.flags.enable_desktop_windowing_quick_switch", FeatureFlags::enableDesktopWindowingQuickSwitch);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean enableDesktopWindowingScvhCache() {
        return getValue("com.android.window.flags.enable_desktop_windowing_scvh_cache", FeatureFlags::enableDesktopWindowingScvhCache);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean enableDesktopWindowingSizeConstraints() {
        return getValue("com.android.window.flags.enable_desktop_windowing_size_constraints", FeatureFlags::enableDesktopWindowingSizeConstraints);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean enableDesktopWindowingTaskLimit() {
        return getValue("com.android.window.flags.enable_desktop_windowing_task_limit", FeatureFlags::enableDesktopWindowingTaskLimit);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean enableDesktopWindowingTaskbarRunningApps() {
        return getValue("com.android.window.flags.enable_desktop_windowing_taskbar_running_apps", FeatureFlags::enableDesktopWindowingTaskbarRunningApps);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean enableDesktopWindowingWallpaperActivity() {
        return getValue("com.android.window.flags.enable_desktop_windowing_wallpaper_activity", FeatureFlags::enableDesktopWindowingWallpaperActivity);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean enableScaledResizing() {
        // enable_scaled_resizing is in the read-only set, but enable_task_stack_observer_in_shell
        // and enable_themed_app_headers, which follow, are not.
        return getValue("com.android.window.flags.enable_scaled_resizing", FeatureFlags::enableScaledResizing);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean enableTaskStackObserverInShell() {
        return getValue("com.android.window.flags.enable_task_stack_observer_in_shell", FeatureFlags::enableTaskStackObserverInShell);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean enableThemedAppHeaders() {
        return getValue("com.android.window.flags.enable_themed_app_headers", FeatureFlags::enableThemedAppHeaders);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean enableWindowingDynamicInitialBounds() {
        // Neither enable_windowing_ name is in the read-only set.
        return getValue("com.android.window.flags.enable_windowing_dynamic_initial_bounds", FeatureFlags::enableWindowingDynamicInitialBounds);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean enableWindowingEdgeDragResize() {
        return getValue("com.android.window.flags.enable_windowing_edge_drag_resize", FeatureFlags::enableWindowingEdgeDragResize);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean enableWmExtensionsForAllFlag() {
        // In the read-only set.
        return getValue("com.android.window.flags.enable_wm_extensions_for_all_flag", FeatureFlags::enableWmExtensionsForAllFlag);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean enforceEdgeToEdge() {
        // In the read-only set. Compare edge_to_edge_by_default, which is not.
        return getValue("com.android.window.flags.enforce_edge_to_edge", FeatureFlags::enforceEdgeToEdge);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean ensureWallpaperInTransitions() {
        return getValue("com.android.window.flags.ensure_wallpaper_in_transitions", FeatureFlags::ensureWallpaperInTransitions);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean explicitRefreshRateHints() {
        // explicit_refresh_rate_hints, fifo_priority_for_major_ui_processes and
        // fix_no_container_update_without_resize are all in the read-only set.
        // fix_pip_restore_to_overlay, after them, is not.
        return getValue("com.android.window.flags.explicit_refresh_rate_hints", FeatureFlags::explicitRefreshRateHints);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean fifoPriorityForMajorUiProcesses() {
        return getValue("com.android.window.flags.fifo_priority_for_major_ui_processes", FeatureFlags::fifoPriorityForMajorUiProcesses);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean fixNoContainerUpdateWithoutResize() {
        return getValue("com.android.window.flags.fix_no_container_update_without_resize", FeatureFlags::fixNoContainerUpdateWithoutResize);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean fixPipRestoreToOverlay() {
        return getValue("com.android.window.flags.fix_pip_restore_to_overlay", FeatureFlags::fixPipRestoreToOverlay);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean fullscreenDimFlag() {
        return getValue("com.android.window.flags.fullscreen_dim_flag", FeatureFlags::fullscreenDimFlag);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean getDimmerOnClosing() {
        // Although the method name starts with get, this is a flag query like the others. It
        // returns the lookup's boolean through getValue and reads no field. This name is in the
        // read-only set.
        return getValue("com.android.window.flags.get_dimmer_on_closing", FeatureFlags::getDimmerOnClosing);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean immersiveAppRepositioning() {
        return getValue("com.android.window.flags.immersive_app_repositioning", FeatureFlags::immersiveAppRepositioning);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean insetsControlChangedItem() {
        // insets_control_changed_item is not in the read-only set, while the next flag,
        // insets_control_seq, is. Shared prefixes say nothing about read-only status.
        return getValue("com.android.window.flags.insets_control_changed_item", FeatureFlags::insetsControlChangedItem);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean insetsControlSeq() {
        // In the read-only set, as is insets_decoupled_configuration below it.
        return getValue("com.android.window.flags.insets_control_seq", FeatureFlags::insetsControlSeq);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean insetsDecoupledConfiguration() {
        return getValue("com.android.window.flags.insets_decoupled_configuration", FeatureFlags::insetsDecoupledConfiguration);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean introduceSmootherDimmer() {
        return getValue("com.android.window.flags.introduce_smoother_dimmer", FeatureFlags::introduceSmootherDimmer);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean keyguardAppearTransition() {
        // In the read-only set. letterbox_background_wallpaper, the next flag, is not.
        return getValue("com.android.window.flags.keyguard_appear_transition", FeatureFlags::keyguardAppearTransition);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean letterboxBackgroundWallpaper() {
        return getValue("com.android.window.flags.letterbox_background_wallpaper", FeatureFlags::letterboxBackgroundWallpaper);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean movableCutoutConfiguration() {
        // movable_cutout_configuration is in the read-only set. move_animation_options_to_change,
        // the next flag, is not.
        return getValue("com.android.window.flags.movable_cutout_configuration", FeatureFlags::movableCutoutConfiguration);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean moveAnimationOptionsToChange() {
        return getValue("com.android.window.flags.move_animation_options_to_change", FeatureFlags::moveAnimationOptionsToChange);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean multiCrop() {
        // Not in the read-only set, and neither are the nav_bar_, no_ and offload_ flags or
        // predictive_back_system_anims that follow.
        return getValue("com.android.window.flags.multi_crop", FeatureFlags::multiCrop);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean navBarTransparentByDefault() {
        return getValue("com.android.window.flags.nav_bar_transparent_by_default", FeatureFlags::navBarTransparentByDefault);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean noConsecutiveVisibilityEvents() {
        return getValue("com.android.window.flags.no_consecutive_visibility_events", FeatureFlags::noConsecutiveVisibilityEvents);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean noVisibilityEventOnDisplayStateChange() {
        return getValue("com.android.window.flags.no_visibility_event_on_display_state_change", FeatureFlags::noVisibilityEventOnDisplayStateChange);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean offloadColorExtraction() {
        return getValue("com.android.window.flags.offload_color_extraction", FeatureFlags::offloadColorExtraction);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean predictiveBackSystemAnims() {
        return getValue("com.android.window.flags.predictive_back_system_anims", FeatureFlags::predictiveBackSystemAnims);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean rearDisplayDisableForceDesktopSystemDecorations() {
        // From rear_display_disable_force_desktop_system_decorations through
        // surface_trusted_overlay, every name is in the read-only set.
        return getValue("com.android.window.flags.rear_display_disable_force_desktop_system_decorations", FeatureFlags::rearDisplayDisableForceDesktopSystemDecorations);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean releaseSnapshotAggressively() {
        return getValue("com.android.window.flags.release_snapshot_aggressively", FeatureFlags::releaseSnapshotAggressively);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean removePrepareSurfaceInPlacement() {
        return getValue("com.android.window.flags.remove_prepare_surface_in_placement", FeatureFlags::removePrepareSurfaceInPlacement);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean screenRecordingCallbacks() {
        return getValue("com.android.window.flags.screen_recording_callbacks", FeatureFlags::screenRecordingCallbacks);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean sdkDesiredPresentTime() {
        return getValue("com.android.window.flags.sdk_desired_present_time", FeatureFlags::sdkDesiredPresentTime);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean secureWindowState() {
        // In the read-only set.
        return getValue("com.android.window.flags.secure_window_state", FeatureFlags::secureWindowState);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean setScPropertiesInClient() {
        return getValue("com.android.window.flags.set_sc_properties_in_client", FeatureFlags::setScPropertiesInClient);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean skipSleepingWhenSwitchingDisplay() {
        return getValue("com.android.window.flags.skip_sleeping_when_switching_display", FeatureFlags::skipSleepingWhenSwitchingDisplay);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean supportsMultiInstanceSystemUi() {
        return getValue("com.android.window.flags.supports_multi_instance_system_ui", FeatureFlags::supportsMultiInstanceSystemUi);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean surfaceControlInputReceiver() {
        return getValue("com.android.window.flags.surface_control_input_receiver", FeatureFlags::surfaceControlInputReceiver);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean surfaceTrustedOverlay() {
        return getValue("com.android.window.flags.surface_trusted_overlay", FeatureFlags::surfaceTrustedOverlay);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean syncScreenCapture() {
        // sync_screen_capture is in the read-only set. task_fragment_system_organizer_flag and
        // transit_ready_tracking after it are not.
        return getValue("com.android.window.flags.sync_screen_capture", FeatureFlags::syncScreenCapture);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean taskFragmentSystemOrganizerFlag() {
        return getValue("com.android.window.flags.task_fragment_system_organizer_flag", FeatureFlags::taskFragmentSystemOrganizerFlag);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean transitReadyTracking() {
        return getValue("com.android.window.flags.transit_ready_tracking", FeatureFlags::transitReadyTracking);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean trustedPresentationListenerForWindow() {
        // In the read-only set.
        return getValue("com.android.window.flags.trusted_presentation_listener_for_window", FeatureFlags::trustedPresentationListenerForWindow);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean untrustedEmbeddingAnyAppPermission() {
        return getValue("com.android.window.flags.untrusted_embedding_any_app_permission", FeatureFlags::untrustedEmbeddingAnyAppPermission);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean untrustedEmbeddingStateSharing() {
        // Both untrusted_embedding_ names are in the read-only set.
        // use_window_original_touchable_region_when_magnification_recompute_bounds,
        // user_min_aspect_ratio_app_default and wait_for_transition_on_display_switch that follow
        // are not.
        return getValue("com.android.window.flags.untrusted_embedding_state_sharing", FeatureFlags::untrustedEmbeddingStateSharing);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean useWindowOriginalTouchableRegionWhenMagnificationRecomputeBounds() {
        return getValue("com.android.window.flags.use_window_original_touchable_region_when_magnification_recompute_bounds", FeatureFlags::useWindowOriginalTouchableRegionWhenMagnificationRecomputeBounds);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean userMinAspectRatioAppDefault() {
        return getValue("com.android.window.flags.user_min_aspect_ratio_app_default", FeatureFlags::userMinAspectRatioAppDefault);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean waitForTransitionOnDisplaySwitch() {
        return getValue("com.android.window.flags.wait_for_transition_on_display_switch", FeatureFlags::waitForTransitionOnDisplaySwitch);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean wallpaperOffsetAsync() {
        // In the read-only set.
        return getValue("com.android.window.flags.wallpaper_offset_async", FeatureFlags::wallpaperOffsetAsync);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean windowSessionRelayoutInfo() {
        // In the read-only set. window_token_config_thread_safe, the last getter, is not.
        return getValue("com.android.window.flags.window_session_relayout_info", FeatureFlags::windowSessionRelayoutInfo);
    }

    /** @hide */
    @UnsupportedAppUsage
    @Override
    public boolean windowTokenConfigThreadSafe() {
        // Last getter, and its name is also the last entry in getFlagNames. A new flag needs three
        // edits kept in step: a getter here, its name in getFlagNames, and, if read-only, an entry
        // in the read-only set.
        return getValue("com.android.window.flags.window_token_config_thread_safe", FeatureFlags::windowTokenConfigThreadSafe);
    }

   /**
     * Checks whether a flag is read-only and the read-only optimization is enabled
     *
     * @return boolean
     */
    public boolean isFlagReadOnlyOptimized(String flagName) {
        // The && short-circuits, so isOptimizationEnabled runs only for names found in the set.
        // HashSet.contains accepts null and returns false for it. For example,
        // "com.android.window.flags.multi_crop" fails the contains check and returns false.
        // "com.android.window.flags.secure_window_state" passes it, then gets false from
        // isOptimizationEnabled.
        if (mReadOnlyFlagsSet.contains(flagName) && isOptimizationEnabled()) {
            // Reached only when the name is in the read-only set and isOptimizationEnabled returns
            // true. Both conditions are required.
            return true;
        }
        // Every other case ends here: names not in the set, names unknown to getFlagNames, null,
        // and set members while isOptimizationEnabled returns false.
        return false;
    }

    /**
     * The annotation marks this method for the R8 shrinker. Its runtime behavior, as written, is
     * only the constant below, and how R8 treats the annotation is settled by the build tooling,
     * not by this class.
     */
    @AssumeTrueForR8
    private boolean isOptimizationEnabled() {
        // As written this is a constant false, so, running this body, isFlagReadOnlyOptimized
        // returns false for every name, including members of the read-only set.
        return false;
    }

    /**
     * Single funnel for all getters. Overriding it in a subclass changes the lookup for every flag
     * at once, without touching the per-flag methods. The getter argument is always a FeatureFlags
     * method reference for the same flag as flagName.
     */
    protected boolean getValue(String flagName, Predicate<FeatureFlags> getter) {
        // No try or catch, so any exception thrown by the supplied predicate reaches the getter's
        // caller unchanged. If the stored predicate is null, this line throws
        // NullPointerException.
        return mGetValueImpl.test(flagName, getter);
    }

    /**
     * Lists every flag name, in the same order as the getter methods. Arrays.asList over the
     * varargs builds a new array on each call, so each caller gets its own list, and changes to it
     * are not seen by later calls. The list is fixed-size: set works, but add and remove throw
     * UnsupportedOperationException.
     */
    public List<String> getFlagNames() {
        // The names here are not read from the getters or from the read-only set, so this list and
        // the getter literals must be edited together whenever a flag is added, removed or
        // renamed.
        return Arrays.asList(
            "com.android.window.flags.activity_embedding_animation_customization_flag",
            "com.android.window.flags.activity_embedding_interactive_divider_flag",
            "com.android.window.flags.activity_embedding_overlay_presentation_flag",
            "com.android.window.flags.activity_snapshot_by_default",
            "com.android.window.flags.activity_window_info_flag",
            "com.android.window.flags.allow_disable_activity_record_input_sink",
            "com.android.window.flags.allow_hide_scm_button",
            "com.android.window.flags.allows_screen_size_decoupled_from_status_bar_and_cutout",
            "com.android.window.flags.always_defer_transition_when_apply_wct",
            "com.android.window.flags.always_draw_magnification_fullscreen_border",
            "com.android.window.flags.always_update_wallpaper_permission",
            "com.android.window.flags.app_compat_properties_api",
            "com.android.window.flags.app_compat_refactoring",
            "com.android.window.flags.bal_dont_bring_existing_background_task_stack_to_fg",
            "com.android.window.flags.bal_improve_real_caller_visibility_check",
            "com.android.window.flags.bal_improved_metrics",
            "com.android.window.flags.bal_require_opt_in_by_pending_intent_creator",
            "com.android.window.flags.bal_require_opt_in_same_uid",
            "com.android.window.flags.bal_respect_app_switch_state_when_check_bound_by_foreground_uid",
            "com.android.window.flags.bal_show_toasts",
            "com.android.window.flags.bal_show_toasts_blocked",
            "com.android.window.flags.blast_sync_notification_shade_on_display_switch",
            "com.android.window.flags.bundle_client_transaction_flag",
            "com.android.window.flags.camera_compat_for_freeform",
            "com.android.window.flags.close_to_square_config_includes_status_bar",
            "com.android.window.flags.configurable_font_scale_default",
            "com.android.window.flags.cover_display_opt_in",
            "com.android.window.flags.defer_display_updates",
            "com.android.window.flags.delay_notification_to_magnification_when_recents_window_to_front_transition",
            "com.android.window.flags.delegate_unhandled_drags",
            "com.android.window.flags.delete_capture_display",
            "com.android.window.flags.density_390_api",
            "com.android.window.flags.disable_object_pool",
            "com.android.window.flags.disable_thin_letterboxing_policy",
            "com.android.window.flags.do_not_check_intersection_when_non_magnifiable_window_transitions",
            "com.android.window.flags.draw_snapshot_aspect_ratio_match",
            "com.android.window.flags.edge_to_edge_by_default",
            "com.android.window.flags.embedded_activity_back_nav_flag",
            "com.android.window.flags.enable_additional_windows_above_status_bar",
            "com.android.window.flags.enable_app_header_with_task_density",
            "com.android.window.flags.enable_buffer_transform_hint_from_display",
            "com.android.window.flags.enable_camera_compat_for_desktop_windowing",
            "com.android.window.flags.enable_compatui_sysui_launcher",
            "com.android.window.flags.enable_desktop_windowing_immersive_handle_hiding",
            "com.android.window.flags.enable_desktop_windowing_modals_policy",
            "com.android.window.flags.enable_desktop_windowing_mode",
            "com.android.window.flags.enable_desktop_windowing_quick_switch",
            "com.android.window.flags.enable_desktop_windowing_scvh_cache",
            "com.android.window.flags.enable_desktop_windowing_size_constraints",
            "com.android.window.flags.enable_desktop_windowing_task_limit",
            "com.android.window.flags.enable_desktop_windowing_taskbar_running_apps",
            "com.android.window.flags.enable_desktop_windowing_wallpaper_activity",
            "com.android.window.flags.enable_scaled_resizing",
            "com.android.window.flags.enable_task_stack_observer_in_shell",
            "com.android.window.flags.enable_themed_app_headers",
            "com.android.window.flags.enable_windowing_dynamic_initial_bounds",
            "com.android.window.flags.enable_windowing_edge_drag_resize",
            "com.android.window.flags.enable_wm_extensions_for_all_flag",
            "com.android.window.flags.enforce_edge_to_edge",
            "com.android.window.flags.ensure_wallpaper_in_transitions",
            "com.android.window.flags.explicit_refresh_rate_hints",
            "com.android.window.flags.fifo_priority_for_major_ui_processes",
            "com.android.window.flags.fix_no_container_update_without_resize",
            "com.android.window.flags.fix_pip_restore_to_overlay",
            "com.android.window.flags.fullscreen_dim_flag",
            "com.android.window.flags.get_dimmer_on_closing",
            "com.android.window.flags.immersive_app_repositioning",
            "com.android.window.flags.insets_control_changed_item",
            "com.android.window.flags.insets_control_seq",
            "com.android.window.flags.insets_decoupled_configuration",
            "com.android.window.flags.introduce_smoother_dimmer",
            "com.android.window.flags.keyguard_appear_transition",
            "com.android.window.flags.letterbox_background_wallpaper",
            "com.android.window.flags.movable_cutout_configuration",
            "com.android.window.flags.move_animation_options_to_change",
            "com.android.window.flags.multi_crop",
            "com.android.window.flags.nav_bar_transparent_by_default",
            "com.android.window.flags.no_consecutive_visibility_events",
            "com.android.window.flags.no_visibility_event_on_display_state_change",
            "com.android.window.flags.offload_color_extraction",
            "com.android.window.flags.predictive_back_system_anims",
            "com.android.window.flags.rear_display_disable_force_desktop_system_decorations",
            "com.android.window.flags.release_snapshot_aggressively",
            "com.android.window.flags.remove_prepare_surface_in_placement",
            "com.android.window.flags.screen_recording_callbacks",
            "com.android.window.flags.sdk_desired_present_time",
            "com.android.window.flags.secure_window_state",
            "com.android.window.flags.set_sc_properties_in_client",
            "com.android.window.flags.skip_sleeping_when_switching_display",
            "com.android.window.flags.supports_multi_instance_system_ui",
            "com.android.window.flags.surface_control_input_receiver",
            "com.android.window.flags.surface_trusted_overlay",
            "com.android.window.flags.sync_screen_capture",
            "com.android.window.flags.task_fragment_system_organizer_flag",
            "com.android.window.flags.transit_ready_tracking",
            "com.android.window.flags.trusted_presentation_listener_for_window",
            "com.android.window.flags.untrusted_embedding_any_app_permission",
            "com.android.window.flags.untrusted_embedding_state_sharing",
            "com.android.window.flags.use_window_original_touchable_region_when_magnification_recompute_bounds",
            "com.android.window.flags.user_min_aspect_ratio_app_default",
            "com.android.window.flags.wait_for_transition_on_display_switch",
            "com.android.window.flags.wallpaper_offset_async",
            "com.android.window.flags.window_session_relayout_info",
            "com.android.window.flags.window_token_config_thread_safe");
    }

    /**
     * Instance field, not static, so each CustomFeatureFlags builds its own HashSet when it is
     * constructed. Lookups are exact string equality. The set is a copy of the fixed-size list, so
     * isFlagReadOnlyOptimized checks run in constant average time. Its names are a subset of
     * getFlagNames, chosen per flag rather than by prefix.
     */
    private Set<String> mReadOnlyFlagsSet = new HashSet<>(Arrays.asList(
        "com.android.window.flags.activity_snapshot_by_default",
        "com.android.window.flags.activity_window_info_flag",
        "com.android.window.flags.allow_disable_activity_record_input_sink",
        "com.android.window.flags.allows_screen_size_decoupled_from_status_bar_and_cutout",
        "com.android.window.flags.app_compat_properties_api",
        "com.android.window.flags.app_compat_refactoring",
        "com.android.window.flags.bundle_client_transaction_flag",
        "com.android.window.flags.camera_compat_for_freeform",
        "com.android.window.flags.configurable_font_scale_default",
        "com.android.window.flags.cover_display_opt_in",
        "com.android.window.flags.defer_display_updates",
        "com.android.window.flags.delegate_unhandled_drags",
        "com.android.window.flags.delete_capture_display",
        "com.android.window.flags.density_390_api",
        "com.android.window.flags.disable_object_pool",
        "com.android.window.flags.draw_snapshot_aspect_ratio_match",
        "com.android.window.flags.enable_buffer_transform_hint_from_display",
        "com.android.window.flags.enable_scaled_resizing",
        "com.android.window.flags.enable_wm_extensions_for_all_flag",
        "com.android.window.flags.enforce_edge_to_edge",
        "com.android.window.flags.explicit_refresh_rate_hints",
        "com.android.window.flags.fifo_priority_for_major_ui_processes",
        "com.android.window.flags.fix_no_container_update_without_resize",
        "com.android.window.flags.get_dimmer_on_closing",
        "com.android.window.flags.insets_control_seq",
        "com.android.window.flags.insets_decoupled_configuration",
        "com.android.window.flags.introduce_smoother_dimmer",
        "com.android.window.flags.keyguard_appear_transition",
        "com.android.window.flags.movable_cutout_configuration",
        "com.android.window.flags.rear_display_disable_force_desktop_system_decorations",
        "com.android.window.flags.release_snapshot_aggressively",
        "com.android.window.flags.remove_prepare_surface_in_placement",
        "com.android.window.flags.screen_recording_callbacks",
        "com.android.window.flags.sdk_desired_present_time",
        "com.android.window.flags.secure_window_state",
        "com.android.window.flags.set_sc_properties_in_client",
        "com.android.window.flags.skip_sleeping_when_switching_display",
        "com.android.window.flags.supports_multi_instance_system_ui",
        "com.android.window.flags.surface_control_input_receiver",
        "com.android.window.flags.surface_trusted_overlay",
        "com.android.window.flags.sync_screen_capture",
        "com.android.window.flags.trusted_presentation_listener_for_window",
        "com.android.window.flags.untrusted_embedding_any_app_permission",
        "com.android.window.flags.untrusted_embedding_state_sharing",
        "com.android.window.flags.wallpaper_offset_async",
        "com.android.window.flags.window_session_relayout_info",
        ""));
}
