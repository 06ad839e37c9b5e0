/*
 * Wraps an inflated fragment_signin layout, rooted at a PlaceholderLayout, and exposes its twelve
 * views as typed final fields, without binding any variables or expressions. All static inflate
 * and bind factories reach the constructor, through bind and its check of the root's layout tag or
 * through DataBindingUtil. The constructor resolves each view through the static ID-to-slot table
 * and then schedules a rebind. That rebind only clears the dirty flags. The flags are the only
 * mutable state and are accessed under the instance lock.
 */
package com.valrario.tipsterpro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrario.android.cardview.CardViewOptional;
import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.android.widget.TextButton;
import com.valrario.tipsterpro.R;

public class FragmentSigninBinding extends ViewDataBinding {

    /**
     * No included sub-layouts, so there are no include slots or child bindings to track.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to a slot in the bindings array. Slot 0 is the root, so the 11 IDs take
     * slots 1 through 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.btnUserSignInGooglePlus, 2);
        sViewsWithIds.put(R.id.btnUserSignInFacebook, 3);
        sViewsWithIds.put(R.id.tilUserSignInEmail, 4);
        sViewsWithIds.put(R.id.etUserSignInEmail, 5);
        sViewsWithIds.put(R.id.tilUserSignInPassword, 6);
        sViewsWithIds.put(R.id.etUserSignInPassword, 7);
        sViewsWithIds.put(R.id.ll_signin_button_container, 8);
        sViewsWithIds.put(R.id.tbUserSignInButton, 9);
        sViewsWithIds.put(R.id.tv_forgot_password, 10);
        sViewsWithIds.put(R.id.tv_register, 11);
    }

    /**
     * Every bit set (-1) at construction, so the binding reports pending work before its first
     * pass. invalidateAll sets it to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button btnUserSignInFacebook;
    @NonNull
    public final Button btnUserSignInGooglePlus;
    @NonNull
    public final EditText etUserSignInEmail;
    @NonNull
    public final EditText etUserSignInPassword;
    @NonNull
    public final CardViewOptional llContainer;
    @NonNull
    public final LinearLayout llSigninButtonContainer;
    @NonNull
    public final PlaceholderLayout plSignIn;
    @NonNull
    public final TextButton tbUserSignInButton;
    @NonNull
    public final TextInputLayout tilUserSignInEmail;
    @NonNull
    public final TextInputLayout tilUserSignInPassword;
    @NonNull
    public final TextView tvForgotPassword;
    @NonNull
    public final TextView tvRegister;

    public FragmentSigninBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array length 12 covers the root plus the 11 IDs. For example, R.id.tbUserSignInButton
        // was put at 9, so bindings[9] is cast to TextButton. If the layout's view with an ID has
        // a different type, the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnUserSignInFacebook = (Button) bindings[3];
        this.btnUserSignInGooglePlus = (Button) bindings[2];
        this.etUserSignInEmail = (EditText) bindings[5];
        this.etUserSignInPassword = (EditText) bindings[7];
        this.llContainer = (CardViewOptional) bindings[1];
        this.llSigninButtonContainer = (LinearLayout) bindings[8];
        this.plSignIn = (PlaceholderLayout) bindings[0];
        // The root is located by its layout tag rather than an ID. Clearing the tag means bind on
        // this same view later fails its tag check.
        this.plSignIn.setTag(null);
        this.tbUserSignInButton = (TextButton) bindings[9];
        this.tilUserSignInEmail = (TextInputLayout) bindings[4];
        this.tilUserSignInPassword = (TextInputLayout) bindings[6];
        this.tvForgotPassword = (TextView) bindings[10];
        this.tvRegister = (TextView) bindings[11];
        setRootTag(root);
        // Schedules the first pass, which only resets mDirtyFlags.
        invalidateAll();
    }

    /**
     * True after construction and after each invalidateAll, until executeBindings resets the
     * flags. Nothing included needs checking as well.
     */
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
    public void invalidateAll() {
        // Setting the flag under the lock before requestRebind makes the scheduled pass see it.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * The super call registered 0 observable fields, so no field change ever makes this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
          return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps a racing invalidateAll from being
        // dropped. It either lands before and is covered, or lands after and schedules another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent, so the root gets no layout params from a container, and the
     * result still goes through bind's tag check.
     */
    @NonNull
    public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_signin, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil performs the inflation and binding, and attaches the view to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSigninBinding>inflate(inflater, R.layout.fragment_signin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSigninBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a view tagged with exactly the layout tag string is accepted. Any other tag, null
     * included, throws RuntimeException that names the tag.
     */
    @NonNull
    public static FragmentSigninBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_signin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSigninBinding(bindingComponent, view);
    }
}
