package com.valrario.android.text.style;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A simple underlined {@link ClickableSpan} in default color.
 */

public abstract class ClickableSpanDefaultColor extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        // Does not call super, so the paint keeps the surrounding text color instead of the link
        // color.
        ds.setUnderlineText(true);
    }

}
