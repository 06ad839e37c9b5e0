/*
 * Binds the fragment_user_minimal layout and nests a UserInfoMinimalBinding for the included
 * user_info_minimal header. mapBindings places the root in slot 0, the included binding in slot 1
 * and the two id views in slots 2 and 3. The constructor registers the header with
 * setContainedBinding, so the header's rebind requests go through this binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass on to the header, so the
 * parent and child are refreshed together. onFieldChange marks bit 0 when the header as a whole
 * reports a change.
 */
package com.valrario.tipsterpro.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.tipsterpro.R;

/**
 * Binding for fragment_user_minimal: the user header, a nested user_info_minimal binding, inside
 * its placeholder.
 */
public class FragmentUserMinimalBinding extends ViewDataBinding {

    /**
     * The includes table has 4 entries, matching the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so 4 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Inside the view at slot 3, the container, the include named user_info_minimal goes to
        // slot 1 and is inflated from R.layout.user_info_minimal; the three arrays are parallel,
        // one entry per include.
        sIncludes.setIncludes(3,
                new String[] {"user_info_minimal"},
                new int[] {1},
                new int[] {R.layout.user_info_minimal});
        sViewsWithIds = new SparseIntArray();
        // plUser and vUserHeaderContainer take slots 2 and 3 because slot 1 is already given to
        // the include.
        sViewsWithIds.put(R.id.plUser, 2);
        sViewsWithIds.put(R.id.vUserHeaderContainer, 3);
    }

    /**
     * All bits set until the constructor's invalidateAll. flag 0 (0x1L): header; flag 1 (0x2L):
     * this layout.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    public final UserInfoMinimalBinding header;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final PlaceholderLayout plUser;
    @NonNull
    public final LinearLayout vUserHeaderContainer;

    public FragmentUserMinimalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observed field: the included binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // mapBindings has already built the child binding, so slot 1 holds a
        // UserInfoMinimalBinding rather than a view.
        this.header = (UserInfoMinimalBinding) bindings[1];
        // Makes this binding the header's parent, so a header that needs a rebind asks this
        // binding to schedule it.
        setContainedBinding(this.header);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has been read; setRootTag puts the binding there instead.
        this.mboundView0.setTag(null);
        this.plUser = (PlaceholderLayout) bindings[2];
        this.vUserHeaderContainer = (LinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is this layout's own flag, one bit above the header's flag 0x1 used by
            // onFieldChange.
            mDirtyFlags = 0x2L;
        }
        // Also invalidates the header, so a full refresh reaches the included views too.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the header has work left; a clean parent with a dirty
        // header still returns true.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its scheduling follows the same lifecycle as the
        // parent.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change of a whole included binding (field id 0) marks its flag.
        switch (localFieldId) {
            case 0: // header
                // Only field id 0, a change of the whole header object, counts; e.g. localFieldId
                // 0 sets bit 1 << 0 = 0x1 and returns true so the base class requests a rebind.
                // Any other id returns false and nothing is marked.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L << localFieldId;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the header's pending bindings apply in the same
        // pass as the parent's.
        executeBindingsOn(header);
    }

    @NonNull
    public static FragmentUserMinimalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserMinimalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attach, then bind verifies the root tag before the
        // constructor runs.
        return bind(inflater.inflate(R.layout.fragment_user_minimal, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUserMinimalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserMinimalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentUserMinimalBinding>inflate(inflater, R.layout.fragment_user_minimal, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUserMinimalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserMinimalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view from another layout or a root that was already bound, since the
        // constructor no longer leaves the string tag in place.
        if (!"layout/fragment_user_minimal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserMinimalBinding(bindingComponent, view);
    }
}
