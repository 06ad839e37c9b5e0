/*
 * Receives Urban Airship push events and turns the app's own payloads into notifications.
 * onPushReceived first rewraps the context in the app's chosen locale so every string resource
 * below resolves in that language. It then stops if notifications are disabled either in Airship
 * or in the app settings. handlePayload reads a payloadType and a JSON payload from the push
 * extras. It routes five types to TipsterNotification, sends the error and cancelled types to the
 * local handlers here, and ignores any other type; the channel callbacks only log.
 */
package com.valrario.tipsterpro.messaging.urbanairship;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.ContextWrapper;
import com.valrario.tipsterpro.common.helper.GsonHelper;
import com.valrario.tipsterpro.common.util.ValraRioLog;
import com.valrario.tipsterpro.io.model.JsonMatchInfo;
import com.valrario.tipsterpro.io.model.JsonPayloadBets;
import com.valrario.tipsterpro.setting.SettingsUtils;
import com.urbanairship.AirshipReceiver;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;

public class UAIntentReceiver extends AirshipReceiver {

    private void logInfo(String message) {
        ValraRioLog.info(getClass(), ValraRioLog.LogTag.URBAN_AIRSHIP, message);
    }

    /**
     * Extra keys in the push bundle: the type selects the handler, and the payload carries the
     * JSON that handler parses.
     */
    private static final String PAYLOAD_TYPE = "payloadType";
    private static final String ACTION_PAYLOAD = "payload";

    /**
     * Posts a match-cancelled notice with no tap action. The fixed match_cancelled string is the
     * title, and the sentence with the team names becomes the body.
     */
    private void handleCancel(Context context, String jsonInfo) {
        JsonPayloadBets payload = GsonHelper.INSTANCE.fromJson(jsonInfo, JsonPayloadBets.class);
        if (null == payload) {
            return;
        }

        JsonMatchInfo matchInfo = payload.getMatch();
        if (null == matchInfo) {
            return;
        }

        String contentTitle = context.getString(R.string.sentence_bet_notification_cancel,
                matchInfo.getTeamNameA(), matchInfo.getTeamNameB());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, TipsterNotification.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.match_cancelled))
                .setAutoCancel(true)
                .setContentText(contentTitle);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        Notification n = builder.build();
        // Uses tag "cancel_" plus the match ID, with the parsed ID as the number, for example
        // "cancel_123" and 123. It therefore sits beside the "bets_123" notice for the same match
        // and replaces only an earlier cancel.
        notificationManagerCompat.notify("cancel_" + matchInfo.getMatchId(),
                Integer.parseInt(matchInfo.getMatchId()), n);
    }

    /**
     * Same flow as handleCancel, with the error title and an "error_" tag; a non-numeric match ID
     * makes Integer.parseInt throw.
     */
    private void handleError(Context context, String jsonInfo) {
        JsonPayloadBets payload = GsonHelper.INSTANCE.fromJson(jsonInfo, JsonPayloadBets.class);
        if (null == payload) {
            return;
        }

        JsonMatchInfo matchInfo = payload.getMatch();
        if (null == matchInfo) {
            return;
        }

        String contentText = context.getString(R.string.sentence_bet_notification_error,
                matchInfo.getTeamNameA(), matchInfo.getTeamNameB());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, TipsterNotification.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle(context.getString(R.string.error))
                .setContentText(contentText);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        Notification n = builder.build();
        notificationManagerCompat.notify("error_" + matchInfo.getMatchId(),
                Integer.parseInt(matchInfo.getMatchId()), n);
    }

    @Override
    protected void onChannelRegistrationFailed(@NonNull Context context) {
        logInfo("Channel registration failed.");
    }

    protected void handlePayload(Context context, Bundle extras) {
        String payloadType = extras.getString(PAYLOAD_TYPE);
        String jsonExtra = extras.getString(ACTION_PAYLOAD);
        // A push without payloadType produces no notification; a missing payload string is passed
        // on as null.
        if (null == payloadType) {
            return;
        }

        // Created for each push, which also re-registers the notification channel on Android O and
        // later.
        TipsterNotification notification = new TipsterNotification(context);

        switch (payloadType) {
            case "bets": {
                notification.notifyBets(jsonExtra);
                break;
            }
            case "user_bet": {
                notification.notifyUserBet(jsonExtra);
                break;
            }
            case "user_delete_bet": {
                notification.notifyUserDeleteBet(jsonExtra);
                break;
            }
            case "user_subscribe": {
                notification.notifyUserSubscribe(jsonExtra);
                break;
            }
            case "user_unlock": {
                notification.notifyUserUnlock(jsonExtra);
                break;
            }
            case "error": {
                handleError(context, jsonExtra);
                break;
            }
            case "cancelled": {
                handleCancel(context, jsonExtra);
                break;
            }
            // Unknown types produce no notification.
            default: {
            }
        }
    }

    @Override
    protected void onPushReceived(@NonNull Context context, @NonNull PushMessage message, boolean notificationPosted) {
        // Wrapping must come before super and the handlers, so resources load in the app's chosen
        // language rather than the system's.
        context = ContextWrapper.wrap(context, SettingsUtils.getAppLocale(context));
        super.onPushReceived(context, message, notificationPosted);

        // Both switches must be on: the Airship notification opt-in and the app's own setting.
        if (!UAirship.shared().getPushManager().getUserNotificationsEnabled()) {
            logInfo("User notifications is disabled!");
            return;
        }
        if (!SettingsUtils.isNotificationEnabled(context)) {
            logInfo("User notifications is disabled!");
            return;
        }

        Bundle extras = message.getPushBundle();
        handlePayload(context, extras);
    }

    @Override
    protected void onChannelUpdated(@NonNull Context context, @NonNull String channelId) {
        logInfo("Channel updated. Channel Id: " + channelId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Delegates to AirshipReceiver, which dispatches to the callbacks above.
        super.onReceive(context, intent);
    }
}
