/*
 * Shows a quiet-hours setting as a preference row with a start time, an end time and an on/off
 * switch. onCreateView inflates the custom layout, fills the two time labels from SettingsUtils,
 * and forwards taps on them to an OnClickTimeListener that the host registers. Picking and saving
 * the times happens outside this class; the host then calls updateTextView to refresh the labels.
 * The switch state is read from and written to this preference's SharedPreferences entry under its
 * key.
 */
package com.valrario.tipsterpro.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.Preference;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.setting.SettingsUtils;

import java.util.Locale;

public class QuietHoursPreference extends Preference implements CompoundButton.OnCheckedChangeListener {
    private TextView mFrom;
    private TextView mUntil;
    private View mUnderlineFrom;
    private View mUnderlineUntil;
    private Switch mSwitch;
    private OnClickTimeListener mOnClickTimeListener;

    /**
     * Callback for taps on the start and end labels; taps are ignored while no listener is set.
     */
    public interface OnClickTimeListener {
        void onClickStart();
        void onClickEnd();
    }

    public QuietHoursPreference(Context context) {
        super(context);
    }

    public QuietHoursPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuietHoursPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public QuietHoursPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Reports false until onCreateView has created the switch, instead of reading the stored
     * value.
     */
    public boolean isChecked() {
        if (mSwitch == null) {
            return false;
        }

        return mSwitch.isChecked();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences sp = getSharedPreferences();
        // Stores the switch state under the preference key; apply() performs the write
        // asynchronously.
        sp.edit().putBoolean(getKey(), mSwitch.isChecked()).apply();
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        super.onCreateView(parent);
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.preference_quiet_hour, parent, false);
        mFrom = (TextView) view.findViewById(R.id.start);
        mUntil = (TextView) view.findViewById(R.id.until);
        mUnderlineFrom = view.findViewById(R.id.from_underline);
        mUnderlineUntil = view.findViewById(R.id.until_underline);
        updateTextView();
        mFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickTimeListener != null)
                    mOnClickTimeListener.onClickStart();
            }
        });
        mUntil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickTimeListener != null)
                    mOnClickTimeListener.onClickEnd();
            }
        });
        // The stored value (false when absent) is set before the listener is attached, so
        // initializing the switch does not trigger a redundant write in onCheckedChanged.
        mSwitch = (Switch) view.findViewById(R.id.swCheck);
        SharedPreferences sp = getSharedPreferences();
        mSwitch.setChecked(sp.getBoolean(getKey(), false));
        mSwitch.setOnCheckedChangeListener(this);
        return view;
    }

    /**
     * Requires onCreateView to have run, because mSwitch is only assigned there; the new state is
     * then persisted through onCheckedChanged.
     */
    public void setChecked(boolean isChecked) {
        mSwitch.setChecked(isChecked);
    }

    /**
     * Can be set before or after the view exists, since the click handlers read the field at tap
     * time.
     */
    public void setOnClickTimeListener(OnClickTimeListener listener) {
        this.mOnClickTimeListener = listener;
    }

    /**
     * Also depends on the labels created in onCreateView.
     */
    public void updateTextView() {
        int startHour = SettingsUtils.getQuietHoursStartHour(getContext());
        int startMin = SettingsUtils.getQuietHoursStartMin(getContext());
        int stopHour = SettingsUtils.getQuietHoursStopHour(getContext());
        int stopMin = SettingsUtils.getQuietHoursStopMin(getContext());

        // Zero-padded text: hour 7 and minute 5 become 07:05. Locale.US keeps the digits ASCII
        // whatever the device locale.
        mFrom.setText(String.format(Locale.US, "%02d:%02d", startHour, startMin));
        mUntil.setText(String.format(Locale.US, "%02d:%02d", stopHour, stopMin));
    }
}
