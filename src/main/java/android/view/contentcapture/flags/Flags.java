/*
 * Exposes the content capture flag as a static method that forwards to one FeatureFlagsImpl
 * instance, which is created when the class is initialized and stored in FEATURE_FLAGS.
 */
package android.view.contentcapture.flags;

import android.compat.annotation.UnsupportedAppUsage;

import com.android.aconfig.annotations.AconfigFlagAccessor;

public final class Flags {
    public static final String FLAG_RUN_ON_BACKGROUND_THREAD_ENABLED = "android.view.contentcapture.flags.run_on_background_thread_enabled";

    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public static boolean runOnBackgroundThreadEnabled() {
      return FEATURE_FLAGS.runOnBackgroundThreadEnabled();
    }

  private static FeatureFlags FEATURE_FLAGS =  new FeatureFlagsImpl();
}
