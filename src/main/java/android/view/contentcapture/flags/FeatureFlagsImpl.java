/*
 * Lazily reads one flag from the DeviceConfig "machine_learning" namespace and caches it in static
 * fields. The accessor loads on its first call while the static marker is false, then returns the
 * cached field. A NullPointerException during the read becomes a RuntimeException and leaves the
 * marker unset, so the next call retries.
 */
package android.view.contentcapture.flags;

import android.compat.annotation.UnsupportedAppUsage;
import android.provider.DeviceConfig;

import com.android.aconfig.annotations.AconfigFlagAccessor;

public final class FeatureFlagsImpl implements FeatureFlags {
  private static boolean machine_learning_is_cached = false;
  private static boolean runOnBackgroundThreadEnabled = true;

  // Reads the flag values of the "machine_learning" namespace once and caches them.
  private void load_overrides_machine_learning() {
    try {
        DeviceConfig.Properties properties = DeviceConfig.getProperties("machine_learning");
        // The key constant comes from Flags, and the fallback true matches the field's initial
        // value, so a missing key leaves the flag true.
        runOnBackgroundThreadEnabled = properties.getBoolean(Flags.FLAG_RUN_ON_BACKGROUND_THREAD_ENABLED, true);
    } catch (NullPointerException e) {
        throw new RuntimeException(
        "Cannot read value from namespace machine_learning "
        + "from DeviceConfig. It could be that the code using flag executed "
        + "before SettingsProvider initialization. Please use fixed read-only "
        + "flag by adding is_fixed_read_only: true in flag declaration.",
        e
    );
    }
    machine_learning_is_cached = true;
  }

    @Override
    @AconfigFlagAccessor
    @UnsupportedAppUsage
    public boolean runOnBackgroundThreadEnabled() {
      if (!machine_learning_is_cached) {
        load_overrides_machine_learning();
      }
      return runOnBackgroundThreadEnabled;
    }
}
