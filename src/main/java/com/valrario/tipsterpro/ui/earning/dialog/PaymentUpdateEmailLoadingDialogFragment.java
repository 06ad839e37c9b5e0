/*
 * Shows a loading view while PaymentUpdateEmailViewModel sends the new payment email, then closes
 * itself. Injection happens in onAttach and the view model is obtained in onCreate. Submission
 * starts in onActivityCreated, after both are ready. On success the host activity is told through
 * OnUpdateEmailResultListener; any other state that is not LOADING shows an error toast. Either
 * way the dialog is then dismissed.
 */
package com.valrario.tipsterpro.ui.earning.dialog;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valrario.android.common.utils.InterfaceUtils;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.io.model.mvvm.UiState;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class PaymentUpdateEmailLoadingDialogFragment extends DialogFragment {

    public static final String TAG = "TAG_DIALOG_UPDATE_PAYMENT_LOADING";

    private static final String EXTRA_EMAIL = "EXTRA_EMAIL";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private String mEmail;

    private OnUpdateEmailResultListener mOnUpdateEmailResultListener;

    private PaymentUpdateEmailViewModel mUpdateEmailViewModel;

    public static PaymentUpdateEmailLoadingDialogFragment newInstance(String email) {
        final Bundle args = new Bundle();
        args.putString(EXTRA_EMAIL, email);
        final PaymentUpdateEmailLoadingDialogFragment fragment =
                new PaymentUpdateEmailLoadingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateEmail();
    }

    @Override
    public void onAttach(Activity context) {
        // Injection runs before super.onAttach so that viewModelFactory is set before onCreate
        // uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        mOnUpdateEmailResultListener = InterfaceUtils
                .attachInterface(getActivity(), OnUpdateEmailResultListener.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment and outlives configuration changes, which is
        // what lets updateEmail find an earlier submission's status.
        mUpdateEmailViewModel = ViewModelProviders
                .of(this, viewModelFactory)
                .get(PaymentUpdateEmailViewModel.class);
        Bundle args = getArguments();
        if (args != null) {
            mEmail = args.getString(EXTRA_EMAIL);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_loading, container, false);
        TextView descriptionTv = rootView.findViewById(R.id.tvFragmentLoadingDescription);
        descriptionTv.setText(R.string.updating);
        return rootView;
    }

    public void updateEmail() {
        // A recreated fragment finds the status of its earlier submission in the retained view
        // model, and only observes it.
        if (mUpdateEmailViewModel.getUpdateStatus().getValue() == null) {
            mUpdateEmailViewModel.submitEmail(mEmail);
        }
        // The observer is bound to this fragment's lifecycle, so it stops once the fragment is
        // destroyed. LOADING is ignored and any other state ends the dialog.
        mUpdateEmailViewModel.getUpdateStatus().observe(this,uiState -> {
            if (uiState == UiState.LOADING) {
                return;
            } else if (uiState == UiState.SUCCESS) {
                mOnUpdateEmailResultListener.onUpdateEmailFinished();
            } else {
                Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
            }
            // Dismissal allows state loss because the result can arrive after the activity has
            // saved its state.
            dismissAllowingStateLoss();
        });
    }

    /**
     * The host activity implements this to learn that the email update succeeded.
     */
    public interface OnUpdateEmailResultListener {
        void onUpdateEmailFinished();
    }
}
