/*
 * Checks validators that read an EditText and report through a TextInputLayout: each returns
 * whether the text passes, and sets the layout's error to its message on failure or to null on
 * success. One layout and one field are shared by every call, so each getError assertion reads
 * what the last validate call left.
 */
package com.valrario.android.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.v7.view.ContextThemeWrapper;
import android.widget.EditText;

import com.valrario.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {
    private final Context mContext = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light);
    private final TextInputLayout mLayout = new TextInputLayout(mContext);
    private final EditText mEditText = new EditText(mContext);

    private boolean validate(Validator validator, String text) {
        // Set first because validators read the field's current text.
        mEditText.setText(text);
        return validator.validate(mLayout, mEditText);
    }

    @Test
    public void singleValidatorsAcceptAndReject() {
        // Whitespace-only text counts as empty.
        assertFalse(validate(new EmptyValidator("empty"), "  "));
        assertEquals("empty", mLayout.getError());
        assertTrue(validate(new EmptyValidator("empty"), "a"));
        assertNull(mLayout.getError());

        assertTrue(validate(new EmailValidator("email"), "someone@example.com"));
        assertFalse(validate(new EmailValidator("email"), "someone@"));

        // The limits are inclusive: length 3 passes both min 3 and max 3.
        assertTrue(validate(new MinLengthValidator("min", 3), "abc"));
        assertFalse(validate(new MinLengthValidator("min", 3), "ab"));
        assertTrue(validate(new MaxLengthValidator("max", 3), "abc"));
        assertFalse(validate(new MaxLengthValidator("max", 3), "abcd"));

        // SameValueValidator compares against the other field's text as it stands when validate
        // runs.
        EditText password = new EditText(mContext);
        password.setText("secret");
        assertTrue(validate(new SameValueValidator("same", password), "secret"));
        assertFalse(validate(new SameValueValidator("same", password), "secret2"));
    }

    @Test
    public void andValidatorShowsTheFirstRejection() {
        // The error shown is that of the first failing part in constructor order: empty text fails
        // EmptyValidator, so "empty" shows even though min length would also fail.
        Validator validator = new AndValidator(new EmptyValidator("empty"), new MinLengthValidator("min", 3),
                new MaxLengthValidator("max", 5));

        assertFalse(validate(validator, ""));
        assertEquals("empty", mLayout.getError());
        assertFalse(validate(validator, "ab"));
        assertEquals("min", mLayout.getError());
        assertFalse(validate(validator, "abcdef"));
        assertEquals("max", mLayout.getError());
        assertTrue(validate(validator, "abcd"));
        assertNull(mLayout.getError());
    }
}
