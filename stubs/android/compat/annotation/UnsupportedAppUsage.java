// Stand-in for the platform annotation of the same name; it marks code and does nothing here.
package android.compat.annotation;

public @interface UnsupportedAppUsage {
}
