package com.valrario.android.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.valrario.android.R;

/**
 * A button drawn as text only: it takes the theme's borderless button style unless the layout
 * gives another.
 */
public class TextButton extends AppCompatButton {

    public TextButton(@NonNull Context context) {
        this(context, null);
    }

    public TextButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.borderlessButtonStyle);
    }

    public TextButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
