/*
 * Envelope that unwraps the prediction lists from the data key of a response.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonUserPredictionData {
    @SerializedName("data") private JsonUserPrediction data;

    public JsonUserPrediction getData() {
        return data;
    }
}
