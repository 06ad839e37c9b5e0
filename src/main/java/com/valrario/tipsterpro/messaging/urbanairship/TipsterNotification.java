/*
 * Turns push payloads into system notifications. Each notify method parses its JSON with
 * GsonHelper, builds a title and text from string resources, wraps a tap target in a PendingIntent
 * and posts through NotificationManagerCompat on the CHANNEL_ID channel. The constructor must run
 * first, because on Android O and later it registers that channel, and notifications posted to a
 * channel that does not exist are not shown. Tag and ID pairs decide which notifications replace
 * each other: match-scoped ones reuse the match ID, user-scoped ones put the user and match in the
 * tag, and earnings ones put the current user in the tag. Payloads that fail to parse or lack a
 * required part are dropped without a notification.
 */
package com.valrario.tipsterpro.messaging.urbanairship;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.TaskStackBuilder;

import com.google.firebase.messaging.RemoteMessage;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.helper.GsonHelper;
import com.valrario.tipsterpro.common.util.IntentDataUtils;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.io.model.JsonMatchInfo;
import com.valrario.tipsterpro.io.model.JsonPayloadBets;
import com.valrario.tipsterpro.io.model.JsonPayloadUserBet;
import com.valrario.tipsterpro.setting.SettingsUtils;
import com.valrario.tipsterpro.ui.earning.EarningActivity;
import com.valrario.tipsterpro.ui.earning.EarningIntent;
import com.valrario.tipsterpro.ui.match.MatchActivity;
import com.valrario.tipsterpro.ui.match.MatchIntent;
import com.valrario.tipsterpro.ui.setting.PushNotificationUtils;
import com.valrario.tipsterpro.ui.user.UserActivity;
import com.valrario.tipsterpro.ui.user.UserIntent;

public class TipsterNotification {

    private Context mContext;
    /**
     * Shared with UAIntentReceiver so its cancel and error notifications use the same channel.
     */
    static final String CHANNEL_ID = "id_product";
    private NotificationManagerCompat mNotificationManagerCompat;
    private NotificationManager mNotificationManager;

