/*
 * Creates a FollowFragment that carries the user id under "EXTRA_USER_ID" in its arguments and
 * selects the FOLLOWER landing.
 */
package com.valrario.tipsterpro.ui.follow;

import android.os.Bundle;

public class FollowerFragment extends FollowFragment {

    public static FollowerFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("EXTRA_USER_ID", userId);
        FollowerFragment fragment = new FollowerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FollowIntent.FollowLanding getLanding() {
        return FollowIntent.FollowLanding.FOLLOWER;
    }
}
