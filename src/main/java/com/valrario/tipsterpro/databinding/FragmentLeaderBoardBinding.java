/*
 * Ties the inflated fragment_leader_board tree to a binding that exposes its placeholder, refresh
 * layout, list and go-to-top view as fields. Views arrive either through inflate with no parent
 * followed by bind, or through DataBindingUtil with a parent. bind checks the root's tag before
 * constructing. The constructor pulls the views out of a slot array built from sViewsWithIds, so
 * each slot number there must match the index the constructor reads. Dirty flags are read and
 * written only under this object's lock.
 */
package com.valrario.tipsterpro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.tipsterpro.R;

/**
 * Binding for fragment_leader_board: the ranking list inside its refresh layout and placeholder,
 * with the go-to-top button laid over it.
 */
public class FragmentLeaderBoardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each kept view id to its slot in the array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so 5 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plRanking, 1);
        sViewsWithIds.put(R.id.srlFragmentRanking, 2);
        sViewsWithIds.put(R.id.rvRanking, 3);
        sViewsWithIds.put(R.id.vGoToTop, 4);
    }

    /**
     * All bits set, so the binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final PlaceholderLayout plRanking;
    @NonNull
    public final RecyclerView rvRanking;
    @NonNull
    public final SwipeRefreshLayout srlFragmentRanking;
    @NonNull
    public final TextView vGoToTop;

    public FragmentLeaderBoardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the slot count: a view whose id is in sViewsWithIds lands at its mapped index, and
        // the root lands at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag has been read; setRootTag puts the binding there instead.
        this.mboundView0.setTag(null);
        this.plRanking = (PlaceholderLayout) bindings[1];
        // Slots follow the map above, not field order: the list is slot 3 and the refresh layout
        // slot 2, and a wrong index would fail this cast.
        this.rvRanking = (RecyclerView) bindings[3];
        this.srlFragmentRanking = (SwipeRefreshLayout) bindings[2];
        this.vGoToTop = (TextView) bindings[4];
        setRootTag(root);
        // Queues the first bind pass, so hasPendingBindings is true until it runs.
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
            // Cleared under the lock, so a change that invalidateAll makes mid-pass is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes aren't turned into layout params.
        return bind(inflater.inflate(R.layout.fragment_leader_board, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the parent and attaches only when attachToRoot is true.
        return DataBindingUtil.<FragmentLeaderBoardBinding>inflate(inflater, R.layout.fragment_leader_board, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLeaderBoardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLeaderBoardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views from other layouts, and a root already bound, whose tag the constructor
        // set to null.
        if (!"layout/fragment_leader_board_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLeaderBoardBinding(bindingComponent, view);
    }
}
