/*
 * A Tag Manager custom tag that copies the item id, name and content type of each call into
 * Crashlytics keys, together with the values from the previous call, so a crash report shows the
 * last two selections. The previous values live in static fields shared by every instance. They
 * are written out before being replaced with the current ones.
 */
package com.valrario.tipsterpro.analytics.crashlytics;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tagmanager.CustomTagProvider;

import java.util.Map;

@Keep
public class SelectContentEvent implements CustomTagProvider {

    /**
     * Static, so the previous selection survives across instances; null until the first execute
     * call.
     */
    private static String sPrevId;
    private static String sPrevName;
    private static String sPrevContentType;

    @Override
    public void execute(Map<String, Object> map) {
        Object idObj = map.get("item_id");
        Object nameObj = map.get("item_name");
        Object contentTypeObj = map.get("content_type");

        String idStr = null;
        String nameStr = null;
        String contentTypeStr = null;

        // A value that is not a String, including a missing key, is treated as null.
        if (idObj instanceof String) {
            idStr = (String) idObj;
        }

        if (nameObj instanceof String) {
            nameStr = (String) nameObj;
        }

        if (contentTypeObj instanceof String) {
            contentTypeStr = (String) contentTypeObj;
        }

        // Null or empty values are recorded as the literal text "null", so each key is always set;
        // for example, a map with no item_name gives item_name = "null".
        if (!TextUtils.isEmpty(sPrevId)){
            Crashlytics.setString("prev_item_id", sPrevId);
        } else {
            Crashlytics.setString("prev_item_id", "null");
        }

        if (!TextUtils.isEmpty(sPrevName)){
            Crashlytics.setString("prev_item_name", sPrevName);
        } else {
            Crashlytics.setString("prev_item_name", "null");
        }

        if (!TextUtils.isEmpty(sPrevContentType)){
            Crashlytics.setString("prev_content_type", sPrevContentType);
        } else {
            Crashlytics.setString("prev_content_type", "null");
        }

        if (!TextUtils.isEmpty(idStr)){
            Crashlytics.setString("item_id", idStr);
        } else {
            Crashlytics.setString("item_id", "null");
        }

        if (!TextUtils.isEmpty(nameStr)){
            Crashlytics.setString("item_name", nameStr);
        } else {
            Crashlytics.setString("item_name", "null");
        }

        if (!TextUtils.isEmpty(contentTypeStr)){
            Crashlytics.setString("content_type", contentTypeStr);
        } else {
            Crashlytics.setString("content_type", "null");
        }

        // Updated only after all keys are written, so the prev_ keys above always reflect the call
        // before this one.
        sPrevName = nameStr;
        sPrevId = idStr;
        sPrevContentType = contentTypeStr;
    }
}
