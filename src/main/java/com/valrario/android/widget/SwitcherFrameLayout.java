package com.valrario.android.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout that shows one of its children at a time: show() makes that child visible and
 * every other child GONE.
 */
public class SwitcherFrameLayout extends FrameLayout {

    public SwitcherFrameLayout(@NonNull Context context) {
        super(context);
    }

    public SwitcherFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitcherFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SwitcherFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Nullable
    private View findChild(@IdRes int id) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public boolean isShow(@IdRes int id) {
        return isShow(findChild(id));
    }

    /**
     * True when the view is a visible child of this layout.
     */
    public boolean isShow(@Nullable View view) {
        return view != null && view.getParent() == this && view.getVisibility() == VISIBLE;
    }

    /**
     * Shows the child with this id; an id no child has hides every child.
     */
    public void show(@IdRes int id) {
        show(findChild(id));
    }

    /**
     * Shows the view and hides the other children; null, or a view that is not a child, hides them
     * all.
     */
    public void show(@Nullable View view) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == view ? VISIBLE : GONE);
        }
    }
}
