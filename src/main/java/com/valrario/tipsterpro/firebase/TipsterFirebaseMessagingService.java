package com.valrario.tipsterpro.firebase;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valrario.tipsterpro.messaging.urbanairship.TipsterNotification;
import com.valrario.tipsterpro.setting.SettingsUtils;
import com.valrario.tipsterpro.ui.SplashActivity;

import java.util.Map;

/**
 * Shows each Firebase message as a notification, unless the app's notifications are off. Tapping it
 * starts the launcher screen with the message's data as extras, where FirebaseMessagingUtils opens
 * the screen its "link" names.
 */
public class TipsterFirebaseMessagingService extends FirebaseMessagingService {

    private static final String KEY_TITLE = "title";
    private static final String KEY_BODY = "body";
    private static final String KEY_FEATURE = "feature";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (!SettingsUtils.isNotificationEnabled(this)) {
            return;
        }
        Map<String, String> data = remoteMessage.getData();
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        new TipsterNotification(this)
                .showFirebaseMessaging(remoteMessage, intent, data.get(KEY_TITLE), data.get(KEY_BODY), data.get(KEY_FEATURE));
    }
}
