/*
 * Binds the edit-user layout, which embeds the edit_profile_content layout as a child binding
 * inside a scroll view. sIncludes tells mapBindings to build that child at slot 2 under the view
 * at slot 1. The constructor then registers the child with setContainedBinding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the child so parent
 * and child stay in step. When the child reports a change, onFieldChange sets bit 0 of
 * mDirtyFlags; bit 1 is the full-invalidate flag.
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

public class FragmentEditUserBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in all. The include sits under the view at slot 1, is found by the tag
        // "edit_profile_content", fills slot 2, and uses the edit_profile_content layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"edit_profile_content"},
            new int[] {2},
            new int[] {R.layout.edit_profile_content});
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots are: 0 root, 1 scroll view, 2 include, 3 refresh layout.
        sViewsWithIds.put(R.id.srlFragmentEditUser, 3);
    }
    @Nullable
    public final com.valrario.tipsterpro.databinding.EditProfileContentBinding included;
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView1;
    @NonNull
    public final com.valrario.android.widget.PlaceholderLayout plEditUser;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlFragmentEditUser;

    public FragmentEditUserBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field: the included binding is local field 0, which matches case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.included = (com.valrario.tipsterpro.databinding.EditProfileContentBinding) bindings[2];
        // Registers the child with this binding, so the child's rebind requests go through this
        // one.
        setContainedBinding(this.included);
        this.mboundView1 = (android.support.v4.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.plEditUser = (com.valrario.android.widget.PlaceholderLayout) bindings[0];
        this.plEditUser.setTag(null);
        this.srlFragmentEditUser = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentEditUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEditUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_edit_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEditUserBinding(bindingComponent, view);
    }

    @NonNull
    public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_edit_user, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentEditUserBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_edit_user, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. The child is invalidated too, so both refresh in
                // the next pass.
                mDirtyFlags = 0x2L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags may be clear while the child still has work; that still counts as pending.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so it observes with the same lifecycle.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any other id returns false.
                return onChangeIncluded((com.valrario.tipsterpro.databinding.EditProfileContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.valrario.tipsterpro.databinding.EditProfileContentBinding IncludedObj, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change. It sets bit 0 and returns true so a rebind
            // follows; other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(included);
    }
    /**
     * All bits start set, so the binding is dirty until its first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): null
    flag mapping end*/
}
