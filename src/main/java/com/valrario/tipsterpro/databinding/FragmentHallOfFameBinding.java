/*
 * Ties the inflated fragment_hall_of_fame view tree to a binding object. Every inflate overload
 * either inflates without a parent and passes the view to bind, or lets DataBindingUtil inflate it
 * with a parent. bind checks the root's tag and then builds the binding. The constructor collects
 * the views, swaps the root's tag for the binding and asks for a first pass. The dirty flag is
 * read and written only under this object's lock, which invalidateAll, hasPendingBindings and
 * executeBindings share.
 */
package com.valrario.tipsterpro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valrario.tipsterpro.R;

/**
 * Binding for fragment_hall_of_fame, a layout with no views besides its root.
 */
public class FragmentHallOfFameBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view is kept; the root is the only slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * All bits set, so the binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentHallOfFameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a one-element array with the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag has been read; setRootTag puts the binding there instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit; any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock, so a flag that invalidateAll sets during a pass
            // stays for the next one; this layout binds nothing from it.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHallOfFameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHallOfFameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent means the root's layout_ attributes aren't turned into layout
        // params.
        return bind(inflater.inflate(R.layout.fragment_hall_of_fame, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHallOfFameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHallOfFameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the parent and attaches only when attachToRoot is true.
        return DataBindingUtil.<FragmentHallOfFameBinding>inflate(inflater, R.layout.fragment_hall_of_fame, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHallOfFameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHallOfFameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails here, and so does a root that was bound before, since
        // the constructor clears its tag.
        if (!"layout/fragment_hall_of_fame_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHallOfFameBinding(bindingComponent, view);
    }
}
