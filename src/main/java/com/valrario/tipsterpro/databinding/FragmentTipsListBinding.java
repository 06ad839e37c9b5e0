/*
 * Wraps an inflated fragment_tips_list layout and exposes its three views: a PlaceholderLayout
 * root, a SwipeRefreshLayout and a RecyclerView. It binds no variables or expressions. All inflate
 * and bind factories reach the constructor, either through bind after verifying the root's layout
 * tag, or through DataBindingUtil. The constructor maps the views and schedules a rebind. That
 * pass only clears mDirtyFlags, which is read and written under the instance lock.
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

public class FragmentTipsListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root fills slot 0, so these two IDs sit at slots 1 and 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.srlTipsList, 1);
        sViewsWithIds.put(R.id.rvTipsList, 2);
    }

    /**
     * Starts at -1 (every bit set), so the binding is pending until its first executeBindings.
     * invalidateAll sets it to 1 and each pass resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final PlaceholderLayout plTipsList;
    @NonNull
    public final RecyclerView rvTipsList;
    @NonNull
    public final SwipeRefreshLayout srlTipsList;

    public FragmentTipsListBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 3 is the root plus two IDs. For example, R.id.srlTipsList was put at 1, so
        // bindings[1] is cast to SwipeRefreshLayout. A view of a different type with that ID
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.plTipsList = (PlaceholderLayout) bindings[0];
        // Clearing the root's layout tag makes a second bind on the same view fail the tag check.
        this.plTipsList.setTag(null);
        this.rvTipsList = (RecyclerView) bindings[2];
        this.srlTipsList = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero from construction or invalidateAll until the next pass clears it.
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
        // The locked read-and-clear ensures a concurrent invalidateAll is either covered by this
        // pass or schedules another.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentTipsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent gives the root no container layout params, and bind's tag check still applies.
     */
    @NonNull
    public static FragmentTipsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_tips_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTipsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTipsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTipsListBinding>inflate(inflater, R.layout.fragment_tips_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTipsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the view's tag is exactly the layout tag string, so a null
     * tag fails too.
     */
    @NonNull
    public static FragmentTipsListBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_tips_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTipsListBinding(bindingComponent, view);
    }
}
