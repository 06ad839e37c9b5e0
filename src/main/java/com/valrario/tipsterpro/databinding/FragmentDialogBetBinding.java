/*
 * Binds the bet dialog layout: a PlaceholderLayout root over a RelativeLayout, with team labels,
 * cancel and confirm buttons and content containers exposed as fields. The constructor maps the
 * tree once, clears the binding tags of both tagged views and schedules a first pass, while bind
 * and inflate check or produce the layout-tagged root. No values are bound, so the dirty flag only
 * tracks a pending pass.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.tipsterpro.R;

public class FragmentDialogBetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots start at 2 because slots 0 and 1 go to the PlaceholderLayout root and a
        // RelativeLayout, both found by binding tags rather than ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBetContentContainer, 2);
        sViewsWithIds.put(R.id.vBetConfirmContainer, 3);
        sViewsWithIds.put(R.id.vBetDialogContent, 4);
        sViewsWithIds.put(R.id.txt_team_a, 5);
        sViewsWithIds.put(R.id.txt_team_b, 6);
        sViewsWithIds.put(R.id.tv_btn_cancel, 7);
        sViewsWithIds.put(R.id.tv_btn_confirm, 8);
    }

    /**
     * All bits set until invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentDialogBetBinding(@NonNull final DataBindingComponent bindingComponent,
                                    @NonNull final View root) {
        super(bindingComponent, root, 0);

        // Returns 9 slots; each cast below must match the view type in the layout or construction
        // fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.dialogRoot = (RelativeLayout) bindings[1];
        this.plBetDialog = (PlaceholderLayout) bindings[0];
        this.tvBtnCancel = (TextView) bindings[7];
        this.tvBtnConfirm = (TextView) bindings[8];
        this.txtTeamA = (TextView) bindings[5];
        this.txtTeamB = (TextView) bindings[6];
        this.vBetConfirmContainer = (View) bindings[3];
        this.vBetContentContainer = (View) bindings[2];
        this.vBetDialogContent = (RelativeLayout) bindings[4];

        // Both tag-found views have their binding tags cleared once captured.
        this.dialogRoot.setTag(null);
        this.plBetDialog.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Private, so callers cannot reach this view through the binding.
     */
    @NonNull
    private final RelativeLayout dialogRoot;

    @NonNull
    public final PlaceholderLayout plBetDialog;

    @NonNull
    public final TextView tvBtnCancel;

    @NonNull
    public final TextView tvBtnConfirm;

    @NonNull
    public final TextView txtTeamA;

    @NonNull
    public final TextView txtTeamB;

    @Nullable
    public final View vBetConfirmContainer;

    @Nullable
    public final View vBetContentContainer;

    @NonNull
    public final RelativeLayout vBetDialogContent;

    @NonNull
    public static FragmentDialogBetBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogBetBinding bind(@NonNull final View view,
                                                @Nullable final DataBindingComponent bindingComponent) {
        // Any view without this layout's tag makes bind throw before its children are cast.
        if (!"layout/fragment_dialog_bet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogBetBinding(bindingComponent, view);
    }

    @NonNull
    public static FragmentDialogBetBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogBetBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final DataBindingComponent bindingComponent) {
        // Parentless inflation drops the root's XML layout params; the caller must attach the
        // returned root.
        return bind(inflater.inflate(R.layout.fragment_dialog_bet, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDialogBetBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogBetBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final ViewGroup root, final boolean attachToRoot,
                                                   @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil attaches the inflated root to root only when attachToRoot is true.
        return (FragmentDialogBetBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_bet,
                root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass just resets the flag under the lock.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }


    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields, so no change ever triggers a rebind.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the flag write is locked; requestRebind runs after the monitor is released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object obj) {
        // Accepts any variable id without storing anything.
        boolean isSuccessful = true;
        return isSuccessful;
    }
}
