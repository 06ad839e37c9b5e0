/*
 * Builds the settings screen from an XML preference resource and wires its entries: a mute switch
 * that opens a confirmation dialog, a quiet-hours range edited through two time pickers, language
 * lists that restart the app, and a store link. Quiet-hours times live as four integer keys in the
 * default shared preferences, and each picker fills in the other end from those keys. A language
 * change relaunches the task with a fresh settings screen on top, passing the list's scroll
 * position as intent extras that restoreState reapplies once the view exists. A flag shared with
 * the mute dialog's dismiss callback keeps only one mute dialog open.
 */
package com.valrario.tipsterpro.ui.setting;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.TwoStatePreference;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.preference.PreferenceFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.util.TimeFormatUtils;
import com.valrario.tipsterpro.setting.SettingsUtils;
import com.valrario.tipsterpro.ui.main.MainIntent;
import com.valrario.tipsterpro.widget.QuietHoursPreference;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

/**
 * Implements the mute dialog's listener so the dialog can report its dismissal, which resets the
 * open-dialog flag and re-reads the real mute state.
 */
public class SettingsFragment extends PreferenceFragment implements MuteNotificationDialogFragment.OnMuteDialogActionListener {


    /**
     * Intent extra keys written by restartApp and read back by restoreState to bring the list back
     * to the same scroll position after a restart.
     */
    private static final String EXTRA_STATE_SCROLL_TOP = "EXTRA_STATE_SCROLL_TOP";
    private static final String EXTRA_STATE_FIRST_VISIBLE = "EXTRA_STATE_FIRST_VISIBLE";

    /**
     * Fragment tags under which the start and stop time pickers are shown.
     */
    private static final String TAG_START_QUIET = "startQuiet";
    private static final String TAG_STOP_QUIET = "stopQuiet";

    /**
     * Set when the mute dialog is shown and cleared in onMuteDialogDismissed, so repeated toggles
     * while it is open do not stack dialogs.
     */
    private boolean mIsShowingMuteDialog = false;

    /**
     * Sends taps on the two times inside the quiet-hours preference to the matching picker dialog.
     */
    private QuietHoursPreference.OnClickTimeListener mOnClickTimeListener = new QuietHoursPreference.OnClickTimeListener() {
        @Override
        public void onClickStart() {
            openStartQuietHourDialog();
        }

        @Override
        public void onClickEnd() {
            openEndQuietHourDialog();
        }
    };


