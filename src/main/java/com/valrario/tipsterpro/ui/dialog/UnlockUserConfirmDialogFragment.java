/*
 * Confirms spending diamonds to subscribe to a user, and reports the choice back to the screen
 * that opened the dialog. onCreate reads the user from the arguments and the user-subscription
 * price from the feature-price helper. That price fills the plural message and is what
 * getRequiredDiamond reports to the base dialog. On confirm, the call goes to whichever of four
 * screen types was set as the target fragment.
 */
package com.valrario.tipsterpro.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.helper.metadata.FeaturesPriceHelper;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.ui.follow.FollowFragment;
import com.valrario.tipsterpro.ui.leaderboard.LeaderBoardFragment;
import com.valrario.tipsterpro.ui.match.MatchBettingFragment;
import com.valrario.tipsterpro.ui.user.UserFragment;

public class UnlockUserConfirmDialogFragment extends UnlockConfirmDialogFragment {

    public static final String TAG = "UNLOCK_USER_CONFIRM_DIALOG";

    private static final String EXTRA_USER = "EXTRA_USER";

    private JsonUser mJsonUser;
    private int mUsingDiamond;

    /**
     * The user is stored in the arguments bundle as a Serializable, so it survives when the system
     * recreates the fragment from its arguments.
     */
    public static UnlockUserConfirmDialogFragment newInstance(JsonUser jsonUser) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_USER, jsonUser);

        UnlockUserConfirmDialogFragment fragment = new UnlockUserConfirmDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getConfirmMessage() {
        return getString(R.string.sentence_are_you_sure_subscribe, getDiamondText());
    }

    /**
     * getQuantityString takes the count twice: once to pick the plural form and once as the format
     * argument, so a price of 1 gets the singular wording.
     */
    protected String getDiamondText() {
        return getResources().getQuantityString(R.plurals.diamond, mUsingDiamond,
                mUsingDiamond);
    }

    @Override
    protected void performConfirmAction() {
        Fragment fragment = getTargetFragment();
        // The user screen is called without the user, while the other three targets get mJsonUser;
        // a missing target or any other type makes confirming do nothing.
        if (fragment instanceof UserFragment) {
            ((UserFragment) fragment).onDialogConfirmSubscribe();
        } else if (fragment instanceof FollowFragment) {
            ((FollowFragment) fragment).onDialogConfirmSubscribe(mJsonUser);
        } else if (fragment instanceof MatchBettingFragment) {
            ((MatchBettingFragment) fragment).onDialogConfirmSubscribe(mJsonUser);
        } else if (fragment instanceof LeaderBoardFragment) {
            ((LeaderBoardFragment) fragment).onDialogConfirmSubscribe(mJsonUser);
        }
    }

    @Override
    protected boolean shouldShowDisclaimer() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the fragment was made without arguments, mJsonUser stays null and is passed on as
            // null.
            mJsonUser = (JsonUser) bundle.getSerializable(EXTRA_USER);
        }

        // The price is cast to int here once. getConfirmMessage and getRequiredDiamond read this
        // field, so both depend on onCreate having run first.
        mUsingDiamond = (int) FeaturesPriceHelper.INSTANCE.getFeaturesPrices(getContext())
                .getUserSubscription()
                .getDiamond();
    }

    @Override
    protected int getRequiredDiamond() {
        return mUsingDiamond;
    }

    @Override
    String getDialogTitle() {
        return getString(R.string.unlock_friend);
    }
}
