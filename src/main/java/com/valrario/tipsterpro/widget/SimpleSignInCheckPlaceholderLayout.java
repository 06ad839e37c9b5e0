/*
 * Extends a placeholder layout so that signed-out users see a sign-in placeholder instead of the
 * content. On inflate it adds the sign-in placeholder if missing and remembers the placeholder
 * that was current as the one to return to. It then chooses between the two with
 * UserUtils.isSignIn. A broadcast receiver, registered while the view is attached, re-runs that
 * choice whenever the user state changes. validateState reasserts the sign-in placeholder after
 * the base validation.
 */
package com.valrario.tipsterpro.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;

import com.valrario.android.widget.placeholder.SimplePlaceholderLayout;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.ui.user.signin.SignInActivity;

public class SimpleSignInCheckPlaceholderLayout extends SimplePlaceholderLayout {

    private BroadcastReceiver mUserStateChange = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showWhatToShow();
        }
    };

    /**
     * Placeholder shown once signed in. It is captured in onFinishInflate, which overwrites any
     * value set before then.
     */
    private int mReturnLayoutPlaceholderId = 0;

    private IntentFilter mUserStateChangedIntentFilter = UserUtils.createUserStateChangedBroadcastIntentFilter();

    public SimpleSignInCheckPlaceholderLayout(Context context) {
        super(context);
    }

    public SimpleSignInCheckPlaceholderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleSignInCheckPlaceholderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SimpleSignInCheckPlaceholderLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void showWhatToShow() {
        int placeholderId;

        // Edit mode takes the signed-in path, so layout previews show the regular content.
        if (UserUtils.isSignIn(getContext()) || isInEditMode()) {
            placeholderId = mReturnLayoutPlaceholderId;
        } else {
            placeholderId = R.id.placeholder_sign_in;
        }

        show(placeholderId);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Paired with the unregister in onDetachedFromWindow; both use the view's context.
        getContext().registerReceiver(mUserStateChange, mUserStateChangedIntentFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        getContext().unregisterReceiver(mUserStateChange);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Lets a layout supply its own sign-in placeholder; the default from
        // R.layout.placeholder_sign_in is added only when none exists.
        if (findChildByPlaceholderId(R.id.placeholder_sign_in) == null) {
            addNewCustomView(R.id.placeholder_sign_in, R.layout.placeholder_sign_in);
        }

        mReturnLayoutPlaceholderId = getCurrentPlaceholderId();

        showWhatToShow();

        View signInButton = findViewById(R.id.placeholderSignInButton);

        if (signInButton != null) {
            // The button may be absent from a custom placeholder, hence the null check.
            signInButton.setOnClickListener((v) -> {
                Intent signInActivity = new Intent(getContext(), SignInActivity.class);
                getContext().startActivity(signInActivity);
            });
        }

        validateState();
    }

    /**
     * Takes effect the next time the placeholder is chosen, such as on a user-state broadcast.
     */
    public void setReturnLayoutPlaceholderId(int returnLayoutPlaceholderId) {
        mReturnLayoutPlaceholderId = returnLayoutPlaceholderId;
    }

    @Override
    public void validateState() {
        super.validateState();

        // Runs after the base validation, so a signed-out user stays on the sign-in placeholder
        // whatever state the base class left.
        if (!UserUtils.isSignIn(getContext())) {
            showWhatToShow();
        }
    }
}
