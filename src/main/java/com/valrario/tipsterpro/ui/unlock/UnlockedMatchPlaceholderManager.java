/*
 * Chooses the empty-state view for the unlocked matches list according to sign-in state. A
 * signed-out user gets a sign-in prompt whose button opens SignInActivity. A signed-in user gets
 * the unlocked-match placeholder, where pull-to-refresh calls the retry listener.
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
import com.valrario.tipsterpro.ui.user.signin.SignInActivity;

public class UnlockedMatchPlaceholderManager extends SimpleAlignTopPlaceholderManager {

    UnlockedMatchPlaceholderManager(@NonNull View target, @NonNull SimplePlaceholderManager.OnRetryListener retryListener) {
        super(target, retryListener);
    }

    @Override
    public View onCreateEmptyPlaceholder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup content) {
        Context context = content.getContext();
        // The check runs each time the placeholder is created, so signing in does not replace a
        // sign-in view already on screen until the placeholder is created again.
        if (!UserUtils.isSignIn(context)) {
            View view = layoutInflater.inflate(R.layout.placeholder_sign_in, content, false);
            View signInButton = view.findViewById(R.id.placeholderSignInButton);
            // The activity is started from the content view's context captured above. This view
            // has no refresh gesture, so it cannot trigger a retry.
            signInButton.setOnClickListener((View v) -> {
                Intent intent = new Intent(context, SignInActivity.class);
                context.startActivity(intent);
            });

            return view;
        }

        View view = layoutInflater.inflate(R.layout.placeholder_unlocked_match, content, false);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srlPlaceholderNoData);
        refreshLayout.setColorSchemeColors(ColorUtils.getColors(refreshLayout.getContext(), ColorUtils.ColorType.ACCENT));
        refreshLayout.setOnRefreshListener(() -> {
            if (retryListener != null) {
                retryListener.onPlaceholderRetry();
            }
            // The indicator is hidden immediately after the retry callback, not when the reload
            // completes.
            refreshLayout.setRefreshing(false);
        });

        return view;
    }
}
