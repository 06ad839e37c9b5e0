/*
 * Maps a percentage to a colour using one bell curve per channel. Red peaks at 100, green at 50
 * and blue at 0, so low values lean blue, middle values green and high values red.
 */
package com.valrario.tipsterpro.common.util;

import android.graphics.Color;
import android.support.annotation.ColorInt;

public class ColorUtils {

    @ColorInt
    public static int getLevelColor(int percent) {
        float primary = percent / 100.0f;
        // Values above 100 are capped but negatives are not. For example, 100 gives primary 1, so
        // red is about 0.796*255 ≈ 203, green about 27 and blue 0, which is rgb(203,27,0).
        if(primary > 1) primary = 1.0f;

        double primaryRed = 0.795774764867675 * Math.pow(Math.E, (-Math.pow(primary - 1, 2) / 0.11999999731779099));
        double primaryGreen = 0.7345613319411394 * Math.pow(Math.E, (-Math.pow((primary - 0.5), 2) / 0.12999999523162842));
        double primaryBlue = 0.6366197723675814 * Math.pow(Math.E, (-Math.pow(primary, 2) / 0.15000000596046448));
        return Color.rgb((int) Math.round(primaryRed * 255), (int) Math.round(primaryGreen * 255), (int) Math.round(primaryBlue * 255));
    }
}
