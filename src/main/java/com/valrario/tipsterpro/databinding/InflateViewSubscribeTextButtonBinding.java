/*
 * Binds the inflate_view_subscribe_text_button layout to typed fields for three button areas: an
 * unlocked frame with text and a spinner, and a container holding a follow action and a lock
 * action, each with its icon and spinner. mapBindings fills twelve slots, the root in slot 0 and
 * the eleven ids from sViewsWithIds in slots 1 to 11, and the constructor casts every slot to its
 * widget type. The layout has no variables or observed fields, so the binding logic is only the
 * pending flag that invalidateAll raises and executeBindings clears. Views are reached through the
 * public fields after inflate or bind.
 */
package com.valrario.tipsterpro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrario.tipsterpro.R;

/**
 * Binding for inflate_view_subscribe_text_button: the extend button, and the follow and subscribe
 * buttons, each with its loading spinner.
 */
public class InflateViewSubscribeTextButtonBinding extends ViewDataBinding {

    /**
     * Null since this layout has no includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so 12 slots in all.
        sViewsWithIds = new SparseIntArray();
        // Slots follow the tree: 1 to 3 are the unlocked frame and its children, 4 is the lock
        // container, 5 to 8 the follow action and 9 to 11 the lock action.
        sViewsWithIds.put(R.id.vUnlockedContainer, 1);
        sViewsWithIds.put(R.id.tvUnlocked, 2);
        sViewsWithIds.put(R.id.vLoadingUnlocked, 3);
        sViewsWithIds.put(R.id.vLockContainer, 4);
        sViewsWithIds.put(R.id.vActionFollow, 5);
        sViewsWithIds.put(R.id.ivFollow, 6);
        sViewsWithIds.put(R.id.tvFollow, 7);
        sViewsWithIds.put(R.id.vLoadingFollow, 8);
        sViewsWithIds.put(R.id.vActionLock, 9);
        sViewsWithIds.put(R.id.ivLock, 10);
        // vLoadingLock holds the highest slot, 11, which is why the slot count is 12.
        sViewsWithIds.put(R.id.vLoadingLock, 11);
    }

    /**
     * All bits set, so the binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView ivFollow;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvUnlocked;
    @NonNull
    public final LinearLayout vActionFollow;
    @NonNull
    public final LinearLayout vActionLock;
    @NonNull
    public final ProgressBar vLoadingFollow;
    @NonNull
    public final ProgressBar vLoadingLock;
    @NonNull
    public final ProgressBar vLoadingUnlocked;
    @NonNull
    public final LinearLayout vLockContainer;
    @NonNull
    public final FrameLayout vUnlockedContainer;

    public InflateViewSubscribeTextButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields; onFieldChange watches nothing.
        super(bindingComponent, root, 0);
        // Each cast below must match both the slot number and the widget type in the layout, or
        // the constructor throws ClassCastException; e.g. bindings[1] is cast to FrameLayout
        // because vUnlockedContainer is a FrameLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivFollow = (ImageView) bindings[6];
        this.ivLock = (ImageView) bindings[10];
        // Stays private because the root has no id; callers use getRoot.
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has been read; setRootTag puts the binding there instead.
        this.mboundView0.setTag(null);
        this.tvFollow = (TextView) bindings[7];
        this.tvUnlocked = (TextView) bindings[2];
        this.vActionFollow = (LinearLayout) bindings[5];
        this.vActionLock = (LinearLayout) bindings[9];
        this.vLoadingFollow = (ProgressBar) bindings[8];
        this.vLoadingLock = (ProgressBar) bindings[11];
        this.vLoadingUnlocked = (ProgressBar) bindings[3];
        this.vLockContainer = (LinearLayout) bindings[4];
        this.vUnlockedContainer = (FrameLayout) bindings[1];
        setRootTag(root);
        // Raises flag 0x1 and queues a rebind, so the binding reports pending work until the next
        // frame's executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value, including the all-ones start, means a rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock pairs with invalidateAll's locked write, so no flag set by
        // another thread is dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static InflateViewSubscribeTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InflateViewSubscribeTextButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no container layout params; the tag check
        // happens in bind.
        return bind(inflater.inflate(R.layout.inflate_view_subscribe_text_button, null, false), bindingComponent);
    }

    @NonNull
    public static InflateViewSubscribeTextButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InflateViewSubscribeTextButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil so the view can be attached to root when attachToRoot is true.
        return DataBindingUtil.<InflateViewSubscribeTextButtonBinding>inflate(inflater, R.layout.inflate_view_subscribe_text_button, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static InflateViewSubscribeTextButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InflateViewSubscribeTextButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only this layout's root tag string; a second bind on the same root throws
        // because the constructor replaced the tag.
        if (!"layout/inflate_view_subscribe_text_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InflateViewSubscribeTextButtonBinding(bindingComponent, view);
    }
}
