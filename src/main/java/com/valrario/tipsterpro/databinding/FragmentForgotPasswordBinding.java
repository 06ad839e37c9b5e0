/*
 * Binds the forgot-password layout's five views, including the email field and submit button, to
 * typed fields, with no variables or expressions. The id table places each id'd view in a slot of
 * the array that mapBindings fills, and the constructor casts each slot to its field. The bind and
 * inflate overloads lead either to a tag-checked constructor call or to DataBindingUtil. One
 * lock-guarded long tracks whether a binding pass is still owed.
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

public class FragmentForgotPasswordBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * All bits start set, so the binding is dirty until executeBindings first runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow nesting: card container 1, input layout 2, email field 3, submit button 4;
        // the root is slot 0.
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.tilUserForgotEmail, 2);
        sViewsWithIds.put(R.id.etUserSignInEmail, 3);
        sViewsWithIds.put(R.id.tbUserSubmitButton, 4);
    }
    @NonNull
    public final android.widget.EditText etUserSignInEmail;
    @NonNull
    public final com.valrario.android.cardview.CardViewOptional llContainer;
    @NonNull
    public final com.valrario.android.widget.PlaceholderLayout plForgotPassword;
    @NonNull
    public final com.valrario.android.widget.TextButton tbUserSubmitButton;
    @NonNull
    public final android.support.design.widget.TextInputLayout tilUserForgotEmail;

    public FragmentForgotPasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, one more than the highest index in the table; a new id at slot 5 would need
        // this raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etUserSignInEmail = (android.widget.EditText) bindings[3];
        this.llContainer = (com.valrario.android.cardview.CardViewOptional) bindings[1];
        this.plForgotPassword = (com.valrario.android.widget.PlaceholderLayout) bindings[0];
        // Only the root's tag is cleared, because it held the layout marker that bind checks.
        this.plForgotPassword.setTag(null);
        this.tbUserSubmitButton = (com.valrario.android.widget.TextButton) bindings[4];
        this.tilUserForgotEmail = (android.support.design.widget.TextInputLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or with no tag, fails here instead of failing a cast later.
        if (!"layout/fragment_forgot_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentForgotPasswordBinding(bindingComponent, view);
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then applies the same tag check as a direct bind.
        return bind(inflater.inflate(R.layout.fragment_forgot_password, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil builds the binding; the cast holds only if this layout
        // maps to this class.
        return (FragmentForgotPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one flag bit; assigning it replaces any earlier value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass clears the flags.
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
        // Nothing is observed, so no field change ever causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset together under the lock, so an invalidateAll arriving afterwards
            // sets the flag again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
