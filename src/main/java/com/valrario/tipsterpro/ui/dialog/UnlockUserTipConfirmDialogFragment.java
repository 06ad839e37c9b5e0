/*
 * Confirms spending diamonds to unlock a single tip, identified only by its id string. onCreate
 * restores the id from the arguments and reads the user-tip price from the feature-price helper.
 * That price drives both the plural confirm text and getRequiredDiamond. On confirm, the id is
 * forwarded to whichever of five screen types is the target fragment, each through a method with
 * the same name.
 */
package com.valrario.tipsterpro.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.helper.metadata.FeaturesPriceHelper;
import com.valrario.tipsterpro.ui.match.MatchBettingFragment;
import com.valrario.tipsterpro.ui.statement.SeeStatementFragment;
import com.valrario.tipsterpro.ui.tip.TopTipsFragment;
import com.valrario.tipsterpro.ui.tip.list.TipsListFragment;
import com.valrario.tipsterpro.ui.user.UserPredictionFragment;

public class UnlockUserTipConfirmDialogFragment extends UnlockConfirmDialogFragment {

    public static final String TAG = "UNLOCK_USER_MATCH_CONFIRM_DIALOG";
    public static final String EXTRA_TIP_ID = "EXTRA_TIP_ID";

    private String mTipId;
    private int mUsingDiamond;

    /**
     * Only the id is passed, as a plain string argument, so the target screen must find the tip
     * again from it.
     */
    public static UnlockUserTipConfirmDialogFragment newInstance(String tipId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TIP_ID, tipId);

        UnlockUserTipConfirmDialogFragment fragment = new UnlockUserTipConfirmDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getConfirmMessage() {
        return getString(R.string.sentence_are_you_sure_unlock_tips, getDiamondText());
    }

    protected String getDiamondText() {
        // The count is passed twice: once to choose the plural form and once to be formatted into
        // it.
        return getResources().getQuantityString(R.plurals.diamond, mUsingDiamond,
                mUsingDiamond);
    }

    @Override
    protected void performConfirmAction() {
        Fragment fragment = getTargetFragment();
        // The targets are tried in this order, and the first matching type wins; with no target,
        // or a target of another type, confirming has no effect.
        if (fragment instanceof UserPredictionFragment) {
            ((UserPredictionFragment) fragment).onDialogConfirmUserTip(mTipId);
        } else if (fragment instanceof SeeStatementFragment) {
            ((SeeStatementFragment) fragment).onDialogConfirmUserTip(mTipId);
        } else if (fragment instanceof MatchBettingFragment) {
            ((MatchBettingFragment) fragment).onDialogConfirmUserTip(mTipId);
        } else if (fragment instanceof TopTipsFragment) {
            ((TopTipsFragment) fragment).onDialogConfirmUserTip(mTipId);
        } else if (fragment instanceof TipsListFragment) {
            ((TipsListFragment) fragment).onDialogConfirmUserTip(mTipId);
        }
    }

    @Override
    protected boolean shouldShowDisclaimer() {
        // Unlike the user-subscription dialog, this one asks the base dialog not to show the
        // disclaimer.
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // mTipId stays null when the fragment was created without arguments, and null is then
            // what the target receives.
            mTipId = bundle.getString(EXTRA_TIP_ID);
        }

        // This uses the user-tip price rather than the user-subscription price. Because it is cast
        // to int once here, the message and the required amount always agree.
        mUsingDiamond = (int) FeaturesPriceHelper.INSTANCE.getFeaturesPrices(getContext())
                .getUserTip()
                .getDiamond();
    }

    @Override
    protected int getRequiredDiamond() {
        return mUsingDiamond;
    }

    @Override
    String getDialogTitle() {
        return getString(R.string.unlock_tips);
    }
}
