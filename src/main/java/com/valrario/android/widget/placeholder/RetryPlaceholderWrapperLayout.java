/*
 * A wrapper that attaches a click listener to a button found inside it by id. On click it can
 * first switch the parent PlaceholderLayout to another placeholder, and then it reports
 * R.id.placeholder_action_retry through the parent's doAction. Both ids come from XML attributes
 * read in loadAttributes. The listener is attached again after every layout pass and whenever the
 * button id changes.
 */
package com.valrario.android.widget.placeholder;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;

import com.valrario.android.R;
import com.valrario.android.common.utils.SuperLog;

public class RetryPlaceholderWrapperLayout extends BasePlaceholderWrapperLayout {
    private int mRetryButtonId;
    private int mRetryNavigateTo;

    /**
     * Assumes the wrapper sits inside a PlaceholderLayout, since getPlaceholderLayout returns null
     * otherwise. show runs before doAction, so action callbacks already see the new placeholder as
     * current.
     */
    private View.OnClickListener mOnClickRetryListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // 0 means the retryNavigateTo attribute was not given, so no switch happens.
            if (mRetryNavigateTo != 0) {
                SuperLog.error(SuperLog.LogTag.GENERAL, "Retry with assigned retry layout navigate to");
                getPlaceholderLayout().show(mRetryNavigateTo);
            }

            getPlaceholderLayout().doAction(view, R.id.placeholder_action_retry);

        }
    };

    public RetryPlaceholderWrapperLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetryPlaceholderWrapperLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RetryPlaceholderWrapperLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initRetryButton() {
        // findViewById searches this wrapper and its descendants; the listener is set only when
        // the button exists.
        View button = findViewById(mRetryButtonId);
        if (button != null) {
            button.setOnClickListener(mOnClickRetryListener);
        }
    }

    /**
     * Clears the listener so the button no longer triggers a retry.
     */
    private void removeRetryButtonListener() {
        View button = findViewById(mRetryButtonId);
        if (button != null) {
            button.setOnClickListener(null);
        }
    }

    @Override
    protected void onLayoutFinished() {
        // Runs after each layout pass, so a button that appears after construction is wired on the
        // next layout.
        initRetryButton();
    }

    @Override
    protected void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Called from the base constructor, so these fields are set before this class's
        // constructor body runs.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RetryPlaceholderWrapperLayout, defStyleAttr, defStyleRes);
        mRetryButtonId = a.getResourceId(R.styleable.RetryPlaceholderWrapperLayout_retryButtonId, 0);
        mRetryNavigateTo = a.getResourceId(R.styleable.RetryPlaceholderWrapperLayout_retryNavigateTo, 0);
        a.recycle();
    }

    @Override
    protected void onShow() {

    }

    @Override
    protected void onHide() {
    }

    public void setRetryButtonViewId(@IdRes int viewId) {
        // Detaches the listener from the old button before the id changes; after the change, that
        // button would no longer be found.
        removeRetryButtonListener();
        mRetryButtonId = viewId;
        initRetryButton();
    }
}
