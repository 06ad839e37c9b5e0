/*
 * Wraps an inflated fragment_register layout, rooted at a PlaceholderLayout, and exposes its
 * fourteen views as typed final fields; it has no binding variables or expressions. Every static
 * inflate and bind factory ends in the constructor, either through bind after the root's layout
 * tag is checked, or through DataBindingUtil. The constructor resolves views through the static
 * ID-to-slot table and then schedules a rebind. That rebind only clears the dirty flags, because
 * nothing is bound. mDirtyFlags is the only mutable state, and it is read and written under the
 * instance lock.
 */
package com.valrario.tipsterpro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrario.android.widget.EnhancedImageButton;
import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.android.widget.TextButton;
import com.valrario.tipsterpro.R;

public class FragmentRegisterBinding extends ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings has no include slots to fill and there are no child
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array returned by mapBindings. Slot 0 is kept for the
     * root, so the IDs take slots 1 through 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.flUserRegister, 2);
        sViewsWithIds.put(R.id.tilUserRegisterDisplayName, 3);
        sViewsWithIds.put(R.id.etUserRegisterDisplayName, 4);
        sViewsWithIds.put(R.id.tilUserRegisterEmail, 5);
        sViewsWithIds.put(R.id.actvUserRegisterEmail, 6);
        sViewsWithIds.put(R.id.imgUserRegisterSelectUser, 7);
        sViewsWithIds.put(R.id.tilUserRegisterPassword, 8);
        sViewsWithIds.put(R.id.etUserRegisterPassword, 9);
        sViewsWithIds.put(R.id.tilUserRegisterPasswordConfirm, 10);
        sViewsWithIds.put(R.id.etUserRegisterPasswordConfirm, 11);
        sViewsWithIds.put(R.id.tbUserRegisterSubmit, 12);
        sViewsWithIds.put(R.id.tvUserRegisterSignIn, 13);
    }

    /**
     * Starts with every bit set (-1), so hasPendingBindings is true before the first pass.
     * invalidateAll sets it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText actvUserRegisterEmail;
    @NonNull
    public final EditText etUserRegisterDisplayName;
    @NonNull
    public final EditText etUserRegisterPassword;
    @NonNull
    public final EditText etUserRegisterPasswordConfirm;
    @NonNull
    public final FrameLayout flUserRegister;
    @NonNull
    public final EnhancedImageButton imgUserRegisterSelectUser;
    @NonNull
    public final NestedScrollView llContainer;
    @NonNull
    public final PlaceholderLayout plRegister;
    @NonNull
    public final TextButton tbUserRegisterSubmit;
    @NonNull
    public final TextInputLayout tilUserRegisterDisplayName;
    @NonNull
    public final TextInputLayout tilUserRegisterEmail;
    @NonNull
    public final TextInputLayout tilUserRegisterPassword;
    @NonNull
    public final TextInputLayout tilUserRegisterPasswordConfirm;
    @NonNull
    public final TextView tvUserRegisterSignIn;

    public FragmentRegisterBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 14 is the array length: the root at index 0 plus the 13 IDs above. For example,
        // R.id.tilUserRegisterEmail was put at 5, so bindings[5] becomes tilUserRegisterEmail.
        // Each cast throws ClassCastException if the layout's view with that ID has a different
        // type.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.actvUserRegisterEmail = (EditText) bindings[6];
        this.etUserRegisterDisplayName = (EditText) bindings[4];
        this.etUserRegisterPassword = (EditText) bindings[9];
        this.etUserRegisterPasswordConfirm = (EditText) bindings[11];
        this.flUserRegister = (FrameLayout) bindings[2];
        this.imgUserRegisterSelectUser = (EnhancedImageButton) bindings[7];
        this.llContainer = (NestedScrollView) bindings[1];
        this.plRegister = (PlaceholderLayout) bindings[0];
        // The root is found by its layout tag, not by an ID. Clearing that tag means a later bind
        // on this same view fails the tag check.
        this.plRegister.setTag(null);
        this.tbUserRegisterSubmit = (TextButton) bindings[12];
        this.tilUserRegisterDisplayName = (TextInputLayout) bindings[3];
        this.tilUserRegisterEmail = (TextInputLayout) bindings[5];
        this.tilUserRegisterPassword = (TextInputLayout) bindings[8];
        this.tilUserRegisterPasswordConfirm = (TextInputLayout) bindings[10];
        this.tvUserRegisterSignIn = (TextView) bindings[13];
        setRootTag(root);
        // Requests the first pass, which only resets mDirtyFlags.
        invalidateAll();
    }

    /**
     * True from construction until executeBindings runs, and again after each invalidateAll. There
     * are no included bindings whose pending state would also need checking.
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
        // The flag is set under the lock before requestRebind, so the scheduled pass sees it.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * The super call registered 0 observable fields, so no change notification ever marks this
     * binding dirty.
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
        // Reads and clears the flags in one locked step, so an invalidateAll racing with this pass
        // is not lost. It either lands before the step and is covered here, or lands after and
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /**
     * Same as the two-argument overload with the library's default component.
     */
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root gets no layout params from a container. The result then
     * goes through bind and its tag check.
     */
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_register, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates and builds the binding itself, and attaches the view to root only
     * when attachToRoot is true.
     */
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentRegisterBinding>inflate(inflater, R.layout.fragment_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals the exact layout tag string. Any other tag, including
     * null, throws RuntimeException with the tag in the message, e.g. "view tag isn't correct on
     * view:null".
     */
    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterBinding(bindingComponent, view);
    }
}
