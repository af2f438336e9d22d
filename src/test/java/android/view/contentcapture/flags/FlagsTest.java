/*
 * Checks that the static Flags accessor returns false once false is stored under its name in
 * machine_learning.
 */
package android.view.contentcapture.flags;

import static org.junit.Assert.assertFalse;

import android.provider.DeviceConfig;

import org.junit.Test;

public class FlagsTest {
    @Test
    public void followsStoredValue() {
        DeviceConfig.setProperty("machine_learning",
                Flags.FLAG_RUN_ON_BACKGROUND_THREAD_ENABLED, "false", false);
        assertFalse(Flags.runOnBackgroundThreadEnabled());
    }
}
