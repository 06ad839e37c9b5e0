/*
 * Wraps the "history" list of payment entries and returns it as bound; it is null when the key is
 * absent.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JsonPaymentHistory {

    @SerializedName("history")
    private List<JsonPaymentHistoryDetail> mHistory;

    public List<JsonPaymentHistoryDetail> getHistory() {
        return mHistory;
    }
}
