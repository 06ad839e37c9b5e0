/*
 * Confirms unfollowing a user whose data is serialized into the arguments. onCreate restores the
 * user, the dialog names them by display name, and confirm hands the user to the target fragment's
 * callback, chosen by the fragment's type. Cancel, or a target outside the four known types,
 * produces no callback.
 */
package com.valrario.tipsterpro.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.ui.follow.FollowFragment;
import com.valrario.tipsterpro.ui.leaderboard.LeaderBoardFragment;
import com.valrario.tipsterpro.ui.match.MatchBettingFragment;
import com.valrario.tipsterpro.ui.user.UserFragment;

public class UnFollowConfirmDialogFragment extends DialogFragment {
    public static final String TAG = "TAG_UNFOLLOW_DIALOG";
    /**
     * The key is public so the same bundle entry can be read outside newInstance; its value must
     * be a Serializable JsonUser.
     */
    public static final String EXTRA_USER = "EXTRA_USER";

    private JsonUser mJsonUser;

    public static UnFollowConfirmDialogFragment newInstance(JsonUser jsonUser) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_USER, jsonUser);
        UnFollowConfirmDialogFragment fragment = new UnFollowConfirmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void sendResultToFragment() {
        Fragment fragment = getTargetFragment();
        // Concrete classes are checked in order; UserFragment's callback takes no user, and a null
        // target matches no branch.
        if (fragment instanceof FollowFragment) {
            ((FollowFragment) fragment).onDialogConfirmUnFollow(mJsonUser);
        } else if (fragment instanceof MatchBettingFragment) {
            ((MatchBettingFragment) fragment).onDialogConfirmUnFollow(mJsonUser);
        } else if (fragment instanceof LeaderBoardFragment) {
            ((LeaderBoardFragment) fragment).onDialogConfirmUnFollow(mJsonUser);
        } else if (fragment instanceof UserFragment) {
            ((UserFragment) fragment).onDialogConfirmUnFollow();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // onCreate runs before onCreateDialog, so the user is already set when its display
            // name is read.
            mJsonUser = (JsonUser) bundle.getSerializable(EXTRA_USER);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.unfollow)
                .content(R.string.sentence_are_you_sure_unfollow, mJsonUser.getDisplayName())
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm)
                .onPositive((dialog, which) -> sendResultToFragment())
                .canceledOnTouchOutside(false)
                .build();
    }
}
