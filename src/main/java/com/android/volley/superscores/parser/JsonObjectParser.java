package com.android.volley.superscores.parser;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both methods parse the response string as JSON. Malformed input is only logged, so callers must
 * handle a null result rather than an exception.
 */
public class JsonObjectParser implements Parser<JSONObject, JSONObject>{

    @Override
    public JSONObject parse(@NonNull Context context, @NonNull String response, int statusCode, @NonNull Map headers) {
        JSONObject object = null;

        try {
            // An empty or non-JSON response makes the constructor throw, which leaves object null.
            object = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public JSONObject parseError(@NonNull Context context, @NonNull String response, int statusCode, @NonNull Map headers) {
        JSONObject object = null;

        try {
            object = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

}
