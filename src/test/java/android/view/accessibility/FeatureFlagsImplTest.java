/*
 * Checks that FeatureFlagsImpl answers with the stored accessibility values, falls back to a
 * default for each unset flag, and keeps its first reading.
 */
package android.view.accessibility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.DeviceConfig;

import org.junit.Test;

public class FeatureFlagsImplTest {
    // One method: the cache is static, so the namespace must be set before the class first reads.
    @Test
    public void readsNamespaceOnceWithDefaults() {
        // Both values are stored before any FeatureFlagsImpl exists, so the first read includes
        // them.
        DeviceConfig.setProperty("accessibility",
                "android.view.accessibility.granular_scrolling", "false", false);
        DeviceConfig.setProperty("accessibility",
                "android.view.accessibility.copy_events_for_gesture_detection", "true", false);
        FeatureFlagsImpl flags = new FeatureFlagsImpl();

        assertFalse(flags.granularScrolling());
        assertTrue(flags.copyEventsForGestureDetection());
        // Nothing is stored for these three flags, so each assertion checks a default: true for
        // force_invert_color and false for the other two.
        assertTrue(flags.forceInvertColor());
        assertFalse(flags.preventLeakingViewrootimpl());
        assertFalse(flags.addTypeWindowControl());

        DeviceConfig.setProperty("accessibility",
                "android.view.accessibility.force_invert_color", "false", false);
        // A fresh instance still returns true after false is stored, because the reading is shared
        // across instances.
        assertTrue(new FeatureFlagsImpl().forceInvertColor());
    }
}
