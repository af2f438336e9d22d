package android.view.contentcapture.flags;

/**
 * The flag accessors of this package. Each returns the current value of one flag.
 */
public interface FeatureFlags {
    boolean runOnBackgroundThreadEnabled();
}
