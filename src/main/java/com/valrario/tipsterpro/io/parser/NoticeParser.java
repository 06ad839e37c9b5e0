/*
 * Returns the notices listed under the "data" key of a notice response: Gson decodes the body into
 * JsonNoticeList, whose mNotices field is bound to "data", and parse hands back that list.
 */
package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.model.JsonNotice;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Responsible for parsing notice data
 */
public class NoticeParser implements ApiParser<List<JsonNotice>> {

    @Override
    public List<JsonNotice> parse(@NonNull Context context, @NonNull Gson gson, @Nullable JsonReader reader, @NonNull Type type) {
        if (reader == null) {
            return null;
        }

        JsonNoticeList jsonNoticeList = gson.fromJson(reader, JsonNoticeList.class);
        // A null reader, a stream with no JSON value, or a body without "data" each lead to a null
        // result rather than an empty list.
        if (jsonNoticeList == null) {
            return null;
        }

        return jsonNoticeList.getData();
    }

    /**
     * JsonNoticeList model class
     */
    @Keep
    public class JsonNoticeList {

        @SerializedName("data")
        private List<JsonNotice> mNotices;

        public List<JsonNotice> getData() {
            return mNotices;
        }
    }
}