    public TipsterNotification(Context context) {
        this.mContext = context;
        mNotificationManagerCompat = NotificationManagerCompat.from(mContext);

        // Notification channels exist only from API 26. Creating a channel whose ID already exists
        // updates it rather than adding a second one, so constructing this class for every push
        // keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager = (NotificationManager) context.getSystemService
                    (Context.NOTIFICATION_SERVICE);

            // Create the channel object with the unique ID CHANNEL_ID
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                    "Product", NotificationManager.IMPORTANCE_MAX);
            notificationChannel.setDescription("Notifications regarding our products");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            // Register the channel with the system
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * TaskStackBuilder puts EarningActivity's declared parent activities behind the target, so
     * Back from the notification goes to those parent screens. Request code 0 with
     * FLAG_UPDATE_CURRENT means a matching existing PendingIntent has its extras replaced rather
     * than a new one being made.
     */
    private static PendingIntent buildEarningIntent(Context context, Uri uri) {
        Intent intent = new EarningIntent.Builder(context).build();
        intent.setData(uri);

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addParentStack(EarningActivity.class);
        taskStackBuilder.addNextIntent(intent);

        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Same stack setup for the match screen; unlike the user and earning intents, no data URI is
     * set.
     */
    private static PendingIntent buildMatchIntent(Context context, JsonMatchInfo jsonMatchInfo) {
        Intent intent = new MatchIntent.Builder(context, jsonMatchInfo.getMatchId()).build();

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addParentStack(MatchActivity.class);
        taskStackBuilder.addNextIntent(intent);

        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private Uri buildUriData(@NonNull String userId) {
        return IntentDataUtils.getUserNotification(userId,
                Long.toString(System.currentTimeMillis()));
    }

    /**
     * PendingIntent matching compares the Intent's data URI, so data URIs that differ between
     * calls keep separate PendingIntents under the shared request code 0.
     */
    private static PendingIntent buildUserIntent(Context context, String userId, Uri uri) {
        Intent intent = new UserIntent.Builder(context, userId).build();
        intent.setData(uri);

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addParentStack(UserActivity.class);
        taskStackBuilder.addNextIntent(intent);

        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Common settings for every notification built by this class: the sound chosen in
     * SettingsUtils, and auto-cancel so a tap dismisses the notification. Callers then pass the
     * builder through PushNotificationUtils.setDefaults before building.
     */
    private NotificationCompat.Builder getDefaultBuilder(String channelId, PendingIntent pendingIntent,
                                                         String contentTitle, String contentText) {

        Uri notificationUri = SettingsUtils.getNotificationSound(mContext);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId);
        builder.setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_notificaiton_gray)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setContentTitle(contentTitle)
                .setAutoCancel(true)
                .setSound(notificationUri)
                .setContentText(contentText);

        return builder;
    }

    void notifyBets(String jsonInfo) {
        // A null parse result, or a payload without a match, ends the call with nothing posted.
        JsonPayloadBets payload = GsonHelper.INSTANCE.fromJson(jsonInfo, JsonPayloadBets.class);
        if (null == payload) {
            return;
        }
        JsonMatchInfo matchInfo = payload.getMatch();
        if (null == matchInfo) {
            return;
        }

        String contentTitle = mContext.getString(R.string.match_finished);
        String contentText = mContext.getString(R.string.sentence_bet_notification_bet,
                matchInfo.getTeamNameA(), matchInfo.getTeamNameB());

        // Tapping opens the current user's own screen, not a screen for the match.
        String currentUserId = UserUtils.getCurrentUserId();

        Uri uri = buildUriData(currentUserId);
        PendingIntent pendingIntent = buildUserIntent(mContext, currentUserId, uri);

        NotificationCompat.Builder builder = getDefaultBuilder(CHANNEL_ID, pendingIntent, contentTitle, contentText);
        PushNotificationUtils.setDefaults(mContext, builder);
        Notification notification = builder.build();

        // Tag plus ID identify the notification, so a later bets push for the same match replaces
        // it. For example, match "123" gives tag "bets_123" with ID 123. A non-numeric match ID
        // makes Integer.parseInt throw NumberFormatException.
        mNotificationManagerCompat.notify("bets_" + matchInfo.getMatchId(),
                                            Integer.parseInt(matchInfo.getMatchId()), notification);
    }

    /**
     * Reports that a user placed a bet; both the user and the match must be present, or nothing is
     * posted.
     */
    void notifyUserBet(String jsonInfo) {
        JsonPayloadUserBet dataObject = GsonHelper.INSTANCE.fromJson(jsonInfo,
                JsonPayloadUserBet.class);
        if (null == dataObject) {
            return;
        }

        JsonPayloadUserBet.JsonPayloadUser userInfo = dataObject.getUser();
        JsonMatchInfo matchInfo = dataObject.getMatch();
        if (null == userInfo) {
            return;
        }
        if (null == matchInfo) {
            return;
        }

        String contentTitle = mContext.getString(R.string.replace_user_place_bet,
                userInfo.getDisplayName());
        String contentText = String.format("%s vs %s", matchInfo.getTeamNameA(), matchInfo.getTeamNameB());

        // Tapping opens the screen of the user named in the payload, not the current user's.
        String userId = userInfo.getUserId();
        Uri uri = buildUriData(userId);
        PendingIntent pendingIntent = buildUserIntent(mContext, userId, uri);

        NotificationCompat.Builder builder = getDefaultBuilder(CHANNEL_ID, pendingIntent, contentTitle, contentText);
        PushNotificationUtils.setDefaults(mContext, builder);
        Notification notification = builder.build();

        // The ID is always 0 here, so the tag alone separates these notifications. For example,
        // user "u1" and match "123" give "userBets_u1_123", and a repeat push for that pair
        // replaces the old notification.
        String tag = "userBets_" + userId + "_" + matchInfo.getMatchId();
        mNotificationManagerCompat.notify(tag, 0, notification);
    }

    /**
     * Mirrors notifyUserBet with the delete-bet title and a "userDeleteBets_" tag, so a delete
     * notice and a bet notice for the same user and match are shown side by side.
     */
    void notifyUserDeleteBet(String jsonInfo) {
        JsonPayloadUserBet dataObject = GsonHelper.INSTANCE.fromJson(jsonInfo,
                JsonPayloadUserBet.class);
        if (null == dataObject) {
            return;
        }

        JsonPayloadUserBet.JsonPayloadUser userInfo = dataObject.getUser();
        JsonMatchInfo matchInfo = dataObject.getMatch();
        if (null == userInfo) {
            return;
        }
        if (null == matchInfo) {
            return;
        }

        String contentTitle = mContext.getString(R.string.replace_user_delete_bet,
                userInfo.getDisplayName());
        String contentText = String.format("%s vs %s", matchInfo.getTeamNameA(),
                matchInfo.getTeamNameB());

        String userId = userInfo.getUserId();
        Uri uri = buildUriData(userId);
        PendingIntent pendingIntent = buildUserIntent(mContext, userId, uri);

        NotificationCompat.Builder builder = getDefaultBuilder(CHANNEL_ID, pendingIntent, contentTitle, contentText);
        PushNotificationUtils.setDefaults(mContext, builder);
        Notification notification = builder.build();

        String tag = "userDeleteBets_" + userId + "_" + matchInfo.getMatchId();
        mNotificationManagerCompat.notify(tag, 0, notification);
    }

    /**
     * jsonInfo is not read. The text is fixed, and tapping opens the earnings screen with the
     * current user's URI data.
     */
    void notifyUserSubscribe(String jsonInfo) {
        String contentTitle = mContext.getString(R.string.sentence_someone_subscribe);
        String contentText = mContext.getString(R.string.sentence_got_some_money);

        String currentUserId = UserUtils.getCurrentUserId();
        Uri uri = buildUriData(UserUtils.getCurrentUserId());

        PendingIntent pendingIntent = buildEarningIntent(mContext, uri);
        NotificationCompat.Builder builder = getDefaultBuilder(CHANNEL_ID, pendingIntent, contentTitle, contentText);
        PushNotificationUtils.setDefaults(mContext, builder);
        Notification notification = builder.build();

        // Keyed on the current user only, so each new subscription notice replaces the previous
        // one.
        String tag = "userSubscribe_" + currentUserId;
        mNotificationManagerCompat.notify(tag, 0, notification);
    }

    /**
     * Same flow as notifyUserSubscribe with the unlock title and its own "userUnlock_" tag, so
     * unlock and subscribe notices do not replace each other.
     */
    void notifyUserUnlock(String jsonInfo) {
        String contentTitle = mContext.getString(R.string.sentence_someone_unlock_tip);
        String contentText = mContext.getString(R.string.sentence_got_some_money);

        String currentUserId = UserUtils.getCurrentUserId();
        Uri uri = buildUriData(UserUtils.getCurrentUserId());

        PendingIntent pendingIntent = buildEarningIntent(mContext, uri);
        NotificationCompat.Builder builder = getDefaultBuilder(CHANNEL_ID, pendingIntent, contentTitle, contentText);
        PushNotificationUtils.setDefaults(mContext, builder);
        Notification notification = builder.build();

        String tag = "userUnlock_" + currentUserId;
        mNotificationManagerCompat.notify(tag, 0, notification);
    }

    /**
     * remoteMessage is used only for its message id, which becomes the tag with id 0 and, hashed,
     * the request code, so each message keeps its own PendingIntent and extras.
     */
    public void showFirebaseMessaging(@NonNull RemoteMessage remoteMessage, Intent intent, String title, String body, String feature) {
        // Fires the caller's intent directly, with no parent stack, unlike the other notify
        // methods in this class.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, remoteMessage.getMessageId().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = getDefaultBuilder(CHANNEL_ID, pendingIntent, title, body);
        PushNotificationUtils.setDefaults(mContext, builder);
        Notification notification = builder.build();

        mNotificationManagerCompat.notify(remoteMessage.getMessageId(), 0, notification);
    }
}
