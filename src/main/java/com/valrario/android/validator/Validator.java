package com.valrario.android.validator;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

/**
 * Checks the text of an EditText and shows the result on its TextInputLayout: the error message
 * when the text is rejected, no error when it is accepted.
 */
public abstract class Validator {
    @Nullable
    private final String mErrorMessage;

    protected Validator(@Nullable String errorMessage) {
        mErrorMessage = errorMessage;
    }

    protected abstract boolean isValid(@NonNull String text);

    public boolean validate(@NonNull TextInputLayout textInputLayout, @NonNull EditText editText) {
        boolean valid = isValid(editText.getText().toString());
        textInputLayout.setError(valid ? null : mErrorMessage);
        return valid;
    }
}
