/*
 * Presents a MaterialDialog of radio options for muting push notifications and applies the checked
 * one through PushNotificationUtils when OK is pressed. onAttach gathers listeners from the host
 * activity and the parent fragment, and onDismiss notifies each of them, so hosts hear of every
 * close, Cancel included. onCreateDialog fills in plural hour labels. From Lollipop it also
 * appends the next alarm time to the until-next-alarm option, or hides that option. The positive
 * callback reads the radio state, shows a success or failure toast and refreshes the activity's
 * options menu.
 */
package com.valrario.tipsterpro.ui.setting;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.android.common.helper.ToastHelper;
import com.valrario.android.common.utils.ColorUtils;
import com.valrario.android.common.utils.InterfaceUtils;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.util.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Offers options to mute notifications for 1, 2 or 4 hours, until the next alarm, or always,
 * and applies the chosen option through {@link PushNotificationUtils}.
 */

public class MuteNotificationDialogFragment extends DialogFragment {
    public final static String MUTE_NOTIFICATION_DIALOG_TAG = "MuteNotificationDialogFragment";

    /**
     * Hour counts for the three fixed options; index 0, 1 and 2 map to rbMute1Hour, rbMute2Hour
     * and rbMute4Hour both when labelling and when muting.
     */
    private static final int MUTE_TIME[] = {1, 2, 4};
    /**
     * Holds at most two listeners, the activity's and the parent fragment's, added only when each
     * implements the interface.
     */
    private List<OnMuteDialogActionListener> mOnMuteDialogActionListeners = new ArrayList<>();

    public static MuteNotificationDialogFragment newInstance() {
        // An empty Bundle; nothing reads arguments back.
        Bundle args = new Bundle();

        MuteNotificationDialogFragment fragment = new MuteNotificationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Try to get listener from activity
        OnMuteDialogActionListener onMuteDialogActionListener = InterfaceUtils.attachInterface(
                context, OnMuteDialogActionListener.class, false);
        // A null result means the activity offers no listener, and it is skipped rather than
        // added.
        if (onMuteDialogActionListener != null) {
            mOnMuteDialogActionListeners.add(onMuteDialogActionListener);
        }

        // Try to get listener from calling fragment
        onMuteDialogActionListener = null;
        // A parent fragment exists only when the dialog was added through a fragment's child
        // manager; otherwise only the activity can listen.
        if (getParentFragment() != null) {
            onMuteDialogActionListener = InterfaceUtils.attachInterface(
                    getParentFragment(), OnMuteDialogActionListener.class, false);
        }
        if (onMuteDialogActionListener != null) {
            mOnMuteDialogActionListeners.add(onMuteDialogActionListener);
        }
    }

    /**
     * Inflate mute_notification_dialog layout.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The custom view is wrapped in a scroll view (the true flag). The negative button just
        // dismisses, which still runs onDismiss and the listeners.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.mute_notifications)
                .customView(R.layout.mute_notification_dialog, true)
                .negativeText(R.string.cancel)
                .positiveText(R.string.ok).onPositive(new OnPositiveButtonClick())
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
        // Each option is looked up and null-checked, so a layout lacking one is passed over.
        // getQuantityString picks the plural form from the count and formats the same number in;
        // for example, MUTE_TIME[1] = 2 selects the form for 2 and inserts 2.
        if (dialog.getCustomView() != null) {
            View v = dialog.getCustomView();

            // Label the hour options with their plural text
            if (v.findViewById(R.id.rbMute1Hour)!= null) {
                ((RadioButton)v.findViewById(R.id.rbMute1Hour)).setText(
                        getResources().getQuantityString(R.plurals.hours, MUTE_TIME[0], MUTE_TIME[0]));
            }
            if (v.findViewById(R.id.rbMute2Hour)!=null) {
                ((RadioButton)v.findViewById(R.id.rbMute2Hour)).setText(
                        getResources().getQuantityString(R.plurals.hours, MUTE_TIME[1], MUTE_TIME[1]));
            }
            if (v.findViewById(R.id.rbMute4Hour) != null) {
                ((RadioButton) v.findViewById(R.id.rbMute4Hour)).setText(
                        getResources().getQuantityString(R.plurals.hours, MUTE_TIME[2], MUTE_TIME[2]));
            }

            // getNextAlarmClock exists only from Lollipop, so older versions keep the option's
            // plain layout text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && v.findViewById(R.id.rbMuteUntilNextAlarm) != null) {
                AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);

                // Any exception while reading the next alarm or building the label drops to the
                // catch, which hides the option so it cannot be chosen.
                try {
                    AlarmManager.AlarmClockInfo alarmClockInfo = am.getNextAlarmClock();
                    long triggerTime = alarmClockInfo.getTriggerTime();
                    String muteUntil = TimeFormatUtils.getMuteUntil(getContext(), triggerTime);
                    // Builds HTML from the option's current text, a line break and the formatted
                    // mute-until time in the theme orange; Html.fromHtml renders it into the
                    // label.
                    String label = String.format("%s<br/><font color='%s'>%s</font>",
                            ((RadioButton)v.findViewById(R.id.rbMuteUntilNextAlarm)).getText().toString(),
                            ColorUtils.toHexString(ContextCompat.getColor(getContext(), R.color.ss_theme_orange_primary)),
                            muteUntil);
                    ((RadioButton) v.findViewById(R.id.rbMuteUntilNextAlarm)).setText(Html.fromHtml(label));
                } catch (Exception e) {
                    // Hide mute until next alarm due to cannot get next alarm clock
                    e.printStackTrace();
                    v.findViewById(R.id.rbMuteUntilNextAlarm).setVisibility(View.GONE);
                }
            }
        }
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Listeners are told after super.onDismiss, for OK, Cancel and any other close alike.
        for (OnMuteDialogActionListener onMuteDialogActionListener : mOnMuteDialogActionListeners) {
            onMuteDialogActionListener.onMuteDialogDismissed();
        }
    }

    /**
     * Implemented by the host activity or parent fragment to learn that the dialog closed; the
     * callback carries no choice or result.
     */
    public interface OnMuteDialogActionListener {
        void onMuteDialogDismissed();
    }

