/*
 * Wraps one custom view in a RelativeLayout and tags it with a placeholder id, so that a parent
 * PlaceholderLayout can find it and show or hide it. The XML constructors read that id from the
 * placeholderId attribute and then hand the remaining attribute parsing to the subclass through
 * loadAttributes. Each layout pass ends with onLayoutFinished. The parent calls onShow and onHide
 * when it switches between wrappers.
 */
package com.valrario.android.widget.placeholder;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.valrario.android.R;

/**
 * a Layout for placeholder (PlaceholderLayout), use for wrapping your
 * custom layout view to placeholder
 */
public abstract class BasePlaceholderWrapperLayout extends RelativeLayout {

    /**
     * Integer.MAX_VALUE means the id has not been set yet;
     * SimplePlaceholderWrapperLayout.Builder.build checks for it. The XML constructors overwrite
     * it with the attribute value, or with 0 when the attribute is absent.
     */
    private int mPlaceHolderId = Integer.MAX_VALUE;

    /**
     * Reads no attributes and never calls loadAttributes, so the id stays Integer.MAX_VALUE until
     * setPlaceholderId is called.
     */
    protected BasePlaceholderWrapperLayout(Context context) {
        super(context);
    }

    public BasePlaceholderWrapperLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePlaceholderWrapperLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BasePlaceholderWrapperLayout, defStyleAttr, 0);

        mPlaceHolderId = a.getResourceId(R.styleable.BasePlaceholderWrapperLayout_placeholderId, 0);

        // A missing attribute reads as 0, which is fatal outside the layout editor; in edit mode
        // the 0 is kept. The TypedArray is recycled before the throw so it is not left open.
        if (mPlaceHolderId == 0 && !isInEditMode()) {
            a.recycle();
            throw new RuntimeException("Cannot found PlaceholderId");
        }

        // Runs inside the superclass constructor, before any subclass field initializers; values
        // stored here in fields that have initializers would be overwritten once this constructor
        // returns.
        loadAttributes(context, attrs, defStyleAttr, 0);

        a.recycle();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BasePlaceholderWrapperLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Same steps as the three-argument constructor, but defStyleRes is passed to both the
        // attribute lookup and loadAttributes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BasePlaceholderWrapperLayout, defStyleAttr, defStyleRes);

        mPlaceHolderId = a.getResourceId(R.styleable.BasePlaceholderWrapperLayout_placeholderId, 0);

        if (mPlaceHolderId == 0 && !isInEditMode()) {
            a.recycle();
            throw new RuntimeException("Cannot found PlaceholderId");
        }

        loadAttributes(context, attrs, defStyleAttr, defStyleRes);

        a.recycle();
    }

    /**
     * Called at the end of every onLayout pass of this wrapper, after its children have been
     * positioned.
     */
    protected abstract void onLayoutFinished();

    /**
     * Load attribute on your own when this layout load
     */
    protected abstract void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes);

    /**
     * Invoked by PlaceholderLayout.notifyChangeWrapperLayout: onHide on the wrapper that was
     * current, onShow on the new one.
     */
    protected abstract void onShow();
    protected abstract void onHide();

    /**
     * Custom view inside this layout
     */
    protected View getCustomView() {
        // Only the child at index 0 counts; returns null while the wrapper is empty.
        if (getChildCount() > 0) {
            return getChildAt(0);
        }

        return null;
    }

    /**
     * Get placeholder id of this layout
     */
    public int getPlaceholderId() {
        return mPlaceHolderId;
    }

    public PlaceholderLayout getPlaceholderLayout() {
        // Returns null while detached or when the parent is some other ViewGroup.
        ViewParent parent = getParent();

        if (parent != null && parent instanceof PlaceholderLayout) {
            return (PlaceholderLayout) parent;
        } else {
            return null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after super.onLayout, so child views can already be found by id when the hook runs.
        onLayoutFinished();
    }

    /**
     * No uniqueness check is made here. PlaceholderLayout checks for duplicates only in its
     * constructor, and addNewPlaceholderView replaces the child that has the same id.
     */
    protected void setPlaceholderId(int placeHolderId) {
        mPlaceHolderId = placeHolderId;
    }

    /**
     * set view, replacing any existing child
     * @param view custom view to be shown
     */
    protected void setView(View view) {
        // Clearing first keeps at most one child, so getCustomView returns the view passed here.
        removeAllViews();
        addView(view);
    }
}
