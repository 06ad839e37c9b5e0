/*
 * Holds several placeholder wrappers as children and makes at most one of them visible at a time,
 * chosen by mCurrentPlaceholderId. The constructor reads the attributes, may create a default
 * wrapper, checks that every existing child is a wrapper with a unique id, and sets the current id
 * to the default. show changes the current id; validateState then hides every child and reveals
 * the matching one, falling back to the child at mPreviewIndex; notifyChangeWrapperLayout then
 * tells the change callbacks and the wrappers. Wrappers report user actions through doAction,
 * which passes them to each registered action callback.
 */
package com.valrario.android.widget.placeholder;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.valrario.android.R;
import com.valrario.android.common.utils.SuperLog;

import java.util.ArrayList;
import java.util.List;

public class PlaceholderLayout extends RelativeLayout {
    /**
     * Mode 0 hides other children with GONE, so a wrap_content container sizes to the visible
     * child. Mode 1 uses INVISIBLE, so hidden children still take up space and the container fits
     * the largest child.
     */
    private static final int LAYOUT_MODE_WRAP_VISIBLE_CONTENT = 0;
    private static final int LAYOUT_MODE_MATCH_LARGEST_CONTENT = 1;

    /**
     * Placeholder shown first; when the attribute is 0 it becomes R.id.placeholder_id_default.
     */
    private int mDefaultLayoutId;
    private boolean mCreateDefaultLayout;
    /**
     * Layout resource inflated into the wrapper that is created automatically when
     * mCreateDefaultLayout is true.
     */
    private int mCreateDefaultLayoutId;
    private boolean mRemoveCreatedDefaultLayout;
    private int mLayoutMode;

    /**
     * actionId is a resource id such as R.id.placeholder_action_retry; placeholder is the view
     * that triggered the action.
     */
    public interface PlaceholderLayoutActionCallback {
        public void onAction(View placeholder, int actionId);
    }

    /**
     * oldLayout is null when no child had the previous id.
     */
    public interface PlaceholderLayoutChangeCallback {
        public void onLayoutChange(BasePlaceholderWrapperLayout oldLayout, BasePlaceholderWrapperLayout newLayout);
    }

    private int mCurrentPlaceholderId = 0;
    /**
     * Index of the child that validateState shows when no child has the current id; with its value
     * 0 that is the first child.
     */
    private int mPreviewIndex = 0;

    /**
     * Both lists keep registration order; the add methods ignore a callback that is already
     * present, judged by equals.
     */
    private List<PlaceholderLayoutChangeCallback> mLayoutChangeCallbacks = new ArrayList();
    private List<PlaceholderLayoutActionCallback> mActionCallback = new ArrayList<>();

    public PlaceholderLayout(Context context) {
        // Passes null attrs, so initWrapperLayout skips its check for a missing wrapper.
        this(context, null, 0);
    }

