/*
 * Dialog that collects written feedback for a given star rating and sends it through FeedbackUtils
 * along with the chosen Google account. The rating arrives as an argument. Below 5, the Play Store
 * button is hidden and a send closes the dialog with a toast; at 5 or more, a send shows a short
 * loading panel and then the sent panel. Only one of three panels is visible at a time, chosen by
 * mStateFeedback. That state and the selected account survive recreation through the saved state.
 */
package com.valrario.tipsterpro.ui.rating;

import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.AccountPicker;
import com.valrario.android.common.helper.ToastHelper;
import com.valrario.android.common.utils.ColorUtils;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.analytics.event.rateus.RateUsAccountChooserDialog;
import com.valrario.tipsterpro.analytics.event.rateus.RateUsOnPlayStoreEvent;
import com.valrario.tipsterpro.analytics.event.rateus.RateUsSendMessageEvent;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.util.ResourcesUtils;
import com.valrario.tipsterpro.io.database.FeedbackUtils;
import com.valrario.tipsterpro.ui.base.AbstractBaseDialogFragment;

import java.util.LinkedHashMap;

public class FeedbackDialogFragment extends AbstractBaseDialogFragment {

    /**
     * Request code that onActivityResult matches to recognize the account picker's result.
     */
    private static final int REQUEST_CODE_ACCOUNT_PICKER = 0;

    private static final String EXTRA_RATING = "EXTRA_RATING";
    private static final String STATE_SELECTED_FEEDBACK_ACCOUNT = "STATE_SELECTED_FEEDBACK_ACCOUNT";
    private static final String STATE_FEEDBACK = "STATE_FEEDBACK";

    /**
     * Star rating read from the arguments in onCreate; 5 is the threshold that decides both the
     * Play Store button's visibility and what happens after a send.
     */
    private float mRating;

    private EditText mEtFeedback;
    private TextView mTxtFeedbackAccount;

    private View mFeedbackInputContainer;
    private View mFeedbackLoadingContainer;
    private View mFeedbackSendContainer;

    private Drawable mDrawableSend;

    private enum StateFeedback {
        CONTENT,
        LOADING,
        SENT
    }

    /**
     * Current panel; it is set through updateStateFeedback(StateFeedback) so the views follow, and
     * it is saved in onSaveInstanceState.
     */
    private StateFeedback mStateFeedback = StateFeedback.CONTENT;
    /**
     * Account name put into the subject and extra data; it comes from saved state, the TextView's
     * initial text or the picker.
     */
    private String mSelectedFeedbackAccount;

