/*
 * Binds the inflate_view_follow_bar layout, a LinearLayout root holding a following group and a
 * follower group, each with a text count, to typed view fields. mapBindings fills five slots, with
 * the root in slot 0 and the four ids from sViewsWithIds in slots 1 to 4, and the constructor
 * casts each slot to its field. There are no variables or observed fields. The dirty flags only
 * show whether the single rebind queued by invalidateAll has run yet, and executeBindings clears
 * them without touching any view.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrario.tipsterpro.R;

/**
 * Binding for inflate_view_follow_bar: the following and follower buttons with their counts.
 */
public class InflateViewFollowBarBinding extends ViewDataBinding {

    /**
     * Null because no binding layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so 5 slots in all.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the groups in order: ll_following at 1 and its count
        // vFollowingAmount at 2, then ll_follower at 3 and vFollowerAmount at 4.
        sViewsWithIds.put(R.id.ll_following, 1);
        sViewsWithIds.put(R.id.vFollowingAmount, 2);
        sViewsWithIds.put(R.id.ll_follower, 3);
        sViewsWithIds.put(R.id.vFollowerAmount, 4);
    }

    /**
     * All bits set, so the binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout llFollower;
    @NonNull
    public final LinearLayout llFollowing;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView vFollowerAmount;
    @NonNull
    public final TextView vFollowingAmount;

    public InflateViewFollowBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 0, is the number of observable fields; onFieldChange agrees by always
        // returning false.
        super(bindingComponent, root, 0);
        // Count 5 covers slots 0 to 4, and the constructor reads each of them exactly once.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The fields are assigned in name order, not slot order, so each index must be checked
        // against the id table rather than the line position.
        this.llFollower = (LinearLayout) bindings[3];
        this.llFollowing = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has been read; setRootTag puts the binding there instead.
        this.mboundView0.setTag(null);
        this.vFollowerAmount = (TextView) bindings[4];
        this.vFollowingAmount = (TextView) bindings[2];
        setRootTag(root);
        // Leaves flag 0x1 set and queues a rebind, so the first executeBindings clears it.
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
            // Only zero means clean, so the all-ones starting value also reads as pending.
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
        // Takes and clears the flags in one locked step, so a concurrent invalidateAll is not
        // wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static InflateViewFollowBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InflateViewFollowBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attach false, then lets bind check the tag and build the
        // binding.
        return bind(inflater.inflate(R.layout.inflate_view_follow_bar, null, false), bindingComponent);
    }

    @NonNull
    public static InflateViewFollowBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InflateViewFollowBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root when asked and returns the binding for this layout
        // id.
        return DataBindingUtil.<InflateViewFollowBarBinding>inflate(inflater, R.layout.inflate_view_follow_bar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static InflateViewFollowBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InflateViewFollowBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag string; once bound, the root holds null or
        // the binding instead, so a second bind throws.
        if (!"layout/inflate_view_follow_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InflateViewFollowBarBinding(bindingComponent, view);
    }
}
