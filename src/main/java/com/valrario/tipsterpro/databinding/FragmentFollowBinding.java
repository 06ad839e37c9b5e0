/*
 * Binds the follow layout's root placeholder, swipe-refresh container and recycler view to typed
 * fields, with no variables or expressions. Construction maps the three views into slots 0 to 2
 * and marks the binding dirty. executeBindings only clears that mark, under the same lock that
 * invalidateAll and hasPendingBindings use.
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

import com.valrario.tipsterpro.R;

public class FragmentFollowBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * All bits start set, so a new binding reports pending work before its first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    static {
        // The refresh layout is slot 1 and the recycler is slot 2; the root is slot 0, found by
        // its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srlFragmentFollow, 1);
        sViewsWithIds.put(R.id.rv_follow, 2);
    }
    @NonNull
    public final com.valrario.android.widget.PlaceholderLayout plFollow;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvFollow;
    @NonNull
    public final com.valrario.tipsterpro.widget.SwipeRefreshScrollLayout srlFragmentFollow;

    public FragmentFollowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots, one more than the highest index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.plFollow = (com.valrario.android.widget.PlaceholderLayout) bindings[0];
        // Clears the root's layout marker tag before setRootTag attaches this binding.
        this.plFollow.setTag(null);
        this.rvFollow = (android.support.v7.widget.RecyclerView) bindings[2];
        this.srlFragmentFollow = (com.valrario.tipsterpro.widget.SwipeRefreshScrollLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFollowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's marker, null included, is rejected with a
        // RuntimeException.
        if (!"layout/fragment_follow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFollowBinding(bindingComponent, view);
    }

    @NonNull
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, then the same tag check as a direct bind.
        return bind(inflater.inflate(R.layout.fragment_follow, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on this layout resource mapping to this class.
        return (FragmentFollowBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_follow, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag and schedules a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting under the lock means a later invalidateAll is never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
