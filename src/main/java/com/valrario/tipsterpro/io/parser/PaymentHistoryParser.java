/*
 * Pulls the payment-history entries out of a {"data": {...}} response. Gson decodes the envelope
 * into JsonPaymentHistoryData, then parse reads the JsonPaymentHistory payload and returns its
 * history list. Null is returned if no reader is given or the body decodes to nothing.
 */
package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.model.JsonPaymentHistory;
import com.valrario.tipsterpro.io.model.JsonPaymentHistoryDetail;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Simple Api result parser
 */
public class PaymentHistoryParser implements ApiParser<List<JsonPaymentHistoryDetail>> {

    @Override
    public List<JsonPaymentHistoryDetail> parse(@NonNull Context context, @NonNull Gson gson, @Nullable JsonReader reader, @NonNull Type type) {
        if (reader == null){
            return null;
        }

        JsonPaymentHistoryData jsonPaymentHistory = gson.fromJson(reader, JsonPaymentHistoryData.class);
        if (jsonPaymentHistory == null){
            return null;
        }

        // Both levels are dereferenced here, so the body must carry a "data" object for getHistory
        // to be reached; the list itself comes from JsonPaymentHistory.
        return jsonPaymentHistory.getData().getHistory();
    }

    /**
     * Json payment history data
     */
    @Keep
    public class JsonPaymentHistoryData {

        @SerializedName("data")
        private JsonPaymentHistory mData;

        public JsonPaymentHistory getData() {
            return mData;
        }
    }

}
