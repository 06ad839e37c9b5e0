/*
 * Wraps an inflated fragment_match_overview view tree, exposing its placeholder root,
 * swipe-refresh layout and list as final fields. Every static inflate and bind path ends in the
 * constructor. The constructor collects the views into a slot array, stores the binding as the
 * root's tag and marks it dirty. A single flag word guarded by the instance lock is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings. The layout has no
 * variables or observed fields, so a rebind only clears that word.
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

import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.tipsterpro.R;

/**
 * Binding for fragment_match_overview: a placeholder root holding a refresh layout and the overview
 * list.
 */
public class FragmentMatchOverviewBinding extends ViewDataBinding {

    /**
     * No include tags here, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so 3 slots in all.
        sViewsWithIds = new SparseIntArray();
        // The constructor's casts depend on these slot numbers.
        sViewsWithIds.put(R.id.srlFragmentMatchOverview, 1);
        sViewsWithIds.put(R.id.rvFragmentMatchOverview, 2);
    }

    /**
     * All bits set, so the binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final PlaceholderLayout plMatchOverview;
    @NonNull
    public final RecyclerView rvFragmentMatchOverview;
    @NonNull
    public final SwipeRefreshLayout srlFragmentMatchOverview;

    public FragmentMatchOverviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed local fields.
        super(bindingComponent, root, 0);
        // Example: the root goes to slot 0, the refresh layout to 1 and the list to 2, so a count
        // of 3 covers every index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.plMatchOverview = (PlaceholderLayout) bindings[0];
        // The root's layout tag has been read; setRootTag puts the binding there instead.
        this.plMatchOverview.setTag(null);
        this.rvFragmentMatchOverview = (RecyclerView) bindings[2];
        this.srlFragmentMatchOverview = (SwipeRefreshLayout) bindings[1];
        // Storing the binding as the root's tag lets DataBindingUtil hand back this instance for
        // the root later; invalidateAll then schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; one bit suffices because nothing else is tracked.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success for any id while storing nothing.
     */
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
        // Reading and zeroing under one lock keeps a concurrent invalidateAll from being lost
        // between the two steps.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMatchOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's XML layout parameters go unresolved; bind then checks the
        // root's tag.
        return bind(inflater.inflate(R.layout.fragment_match_overview, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMatchOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMatchOverviewBinding>inflate(inflater, R.layout.fragment_match_overview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMatchOverviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchOverviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views of any other layout; a null tag fails too, since equals on the literal
        // returns false for null.
        if (!"layout/fragment_match_overview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMatchOverviewBinding(bindingComponent, view);
    }
}
