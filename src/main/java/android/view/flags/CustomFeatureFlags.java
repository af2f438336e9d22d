/*
 * Implements every view flag accessor by passing the flag's full name, and a method reference to
 * the same accessor on FeatureFlags, to a BiPredicate given at construction. That caller-supplied
 * function alone decides each result, and this class stores no flag values. getValue is the single
 * point that all accessors pass through, so a subclass can override it to change every lookup at
 * once. Separately, the class lists its 27 flag names and reports whether a name counts as
 * read-only optimized. That requires both membership in a fixed set and isOptimizationEnabled
 * returning true.
 */
package android.view.flags;

import android.compat.annotation.UnsupportedAppUsage;

import com.android.aconfig.annotations.AssumeTrueForR8;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

/**
 * Implementation for custom behavior
 */
public class CustomFeatureFlags implements FeatureFlags {

    /**
     * Allows custom feature flag behavior by overriding how to determine a flag value.
     *
     * First argument is the flag name and second argument is the predicate that the
     * original FeatureFlagsImpl would be using to determine the value.
     */
    private BiPredicate<String, Predicate<FeatureFlags>> mGetValueImpl;

    /**
     * The function is stored as given, without a check; if it is null, construction succeeds and
     * the first accessor call throws NullPointerException inside getValue.
     */
    public CustomFeatureFlags(
            BiPredicate<String, Predicate<FeatureFlags>> getValueImpl) {
        // This is the only assignment of mGetValueImpl; nothing in this class replaces it later,
        // so one function serves the object for its whole lifetime.
        mGetValueImpl = getValueImpl;
    }

    @Override
    @UnsupportedAppUsage
    public boolean addSchandleToVriSurface() {
        // The name passed here is the same string listed by getFlagNames, so a function that looks
        // up overrides by name sees names that match that list.
        return getValue(
                "android.view.flags.add_schandle_to_vri_surface",
                FeatureFlags::addSchandleToVriSurface);
    }

    @Override
    @UnsupportedAppUsage
    public boolean customizableWindowHeaders() {
        return getValue(
                "android.view.flags.customizable_window_headers",
                FeatureFlags::customizableWindowHeaders);
    }

    @Override
    @UnsupportedAppUsage
    public boolean enableArrowIconOnHoverWhenClickable() {
        // This flag is absent from mReadOnlyFlagsSet, so isFlagReadOnlyOptimized returns false for
        // it in every build.
        return getValue(
                "android.view.flags.enable_arrow_icon_on_hover_when_clickable",
                FeatureFlags::enableArrowIconOnHoverWhenClickable);
    }

    @Override
    @UnsupportedAppUsage
    public boolean enableInvalidateCheckThread() {
        return getValue(
                "android.view.flags.enable_invalidate_check_thread",
                FeatureFlags::enableInvalidateCheckThread);
    }

    @Override
    @UnsupportedAppUsage
    public boolean enableSurfaceNativeAllocRegistrationRo() {
        return getValue(
                "android.view.flags.enable_surface_native_alloc_registration_ro",
                FeatureFlags::enableSurfaceNativeAllocRegistrationRo);
    }

    @Override
    @UnsupportedAppUsage
    public boolean enableUseMeasureCacheDuringForceLayout() {
        return getValue(
                "android.view.flags.enable_use_measure_cache_during_force_layout",
                FeatureFlags::enableUseMeasureCacheDuringForceLayout);
    }

    @Override
    @UnsupportedAppUsage
    public boolean enableVectorCursorA11ySettings() {
        return getValue(
                "android.view.flags.enable_vector_cursor_a11y_settings",
                FeatureFlags::enableVectorCursorA11ySettings);
    }

    @Override
    @UnsupportedAppUsage
    public boolean enableVectorCursors() {
        return getValue(
                "android.view.flags.enable_vector_cursors",
                FeatureFlags::enableVectorCursors);
    }

    @Override
    @UnsupportedAppUsage
    public boolean expectedPresentationTimeApi() {
        // This flag is not in the read-only set; only its sibling
        // expected_presentation_time_read_only is.
        return getValue(
                "android.view.flags.expected_presentation_time_api",
                FeatureFlags::expectedPresentationTimeApi);
    }

    @Override
    @UnsupportedAppUsage
    public boolean expectedPresentationTimeReadOnly() {
        return getValue(
                "android.view.flags.expected_presentation_time_read_only",
                FeatureFlags::expectedPresentationTimeReadOnly);
    }

    @Override
    @UnsupportedAppUsage
    public boolean scrollFeedbackApi() {
        // Not in the read-only set, like seven other flags here: the arrow icon, presentation time
        // API, app protection API, frame rate callback, toolkit_set_frame_rate, rotary haptics and
        // velocity API flags.
        return getValue(
                "android.view.flags.scroll_feedback_api",
                FeatureFlags::scrollFeedbackApi);
    }

