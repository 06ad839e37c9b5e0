/*
 * Wraps an inflated fragment_top_tips layout and exposes its three views: a PlaceholderLayout
 * root, a SwipeRefreshLayout and a RecyclerView. It binds no variables or expressions. Every
 * inflate and bind factory reaches the constructor, either through bind after the root's layout
 * tag is checked, or through DataBindingUtil. The constructor maps the views and requests a
 * rebind. That pass only resets mDirtyFlags, guarded by the instance lock.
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

public class FragmentTopTipsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 holds the root, so the two IDs take slots 1 and 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.srlTopTips, 1);
        sViewsWithIds.put(R.id.rvTopTips, 2);
    }

    /**
     * All bits set (-1) initially, so hasPendingBindings is true before the first pass.
     * invalidateAll sets it to 1, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final PlaceholderLayout plTopTips;
    @NonNull
    public final RecyclerView rvTopTips;
    @NonNull
    public final SwipeRefreshLayout srlTopTips;

    public FragmentTopTipsBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 3 means the root plus two IDs. For example, R.id.rvTopTips was put at 2, so
        // bindings[2] becomes rvTopTips. The cast throws ClassCastException if that view has
        // another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.plTopTips = (PlaceholderLayout) bindings[0];
        // With the layout tag cleared, binding this same root view again fails the tag check.
        this.plTopTips.setTag(null);
        this.rvTopTips = (RecyclerView) bindings[2];
        this.srlTopTips = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero after construction or invalidateAll, and zero once a pass runs.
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
     * Zero observable fields were registered with super, so no change is ever reported.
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
        // Reading and clearing in one locked step keeps a racing invalidateAll from being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentTopTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no container layout params, and the result still passes through
     * bind's tag check.
     */
    @NonNull
    public static FragmentTopTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_top_tips, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTopTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTopTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTopTipsBinding>inflate(inflater, R.layout.fragment_top_tips, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTopTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only the exact layout tag string passes. Anything else, including a null tag, throws
     * RuntimeException naming the tag.
     */
    @NonNull
    public static FragmentTopTipsBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_top_tips_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTopTipsBinding(bindingComponent, view);
    }
}
