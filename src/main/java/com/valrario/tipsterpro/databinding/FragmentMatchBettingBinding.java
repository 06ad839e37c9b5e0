/*
 * Ties the inflated fragment_match_betting tree to a binding whose root is itself the placeholder,
 * so plMatchBetting is both slot 0 and a public field. inflate either inflates with no parent and
 * hands the view to bind, or lets DataBindingUtil inflate against a parent. bind checks the root's
 * tag first. The constructor reads the refresh layout and list from the slots set in
 * sViewsWithIds, then marks the binding dirty. All reads and writes of the dirty flag happen under
 * this object's lock.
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
 * Binding for fragment_match_betting: a placeholder root holding a refresh layout and the tips
 * list.
 */
public class FragmentMatchBettingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so 3 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srlFragmentMatchBetting, 1);
        sViewsWithIds.put(R.id.rvFragmentMatchBetting, 2);
    }

    /**
     * All bits set, so the binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final PlaceholderLayout plMatchBetting;
    @NonNull
    public final RecyclerView rvFragmentMatchBetting;
    @NonNull
    public final SwipeRefreshLayout srlFragmentMatchBetting;

    public FragmentMatchBettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns three slots: the root at 0, then each kept id at the index mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.plMatchBetting = (PlaceholderLayout) bindings[0];
        // The root's layout tag has been read; setRootTag puts the binding there instead.
        this.plMatchBetting.setTag(null);
        // The list is slot 2 and the refresh layout slot 1, matching sViewsWithIds; changing one
        // without the other breaks these casts.
        this.rvFragmentMatchBetting = (RecyclerView) bindings[2];
        this.srlFragmentMatchBetting = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        // Sets the flag and asks for a rebind, so the first pass runs after construction.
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
            if (mDirtyFlags != 0) {
                // True while invalidateAll's flag is still set, and false once executeBindings has
                // cleared it.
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
            // Taken and cleared together under the lock, so a flag set mid-pass isn't lost; no
            // views are bound from it.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMatchBettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchBettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the placeholder's layout_ attributes aren't applied as
        // layout params.
        return bind(inflater.inflate(R.layout.fragment_match_betting, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMatchBettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchBettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated against the parent and attached only when attachToRoot is true.
        return DataBindingUtil.<FragmentMatchBettingBinding>inflate(inflater, R.layout.fragment_match_betting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMatchBettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchBettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for a view from another layout, and for a root already bound, since the
        // constructor cleared its tag.
        if (!"layout/fragment_match_betting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMatchBettingBinding(bindingComponent, view);
    }
}
