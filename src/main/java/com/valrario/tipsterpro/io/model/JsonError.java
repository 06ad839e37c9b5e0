package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

/**
 * Maps an error body; the "errorMessage" key fills the public field message.
 */
public class JsonError {
	@SerializedName("errorCode")
	public int errorCode;
	
	@SerializedName("errorMessage")
	public String message;

}