    public PlaceholderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceholderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlaceholderLayout, defStyleAttr, 0);

        mDefaultLayoutId = typedArray.getResourceId(R.styleable.PlaceholderLayout_defaultPlaceholderWrapperId, 0);
        mCreateDefaultLayout = typedArray.getBoolean(R.styleable.PlaceholderLayout_createDefaultWrapper, false);
        mCreateDefaultLayoutId = typedArray.getResourceId(R.styleable.PlaceholderLayout_defaultCreatedWrapperLayoutId, 0);
        mRemoveCreatedDefaultLayout = typedArray.getBoolean(R.styleable.PlaceholderLayout_removeCreatedDefaultWrapper, false);
        // Both constructors read layoutMode.
        mLayoutMode = typedArray.getInt(R.styleable.PlaceholderLayout_layoutMode, LAYOUT_MODE_WRAP_VISIBLE_CONTENT);

        // Must run after all attribute fields are read, because it depends on
        // mCreateDefaultLayout, mDefaultLayoutId and mCreateDefaultLayoutId.
        initWrapperLayout(attrs);

        typedArray.recycle();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PlaceholderLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Same steps as the three-argument constructor, with defStyleRes also used for the
        // attribute lookup.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlaceholderLayout, defStyleAttr, defStyleRes);

        mDefaultLayoutId = typedArray.getResourceId(R.styleable.PlaceholderLayout_defaultPlaceholderWrapperId, 0);
        mCreateDefaultLayout = typedArray.getBoolean(R.styleable.PlaceholderLayout_createDefaultWrapper, false);
        mCreateDefaultLayoutId = typedArray.getResourceId(R.styleable.PlaceholderLayout_defaultCreatedWrapperLayoutId, 0);
        mRemoveCreatedDefaultLayout = typedArray.getBoolean(R.styleable.PlaceholderLayout_removeCreatedDefaultWrapper, false);
        mLayoutMode = typedArray.getInt(R.styleable.PlaceholderLayout_layoutMode, LAYOUT_MODE_WRAP_VISIBLE_CONTENT);

        initWrapperLayout(attrs);

        typedArray.recycle();
    }

    private void hideAllView() {
        for (int i = 0; i < getChildCount(); i++) {
            // Hides every child, the current one included; validateState then makes one child
            // visible again.
            getChildAt(i).setVisibility(mLayoutMode == LAYOUT_MODE_MATCH_LARGEST_CONTENT ? INVISIBLE : GONE);
        }
    }

    /**
     * Called from the constructor. Children declared in XML are added by the inflater after this,
     * so the checks here see only views present now, such as the auto-created default. A layout
     * built in code has no attributes and gets its wrappers added later, so it is not checked.
     */
    private void initWrapperLayout(AttributeSet attrs) {
        if (attrs != null && !mCreateDefaultLayout && mDefaultLayoutId == 0 && getChildCount() == 0 && !isInEditMode()) {
            throw new RuntimeException("must have (assign auto create) default layout wrapper or at least have one PlaceholderWrapperLayout");
        }

        // With both attributes set, the created wrapper has R.id.placeholder_id_default while the
        // current id is the explicit default, so the created wrapper starts hidden.
        if (mCreateDefaultLayout && mDefaultLayoutId != 0 && !isInEditMode()) {
            SuperLog.warning(getClass(), SuperLog.LogTag.PLACEHOLDER, "With these attributes assign to this layout, auto create default layout still created, and may not be use");
        }

        // Falls back to the id the auto-created wrapper uses, so with createDefaultWrapper alone
        // the created wrapper becomes current.
        if (mDefaultLayoutId == 0) {
            mDefaultLayoutId = R.id.placeholder_id_default;
        }

        if (mCreateDefaultLayout) {
            SimplePlaceholderWrapperLayout defaultPlaceholder = new SimplePlaceholderWrapperLayout.Builder(getContext())
                    .id(R.id.placeholder_id_default)
                    .layout(mCreateDefaultLayoutId)
                    .build();
            addView(defaultPlaceholder);
        }

        // check duplicate placeholder id
        List<Integer> placeholderIdList = new ArrayList<>();
        // Each id is compared against every earlier one. For example, wrappers with ids A, B, A
        // pass for A and B, and the third child throws. Any child that is not a wrapper throws at
        // once.
        for (int i = 0; i < getChildCount(); i++) {
            View child= getChildAt(i);
            if (child instanceof BasePlaceholderWrapperLayout) {
                BasePlaceholderWrapperLayout wrapper = (BasePlaceholderWrapperLayout) child;
                for (Integer integer : placeholderIdList) {
                    if (integer.equals(wrapper.getPlaceholderId())) {
                        throw new RuntimeException("Duplicate placeholderId");
                    }
                }
                placeholderIdList.add(wrapper.getPlaceholderId());
            } else {
                throw new RuntimeException("Every children of PlaceholderLayout must be PlaceholderWrapperLayout");
            }
        }

        // Set even if no child has this id; validateState then shows the fallback child.
        mCurrentPlaceholderId = mDefaultLayoutId;
    }

    public void addActionCallback(PlaceholderLayoutActionCallback callback) {
        if (mActionCallback.contains(callback)) return;
        mActionCallback.add(callback);
    }

    /**
     * add new custom view into placeholder layout, wrapping it if needed
     */
    public boolean addNewCustomView(int placeholderId, int layoutId) {
        // Inflated with this container as the parent for layout params but not attached. If the
        // root of the layout is already a wrapper, it is added as it is and the placeholderId
        // argument is ignored in favour of the wrapper's own id.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        if (view instanceof BasePlaceholderWrapperLayout) {
            return addNewPlaceholderView((BasePlaceholderWrapperLayout) view);
        } else {
            return addNewPlaceholderView(new SimplePlaceholderWrapperLayout.Builder(getContext())
                    .customView(view)
                    .id(placeholderId)
                    .build());
        }
    }

    public boolean addNewCustomView(int placeholderId, View view) {
        if (view instanceof BasePlaceholderWrapperLayout) {
            // A view that is already a wrapper keeps its own id; any other view is wrapped under
            // placeholderId.
            return addNewPlaceholderView((BasePlaceholderWrapperLayout) view);
        } else {
            return addNewPlaceholderView(new SimplePlaceholderWrapperLayout.Builder(getContext())
                    .customView(view)
                    .id(placeholderId)
                    .build());
        }
    }

    /**
     * replace or create new placeholder
     */
    public boolean addNewPlaceholderView(BasePlaceholderWrapperLayout view) {
        // check existing placeholderId, and remove it
        for (int i = 0; i < getChildCount(); i++) {
            // Removes only the first wrapper with the same id; the break stops the loop right
            // after removeView shifts the indices.
            if (getChildAt(i) instanceof BasePlaceholderWrapperLayout) {
                if (((BasePlaceholderWrapperLayout) getChildAt(i)).getPlaceholderId() == view.getPlaceholderId()) {
                    removeView(getChildAt(i));
                    break;
                }
            }
        }

        // The new wrapper goes last. validateState then hides it unless its id is current, and
        // shows it at once when it replaces the current wrapper. The method returns true in every
        // case.
        addView(view);
        validateState();

        return true;
    }

    public void addPlaceholderLayoutCallback(PlaceholderLayoutChangeCallback callback) {
        if (mLayoutChangeCallbacks.contains(callback)) return;
        mLayoutChangeCallbacks.add(callback);
    }

    public void doAction(View placeholder, int actionId) {
        // Callbacks run in registration order on the caller's thread.
        for (PlaceholderLayoutActionCallback actionCallback : mActionCallback) {
            actionCallback.onAction(placeholder, actionId);
        }
    }

    /**
     * Scans in child order and returns the first wrapper with the id; other views are skipped;
     * returns null when none matches.
     */
    public BasePlaceholderWrapperLayout findChildByPlaceholderId(int placeholderId) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof BasePlaceholderWrapperLayout) {
                BasePlaceholderWrapperLayout placeholderWrapperLayout = ((BasePlaceholderWrapperLayout) view);
                if (placeholderWrapperLayout.getPlaceholderId() == placeholderId) {
                    return placeholderWrapperLayout;
                }
            }
        }

        return null;
    }

    public int getCurrentPlaceholderId() {
        return mCurrentPlaceholderId;
    }

    public boolean isShowing(int placeholderId) {
        // Compares only the stored id, so it can be true even when no child has that id and the
        // fallback child is the one visible.
        return mCurrentPlaceholderId == placeholderId;
    }

    /**
     * Change callbacks run before the onHide and onShow hooks. newLayout must not be null, because
     * onShow is called on it directly; show always passes a wrapper it has found.
     */
    public void notifyChangeWrapperLayout(BasePlaceholderWrapperLayout oldLayout, BasePlaceholderWrapperLayout newLayout) {
        for (PlaceholderLayoutChangeCallback callback : mLayoutChangeCallbacks) {
            callback.onLayoutChange(oldLayout, newLayout);
        }
        if (oldLayout != null) oldLayout.onHide();
        newLayout.onShow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views declared in XML are attached by now, so this first pass can hide all but the
        // current child or the fallback child.
        validateState();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void removeActionCallback(PlaceholderLayoutActionCallback callback) {
        mActionCallback.remove(callback);
    }

    public void removePlaceholderLayoutCallback(PlaceholderLayoutChangeCallback callback) {
        mLayoutChangeCallbacks.remove(callback);
    }

    public boolean show(int placeholderId) {
        // Returns false and notifies no one when the id is already current or no child has it; in
        // the second case the current id stays unchanged.
        if (placeholderId == mCurrentPlaceholderId) return false;

        int lastPlaceholderId = mCurrentPlaceholderId;
        if (findChildByPlaceholderId(placeholderId) != null) {
            mCurrentPlaceholderId = placeholderId;
            // Visibility is updated before the callbacks run, so they see the new wrapper already
            // shown.
            validateState();

            // The old wrapper is looked up by the previous id and is null when no child had it, as
            // with a default id that matches no wrapper.
            notifyChangeWrapperLayout(findChildByPlaceholderId(lastPlaceholderId), findChildByPlaceholderId(mCurrentPlaceholderId));
            return true;
        }

        return false;
    }

    public void validateState() {
        hideAllView();

        View targetView = findChildByPlaceholderId(mCurrentPlaceholderId);
        // Example: current id 5, no wrapper with id 5, three children; the child at mPreviewIndex
        // 0 becomes visible. With no children the method returns once all children are hidden.
        if (mCurrentPlaceholderId == 0 || targetView == null) {
            if (mPreviewIndex < getChildCount()) {
                targetView = getChildAt(mPreviewIndex);
            } else {
                return;
            }
        }
        targetView.setVisibility(VISIBLE);
    }
}
