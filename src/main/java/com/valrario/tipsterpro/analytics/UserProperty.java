/*
 * Names a user property for a share bottom sheet experiment, plus a source-only marker annotation.
 */
package com.valrario.tipsterpro.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UserProperty {

    public static final String EXPERIMENT_SHARE_BOTTOM_SHEET = "exp_share_bottom_sheet";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Value {}
}
