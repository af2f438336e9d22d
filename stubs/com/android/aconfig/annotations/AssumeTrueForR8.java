// Stand-in for the platform annotation of the same name; it marks code and does nothing here.
package com.android.aconfig.annotations;

public @interface AssumeTrueForR8 {
}