    @Override
    @UnsupportedAppUsage
    public boolean sensitiveContentAppProtection() {
        return getValue(
                "android.view.flags.sensitive_content_app_protection",
                FeatureFlags::sensitiveContentAppProtection);
    }

    @Override
    @UnsupportedAppUsage
    public boolean sensitiveContentAppProtectionApi() {
        return getValue(
                "android.view.flags.sensitive_content_app_protection_api",
                FeatureFlags::sensitiveContentAppProtectionApi);
    }

    @Override
    @UnsupportedAppUsage
    public boolean sensitiveContentPrematureProtectionRemovedFix() {
        return getValue(
                "android.view.flags.sensitive_content_premature_protection_removed_fix",
                FeatureFlags::sensitiveContentPrematureProtectionRemovedFix);
    }

    @Override
    @UnsupportedAppUsage
    public boolean setFrameRateCallback() {
        return getValue(
                "android.view.flags.set_frame_rate_callback",
                FeatureFlags::setFrameRateCallback);
    }

    @Override
    @UnsupportedAppUsage
    public boolean toolkitFrameRateBySizeReadOnly() {
        return getValue(
                "android.view.flags.toolkit_frame_rate_by_size_read_only",
                FeatureFlags::toolkitFrameRateBySizeReadOnly);
    }

    @Override
    @UnsupportedAppUsage
    public boolean toolkitFrameRateDefaultNormalReadOnly() {
        return getValue(
                "android.view.flags.toolkit_frame_rate_default_normal_read_only",
                FeatureFlags::toolkitFrameRateDefaultNormalReadOnly);
    }

    @Override
    @UnsupportedAppUsage
    public boolean toolkitFrameRateFunctionEnablingReadOnly() {
        return getValue(
                "android.view.flags.toolkit_frame_rate_function_enabling_read_only",
                FeatureFlags::toolkitFrameRateFunctionEnablingReadOnly);
    }

    @Override
    @UnsupportedAppUsage
    public boolean toolkitFrameRateSmallUsesPercentReadOnly() {
        return getValue(
                "android.view.flags.toolkit_frame_rate_small_uses_percent_read_only",
                FeatureFlags::toolkitFrameRateSmallUsesPercentReadOnly);
    }

    @Override
    @UnsupportedAppUsage
    public boolean toolkitFrameRateTypingReadOnly() {
        return getValue(
                "android.view.flags.toolkit_frame_rate_typing_read_only",
                FeatureFlags::toolkitFrameRateTypingReadOnly);
    }

    @Override
    @UnsupportedAppUsage
    public boolean toolkitFrameRateVelocityMappingReadOnly() {
        return getValue(
                "android.view.flags.toolkit_frame_rate_velocity_mapping_read_only",
                FeatureFlags::toolkitFrameRateVelocityMappingReadOnly);
    }

    @Override
    @UnsupportedAppUsage
    public boolean toolkitFrameRateViewEnablingReadOnly() {
        return getValue(
                "android.view.flags.toolkit_frame_rate_view_enabling_read_only",
                FeatureFlags::toolkitFrameRateViewEnablingReadOnly);
    }

    @Override
    @UnsupportedAppUsage
    public boolean toolkitMetricsForFrameRateDecision() {
        return getValue(
                "android.view.flags.toolkit_metrics_for_frame_rate_decision",
                FeatureFlags::toolkitMetricsForFrameRateDecision);
    }

    @Override
    @UnsupportedAppUsage
    public boolean toolkitSetFrameRate() {
        // toolkit_set_frame_rate is outside the read-only set while
        // toolkit_set_frame_rate_read_only below is inside it, so the two names give different
        // isFlagReadOnlyOptimized answers when optimization is enabled.
        return getValue(
                "android.view.flags.toolkit_set_frame_rate",
                FeatureFlags::toolkitSetFrameRate);
    }

    @Override
    @UnsupportedAppUsage
    public boolean toolkitSetFrameRateReadOnly() {
        return getValue(
                "android.view.flags.toolkit_set_frame_rate_read_only",
                FeatureFlags::toolkitSetFrameRateReadOnly);
    }

    @Override
    @UnsupportedAppUsage
    public boolean useViewBasedRotaryEncoderScrollHaptics() {
        return getValue(
                "android.view.flags.use_view_based_rotary_encoder_scroll_haptics",
                FeatureFlags::useViewBasedRotaryEncoderScrollHaptics);
    }

    @Override
    @UnsupportedAppUsage
    public boolean viewVelocityApi() {
        return getValue(
                "android.view.flags.view_velocity_api",
                FeatureFlags::viewVelocityApi);
    }

