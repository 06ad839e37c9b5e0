/*
 * Confirms extending a subscription to another user, priced in diamonds. newInstance stores the
 * user in the arguments, and onCreate reads it back and looks up the current subscription price.
 * The inherited dialog uses that price for both the message and the balance check on confirm. When
 * the balance is enough, the choice goes to whichever known fragment type is the target, and a
 * target of any other type gets nothing.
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
import com.valrario.tipsterpro.ui.unlock.UnlockedPeopleFragment;
import com.valrario.tipsterpro.ui.user.UserFragment;

public class ExtendUserConfirmDialogFragment extends UnlockConfirmDialogFragment {
    public static final String TAG = "EXTEND_USER_CONFIRM_DIALOG";
    private static final String EXTRA_USER = "EXTRA_USER";

    /**
     * Diamond price of one extension, cast to int from the price helper's value and read by both
     * the message and the balance check.
     */
    private int mUsingDiamond;
    private JsonUser mJsonUser;

    public static ExtendUserConfirmDialogFragment newInstance(JsonUser jsonUser) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_USER, jsonUser);

        ExtendUserConfirmDialogFragment fragment = new ExtendUserConfirmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getConfirmMessage() {
        return getString(R.string.sentence_are_you_sure_extend_subscribe, getDiamondCountText());
    }

    protected String getDiamondCountText() {
        // The count picks the plural form and also fills the number in, so 1 gives the singular
        // wording and 5 the plural.
        return getResources().getQuantityString(R.plurals.diamond, mUsingDiamond, mUsingDiamond);
    }

    @Override
    protected void performConfirmAction() {
        // Dispatch is by concrete target type in this order; UserFragment's callback takes no
        // user, and a null target matches no branch.
        Fragment fragment = getTargetFragment();
        if (fragment instanceof UnlockedPeopleFragment) {
            ((UnlockedPeopleFragment) fragment).onDialogConfirmExtend(mJsonUser);
        } else if (fragment instanceof LeaderBoardFragment) {
            ((LeaderBoardFragment) fragment).onDialogConfirmExtend(mJsonUser);
        } else if (fragment instanceof FollowFragment) {
            ((FollowFragment) fragment).onDialogConfirmExtend(mJsonUser);
        } else if (fragment instanceof MatchBettingFragment) {
            ((MatchBettingFragment) fragment).onDialogConfirmExtend(mJsonUser);
        } else if (fragment instanceof UserFragment) {
            ((UserFragment) fragment).onDialogConfirmExtend();
        }
    }

    @Override
    protected boolean shouldShowDisclaimer() {
        // Extending always shows the disclaimer line of the shared layout.
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mJsonUser = (JsonUser) bundle.getSerializable(EXTRA_USER);
        }

        FeaturesPriceHelper featuresPriceHelper = FeaturesPriceHelper.INSTANCE;
        // The price is read here, before onCreateDialog runs, so the message and the check see the
        // real count rather than the field's default of zero.
        mUsingDiamond = (int) featuresPriceHelper.getFeaturesPrices(getContext()).getUserSubscription().getDiamond();
    }

    @Override
    protected int getRequiredDiamond() {
        return mUsingDiamond;
    }

    @Override
    String getDialogTitle() {
        return getString(R.string.extend_subscribe);
    }
}