    /**
     * An inner class, so it can use getContext, getString and getActivity of the enclosing
     * fragment.
     */
    private class OnPositiveButtonClick implements MaterialDialog.SingleButtonCallback {

        public OnPositiveButtonClick() {
        }

        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            View v = dialog.getCustomView();
            // Stays false when the custom view is missing or no option is checked, which leads to
            // the failure toast.
            boolean result = false;

            if (v != null) {
                // Checks run in order and the first checked button wins. Hour options go through
                // muteNotificationFor, which rejects more than 12 hours; for example, MUTE_TIME[2]
                // = 4 gives 4 × 3,600,000 = 14,400,000 ms, under the 43,200,000 ms limit.
                if (v.findViewById(R.id.rbMute1Hour) != null && ((RadioButton)v.findViewById(R.id.rbMute1Hour)).isChecked()) {
                    result = PushNotificationUtils.muteNotificationFor(getContext(), TimeUnit.HOURS, MUTE_TIME[0]);
                } else if (v.findViewById(R.id.rbMute2Hour) != null && ((RadioButton)v.findViewById(R.id.rbMute2Hour)).isChecked()) {
                    result = PushNotificationUtils.muteNotificationFor(getContext(), TimeUnit.HOURS, MUTE_TIME[1]);
                } else if (v.findViewById(R.id.rbMute4Hour) != null && ((RadioButton)v.findViewById(R.id.rbMute4Hour)).isChecked()) {
                    result = PushNotificationUtils.muteNotificationFor(getContext(), TimeUnit.HOURS, MUTE_TIME[2]);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                        v.findViewById(R.id.rbMuteUntilNextAlarm) != null && ((RadioButton)v.findViewById(R.id.rbMuteUntilNextAlarm)).isChecked()) {
                    // Returns false if reading the next alarm throws, which gives the failure
                    // toast.
                    result = PushNotificationUtils.muteNotificationUntilNextAlarm(getContext());
                } else if (v.findViewById(R.id.rbMuteAlways)!=null && ((RadioButton)v.findViewById(R.id.rbMuteAlways)).isChecked()) {
                    // Stores MUTE_INDEFINITELY and always returns true.
                    result = PushNotificationUtils.muteNotificationIndefinitely(getContext());
                }
            }
            if (!result) {
                ToastHelper.INSTANCE.show(getContext(), R.string.mute_failed, Toast.LENGTH_SHORT);
            } else {
                // On success the dialog's title string doubles as the toast text.
                ToastHelper.INSTANCE.show(getContext(), getString(R.string.mute_notifications), Toast.LENGTH_SHORT);
            }
            // invalidate options menu will retrigger prepareOptionsMenu.
            getActivity().invalidateOptionsMenu();
            // Dismissing after the toast and the menu refresh leads into onDismiss and the
            // listener callbacks.
            dialog.dismiss();
        }
    }
}
