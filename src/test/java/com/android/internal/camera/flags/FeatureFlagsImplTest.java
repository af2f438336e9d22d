/*
 * Checks that the camera FeatureFlagsImpl reads stored values, uses defaults for unset flags and
 * keeps its first reading.
 */
package com.android.internal.camera.flags;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.DeviceConfig;

import org.junit.Test;

public class FeatureFlagsImplTest {
  // One method: the cache is static, so the namespace must be set before the class first reads.
  @Test
  public void readsNamespaceOnceWithDefaults() {
    DeviceConfig.setProperty("camera_platform",
        "com.android.internal.camera.flags.surface_ipc", "false", false);
    DeviceConfig.setProperty("camera_platform",
        "com.android.internal.camera.flags.concert_mode_api", "true", false);
    FeatureFlagsImpl flags = new FeatureFlagsImpl();

    assertFalse(flags.surfaceIpc());
    assertTrue(flags.concertModeApi());
    // watch_foreground_changes and multi_res_raw_reprocessing are unset, so these assertions check
    // the defaults, true and false.
    assertTrue(flags.watchForegroundChanges());
    assertFalse(flags.multiResRawReprocessing());

    DeviceConfig.setProperty("camera_platform",
        "com.android.internal.camera.flags.watch_foreground_changes", "false", false);
    // A new instance ignores the false stored above, since the values read earlier are shared.
    assertTrue(new FeatureFlagsImpl().watchForegroundChanges());
  }
}
