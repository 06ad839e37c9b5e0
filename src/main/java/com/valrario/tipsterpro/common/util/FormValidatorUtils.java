/*
 * Builds the validators for account form fields. Each factory joins the shared empty-field check
 * with format or length checks in an AndValidator. Length limits come from integer resources and
 * error messages from string resources, so changing a limit means editing the resource, and the
 * message picks up the new number through its format argument.
 */
package com.valrario.tipsterpro.common.util;

import android.content.Context;
import android.widget.EditText;

import com.valrario.android.validator.AndValidator;
import com.valrario.android.validator.EmailValidator;
import com.valrario.android.validator.EmptyValidator;
import com.valrario.android.validator.MaxLengthValidator;
import com.valrario.android.validator.MinLengthValidator;
import com.valrario.android.validator.SameValueValidator;
import com.valrario.android.validator.Validator;
import com.valrario.tipsterpro.R;

public class FormValidatorUtils {

    /**
     * Checks that the validated field matches the given password field, with the empty check
     * listed first.
     */
    public static Validator getConfirmPasswordValidator(Context context, EditText password) {
        Validator confirmPasswordValidator =
                new SameValueValidator(context.getString(R.string.sentence_error_field_passwords_not_match), password);

        return new AndValidator(getEmptyValidator(context), confirmPasswordValidator);
    }

    public static Validator getDisplayNameValidator(Context context) {
        // Both limits come from resources and are passed as format arguments, so the message
        // always names the limit that is enforced.
        int minDisplayNameLength = context.getResources().getInteger(R.integer.display_name_min_length);
        int maxDisplayNameLength = context.getResources().getInteger(R.integer.display_name_max_length);
        Validator displayNameMinLength =
                new MinLengthValidator(context.getString(R.string.replace_field_length_at_least, minDisplayNameLength), minDisplayNameLength);

        Validator displayNameMaxLength =
                new MaxLengthValidator(context.getString(R.string.replace_field_length_at_most, maxDisplayNameLength), maxDisplayNameLength);

        return new AndValidator(getEmptyValidator(context),
                displayNameMinLength,
                displayNameMaxLength);
    }

    public static Validator getEmailValidator(Context context) {
        // Format checking is combined with the empty check, so the email validator and the empty
        // validator carry separate messages.
        Validator emailFormat = new EmailValidator(context.getString(R.string.sentence_error_field_invalid_email));
        return new AndValidator(getEmptyValidator(context), emailFormat);
    }

    /**
     * Shared by every factory here; each call builds a new instance with the localised message.
     */
    public static Validator getEmptyValidator(Context context) {
        return new EmptyValidator(context.getString(R.string.sentence_error_field_cannot_be_empty));
    }

    /**
     * Same shape as the display-name validator, but with the password limits from their own
     * resources.
     */
    public static Validator getPasswordValidator(Context context) {
        int minPasswordLength = context.getResources().getInteger(R.integer.password_min_length);
        int maxPasswordLength = context.getResources().getInteger(R.integer.password_max_length);
        Validator passwordMinLength =
                new MinLengthValidator(context.getString(R.string.replace_field_length_at_least, minPasswordLength), minPasswordLength);

        Validator passwordMaxLength =
                new MaxLengthValidator(context.getString(R.string.replace_field_length_at_most, maxPasswordLength), maxPasswordLength);

        return new AndValidator(getEmptyValidator(context),
                passwordMinLength,
                passwordMaxLength);
    }
}
