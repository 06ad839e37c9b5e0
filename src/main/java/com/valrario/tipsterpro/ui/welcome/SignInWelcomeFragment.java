/*
 * Last tutorial page, with a button to register and a button to sign in. Register opens
 * RegisterActivity on top and keeps the host activity in the back stack. Sign-in opens
 * SignInActivity and then finishes the host, so pressing back does not return to the tutorial.
 */
package com.valrario.tipsterpro.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ui.base.AbstractBaseFragment;
import com.valrario.tipsterpro.ui.user.register.RegisterActivity;
import com.valrario.tipsterpro.ui.user.signin.SignInActivity;

public class SignInWelcomeFragment extends AbstractBaseFragment {

    public static SignInWelcomeFragment newInstance() {
        // The arguments Bundle is empty but still attached, so getArguments() returns a Bundle
        // rather than null.
        Bundle args = new Bundle();

        SignInWelcomeFragment fragment = new SignInWelcomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final @Nullable ViewGroup container, final @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome_signin, container, false);
        View signUpBtn = view.findViewById(R.id.btn_sign_up);
        View signInBtn = view.findViewById(R.id.btn_sign_in);

        // Register leaves the host activity running, so backing out of registration returns to
        // this page.
        signUpBtn.setOnClickListener(v -> startActivity(new Intent(getContext(), RegisterActivity.class)));
        signInBtn.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), SignInActivity.class));
            // Finishing the host removes the tutorial from the back stack once the sign-in screen
            // is open.
            getActivity().finish();
        });

        return view;
    }

    @Override
    protected void onUserSignInStateChanged() {

    }
}
