/*
 * Declares the 27 boolean accessors of the view flags. The CustomFeatureFlags test invokes each
 * one by reflection and checks that getFlagNames holds exactly one distinct name per accessor, so
 * any method added here or removed needs a matching name.
 */
package android.view.flags;

/**
 * The flag accessors of this package. Each returns the current value of one flag.
 */
public interface FeatureFlags {
    boolean addSchandleToVriSurface();
    boolean customizableWindowHeaders();
    boolean enableArrowIconOnHoverWhenClickable();
    boolean enableInvalidateCheckThread();
    boolean enableSurfaceNativeAllocRegistrationRo();
    boolean enableUseMeasureCacheDuringForceLayout();
    boolean enableVectorCursorA11ySettings();
    boolean enableVectorCursors();
    boolean expectedPresentationTimeApi();
    boolean expectedPresentationTimeReadOnly();
    /**
     * Answers false in the example, whose map holds only the view_velocity_api name.
     */
    boolean scrollFeedbackApi();
    boolean sensitiveContentAppProtection();
    boolean sensitiveContentAppProtectionApi();
    boolean sensitiveContentPrematureProtectionRemovedFix();
    boolean setFrameRateCallback();
    boolean toolkitFrameRateBySizeReadOnly();
    boolean toolkitFrameRateDefaultNormalReadOnly();
    boolean toolkitFrameRateFunctionEnablingReadOnly();
    boolean toolkitFrameRateSmallUsesPercentReadOnly();
    boolean toolkitFrameRateTypingReadOnly();
    boolean toolkitFrameRateVelocityMappingReadOnly();
    boolean toolkitFrameRateViewEnablingReadOnly();
    boolean toolkitMetricsForFrameRateDecision();
    boolean toolkitSetFrameRate();
    /**
     * The test asks isFlagReadOnlyOptimized about this flag's name and expects false.
     */
    boolean toolkitSetFrameRateReadOnly();
    boolean useViewBasedRotaryEncoderScrollHaptics();
    boolean viewVelocityApi();
}