    /**
     * One listener shared by the four clickable views, dispatching on the clicked view's id.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.vFeedbackAccountContainer) {
                showAccountPicker();
            } else if (id == R.id.ivFeedbackSend) {
                sendFeedBack();
            } else if (id == R.id.btnRateUsPlayStore) {
                goToPlayStore();
            } else if (id == R.id.ivFeedbackClose) {
                dismiss();
            }
        }
    };

    private void goToPlayStore() {
        // Tries the market scheme first and falls back to the web page when no app handles it; the
        // analytics event is sent once either activity starts.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valrario.tipsterpro")));
        } catch (ActivityNotFoundException exception) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.valrario.tipsterpro")));
        }
        AnalyticsHelper.INSTANCE.sendEvent(new RateUsOnPlayStoreEvent());
    }

    private void handleSendSuccess() {
        // Below 5, for example a rating of 4.0, the dialog closes and a toast confirms; at 5, the
        // sent panel follows after 500 ms.
        if (mRating < 5) {
            dismiss();
            ToastHelper.INSTANCE.show(getContext(), R.string.sentence_feedback_sent, Toast.LENGTH_LONG);
        } else {
            updateStateFeedback(StateFeedback.LOADING); // Fake loading feeling
            // The Handler posts to the click's thread, the main thread here; if the dialog is
            // recreated before it fires, onCreate turns the saved LOADING into SENT.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateStateFeedback(StateFeedback.SENT);
                }
            }, 500);
        }
    }

    /**
     * The rating travels in the arguments so it survives recreation.
     */
    public static FeedbackDialogFragment newInstance(float rating) {
        Bundle bundle = new Bundle();
        bundle.putFloat(EXTRA_RATING, rating);
        FeedbackDialogFragment dialogFragment = new FeedbackDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    private void sendFeedBack() {
        String feedback = mEtFeedback.getText().toString();

        // Text that is too short stops here, and the validator has already shown a toast.
        if (!validateFeedbackForm(feedback)) {
            return;
        }

        String feedbackAccount = mSelectedFeedbackAccount;

        LinkedHashMap<String, String> feedbackExtraInfo = FeedbackUtils.getBaseFeedbackData(getContext());
        feedbackExtraInfo.put("Feedback account", feedbackAccount);

        // The rating is appended as HTML: text "Great app" with rating 4.0 becomes "Great
        // app<br/><b>Rating star</b>: 4.0".
        String rateString = "<br/><b>Rating star</b>: " + mRating;
        String messageFeedback = feedback + rateString;
        String subject = "[Tipster][rate us] " + feedbackAccount + " " + System.currentTimeMillis();

        // The anonymous label is blanked only after the subject and extra data are built, so those
        // still carry the label while the sender account passed to sendFeedback is empty.
        if (feedbackAccount.equals(getString(R.string.anonymous))) {
            feedbackAccount = "";
        }

        FeedbackUtils.sendFeedback(getContext(), feedbackAccount, subject, feedbackExtraInfo, messageFeedback, null);
        // The event carries only the text length, not the text itself.
        AnalyticsHelper.INSTANCE.sendEvent(new RateUsSendMessageEvent(feedback.length()));

        // The success path runs right after sendFeedback returns; no result of the send is checked
        // here.
        handleSendSuccess();
    }

    private void showAccountPicker() {
        // Restricts the picker to accounts of type com.google.
        Intent accountPicker = AccountPicker.newChooseAccountIntent(null, null,
                new String[]{"com.google"}, false, null, null, null, null);
        startActivityForResult(accountPicker, REQUEST_CODE_ACCOUNT_PICKER);
        AnalyticsHelper.INSTANCE.sendEvent(new RateUsAccountChooserDialog());
    }

    /**
     * Each show method makes exactly one of the three containers visible; INVISIBLE rather than
     * GONE keeps the hidden panels' space in the layout.
     */
    private void showFeedbackContent() {
        mFeedbackInputContainer.setVisibility(View.VISIBLE);
        mFeedbackLoadingContainer.setVisibility(View.INVISIBLE);
        mFeedbackSendContainer.setVisibility(View.INVISIBLE);
    }

    private void showFeedbackHasSent() {
        mFeedbackInputContainer.setVisibility(View.INVISIBLE);
        mFeedbackLoadingContainer.setVisibility(View.INVISIBLE);
        mFeedbackSendContainer.setVisibility(View.VISIBLE);
    }

    private void showFeedbackLoading() {
        mFeedbackInputContainer.setVisibility(View.INVISIBLE);
        mFeedbackLoadingContainer.setVisibility(View.VISIBLE);
        mFeedbackSendContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Re-applies the current state to the views; onCreateDialog calls it once the views are found.
     */
    private void updateStateFeedback() {
        if (mStateFeedback == StateFeedback.CONTENT) {
            showFeedbackContent();
        } else if (mStateFeedback == StateFeedback.LOADING) {
            showFeedbackLoading();
        } else if (mStateFeedback == StateFeedback.SENT) {
            showFeedbackHasSent();
        }
    }

    private void updateStateFeedback(StateFeedback state) {
        mStateFeedback = state;
        updateStateFeedback();
    }

    private boolean validateFeedbackForm(String feedback) {
        // Fewer than 5 characters is rejected, spaces included: "ok" has length 2, so a toast
        // shows that count and false is returned.
        if (feedback.length() < 5) {
            ToastHelper.INSTANCE.show(getContext(), getString(R.string.replace_rate_us_warning, feedback.length()), Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker's request with returned data updates the shown label and the account to
        // be sent.
        if (requestCode == REQUEST_CODE_ACCOUNT_PICKER && data != null) {
            String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            mTxtFeedbackAccount.setText(accountName);
            mSelectedFeedbackAccount = accountName;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle data = getArguments();
        // Without arguments the rest is skipped, leaving the rating at 0, no restored state and no
        // send icon.
        if (data == null) return;

        mRating = data.getFloat(EXTRA_RATING);

        if (savedInstanceState != null) {
            mSelectedFeedbackAccount = savedInstanceState.getString(STATE_SELECTED_FEEDBACK_ACCOUNT);
            mStateFeedback = (StateFeedback) savedInstanceState.getSerializable(STATE_FEEDBACK);
            // The delayed switch to SENT belongs to the previous instance, so apply it here.
            if (mStateFeedback == StateFeedback.LOADING) {
                mStateFeedback = StateFeedback.SENT;
            }
        }

        // The send icon is tinted with the theme's normal control color.
        mDrawableSend = ResourcesUtils.getTintedDrawable(getActivity(),
                R.drawable.ic_send_black_24dp,
                ColorUtils.getColor(getActivity(), ColorUtils.ColorType.CONTROL_NORMAL));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fragment_feedback, null);

        mEtFeedback = view.findViewById(R.id.etFeedbackText);
        mTxtFeedbackAccount = view.findViewById(R.id.tvFeedbackAccount);
        mFeedbackInputContainer = view.findViewById(R.id.vFeedbackInputContainer);
        mFeedbackLoadingContainer = view.findViewById(R.id.vFeedbackLoadingContainer);
        mFeedbackSendContainer = view.findViewById(R.id.vFeedbackSendContainer);

        View feedbackAccountContainer = view.findViewById(R.id.vFeedbackAccountContainer);
        Button btnRateUsPlayStore = view.findViewById(R.id.btnRateUsPlayStore);
        ImageView imgSend = view.findViewById(R.id.ivFeedbackSend);
        View viewClose = view.findViewById(R.id.ivFeedbackClose);
        // The starting account is the restored one, else whatever the TextView shows. This may be
        // the anonymous label, which sendFeedBack maps to empty.
        if (mSelectedFeedbackAccount != null) {
            mTxtFeedbackAccount.setText(mSelectedFeedbackAccount);
        } else {
            mSelectedFeedbackAccount = mTxtFeedbackAccount.getText().toString();
        }

        imgSend.setImageDrawable(mDrawableSend);

        // Ratings below 5 hide the Play Store button; at 5 it stays, and goToPlayStore handles its
        // click.
        if (mRating < 5) {
            btnRateUsPlayStore.setVisibility(View.GONE);
        }

        // Shows the panel for the current, possibly restored, state.
        updateStateFeedback();

        feedbackAccountContainer.setOnClickListener(mOnClickListener);
        imgSend.setOnClickListener(mOnClickListener);
        viewClose.setOnClickListener(mOnClickListener);
        btnRateUsPlayStore.setOnClickListener(mOnClickListener);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.customView(view, false);
        // Touching outside does not close the dialog; the close view does.
        builder.canceledOnTouchOutside(false);
        return builder.build();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saving the account and panel lets onCreate restore them.
        outState.putString(STATE_SELECTED_FEEDBACK_ACCOUNT, mSelectedFeedbackAccount);
        outState.putSerializable(STATE_FEEDBACK, mStateFeedback);
    }
}
