/*
 * Accepts text that matches Android's email address pattern.
 */
package com.valrario.android.validator;

import android.support.annotation.NonNull;
import android.util.Patterns;

public class EmailValidator extends Validator {

    public EmailValidator(String errorMessage) {
        super(errorMessage);
    }

    @Override
    protected boolean isValid(@NonNull String text) {
        // Trimming first means leading or trailing spaces do not cause rejection.
        return Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches();
    }
}
