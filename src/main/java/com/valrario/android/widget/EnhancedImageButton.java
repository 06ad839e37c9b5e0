/*
 * Adds nothing to AppCompatImageButton. Its three constructors pass straight to the superclass, so
 * the button can be created in code or inflated from XML, with or without a default style
 * attribute.
 */
package com.valrario.android.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

/**
 * Image button of the library's forms, tinted through AppCompat.
 */
public class EnhancedImageButton extends AppCompatImageButton {

    public EnhancedImageButton(@NonNull Context context) {
        super(context);
    }

    public EnhancedImageButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr names a theme attribute that supplies default styling; 0 means none.
     */
    public EnhancedImageButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
