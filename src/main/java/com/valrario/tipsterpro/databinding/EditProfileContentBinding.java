/*
 * Binds the edit-profile content layout's views to typed fields. The constructor maps the inflated
 * tree once through mapBindings with the static id-to-slot table, clears the root's binding tag
 * and schedules a first pass. The bind methods check the root's layout tag, and inflate goes
 * through LayoutInflater or DataBindingUtil. With no variables or observed fields, the dirty flag
 * only records whether a pass is pending, and executeBindings just clears it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrario.android.widget.EnhancedImageButton;
import com.valrario.tipsterpro.R;

public class EditProfileContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives each view id its slot in the mapBindings array; slot 0 is the root, found by its
        // binding tag and not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivUserProfile, 1);
        sViewsWithIds.put(R.id.vUserProfileChange, 2);
        sViewsWithIds.put(R.id.etDisplayName, 3);
        sViewsWithIds.put(R.id.vEditDisplayName, 4);
        sViewsWithIds.put(R.id.tv_email_value, 5);
        sViewsWithIds.put(R.id.vEditEmail, 6);
        sViewsWithIds.put(R.id.tv_password_value, 7);
        sViewsWithIds.put(R.id.vEditPassword, 8);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the one bit this
     * class uses.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public EditProfileContentBinding(@NonNull final DataBindingComponent bindingComponent,
                                     @NonNull final View root) {
        super(bindingComponent, root, 0);

        // Walks the tree once and returns 9 slots, the root plus the 8 ids above; the casts below
        // must match the layout's view types or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.etDisplayName = (TextView) bindings[3];
        this.ivUserProfile = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.tvEmailValue = (TextView) bindings[5];
        this.tvPasswordValue = (TextView) bindings[7];
        this.vEditDisplayName = (EnhancedImageButton) bindings[4];
        this.vEditEmail = (EnhancedImageButton) bindings[6];
        this.vEditPassword = (EnhancedImageButton) bindings[8];
        this.vUserProfileChange = (TextView) bindings[2];

        // Clears the root's binding tag from inflation now that the view is captured.
        this.rootLayout.setTag(null);

        // Stores this binding on the root so DataBindingUtil can later find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public final TextView etDisplayName;
    @NonNull
    public final ImageView ivUserProfile;

    @NonNull
    public final TextView tvEmailValue;

    @NonNull
    public final TextView tvPasswordValue;

    @NonNull
    public final EnhancedImageButton vEditDisplayName;

    @NonNull
    public final EnhancedImageButton vEditEmail;

    @NonNull
    public final EnhancedImageButton vEditPassword;

    @NonNull
    public final TextView vUserProfileChange;

    @NonNull
    public static EditProfileContentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditProfileContentBinding bind(@NonNull final View view,
                                                 @Nullable final DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view makes bind throw
        // instead of mis-casting children.
        if (!"layout/edit_profile_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditProfileContentBinding(bindingComponent, view);
    }

    @NonNull
    public static EditProfileContentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditProfileContentBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are dropped and the caller must
        // attach the view.
        return bind(inflater.inflate(R.layout.edit_profile_content, null, false), bindingComponent);
    }

    @NonNull
    public static EditProfileContentBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditProfileContentBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup root, final boolean attachToRoot,
                                                    @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and returns the binding for this layout, attaching to root only
        // when attachToRoot is true.
        return (EditProfileContentBinding) DataBindingUtil.inflate(inflater, R.layout.edit_profile_content,
                root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        // No view takes bound values, so a pass only resets the flags, under the same lock as
        // hasPendingBindings and invalidateAll.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }


    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    /**
     * True from construction until executeBindings() has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the single dirty bit under the lock; requestRebind() runs outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object obj) {
        // Stores nothing and reports success for any variable id or value.
        boolean isSuccessful = true;
        return isSuccessful;
    }
}
