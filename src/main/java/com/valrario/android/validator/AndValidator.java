package com.valrario.android.validator;

import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

/**
 * Accepts only what every validator accepts. They run in the given order and the first one that
 * rejects stops the rest, so its message is the one shown.
 */
public class AndValidator extends Validator {
    private final Validator[] mValidators;

    public AndValidator(@NonNull Validator... validators) {
        super(null);
        mValidators = validators;
    }

    @Override
    protected boolean isValid(@NonNull String text) {
        for (Validator validator : mValidators) {
            if (!validator.isValid(text)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean validate(@NonNull TextInputLayout textInputLayout, @NonNull EditText editText) {
        for (Validator validator : mValidators) {
            if (!validator.validate(textInputLayout, editText)) {
                return false;
            }
        }
        return true;
    }
}
