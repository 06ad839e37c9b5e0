/*
 * Length rule for the validators, counting raw characters.
 */
package com.valrario.android.validator;

import android.support.annotation.NonNull;

/**
 * Accepts text of at least minLength characters.
 */
public class MinLengthValidator extends Validator {
    private final int mMinLength;

    public MinLengthValidator(String errorMessage, int minLength) {
        super(errorMessage);
        mMinLength = minLength;
    }

    @Override
    protected boolean isValid(@NonNull String text) {
        // The length is not trimmed, so three spaces pass a minimum of 3; a limit of 0 or less
        // accepts everything.
        return text.length() >= mMinLength;
    }
}
