/*
 * Offers an image-sharing entry point whose body performs no action.
 */
package com.valrario.tipsterpro.common.util;

import android.app.Activity;

public class ShareUtils {

    public static void shareImage(Activity activity, String imageName) {
        // Intentionally does nothing.
    }

}
