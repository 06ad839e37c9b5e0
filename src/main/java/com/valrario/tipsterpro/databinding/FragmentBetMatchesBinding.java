/*
 * Binds the bet-matches fragment layout: a PlaceholderLayout root holding a
 * SwipeRefreshScrollLayout and a RecyclerView, exposed as public fields. The constructor maps the
 * tree once, clears the root's binding tag and schedules a first pass, while bind and inflate
 * check or produce the layout-tagged root. No values are bound, so the dirty flag only tracks
 * whether a pass is pending.
 */
package com.valrario.tipsterpro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.widget.SwipeRefreshScrollLayout;

public class FragmentBetMatchesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids fill slots 1 and 2; slot 0 is the PlaceholderLayout root, found by its binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srlFragmentMatches, 1);
        sViewsWithIds.put(R.id.rv_matches, 2);
    }

    /**
     * All bits stay set until the constructor's invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentBetMatchesBinding(@NonNull final DataBindingComponent bindingComponent,
                                     @NonNull final View root) {
        super(bindingComponent, root, 0);

        // Returns 3 slots; the casts require a PlaceholderLayout root, so changing the layout's
        // root type breaks construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.plMatches = (PlaceholderLayout) bindings[0];
        this.rvMatches = (RecyclerView) bindings[2];
        this.srlFragmentMatches = (SwipeRefreshScrollLayout) bindings[1];

        // Removes the root's binding tag once it is captured.
        this.plMatches.setTag(null);

        setRootTag(root);
        // Requests the first pass, which only clears the flag.
        invalidateAll();
    }

    @NonNull
    public final PlaceholderLayout plMatches;

    @NonNull
    public final RecyclerView rvMatches;

    @NonNull
    public final SwipeRefreshScrollLayout srlFragmentMatches;

    @NonNull
    public static FragmentBetMatchesBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBetMatchesBinding bind(@NonNull final View view,
                                                 @Nullable final DataBindingComponent bindingComponent) {
        // Rejects any view lacking this layout's tag before its children are cast.
        if (!"layout/fragment_bet_matches_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBetMatchesBinding(bindingComponent, view);
    }

    @NonNull
    public static FragmentBetMatchesBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBetMatchesBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final DataBindingComponent bindingComponent) {
        // Parentless inflation drops the root's XML layout params; the caller must attach the
        // returned root.
        return bind(inflater.inflate(R.layout.fragment_bet_matches, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBetMatchesBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBetMatchesBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup root, final boolean attachToRoot,
                                                    @Nullable final DataBindingComponent bindingComponent) {
        return (FragmentBetMatchesBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_bet_matches,
                root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has nothing to bind and just resets the flag under the lock.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }


    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields, so nothing triggers a rebind.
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
            // The lock guards only the flag; requestRebind stays outside so scheduling never holds
            // this object's monitor.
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
