/*
 * Shows a star-rating prompt inside a MaterialDialog and hands the chosen rating on to
 * FeedbackDialogFragment. onCreateDialog inflates the layout, keeps its views in fields, and wires
 * one click listener for submit and close, plus a rating listener that reveals the submit button.
 * Submitting stores the never-show-again preference, swaps the content for a spinner and logs the
 * rating. Half a second later it shows the feedback dialog under a fixed tag and dismisses itself.
 * Analytics events are sent when the fragment is created and, if the checkbox is ticked, on
 * dismiss.
 */
package com.valrario.tipsterpro.ui.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.analytics.event.rateus.RateUsNeverShowAgainEvent;
import com.valrario.tipsterpro.analytics.event.rateus.RateUsRatingEvent;
import com.valrario.tipsterpro.analytics.event.rateus.RateUsShowEvent;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.setting.PrefsUtils;

/**
 * Dialog to be shown when user needs to rate the app. The user picks a star rating and submits it,
 * after which {@link RateUsDialogFragment} will launch {@link FeedbackDialogFragment} with that rating.
 */
public class RateUsDialogFragment extends DialogFragment{
    /**
     * Tag the feedback dialog is added under, also used to look it up so a second one is not
     * stacked on top.
     */
    private static final String TAG_DIALOG_FEEDBACK = "TAG_DIALOG_FEEDBACK";

    private CheckBox mCbNeverShowAgain;
    private ProgressBar mLoading;
    private LinearLayout mContent;
    private RatingBar mRatingBar;
    private Button mBtnSubmit;

    /**
     * Shared by the submit button and the close icon; the clicked view's id chooses the branch.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch(view.getId()){
                case R.id.btnRateUsSubmit:
                    // Submitting turns the prompt off whether or not the checkbox is ticked. The
                    // rating sent to analytics is read now, before the delayed swap, and cast to
                    // int, so 3.5 stars is logged as 3.
                    setDialogNeverShowAgain(getContext());
                    showFeedbackDialog();

                    // Analytics information
                    AnalyticsHelper.INSTANCE.sendEvent(new RateUsRatingEvent((int) mRatingBar.getRating()));

                    break;
                // Close only dismisses; onDismiss still records never-show-again if the checkbox
                // is ticked.
                case R.id.ivRateUsClose:
                    dismiss();;
                    break;
            }
        }
    };

    private RatingBar.OnRatingBarChangeListener mOnRatingBarChangeListener =
            new RatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // Any rating change reveals submit, since fromUser is not checked.
            mBtnSubmit.setVisibility(View.VISIBLE);
        }
    };

    public static RateUsDialogFragment newInstance() {
        return new RateUsDialogFragment();
    }

    /**
     * Set dialog to never show more
     * @param context
     */
    private void setDialogNeverShowAgain(Context context) {
        PrefsUtils.setRateUsDialogNeverShowAgain(context);
    }

    /**
     * Disable current dialog, show the {@link FeedbackDialogFragment}
     */
    private void showFeedbackDialog() {
        // The spinner replaces the content at once while the switch to the feedback dialog waits
        // 500 ms; INVISIBLE keeps the content's layout space, so the dialog does not shrink.
        mLoading.setVisibility(View.VISIBLE);
        mContent.setVisibility(View.INVISIBLE);

        // The Handler is created on the thread running the click listener, so the runnable runs
        // back on the UI thread.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been dismissed or detached during the 500 ms delay; the
                // guard stops the fragment manager and dismiss calls running on a fragment that is
                // no longer added.
                if(!isAdded()){
                    return;
                }

                FragmentManager fragmentManager = getFragmentManager();
                Fragment dialogFragment = fragmentManager.findFragmentByTag(TAG_DIALOG_FEEDBACK);
                // A feedback dialog already under the tag, for example from a second tap on
                // submit, is left as is rather than shown again; this fragment is dismissed either
                // way.
                if(dialogFragment == null){
                    dialogFragment = FeedbackDialogFragment.newInstance(mRatingBar.getRating());
                    ((FeedbackDialogFragment) dialogFragment).show(fragmentManager, TAG_DIALOG_FEEDBACK);
                }
                dismiss();
            }
        }, 500);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs a show event carrying the stored show count; it fires once per fragment instance,
        // including an instance recreated by the system.
        AnalyticsHelper.INSTANCE.sendEvent(new RateUsShowEvent(PrefsUtils.getRateUsDialogShowCount(getContext())));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the view is handed to the MaterialDialog as its
        // custom view rather than added to a container.
        View rootView = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_fragment_rate_us, null);
        mCbNeverShowAgain = (CheckBox) rootView.findViewById(R.id.cbRateUsNeverShowAgain);
        mLoading = (ProgressBar) rootView.findViewById(R.id.pbRateUsLoading);
        mContent = (LinearLayout) rootView.findViewById(R.id.llRateUsContent);
        mRatingBar = (RatingBar) rootView.findViewById(R.id.rbRateUsRatingBar);
        mRatingBar.setOnRatingBarChangeListener(mOnRatingBarChangeListener);
        int color = ContextCompat.getColor(getActivity(), R.color.following);

        // From Lollipop the progress drawable is cast to LayerDrawable and only layer index 2 is
        // tinted, so the cast needs a drawable with at least three layers; older versions tint the
        // whole drawable through DrawableCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LayerDrawable stars = (LayerDrawable) mRatingBar.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        } else {
            Drawable stars = mRatingBar.getProgressDrawable();
            DrawableCompat.setTint(stars, color);
        }
        mBtnSubmit = (Button) rootView.findViewById(R.id.btnRateUsSubmit);
        View ivClose = rootView.findViewById(R.id.ivRateUsClose);

        mBtnSubmit.setOnClickListener(mOnClickListener);
        ivClose.setOnClickListener(mOnClickListener);

        // The checkbox is only ever made visible here, when PrefsUtils allows it; this code never
        // hides it.
        if (PrefsUtils.shouldShowRateUsNeverShowAgain(getContext())) {
            mCbNeverShowAgain.setVisibility(View.VISIBLE);
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.customView(rootView, false);
        // Taps outside the dialog do not close the prompt.
        builder.canceledOnTouchOutside(false);
        return builder.build();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, including the one after submit, so a ticked box sends the
        // never-show-again event even when a rating was submitted.
        if (mCbNeverShowAgain.isChecked()) {
            setDialogNeverShowAgain(mCbNeverShowAgain.getContext());
            AnalyticsHelper.INSTANCE.sendEvent(new RateUsNeverShowAgainEvent((int) mRatingBar.getRating()));

        }
        super.onDismiss(dialog);
    }
}
