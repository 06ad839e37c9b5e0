package com.valrario.android.validator;

import android.support.annotation.NonNull;
import android.widget.EditText;

/**
 * Accepts text equal to the current text of the other field, e.g. a password confirmation.
 */
public class SameValueValidator extends Validator {
    private final EditText mOtherEditText;

    public SameValueValidator(String errorMessage, @NonNull EditText otherEditText) {
        super(errorMessage);
        mOtherEditText = otherEditText;
    }

    @Override
    protected boolean isValid(@NonNull String text) {
        return text.equals(mOtherEditText.getText().toString());
    }
}