    /**
     * Pairs the picked start time with the stored stop time, defaulting to 08:00 if none is
     * stored. Picking 23:30 with nothing stored calls setQuietHourOn(23, 30, 8, 0).
     */
    private TimePickerDialog.OnTimeSetListener mStartQuietListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int secondOfMinute) {
            String stopHourKey = getString(R.string.notifications_quiet_hours_stop_hour);
            String stopMinKey = getString(R.string.notifications_quiet_hours_stop_min);

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            int endHour = sharedPreferences.getInt(stopHourKey, 8);
            int endMin = sharedPreferences.getInt(stopMinKey, 0);
            setQuietHourOn(hourOfDay, minute, endHour, endMin);
        }
    };

    /**
     * Mirror of the start listener: keeps the picked time as the end and reads the stored start,
     * defaulting to 22:00.
     */
    private TimePickerDialog.OnTimeSetListener mEndQuietListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int secondOfMinute) {
            String startHourKey = getString(R.string.notifications_quiet_hours_start_hour);
            String startMinKey = getString(R.string.notifications_quiet_hours_start_min);

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            int startHour = sharedPreferences.getInt(startHourKey, 22);
            int startMin = sharedPreferences.getInt(startMinKey, 0);

            setQuietHourOn(startHour, startMin, hourOfDay, minute);
        }
    };


    /**
     * The XML must be loaded first, because every later step looks up preferences by key and casts
     * them. onCreate may call this twice.
     */
    private void init() {
        addPreferencesFromResource(R.xml.preferences);

        initPrefMute();
        initPrefQuietHour();

        PreferenceCategory languageCategory = (PreferenceCategory)findPreference(getString(R.string.pref_category_language));
        initPrefLanguageData(languageCategory);
        initPrefLanguageApp();
        initPrefLanguagePushNotification();

        initPrefCheckUpdate();
        initPrefAbout();
    }

    private void initPrefAbout() {
        Preference about = findPreference(getString(R.string.pref_key_about));
        about.setSummary(getString(R.string.version) + " 1.0.2");
    }

    /**
     * Tries the store app's URI scheme first and falls back to the web page; if neither resolves
     * to an activity, the click does nothing. Returning true marks the click as handled.
     */
    private void initPrefCheckUpdate() {
        Preference preCheckUpdate = findPreference(getString(R.string.pref_key_check_update));
        preCheckUpdate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent intent = null;
                try {
                    // Try to open in GooglePlay app
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valrario.tipsterpro"));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    try {
                        // Try to open in web browser
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.valrario.tipsterpro"));
                        startActivity(intent);
                    } catch (ActivityNotFoundException x) {
                        // Nothing to do
                    }
                }
                return true;
            }
        });
    }

    /**
     * The summary starts from the currently selected entry. On change it updates the summary,
     * sends the new value to PushSyncLanguageUtils and restarts the app; returning true lets the
     * preference keep the new value.
     */
    private void initPrefLanguageApp() {
        final String key = getString(R.string.pref_key_language_app);

        ListPreference prefLanguageApp = (ListPreference)findPreference(key);
        prefLanguageApp.setSummary(prefLanguageApp.getEntry());

        prefLanguageApp.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                updateListPreferenceSummary(key, (String)newValue);
                PushSyncLanguageUtils.updatePushLanguage((String)newValue);
                restartApp();
                return true;
            }
        });
    }

    /**
     * Removes the data language preference from the given category.
     */
    private void initPrefLanguageData(PreferenceCategory category) {
        Preference preLanguageData = category.findPreference(getString(R.string.pref_key_language_data));
        category.removePreference(preLanguageData);
    }

    /**
     * Currently not called.
     */
    private void initPrefLanguagePushNotification() {
        final String key = getString(R.string.pref_key_language_push);

        ListPreference prefLanguagePush = (ListPreference)findPreference(key);
        prefLanguagePush.setSummary(prefLanguagePush.getEntry());

        prefLanguagePush.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                updateListPreferenceSummary(key, (String)newValue);
                // The default marker value is swapped for the code from SettingsUtils, so the push
                // language sent is a concrete code and never the marker itself.
                String language = ((String) newValue).equalsIgnoreCase(getString(R.string.pref_language_push_default))
                        ? SettingsUtils.getNotificationLanguageCode(getContext())
                        : (String) newValue;
                PushSyncLanguageUtils.updatePushLanguage(language);
                restartApp();
                return true;
            }
        });
    }

    /**
     * Turning mute on while not yet muted only shows the dialog; the switch shows checked until
     * the dialog's dismissal re-reads the stored state through invalidateMuteState. Every other
     * change, including switching on when already muted, cancels the mute and refreshes the
     * screen.
     */
    private void initPrefMute() {
        Preference prefMute = findPreference(getString(R.string.pref_key_notifications_mute));
        prefMute.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                boolean isMute = (boolean)newValue;
                boolean isMuteTwoStatePreference = PushNotificationUtils.isMuteNotification(getContext());
                if(isMute && !isMuteTwoStatePreference) { // turning mute on while not muted yet
                    if(!mIsShowingMuteDialog) {
                        MuteNotificationDialogFragment fragment = MuteNotificationDialogFragment.newInstance();
                        fragment.show(getChildFragmentManager(), "MuteNotificationDialogFragment");
                        mIsShowingMuteDialog = true;
                    }
                    return true;
                }
                // otherwise cancel the mute
                PushNotificationUtils.cancelMuteNotification(getActivity());
                invalidateMuteState();
                return true;
            }
        });

        // Brings the switch, its summary and the dependent entries in line with the stored mute
        // state when the screen is built.
        invalidateMuteState();
    }

    private void initPrefQuietHour() {
        QuietHoursPreference quietHourPref = (QuietHoursPreference)findPreference(getString(R.string.pref_key_notifications_quiet_hours));

        // Refreshes the quiet-hours text from stored values before the time listener is attached.
        updateQuietHour();

        quietHourPref.setOnClickTimeListener(mOnClickTimeListener);
    }

    @Override
    public void onMuteDialogDismissed() {
        mIsShowingMuteDialog = false;

        // The dismiss callback can arrive after the fragment is detached, when getString and
        // preference lookups would fail, so the refresh is skipped then.
        if(isAdded())
            invalidateMuteState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If building the screen throws, all default shared preferences are cleared and init runs
        // once more. An exception on that second try is not caught and reaches the caller.
        try {
            init();
        } catch (Exception e) {
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().clear().apply();
            // Without removing the entries added by the failed attempt, loading the XML again
            // would add them a second time.
            if (getPreferenceScreen() != null)
                getPreferenceScreen().removeAll();
            init();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restoring scroll needs the list view, which exists only after the view is created.
        restoreState();
    }

    /**
     * Vibrate and sound are disabled while notifications are muted and enabled otherwise.
     */
    private void invalidateMuteDependencies(boolean isMute) {
        Preference prefVibrate = findPreference(getString(R.string.pref_key_notifications_vibrate));
        prefVibrate.setEnabled(!isMute);
        Preference prefSound= findPreference(getString(R.string.pref_key_notifications_sound));
        prefSound.setEnabled(!isMute);
    }

    /**
     * Updates the mute preference's checked state and summary,
     * and enables or disables the preferences that depend on it.
     */
    private void invalidateMuteState() {
        TwoStatePreference prefMute = (TwoStatePreference)findPreference(getString(R.string.pref_key_notifications_mute));

        boolean isMuteEnable = PushNotificationUtils.isMuteNotification(getContext());

        prefMute.setChecked(isMuteEnable);

        if(isMuteEnable) {
            long muteUntilTime = PushNotificationUtils.getMuteEndTime(getContext());
            // A "mute until" summary is set only for a timed mute; an indefinite or invalid end
            // time leaves the summary as it was.
            if (muteUntilTime != PushNotificationUtils.MUTE_INDEFINITELY && muteUntilTime != PushNotificationUtils.INVALID) {
                String muteUntilTimeFormat = TimeFormatUtils.getMuteUntil(getContext(), muteUntilTime);
                String muteUntil = getString(R.string.mute_until, muteUntilTimeFormat);

                prefMute.setSummary(muteUntil);
            }
        } else {
            prefMute.setSummary("");
        }

        invalidateMuteDependencies(isMuteEnable);
    }

    /**
     * Opens a 24-hour picker prefilled with the stored stop time through the activity's framework
     * fragment manager. Cancelling does nothing, so the stored times stay unchanged.
     */
    private void openEndQuietHourDialog(){
        int endHour = SettingsUtils.getQuietHoursStopHour(getContext());
        int endMin = SettingsUtils.getQuietHoursStopMin(getContext());

        TimePickerDialog endQuiet = TimePickerDialog.newInstance(mEndQuietListener, endHour, endMin, true);
        endQuiet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        endQuiet.setTitle(getString(R.string.until));

        endQuiet.show(getActivity().getFragmentManager(), TAG_STOP_QUIET);
    }

    /**
     * Same as the end dialog, but prefilled with the stored start time and reporting to the start
     * listener.
     */
    private void openStartQuietHourDialog() {
        int startHour = SettingsUtils.getQuietHoursStartHour(getContext());
        int startMin = SettingsUtils.getQuietHoursStartMin(getContext());

        TimePickerDialog startQuiet = TimePickerDialog.newInstance(mStartQuietListener, startHour, startMin, true);
        startQuiet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        startQuiet.setTitle(getString(R.string.start));

        startQuiet.show(getActivity().getFragmentManager(), TAG_START_QUIET);
    }

    /**
     * Starts two activities at once: the main screen with CLEAR_TASK and NEW_TASK, which replaces
     * the current task, and settings on top of it, so Back from settings returns to the main
     * screen.
     */
    private void restartApp() {
        FragmentActivity activity = getActivity();
        Intent rootActivityIntent = new MainIntent.Builder(activity).build();
        rootActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        rootActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent settingIntent = new Intent(activity, SettingsActivity.class);

        ListView listView = getListView();
        if(listView != null) {
            int firstVisible = listView.getFirstVisiblePosition();
            View first = listView.getChildAt(0);
            // Records the first visible row and its child's top offset, which is negative when
            // that row is partly scrolled off. Row 3 with its top at -40 px stores 3 and -40.
            int scrollTop = first == null ? 0 : first.getTop();

            settingIntent.putExtra(EXTRA_STATE_FIRST_VISIBLE, firstVisible);
            settingIntent.putExtra(EXTRA_STATE_SCROLL_TOP, scrollTop);
        }
        ContextCompat.startActivities(getActivity(), new Intent[]{rootActivityIntent, settingIntent});
    }

    /**
     * Does nothing if the launching intent has no extras or the list view is missing; absent keys
     * default to row 0 at offset 0.
     */
    private void restoreState() {
        Intent intent = getActivity().getIntent();
        if(intent == null)
            return;

        Bundle bundle = intent.getExtras();
        if(bundle == null)
            return;

        final ListView listView = getListView();
        if(listView == null)
            return;

        final int firstVisible = bundle.getInt(EXTRA_STATE_FIRST_VISIBLE, 0);
        final int scrollTop = bundle.getInt(EXTRA_STATE_SCROLL_TOP, 0);
        // Posted so the position is applied after the list has been laid out.
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.setSelectionFromTop(firstVisible, scrollTop);
            }
        });
    }

    private void setQuietHourOn(int startHour, int startMin, int endHour, int endMin) {
        // An empty range such as 22:00 to 22:00 is rejected with a toast, and nothing is saved or
        // checked.
        if(startHour == endHour && startMin == endMin) {
            Toast.makeText(getContext(), R.string.sentence_quiet_hour_start_end_time_cannot_same, Toast.LENGTH_SHORT).show();
            return;
        }

        QuietHoursPreference quietHourPref = (QuietHoursPreference)findPreference(getString(R.string.pref_key_notifications_quiet_hours));
        // Choosing a time also turns quiet hours on. apply() changes the in-memory preferences at
        // once and writes to disk in the background.
        quietHourPref.setChecked(true);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(getString(R.string.notifications_quiet_hours_start_hour), startHour);
        editor.putInt(getString(R.string.notifications_quiet_hours_start_min), startMin);
        editor.putInt(getString(R.string.notifications_quiet_hours_stop_hour), endHour);
        editor.putInt(getString(R.string.notifications_quiet_hours_stop_min), endMin);
        editor.apply();

        updateQuietHour();
    }

    /**
     * The new value must be one of the list's entry values; its index selects the display text
     * used as the summary.
     */
    private void updateListPreferenceSummary(String key, String newValue) {
        ListPreference prefList = (ListPreference)findPreference(key);

        int index = prefList.findIndexOfValue(newValue);
        prefList.setSummary(prefList.getEntries()[index]);
    }

    private void updateQuietHour() {
        QuietHoursPreference quietHourPref = (QuietHoursPreference)findPreference(getString(R.string.pref_key_notifications_quiet_hours));

        // The time text is refreshed only while quiet hours are enabled.
        if(!quietHourPref.isChecked()) {
            return;
        }

        quietHourPref.updateTextView();
    }
}
