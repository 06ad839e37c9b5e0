package com.valrario.android.text.style;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A simple no underline {@link ClickableSpan} in custom color.
 */

public abstract class ClickableSpanNoUnderline extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Runs after super, which turns the underline on, so the link color stays and only the
        // underline is dropped.
        ds.setUnderlineText(false);
    }

}
