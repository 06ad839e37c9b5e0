/*
 * Binds the fragment_user_bet layout, a LinearLayout root holding a toolbar, a share image and a
 * placeholder around a refreshable list, to typed view fields. The constructor has mapBindings
 * fill a six-slot array: the root goes in slot 0 and the ids listed in sViewsWithIds go in slots 1
 * to 5. It then casts each slot to its field and tags the root with the binding. There are no
 * variables, so invalidateAll, hasPendingBindings and executeBindings only raise, test and clear
 * one pending flag. Callers get an instance through an inflate overload or through bind on an
 * already inflated root.
 */
package com.valrario.tipsterpro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.tipsterpro.R;

/**
 * Binding for fragment_user_bet: a toolbar with the share button, then the tips list inside its
 * refresh layout and placeholder.
 */
public class FragmentUserBetBinding extends ViewDataBinding {

    /**
     * Null since no binding layouts are included here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so 6 slots in all.
        sViewsWithIds = new SparseIntArray();
        // Slots run in tree order from 1; the constructor's casts must use the same numbers, e.g.
        // rvUserBet at 5 is read as bindings[5].
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imgShare, 2);
        sViewsWithIds.put(R.id.plUserBet, 3);
        sViewsWithIds.put(R.id.srlFragmentUserBet, 4);
        sViewsWithIds.put(R.id.rvUserBet, 5);
    }

    /**
     * All bits set, so the binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView imgShare;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final PlaceholderLayout plUserBet;
    @NonNull
    public final RecyclerView rvUserBet;
    @NonNull
    public final SwipeRefreshLayout srlFragmentUserBet;
    @NonNull
    public final Toolbar toolbar;

    public FragmentUserBetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0);
        // 6 is one more than the highest slot, 5; a smaller count would leave later ids with no
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgShare = (ImageView) bindings[2];
        // Kept private because the root has no id and callers reach it through getRoot.
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has been read; setRootTag puts the binding there instead.
        this.mboundView0.setTag(null);
        this.plUserBet = (PlaceholderLayout) bindings[3];
        this.rvUserBet = (RecyclerView) bindings[5];
        this.srlFragmentUserBet = (SwipeRefreshLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Sets flag 0x1 and asks for a rebind, so the binding stays pending until executeBindings
        // clears it.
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
            // Any set bit counts, including the initial all-ones value seen before the
            // constructor's invalidateAll.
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
        // The swap happens under the same lock as invalidateAll, so flags set during a rebind stay
        // set for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentUserBetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserBetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and no attach, then relies on bind to check the root tag and build
        // the binding.
        return bind(inflater.inflate(R.layout.fragment_user_bet, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUserBetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserBetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates into root when attachToRoot is true and
        // picks this class from the layout id.
        return DataBindingUtil.<FragmentUserBetBinding>inflate(inflater, R.layout.fragment_user_bet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUserBetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserBetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag string is this layout's marker; a view from another layout or a root already
        // bound makes this throw.
        if (!"layout/fragment_user_bet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserBetBinding(bindingComponent, view);
    }
}
