/*
 * Length rule for the validators, counting raw characters.
 */
package com.valrario.android.validator;

import android.support.annotation.NonNull;

/**
 * Accepts text of at most maxLength characters.
 */
public class MaxLengthValidator extends Validator {
    private final int mMaxLength;

    public MaxLengthValidator(String errorMessage, int maxLength) {
        super(errorMessage);
        mMaxLength = maxLength;
    }

    @Override
    protected boolean isValid(@NonNull String text) {
        // White space counts toward the length; a negative limit rejects every text, even an empty
        // one.
        return text.length() <= mMaxLength;
    }
}