    /**
     * Gets the flag value, and apply override if available
     */
    protected boolean getValue(String flagName, Predicate<FeatureFlags> getter) {
        // Returns exactly what the function yields, with no caching, so each accessor call runs
        // the function again. Example: customizableWindowHeaders() calls
        // test("android.view.flags.customizable_window_headers",
        // FeatureFlags::customizableWindowHeaders) and returns its boolean.
        return mGetValueImpl.test(flagName, getter);
    }

    /**
     * Returns the names of all flags of this package.
     */
    public List<String> getFlagNames() {
        // Arrays.asList returns a fixed-size list backed by a new array on each call: set works,
        // but add or remove throws UnsupportedOperationException. Its 27 names follow the order of
        // the accessors above, and a new flag needs an entry here as well as its accessor for the
        // list to stay complete.
        return Arrays.asList(
        "android.view.flags.add_schandle_to_vri_surface",
        "android.view.flags.customizable_window_headers",
        "android.view.flags.enable_arrow_icon_on_hover_when_clickable",
        "android.view.flags.enable_invalidate_check_thread",
        "android.view.flags.enable_surface_native_alloc_registration_ro",
        "android.view.flags.enable_use_measure_cache_during_force_layout",
        "android.view.flags.enable_vector_cursor_a11y_settings",
        "android.view.flags.enable_vector_cursors",
        "android.view.flags.expected_presentation_time_api",
        "android.view.flags.expected_presentation_time_read_only",
        "android.view.flags.scroll_feedback_api",
        "android.view.flags.sensitive_content_app_protection",
        "android.view.flags.sensitive_content_app_protection_api",
        "android.view.flags.sensitive_content_premature_protection_removed_fix",
        "android.view.flags.set_frame_rate_callback",
        "android.view.flags.toolkit_frame_rate_by_size_read_only",
        "android.view.flags.toolkit_frame_rate_default_normal_read_only",
        "android.view.flags.toolkit_frame_rate_function_enabling_read_only",
        "android.view.flags.toolkit_frame_rate_small_uses_percent_read_only",
        "android.view.flags.toolkit_frame_rate_typing_read_only",
        "android.view.flags.toolkit_frame_rate_velocity_mapping_read_only",
        "android.view.flags.toolkit_frame_rate_view_enabling_read_only",
        "android.view.flags.toolkit_metrics_for_frame_rate_decision",
        "android.view.flags.toolkit_set_frame_rate",
        "android.view.flags.toolkit_set_frame_rate_read_only",
        "android.view.flags.use_view_based_rotary_encoder_scroll_haptics",
        "android.view.flags.view_velocity_api");
    }

    /**
     * Built per instance from a fixed list and never changed afterwards; it holds 19 of the 27
     * names from getFlagNames, and HashSet gives constant-time contains for
     * isFlagReadOnlyOptimized.
     */
    private Set<String> mReadOnlyFlagsSet =
        new HashSet<>(
            Arrays.asList(
        "android.view.flags.add_schandle_to_vri_surface",
        "android.view.flags.customizable_window_headers",
        "android.view.flags.enable_invalidate_check_thread",
        "android.view.flags.enable_surface_native_alloc_registration_ro",
        "android.view.flags.enable_use_measure_cache_during_force_layout",
        "android.view.flags.enable_vector_cursor_a11y_settings",
        "android.view.flags.enable_vector_cursors",
        "android.view.flags.expected_presentation_time_read_only",
        "android.view.flags.sensitive_content_app_protection",
        "android.view.flags.sensitive_content_premature_protection_removed_fix",
        "android.view.flags.toolkit_frame_rate_by_size_read_only",
        "android.view.flags.toolkit_frame_rate_default_normal_read_only",
        "android.view.flags.toolkit_frame_rate_function_enabling_read_only",
        "android.view.flags.toolkit_frame_rate_small_uses_percent_read_only",
        "android.view.flags.toolkit_frame_rate_typing_read_only",
        "android.view.flags.toolkit_frame_rate_velocity_mapping_read_only",
        "android.view.flags.toolkit_frame_rate_view_enabling_read_only",
        "android.view.flags.toolkit_metrics_for_frame_rate_decision",
        "android.view.flags.toolkit_set_frame_rate_read_only",""));

    /**
     * The answer for a given name cannot change at run time, because the set is never modified and
     * isOptimizationEnabled returns a constant; it can differ only between builds.
     */
    public boolean isFlagReadOnlyOptimized(String flagName) {
        // Both conditions must hold. With isOptimizationEnabled returning false as written,
        // "android.view.flags.toolkit_set_frame_rate_read_only" gives false; under the R8
        // assumption it gives true. "android.view.flags.view_velocity_api" is not in the set, so
        // it gives false either way, as does null, since HashSet.contains accepts null.
        if (mReadOnlyFlagsSet.contains(flagName) && isOptimizationEnabled()) {
            return true;
        }
        return false;
    }

    // Returns false here; R8 is told to assume true in optimized builds.
    @AssumeTrueForR8
    private boolean isOptimizationEnabled() {
        return false;
    }

}
