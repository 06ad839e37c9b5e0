package com.valrario.android.validator;

import android.support.annotation.NonNull;

/**
 * Rejects text that is empty or only white space.
 */
public class EmptyValidator extends Validator {

    public EmptyValidator(String errorMessage) {
        super(errorMessage);
    }

    @Override
    protected boolean isValid(@NonNull String text) {
        return text.trim().length() > 0;
    }
}
