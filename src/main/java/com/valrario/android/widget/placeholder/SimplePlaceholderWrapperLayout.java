/*
 * A concrete wrapper whose hooks do nothing, so it only holds and tags a view. It is built either
 * from XML or in code through Builder, which creates an empty wrapper at once and then sets its id
 * and single child view on that instance.
 */
package com.valrario.android.widget.placeholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

public class SimplePlaceholderWrapperLayout extends BasePlaceholderWrapperLayout {
    /**
     * Every builder call changes the one wrapper created in the constructor, and build returns
     * that same instance each time it is called.
     */
    public static class Builder {
        private Context mContext;
        private SimplePlaceholderWrapperLayout mPlaceholder;

        public Builder(Context context) {
            mContext = context;
            // The context-only constructor leaves the id at Integer.MAX_VALUE until id is called.
            mPlaceholder = new SimplePlaceholderWrapperLayout(context);
        }

        public SimplePlaceholderWrapperLayout build() {
            // Only checks that id was called; id, customView and layout can be called in any
            // order.
            if (mPlaceholder.getPlaceholderId() == Integer.MAX_VALUE) {
                throw new RuntimeException("must set id");
            }

            return mPlaceholder;
        }

        public Builder customView(View view) {
            // setView clears earlier children, so only the last customView or layout call counts.
            mPlaceholder.setView(view);
            return this;
        }

        public Builder id(int placeholderId) {
            mPlaceholder.setPlaceholderId(placeholderId);
            return this;
        }

        public Builder layout(int layoutId) {
            // Inflated with the wrapper as the parent for layout params but not attached, then
            // added by setView.
            View view = LayoutInflater.from(mContext).inflate(layoutId, mPlaceholder, false);
            mPlaceholder.setView(view);
            return this;
        }
    }

    public SimplePlaceholderWrapperLayout(Context context) {
        super(context);
    }

    public SimplePlaceholderWrapperLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplePlaceholderWrapperLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SimplePlaceholderWrapperLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onLayoutFinished() {

    }

    @Override
    protected void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

    }

    @Override
    protected void onShow() {

    }

    @Override
    protected void onHide() {

    }

    @Override
    public PlaceholderLayout getPlaceholderLayout() {
        ViewParent parent = getParent();

        if (parent != null && parent instanceof PlaceholderLayout) {
            return (PlaceholderLayout) parent;
        } else {
            return null;
        }
    }
}
