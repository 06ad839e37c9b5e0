/*
 * Decodes the notification list response string directly into a JsonNotificationListModel through
 * the shared GsonHelper, with no envelope unwrapping and no null check of its own.
 */
package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.support.annotation.NonNull;

import com.android.volley.superscores.parser.DataParser;
import com.valrario.tipsterpro.common.helper.GsonHelper;
import com.valrario.tipsterpro.io.model.JsonNotificationListModel;

import java.util.Map;

/**
 * Simple Api result parser
 */
public class JsonNotificationParser extends DataParser<JsonNotificationListModel> {

    @Override
    public JsonNotificationListModel parse(@NonNull Context context, @NonNull String response, int statusCode, @NonNull Map<String, String> headers) {
        return GsonHelper.INSTANCE.fromJson(response, JsonNotificationListModel.class);
    }
}
