/*
 * Unwraps the "data" key of a betting response into a JsonMatchBetting.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonMatchBettingData {

	@SerializedName("data")
	JsonMatchBetting matchBetting;
	public JsonMatchBetting getData() {
		return matchBetting;
	}
}
