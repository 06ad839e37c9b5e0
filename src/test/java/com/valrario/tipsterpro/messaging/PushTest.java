/*
 * Drives the app's push handling end to end: Airship pushes arrive as broadcasts to the app's
 * receiver, Firebase messages as a started messaging service, and deep links as a started
 * activity. Each path is judged by what Robolectric's notification manager holds: titles, texts,
 * channels, sound, vibration, and the activity a tap would start. The helpers push and
 * firebaseMessage only deliver, while shown, title, tapped and openedBy read the results back, so
 * a test delivers first and inspects after. Every test starts signed in as the pro account. The
 * mute, quiet-hour and enable settings are written to the default shared preferences before the
 * push they should affect.
 */
package com.valrario.tipsterpro.messaging;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.urbanairship.AirshipReceiver;
import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.firebase.TipsterFirebaseMessagingService;
import com.valrario.tipsterpro.link.DeepLinkActivity;
import com.valrario.tipsterpro.ui.SplashActivity;
import com.valrario.tipsterpro.ui.earning.EarningActivity;
import com.valrario.tipsterpro.ui.match.MatchActivity;
import com.valrario.tipsterpro.ui.setting.PushNotificationUtils;
import com.valrario.tipsterpro.ui.user.UserActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 51-53: pushes through the Airship and Firebase stand-ins, and deep links. */
public class PushTest extends AppTest {

    /**
     * A match payload reused by several pushes; its two team names are what the error and
     * cancelled notifications must show in their text.
     */
    private static final String MATCH = "{\"matchId\": \"3001\", \"teamAName\": \"Harbor City\", \"teamBName\": \"Redmoor United\"}";
    /**
     * A user_bet payload, made of the match plus the tipster whose display name goes into both bet
     * titles and whose profile the tap opens.
     */
    private static final String USER_BET = "{\"match\": " + MATCH + ", \"user\": {\"userId\": \"2\", \"displayName\": \"Ace Tipster\"}}";

    @Before
    public void signedIn() throws InterruptedException {
        signIn("pro@tipster.example", "pro12345");
    }

    /** Airship delivers a push with the payload type and payload to the app's receiver. */
    private void push(String payloadType, String payload) {
        // The payload type and the JSON payload travel as string extras inside the push bundle
        // that the broadcast carries.
        Bundle extras = new Bundle();
        extras.putString("payloadType", payloadType);
        extras.putString("payload", payload);
        // setPackage limits the broadcast to this app, so only its own receiver gets it.
        app.sendBroadcast(new Intent(AirshipReceiver.ACTION_PUSH_RECEIVED).setPackage(app.getPackageName())
                .putExtra(AirshipReceiver.EXTRA_PUSH_BUNDLE, extras));
        // Running the main looper until idle lets the receiver and any work it posted finish, so
        // the notification exists before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NotificationManager manager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private List<Notification> shown() {
        return shadowOf(manager()).getAllNotifications();
    }

