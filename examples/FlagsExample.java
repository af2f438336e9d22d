/*
 * Stores three flag values in DeviceConfig and then prints flags from three packages. The
 * accessibility and camera values come through FeatureFlagsImpl objects and the content capture
 * value through the static Flags accessor, each giving a stored value or a default. The view flags
 * come from a CustomFeatureFlags whose answers come from a lambda over a map.
 */
import android.provider.DeviceConfig;

import java.util.Map;

/**
 * Plays the device's part: stores a few flag values, then reads them through the library.
 * Run after the build: java -cp target/classes examples/FlagsExample.java
 */
public class FlagsExample {
    public static void main(String[] args) {
        // These writes must come first: the tests show that the impl classes keep their first
        // reading, so a later write would go unseen.
        DeviceConfig.setProperty("accessibility",
                "android.view.accessibility.force_invert_color", "false", false);
        DeviceConfig.setProperty("machine_learning",
                android.view.contentcapture.flags.Flags.FLAG_RUN_ON_BACKGROUND_THREAD_ENABLED,
                "false", false);
        DeviceConfig.setProperty("camera_platform",
                "com.android.internal.camera.flags.concert_mode_api", "true", false);

        android.view.accessibility.FeatureFlagsImpl accessibility =
                new android.view.accessibility.FeatureFlagsImpl();
        System.out.println("accessibility forceInvertColor (stored): "
                + accessibility.forceInvertColor());
        // Nothing is stored under this name, so the default is printed, which the accessibility
        // test expects to be false.
        System.out.println("accessibility preventLeakingViewrootimpl (default): "
                + accessibility.preventLeakingViewrootimpl());

        com.android.internal.camera.flags.FeatureFlagsImpl camera =
                new com.android.internal.camera.flags.FeatureFlagsImpl();
        System.out.println("camera concertModeApi (stored): " + camera.concertModeApi());
        System.out.println("camera surfaceIpc (default): " + camera.surfaceIpc());

        System.out.println("contentcapture runOnBackgroundThreadEnabled (stored): "
                + android.view.contentcapture.flags.Flags.runOnBackgroundThreadEnabled());

        Map<String, Boolean> overrides =
                Map.of("android.view.flags.view_velocity_api", true);
        // getOrDefault turns every name not in the map into false, so viewVelocityApi prints true
        // and scrollFeedbackApi prints false.
        android.view.flags.CustomFeatureFlags custom = new android.view.flags.CustomFeatureFlags(
                (name, getter) -> overrides.getOrDefault(name, false));
        System.out.println("custom viewVelocityApi: " + custom.viewVelocityApi());
        System.out.println("custom scrollFeedbackApi: " + custom.scrollFeedbackApi());
        // The view flags test expects this count to equal the 27 accessors of FeatureFlags.
        System.out.println("custom flag names: " + custom.getFlagNames().size());
        System.out.println("custom isFlagReadOnlyOptimized(toolkit_set_frame_rate_read_only): "
                + custom.isFlagReadOnlyOptimized(
                        "android.view.flags.toolkit_set_frame_rate_read_only"));
    }
}
