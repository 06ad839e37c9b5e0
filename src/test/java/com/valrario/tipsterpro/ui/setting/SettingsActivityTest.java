/*
 * Drives the settings screen's preference list. tap finds a preference's row by identity in the
 * list adapter and clicks it, and other helpers confirm the mute, time picker and language dialogs
 * that a tap opens. Each test then checks stored values through the settings utilities, along with
 * the enabled state and summaries of related preferences, started intents or push tags.
 */
package com.valrario.tipsterpro.ui.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.support.v4.app.DialogFragment;
import android.widget.ListView;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.urbanairship.UAirship;
import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.setting.SettingsUtils;
import com.valrario.tipsterpro.ui.main.MainActivity;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends AppTest {

    private SettingsActivity settings;
    private SettingsFragment fragment;

    @Before
    public void openSettings() {
        settings = open(SettingsActivity.class, new Intent(app, SettingsActivity.class));
        fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("SettingsFragment");
    }

    private Preference preference(int key) {
        // Preferences are found by the string resource that holds their key.
        return fragment.findPreference(app.getString(key));
    }

    /** Taps the preference's row in the settings list. */
    private void tap(int key) {
        ListView list = fragment.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Compares by reference, so only the row whose adapter item is that preference object
            // is clicked. With no match nothing is clicked.
            if (list.getAdapter().getItem(i) == preference(key)) list.performItemClick(null, i, i);
        }
        // Idling lets any dialog the click shows be added before the callers look it up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns mute on and picks the option of the mute dialog. */
    private void mute(int option) {
        tap(R.string.pref_key_notifications_mute);
        // The mute dialog is a child fragment of the settings fragment, not of the activity.
        MaterialDialog dialog = (MaterialDialog) ((DialogFragment) fragment.getChildFragmentManager()
                .findFragmentByTag("MuteNotificationDialogFragment")).getDialog();
        ((RadioButton) dialog.findViewById(option)).setChecked(true);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void muteForATimeThenTurnBack() {
        mute(R.id.rbMute2Hour);

        assertTrue(PushNotificationUtils.isMuteNotification(app));
        // Integer division: a 2-hour mute read a moment later leaves just under 2 hours, for
        // example 7,199,990 ms, which divides down to 1.
        long hours = (PushNotificationUtils.getMuteEndTime(app) - System.currentTimeMillis()) / 3_600_000;
        assertEquals(1, hours);
        assertTrue(preference(R.string.pref_key_notifications_mute).getSummary().toString().startsWith("Muted until"));
        // While muted the vibrate row is disabled. After mute is turned off the sound row is
        // enabled again.
        assertFalse(preference(R.string.pref_key_notifications_vibrate).isEnabled());

        // A second tap on the same row is expected to turn mute off.
        tap(R.string.pref_key_notifications_mute);

        assertFalse(PushNotificationUtils.isMuteNotification(app));
        assertTrue(preference(R.string.pref_key_notifications_sound).isEnabled());
    }

    @Test
    public void muteUntilTurnedBack() {
        mute(R.id.rbMuteAlways);

        assertTrue(PushNotificationUtils.isMuteNotification(app));
        // No end time is shown.
        assertTrue(((android.preference.TwoStatePreference) preference(R.string.pref_key_notifications_mute)).isChecked());
        // The always option leaves the summary empty, unlike the "Muted until" text of a timed
        // mute.
        assertEquals("", preference(R.string.pref_key_notifications_mute).getSummary());
    }

    /** Taps a time of the quiet-hours row and confirms the picker at the given time. */
    private void pickQuietHour(int time, String tag, int hour) {
        Preference quietHours = preference(R.string.pref_key_notifications_quiet_hours);
        // getView builds the row from the preference and the start or until child is clicked. The
        // picker is shown through the platform fragment manager, so its pending transactions run
        // before the lookup by tag.
        quietHours.getView(null, fragment.getListView()).findViewById(time).performClick();
        settings.getFragmentManager().executePendingTransactions();
        TimePickerDialog picker = (TimePickerDialog) settings.getFragmentManager().findFragmentByTag(tag);
        // The user turns the dial to the hour.
        ((RadialPickerLayout) picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker))
                .setTime(new Timepoint(hour, 0));
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void quietHoursAreSetAndTheSameStartAndEndRefused() {
        pickQuietHour(R.id.start, "startQuiet", 23);

        assertEquals(23, SettingsUtils.getQuietHoursStartHour(app));
        // Only the start was picked; 8 is the stop hour expected to be there already.
        assertEquals(8, SettingsUtils.getQuietHoursStopHour(app));

        pickQuietHour(R.id.until, "stopQuiet", 23);

        // Picking 23 for the stop would equal the start, so the stop stays 8 and the toast says
        // start and end cannot be the same.
        assertEquals(8, SettingsUtils.getQuietHoursStopHour(app));
        assertEquals(app.getString(R.string.sentence_quiet_hour_start_end_time_cannot_same), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vibrateOffAndSoundOn() {
        // Vibration is expected on before any tap.
        assertTrue(SettingsUtils.isVibrationOn(app));

        tap(R.string.pref_key_notifications_vibrate);
        tap(R.string.pref_key_notifications_sound);

        assertFalse(SettingsUtils.isVibrationOn(app));
        assertNotNull(SettingsUtils.getNotificationSound(app));
    }

    /** Picks the entry of a language list's dialog. */
    private void chooseLanguage(int key, int entry) {
        tap(key);
        // ListPreference shows an AlertDialog. Clicking a list position picks that entry.
        AlertDialog dialog = (AlertDialog) ((ListPreference) preference(key)).getDialog();
        dialog.getListView().performItemClick(null, entry, entry);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appLanguageRestartsTheScreensAndUpdatesThePushTag() {
        chooseLanguage(R.string.pref_key_language_app, 2);

        assertEquals("th", SettingsUtils.getAppLocale(app).getLanguage());
        // The main screen in a new task with the settings on top.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(MainActivity.class.getName(), SettingsActivity.class.getName())),
                new java.util.HashSet<>(java.util.Arrays.asList(nextStarted(settings).getComponent().getClassName(),
                        nextStarted(settings).getComponent().getClassName())));
        // A push tag ending in -th shows the language change reached the push tags.
        assertTrue(UAirship.shared().getPushManager().getTags().toString(),
                UAirship.shared().getPushManager().getTags().stream().anyMatch(tag -> tag.endsWith("-th")));
    }

    @Test
    public void pushLanguageUpdatesThePushTag() {
        chooseLanguage(R.string.pref_key_language_push, 1);

        // Entry 1 of the push language list is expected to store en.
        assertEquals("en", SettingsUtils.getNotificationLanguageCode(app));
        assertTrue(UAirship.shared().getPushManager().getTags().stream().anyMatch(tag -> tag.endsWith("-en")));
    }

    @Test
    public void checkUpdateOpensTheStoreAndAboutShowsTheVersion() {
        tap(R.string.pref_key_check_update);

        // The check-update row starts a view of the app's store page, and the about summary shows
        // the version name.
        assertEquals("market://details?id=com.valrario.tipsterpro", nextStarted(settings).getDataString());
        assertEquals("Version 1.0.2", preference(R.string.pref_key_about).getSummary());
    }
}
