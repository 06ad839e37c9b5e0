/*
 * Binds the daily-login dialog layout to typed view fields; it has no bound variables or
 * expressions, so binding only means finding views. The static id table gives each id'd view a
 * slot in the array that mapBindings fills from the inflated tree, and the constructor casts each
 * slot into its field, so table indices, array size and casts must all agree with the layout.
 * Every bind and inflate overload leads to a binding for this layout, either through the tag check
 * in bind or through DataBindingUtil. Pending-work state is one long guarded by the instance lock:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.valrario.tipsterpro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrario.tipsterpro.R;

public class FragmentDialogDailyLoginBinding extends ViewDataBinding  {

    /**
     * The layout embeds no other layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The root is slot 0 and is found by its
     * tag, so it has no entry here. Slots 1 to 30 plus the root give the 31 slots passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the content layout. Each day then takes four slots in a fixed order: label,
        // background, image, diamond text. Day n starts at 4n−2. For example, day three gets 10 to
        // 13, and day seven ends at 29, which leaves 30 for the button.
        sViewsWithIds.put(R.id.vDailyLoginContent, 1);
        sViewsWithIds.put(R.id.tvDayOne, 2);
        sViewsWithIds.put(R.id.bgDayOne, 3);
        sViewsWithIds.put(R.id.imageDayOne, 4);
        sViewsWithIds.put(R.id.tvDiamondDayOne, 5);
        sViewsWithIds.put(R.id.tvDayTwo, 6);
        sViewsWithIds.put(R.id.bgDayTwo, 7);
        sViewsWithIds.put(R.id.imageDayTwo, 8);
        sViewsWithIds.put(R.id.tvDiamondDayTwo, 9);
        sViewsWithIds.put(R.id.tvDayThree, 10);
        sViewsWithIds.put(R.id.bgDayThree, 11);
        sViewsWithIds.put(R.id.imageDayThree, 12);
        sViewsWithIds.put(R.id.tvDiamondDayThree, 13);
        sViewsWithIds.put(R.id.tvDayFour, 14);
        sViewsWithIds.put(R.id.bgDayFour, 15);
        sViewsWithIds.put(R.id.imageDayFour, 16);
        sViewsWithIds.put(R.id.tvDiamondDayFour, 17);
        sViewsWithIds.put(R.id.tvDayFive, 18);
        sViewsWithIds.put(R.id.bgDayFive, 19);
        sViewsWithIds.put(R.id.imageDayFive, 20);
        sViewsWithIds.put(R.id.tvDiamondDayFive, 21);
        sViewsWithIds.put(R.id.tvDaySix, 22);
        sViewsWithIds.put(R.id.bgDaySix, 23);
        sViewsWithIds.put(R.id.imageDaySix, 24);
        sViewsWithIds.put(R.id.tvDiamondDaySix, 25);
        sViewsWithIds.put(R.id.tvDaySeven, 26);
        sViewsWithIds.put(R.id.bgDaySeven, 27);
        sViewsWithIds.put(R.id.imageDaySeven, 28);
        sViewsWithIds.put(R.id.tvDiamondDaySeven, 29);
        sViewsWithIds.put(R.id.btn_ok, 30);
    }
    @NonNull
    public final android.widget.RelativeLayout bgDayFive;
    @NonNull
    public final android.widget.RelativeLayout bgDayFour;
    @NonNull
    public final android.widget.RelativeLayout bgDayOne;
    @NonNull
    public final android.widget.RelativeLayout bgDaySeven;
    @NonNull
    public final android.widget.RelativeLayout bgDaySix;
    @NonNull
    public final android.widget.RelativeLayout bgDayThree;
    @NonNull
    public final android.widget.RelativeLayout bgDayTwo;
    @NonNull
    public final android.widget.TextView btnOk;
    @NonNull
    public final android.widget.ImageView imageDayFive;
    @NonNull
    public final android.widget.ImageView imageDayFour;
    @NonNull
    public final android.widget.ImageView imageDayOne;
    @NonNull
    public final android.widget.ImageView imageDaySeven;
    @NonNull
    public final android.widget.ImageView imageDaySix;
    @NonNull
    public final android.widget.ImageView imageDayThree;
    @NonNull
    public final android.widget.ImageView imageDayTwo;
    @NonNull
    public final com.valrario.android.widget.PlaceholderLayout plDailyLogin;
    @NonNull
    public final android.widget.TextView tvDayFive;
    @NonNull
    public final android.widget.TextView tvDayFour;
    @NonNull
    public final android.widget.TextView tvDayOne;
    @NonNull
    public final android.widget.TextView tvDaySeven;
    @NonNull
    public final android.widget.TextView tvDaySix;
    @NonNull
    public final android.widget.TextView tvDayThree;
    @NonNull
    public final android.widget.TextView tvDayTwo;
    @NonNull
    public final android.widget.TextView tvDiamondDayFive;
    @NonNull
    public final android.widget.TextView tvDiamondDayFour;
    @NonNull
    public final android.widget.TextView tvDiamondDayOne;
    @NonNull
    public final android.widget.TextView tvDiamondDaySeven;
    @NonNull
    public final android.widget.TextView tvDiamondDaySix;
    @NonNull
    public final android.widget.TextView tvDiamondDayThree;
    @NonNull
    public final android.widget.TextView tvDiamondDayTwo;
    @NonNull
    public final android.widget.LinearLayout vDailyLoginContent;

    public FragmentDialogDailyLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange is never given anything to route.
        super(bindingComponent, root, 0);
        // The 31 must be one more than the highest slot in sViewsWithIds; a new id given slot 31
        // without raising it would not fit the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.bgDayFive = (android.widget.RelativeLayout) bindings[19];
        this.bgDayFour = (android.widget.RelativeLayout) bindings[15];
        this.bgDayOne = (android.widget.RelativeLayout) bindings[3];
        this.bgDaySeven = (android.widget.RelativeLayout) bindings[27];
        this.bgDaySix = (android.widget.RelativeLayout) bindings[23];
        this.bgDayThree = (android.widget.RelativeLayout) bindings[11];
        this.bgDayTwo = (android.widget.RelativeLayout) bindings[7];
        this.btnOk = (android.widget.TextView) bindings[30];
        this.imageDayFive = (android.widget.ImageView) bindings[20];
        this.imageDayFour = (android.widget.ImageView) bindings[16];
        this.imageDayOne = (android.widget.ImageView) bindings[4];
        this.imageDaySeven = (android.widget.ImageView) bindings[28];
        this.imageDaySix = (android.widget.ImageView) bindings[24];
        this.imageDayThree = (android.widget.ImageView) bindings[12];
        this.imageDayTwo = (android.widget.ImageView) bindings[8];
        this.plDailyLogin = (com.valrario.android.widget.PlaceholderLayout) bindings[0];
        // Clears the plain tag on the root, which held the layout marker; setRootTag below then
        // attaches this binding to the root view.
        this.plDailyLogin.setTag(null);
        this.tvDayFive = (android.widget.TextView) bindings[18];
        this.tvDayFour = (android.widget.TextView) bindings[14];
        this.tvDayOne = (android.widget.TextView) bindings[2];
        this.tvDaySeven = (android.widget.TextView) bindings[26];
        this.tvDaySix = (android.widget.TextView) bindings[22];
        this.tvDayThree = (android.widget.TextView) bindings[10];
        this.tvDayTwo = (android.widget.TextView) bindings[6];
        this.tvDiamondDayFive = (android.widget.TextView) bindings[21];
        this.tvDiamondDayFour = (android.widget.TextView) bindings[17];
        this.tvDiamondDayOne = (android.widget.TextView) bindings[5];
        this.tvDiamondDaySeven = (android.widget.TextView) bindings[29];
        this.tvDiamondDaySix = (android.widget.TextView) bindings[25];
        this.tvDiamondDayThree = (android.widget.TextView) bindings[13];
        this.tvDiamondDayTwo = (android.widget.TextView) bindings[9];
        this.vDailyLoginContent = (android.widget.LinearLayout) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules a pass; that pass only clears the flag, since no
        // values are bound.
        invalidateAll();
    }

    @NonNull
    public static FragmentDialogDailyLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogDailyLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, including null,
        // throws before the constructor's casts can fail. Calling equals on the constant keeps a
        // null tag from causing a NullPointerException.
        if (!"layout/fragment_dialog_daily_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogDailyLoginBinding(bindingComponent, view);
    }

    @NonNull
    public static FragmentDialogDailyLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogDailyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container; the result still goes through the tag check.
        return bind(inflater.inflate(R.layout.fragment_dialog_daily_login, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDialogDailyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogDailyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates and creates the binding. The cast holds
        // only if this layout resource maps to this class.
        return (FragmentDialogDailyLoginBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_daily_login, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Assigning instead of OR-ing replaces whatever was set
                // before.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a pass is still owed. Because the field starts as all ones, a
            // fresh binding reports pending work until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, because no observables are tracked, so any call returns false and never
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the lock, so an invalidateAll that arrives
            // afterwards sets the flag again and earns another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set so the binding counts as dirty from construction until its first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
