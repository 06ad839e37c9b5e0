/*
 * Opens an external map app at a coordinate through a geo URI, and shows a toast when no app can
 * handle it.
 */
package com.valrario.tipsterpro.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.valrario.android.common.helper.ToastHelper;
import com.valrario.tipsterpro.R;

public class MapUtils {

    private MapUtils() {
        throw new AssertionError("This class is non-instantiable");
    }

    public static void viewMap(Context context, final String latitude, final String longitude) {
        // A null context or a missing coordinate makes the call do nothing, with no message to the
        // user.
        if (context == null || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return;
        }

        try {
            // The coordinates are inserted as the given strings; latitude "51.5" and longitude
            // "-0.12" give geo:51.5,-0.12?z=18, where z requests zoom level 18.
            String uri = "geo:" + latitude + "," + longitude + "?z=18";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only the no-handler case is caught; other exceptions from startActivity propagate.
            ToastHelper.INSTANCE.show(context, R.string.sentence_no_map_application, Toast.LENGTH_LONG);
        }
    }
}
