/*
 * Supplies the empty-state view for the right drawer: a signed-out user gets a sign-in prompt
 * whose button opens SignInActivity, and a signed-in user gets the generic no-data layout.
 */
package com.valrario.tipsterpro.ui.base;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.base.SimplePlaceholderManager;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.ui.user.signin.SignInActivity;

public class RightDrawerPlaceholderManager extends SimpleAlignTopPlaceholderManager {

    /**
     * Package-private, so only classes in this package can create it.
     */
    RightDrawerPlaceholderManager(@NonNull View embeddedView,
                                  @NonNull SimplePlaceholderManager.OnRetryListener listener) {
        super(embeddedView, listener);
    }

    @Override
    public View onCreateEmptyPlaceholder(@NonNull LayoutInflater inflater,
                                         @NonNull ViewGroup parent) {

        Context context = parent.getContext();
        View placeHolderView;

        // Checked each time the empty placeholder is built, so the choice follows the sign-in
        // state at that moment.
        if (!UserUtils.isSignIn(context)) {
            // Not attached to parent here; parent only supplies the layout parameters for the
            // inflated root.
            placeHolderView = inflater.inflate(R.layout.placeholder_sign_in, parent, false);
            placeHolderView.findViewById(R.id.placeholderSignInButton)
                    .setOnClickListener(v -> {
                        Intent intent = new Intent(context, SignInActivity.class);
                        context.startActivity(intent);
                    });
        } else {
            placeHolderView = inflater.inflate(
                    R.layout.deprecated_placeholder_default_no_data,
                    parent,
                    false);
        }

        return placeHolderView;
    }
}
