// Stand-in for Firebase Messaging's FirebaseMessagingService (not served here): a service that the app's manifest
// declares for the action com.google.firebase.MESSAGING_EVENT; each intent it is started with is one received
// message (its extras are the message's data, google.message_id its id), handed to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String EXTRA_MESSAGE_ID = "google.message_id";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
            Map<String, String> data = new HashMap<>();
            for (String key : extras.keySet()) {
                if (!EXTRA_MESSAGE_ID.equals(key)) data.put(key, String.valueOf(extras.get(key)));
            }
            onMessageReceived(new RemoteMessage(extras.getString(EXTRA_MESSAGE_ID), data));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
