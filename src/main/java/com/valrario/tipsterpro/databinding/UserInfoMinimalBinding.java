/*
 * Builds and refreshes the typed view handles for the user_info_minimal layout. bind checks the
 * root's tag, then the constructor has mapBindings walk the tree once into a 13-slot array laid
 * out by sIncludes and sViewsWithIds, and copies each slot into a field. The layout has no
 * variables of its own, so its binding work is forwarding: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each reach the two nested bindings, followBar and
 * subscribe. mDirtyFlags is shared by onFieldChange, invalidateAll and executeBindings and is only
 * touched under the instance lock.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrario.tipsterpro.R;

/**
 * Binding for user_info_minimal: the user header with the follow bar and the subscribe buttons as
 * nested bindings.
 */
public class UserInfoMinimalBinding extends ViewDataBinding {

    /**
     * Slot layout for included bindings: which parent slot holds which include, and the array slot
     * its binding lands in.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so 13 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The root, slot 0, contains the follow bar include, whose binding goes to slot 1.
        sIncludes.setIncludes(0,
                new String[] {"inflate_view_follow_bar"},
                new int[] {1},
                new int[] {R.layout.inflate_view_follow_bar});
        // Slot 11 is vSubscribeContainer, so the subscribe button include sits inside it and its
        // binding goes to slot 2.
        sIncludes.setIncludes(11,
                new String[] {"inflate_view_subscribe_text_button"},
                new int[] {2},
                new int[] {R.layout.inflate_view_subscribe_text_button});
        // Views reached by id rather than by a binding tag; each id maps to the slot its field is
        // read from, 3 through 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_user_avatar, 3);
        sViewsWithIds.put(R.id.tv_display_name, 4);
        sViewsWithIds.put(R.id.ivIconUnlocked, 5);
        sViewsWithIds.put(R.id.vCurrencyContainer, 6);
        sViewsWithIds.put(R.id.tv_diamond_count, 7);
        sViewsWithIds.put(R.id.vDiamondInfo, 8);
        sViewsWithIds.put(R.id.vUserEarningContainer, 9);
        sViewsWithIds.put(R.id.tv_earning_count, 10);
        sViewsWithIds.put(R.id.vSubscribeContainer, 11);
        sViewsWithIds.put(R.id.tvUnlockedDaysLeft, 12);
    }

    /**
     * All bits set until the constructor's invalidateAll. flag 0 (0x1L): followBar; flag 1 (0x2L):
     * subscribe; flag 2 (0x4L): this layout.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    public final InflateViewFollowBarBinding followBar;
    @NonNull
    public final ImageView imgUserAvatar;
    @NonNull
    public final ImageView ivIconUnlocked;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final InflateViewSubscribeTextButtonBinding subscribe;
    @NonNull
    public final TextView tvDiamondCount;
    @NonNull
    public final TextView tvDisplayName;
    @NonNull
    public final TextView tvEarningCount;
    @NonNull
    public final TextView tvUnlockedDaysLeft;
    @NonNull
    public final LinearLayout vCurrencyContainer;
    @NonNull
    public final ImageView vDiamondInfo;
    @NonNull
    public final LinearLayout vSubscribeContainer;
    @NonNull
    public final LinearLayout vUserEarningContainer;

    public UserInfoMinimalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observed fields: the included bindings.
        super(bindingComponent, root, 2);
        // Fills slots 0 to 12 in one pass; the size 13 must cover every slot index used in the two
        // tables above.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.followBar = (InflateViewFollowBarBinding) bindings[1];
        // Registers followBar as nested in this binding, which executeBindingsOn relies on later.
        setContainedBinding(this.followBar);
        this.imgUserAvatar = (ImageView) bindings[3];
        this.ivIconUnlocked = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has been read; setRootTag puts the binding there instead.
        this.mboundView0.setTag(null);
        this.subscribe = (InflateViewSubscribeTextButtonBinding) bindings[2];
        setContainedBinding(this.subscribe);
        this.tvDiamondCount = (TextView) bindings[7];
        this.tvDisplayName = (TextView) bindings[4];
        this.tvEarningCount = (TextView) bindings[10];
        this.tvUnlockedDaysLeft = (TextView) bindings[12];
        this.vCurrencyContainer = (LinearLayout) bindings[6];
        this.vDiamondInfo = (ImageView) bindings[8];
        this.vSubscribeContainer = (LinearLayout) bindings[11];
        this.vUserEarningContainer = (LinearLayout) bindings[9];
        setRootTag(root);
        // Runs last, once every field is set, since invalidateAll dereferences followBar and
        // subscribe.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with only the local flag 0x4; the nested flags are handled
            // by the nested bindings themselves.
            mDirtyFlags = 0x4L;
        }
        followBar.invalidateAll();
        subscribe.invalidateAll();
        // Schedules a later executeBindings pass instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock; the nested checks run outside it, and any one
            // pending makes the whole layout pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (followBar.hasPendingBindings()) {
            return true;
        }
        if (subscribe.hasPendingBindings()) {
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
        // Both nested bindings get the same owner as the parent.
        followBar.setLifecycleOwner(lifecycleOwner);
        subscribe.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change of a whole included binding (field id 0) marks its flag.
        switch (localFieldId) {
            case 0: // followBar
            case 1: // subscribe
                // Only a whole-object change counts; for example localFieldId 1 with fieldId 0
                // sets 1L << 1, the 0x2 subscribe flag.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L << localFieldId;
                    }
                    return true;
                }
        }
        // Any other local id, or a change to one field of an include, is not reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a change arriving during this pass
            // sets fresh flags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The root binds no expressions, so its work is running each nested binding's pending
        // bindings.
        executeBindingsOn(followBar);
        executeBindingsOn(subscribe);
    }

    @NonNull
    public static UserInfoMinimalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserInfoMinimalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so no parent layout params apply; bind then validates the root
        // tag.
        return bind(inflater.inflate(R.layout.user_info_minimal, null, false), bindingComponent);
    }

    @NonNull
    public static UserInfoMinimalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserInfoMinimalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<UserInfoMinimalBinding>inflate(inflater, R.layout.user_info_minimal, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UserInfoMinimalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserInfoMinimalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag, including an untagged one, is rejected with the
        // tag in the message.
        if (!"layout/user_info_minimal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserInfoMinimalBinding(bindingComponent, view);
    }
}
