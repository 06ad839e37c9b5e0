/*
 * Chooses the unlocked-people screen's empty view by sign-in state each time the empty placeholder
 * is created. Signed-out users get a sign-in button that starts SignInActivity. Signed-in users
 * get a layout that links to the ranking tab of the main screen, with its own pull-to-refresh that
 * calls the retry listener given to the constructor.
 */
package com.valrario.tipsterpro.ui.unlock;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrario.android.common.utils.ColorUtils;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.base.SimplePlaceholderManager;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.ui.main.MainIntent;
import com.valrario.tipsterpro.ui.user.signin.SignInActivity;

public class UnlockedPeoplePlaceholderManager extends SimpleAlignTopPlaceholderManager {

    /**
     * The fragment passes its SwipeRefreshLayout as the view; both arguments go to the superclass
     * unchanged.
     */
    UnlockedPeoplePlaceholderManager(@NonNull View view,
            @NonNull SimplePlaceholderManager.OnRetryListener retryListener) {
        super(view, retryListener);
    }

    @Override
    public View onCreateEmptyPlaceholder(@NonNull LayoutInflater inflater, @NonNull ViewGroup
            parent) {
        Context context = parent.getContext();
        // Sign-in is checked when the view is inflated, so switching layouts needs a new inflate;
        // the fragment builds a new manager on each sign-in change.
        if (!UserUtils.isSignIn(context)) {
            View view = inflater.inflate(R.layout.placeholder_sign_in, parent, false);
            // The parent's context starts the activity.
            view.findViewById(R.id.placeholderSignInButton)
                    .setOnClickListener(v -> context
                            .startActivity(new Intent(context, SignInActivity.class)));

            return view;

        } else {
            View view = inflater.inflate(R.layout.placeholder_unlocked_tipster, parent, false);

            view.findViewById(R.id.placeholderRank).setOnClickListener(v -> {
                context.startActivity(new MainIntent.Builder(context).view(R.id.tab_ranking)
                        .build());
            });

            SwipeRefreshLayout layout = view.findViewById(R.id.srlPlaceholderNoData);
            layout.setColorSchemeColors(ColorUtils.getColors(layout
                    .getContext(), ColorUtils.ColorType.ACCENT));
            // Asks for a retry when a listener is set, then stops this layout's spinner at once,
            // since nothing in this class resets it later.
            layout.setOnRefreshListener(() -> {
                if (retryListener != null) {
                    retryListener.onPlaceholderRetry();
                }

                layout.setRefreshing(false);
            });

            return view;
        }
    }
}
