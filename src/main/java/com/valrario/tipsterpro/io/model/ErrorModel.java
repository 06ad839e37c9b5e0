/*
 * Pairs a ValraRioError with the raw message text that came with it. getMessage asks the error for
 * its display text through a Context. getOriginalMessage returns the raw text unchanged. Both
 * fields are final, so an instance never changes after construction.
 */
package com.valrario.tipsterpro.io.model;

import android.content.Context;

import com.valrario.tipsterpro.common.ValraRioError;

public class ErrorModel {

    /**
     * One shared fallback instance with an empty original message, usable wherever no specific
     * error is known.
     */
    public static final ErrorModel UNKNOWN_ERROR = new ErrorModel(ValraRioError.UNKNOWN_ERROR, "");

    private final ValraRioError mRequestError;

    private final String mOriginalMessage;

    public ErrorModel(ValraRioError error, String originalMessage) {
        this.mRequestError = error;
        this.mOriginalMessage = originalMessage;
    }

    /**
     * Text comes from the ValraRioError, not from the stored original message.
     */
    public String getMessage(Context context) {
        return mRequestError.getMessage(context);
    }

    public String getOriginalMessage() {
        return mOriginalMessage;
    }

    public ValraRioError getRequestError() {
        return mRequestError;
    }

    @Override
    public String toString() {
        return "ErrorModel{" +
                "Error=" + mRequestError +
                ", OriginalMessage='" + mOriginalMessage + '\'' +
                '}';
    }
}
