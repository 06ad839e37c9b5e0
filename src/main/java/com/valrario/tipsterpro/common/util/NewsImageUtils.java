/*
 * Picks the news image width (320, 480 or 720) that is closest to the current screen width.
 */
package com.valrario.tipsterpro.common.util;

import android.content.Context;

import com.valrario.android.common.utils.ScreenSizeUtils;

public class NewsImageUtils {

    public enum NewsImageSize {
        MICRO(320),     // smaller device
        SMALL(480),     // smaller device
        NORMAL(720);

        private int mSize;

        NewsImageSize(int size) {
            mSize = size;
        }

        public int getSize() {
            return mSize;
        }
    }

    public static NewsImageSize getPreferImageSize(Context context) {
        int screenWidth = ScreenSizeUtils.getScreenWidth(context.getApplicationContext());
        NewsImageSize nearestSizeEnum = NewsImageSize.NORMAL;
        // Starts at MAX_VALUE so the first size always replaces the initial guess.
        int nearestDistance = Integer.MAX_VALUE;

        for (NewsImageSize size : NewsImageSize.values()) {
            int distance = Math.abs(size.getSize() - screenWidth);
            // The strict comparison keeps the earlier, smaller size on a tie: width 400 is 80 from
            // both 320 and 480 and gets MICRO, while width 1080 gets NORMAL.
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearestSizeEnum = size;
            }
        }
        return nearestSizeEnum;
    }
}