    private static String title(Notification notification) {
        // String.valueOf turns a missing title into the text null instead of throwing, so a
        // comparison simply fails.
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    /** The activity a notification's tap starts last (the top of its back stack). */
    private static String tapped(Notification notification) {
        // A tap's pending intent can start a back stack, and the last saved intent is the one on
        // top, e.g. intents for a parent screen and then UserActivity give UserActivity.
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        return intents[intents.length - 1].getComponent().getClassName();
    }

    @Test
    public void eachPayloadTypeShowsItsNotification() {
        // Of these seven pushes the unknown type must show nothing, hence six titles below; the
        // bets type is expected under the match finished title.
        push("bets", "{\"match\": " + MATCH + "}");
        push("user_bet", USER_BET);
        push("user_delete_bet", USER_BET);
        push("user_subscribe", "{}");
        push("error", "{\"match\": " + MATCH + "}");
        push("cancelled", "{\"match\": " + MATCH + "}");
        push("unknown", "{}");

        List<String> titles = shown().stream().map(PushTest::title).collect(Collectors.toList());
        assertEquals(6, titles.size());
        assertTrue(titles.contains(app.getString(R.string.match_finished)));
        assertTrue(titles.contains(app.getString(R.string.replace_user_place_bet, "Ace Tipster")));
        assertTrue(titles.contains(app.getString(R.string.replace_user_delete_bet, "Ace Tipster")));
        assertTrue(titles.contains(app.getString(R.string.sentence_someone_subscribe)));
        assertTrue(titles.contains(app.getString(R.string.error)));
        assertTrue(titles.contains(app.getString(R.string.match_cancelled)));
        // Taps are checked per kind: the subscription opens the earnings, both bet notifications
        // (whose titles carry the tipster's name) open the profile, and error and cancelled must
        // sit on an existing channel and name both teams.
        for (Notification notification : shown()) {
            if (title(notification).equals(app.getString(R.string.sentence_someone_subscribe))) {
                assertEquals(EarningActivity.class.getName(), tapped(notification));
            } else if (title(notification).contains("Ace Tipster")) {
                assertEquals(UserActivity.class.getName(), tapped(notification));
            } else if (title(notification).equals(app.getString(R.string.error))
                    || title(notification).equals(app.getString(R.string.match_cancelled))) {
                // From Android 8 only a notification on a created channel shows.
                String channel = notification.getChannelId();
                assertTrue(channel != null && manager().getNotificationChannel(channel) != null);
                String text = String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
                assertTrue(text.contains("Harbor City") && text.contains("Redmoor United"));
            }
        }
    }

    @Test
    public void anUnlockDoesNotReplaceTheSubscribeNotification() {
        // Two different payload types in a row must leave two notifications, so the unlock is not
        // posted over the subscription one.
        push("user_subscribe", "{}");
        push("user_unlock", "{}");

        assertEquals(2, shown().size());
    }

    @Test
    public void mutedItIsSilentAndWithTheSettingOffNothingShows() {
        // Muting still shows the notification, but with no sound and a vibration pattern of a
        // single zero.
        PushNotificationUtils.muteNotificationIndefinitely(app);

        push("user_bet", USER_BET);

        Notification silent = shown().get(0);
        assertNull(silent.sound);
        assertArrayEquals(new long[]{0L}, silent.vibrate);

        // With notifications switched off in settings the next push shows nothing, so the count
        // stays at the one silent notification.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.pref_key_notifications_enable), false).apply();
        push("bets", "{\"match\": " + MATCH + "}");

        assertEquals(1, shown().size());
    }

    @Test
    public void inQuietHoursItIsSilent() {
        // The quiet window runs from the hour before now to the hour after, wrapping at midnight:
        // at hour 0 it is 23 to 1, and at hour 23 it is 22 to 0, so the current hour is inside it.
        // Sound is switched on, so the silence is not due to the sound setting.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.pref_key_notifications_quiet_hours), true)
                .putInt(app.getString(R.string.notifications_quiet_hours_start_hour), (hour + 23) % 24)
                .putInt(app.getString(R.string.notifications_quiet_hours_stop_hour), (hour + 1) % 24)
                .putBoolean(app.getString(R.string.pref_key_notifications_sound), true).apply();

        push("user_bet", USER_BET);

        assertNull(shown().get(0).sound);
        assertArrayEquals(new long[]{0L}, shown().get(0).vibrate);
    }

    /** Firebase delivers a message with the given id, title and link to the app's service. */
    private void firebaseMessage(String id, String title, String link) {
        // The extras form a data message of google.message_id plus title, body and link, where the
        // link is where a tap should lead.
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("google.message_id", id).putExtra("title", title)
                .putExtra("body", "See more").putExtra("link", link);
        // Building, creating and starting the service hands it the message intent through its
        // start command.
        Robolectric.buildService(TipsterFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    /** The screen the splash opens when the notification with the given title is tapped. */
    private String openedBy(String title) {
        // Picks the first notification with that title; get throws if none was shown, which fails
        // the test.
        Notification notification = shown().stream().filter(n -> title.equals(title(n))).findFirst().get();
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // A tap must go to the splash first, and the splash opened with that same intent then
        // reveals the real target through the activity it starts.
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        return nextStarted(open(SplashActivity.class, tap)).getComponent().getClassName();
    }

    @Test
    public void eachFirebaseMessageShowsAndItsTapOpensItsLinkThroughTheSplash() {
        // Two messages with different ids must both show, and each link's path picks the screen:
        // users lead to the profile and matches to the match.
        firebaseMessage("m-1", "Big match", "https://deeplink.example/matches/3001");
        firebaseMessage("m-2", "New tipster", "https://deeplink.example/users/2");

        assertEquals(UserActivity.class.getName(), openedBy("New tipster"));
        assertEquals(MatchActivity.class.getName(), openedBy("Big match"));
    }

    @Test
    public void aDeepLinkGoesThroughTheSplashToItsScreen() {
        // A VIEW intent for a user link opens the deep-link activity, which must forward to the
        // splash rather than straight to the profile; the splash then routes to UserActivity.
        DeepLinkActivity link = open(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://deeplink.example/users/2")));
        Intent forwarded = nextStarted(link);
        assertNotNull(forwarded);
        assertEquals(SplashActivity.class.getName(), forwarded.getComponent().getClassName());

        Intent next = nextStarted(open(SplashActivity.class, forwarded));
        assertEquals(UserActivity.class.getName(), next.getComponent().getClassName());
    }
}
