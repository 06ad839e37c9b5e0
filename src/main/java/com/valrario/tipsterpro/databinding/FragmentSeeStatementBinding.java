/*
 * Wraps an inflated fragment_see_statement layout and exposes its three views as typed fields: a
 * PlaceholderLayout root, a SwipeRefreshLayout and a RecyclerView. It binds no variables or
 * expressions. Every inflate and bind factory ends in the constructor, either through bind after
 * the root's layout tag is verified, or through DataBindingUtil. The constructor maps the views
 * and schedules a rebind, and that pass only clears mDirtyFlags, which is guarded by the instance
 * lock.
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

public class FragmentSeeStatementBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 of the bindings array is the root, so the two IDs here take slots 1 and 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.srlSeeStatement, 1);
        sViewsWithIds.put(R.id.rvSeeStatement, 2);
    }

    /**
     * Every bit set (-1) at start, so the binding counts as pending until its first
     * executeBindings. invalidateAll sets it to 1, and each pass resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final PlaceholderLayout plSeeStatement;
    @NonNull
    public final RecyclerView rvSeeStatement;
    @NonNull
    public final SwipeRefreshLayout srlSeeStatement;

    public FragmentSeeStatementBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array length 3 is the root plus two IDs. For example, R.id.rvSeeStatement was put at 2,
        // so bindings[2] is cast to RecyclerView. A view of another type with that ID throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.plSeeStatement = (PlaceholderLayout) bindings[0];
        // Clearing the root's layout tag means a second bind on this view fails the tag check.
        this.plSeeStatement.setTag(null);
        this.rvSeeStatement = (RecyclerView) bindings[2];
        this.srlSeeStatement = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero after construction or invalidateAll, and zero once a pass has run.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observable fields were registered (0 passed to super), so this never reports a change.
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
        // Swapping the flags to 0 under the lock keeps a concurrent invalidateAll from being lost.
        // Its flag is either handled by this pass or triggers the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentSeeStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent the root gets no container layout params, and the tag check in bind still
     * runs.
     */
    @NonNull
    public static FragmentSeeStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_see_statement, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSeeStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSeeStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSeeStatementBinding>inflate(inflater, R.layout.fragment_see_statement, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSeeStatementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the view's tag is exactly the layout tag string; a null tag
     * also fails.
     */
    @NonNull
    public static FragmentSeeStatementBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_see_statement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSeeStatementBinding(bindingComponent, view);
    }
}
