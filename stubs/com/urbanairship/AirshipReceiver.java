// Stand-in for Urban Airship's AirshipReceiver (not served here): a broadcast receiver that turns the intents below
// into its callbacks: channel registration failed, push received and channel updated. A push is sent to it as
// ACTION_PUSH_RECEIVED with the push extras in EXTRA_PUSH_BUNDLE.
package com.urbanairship;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.urbanairship.push.PushMessage;

public class AirshipReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH_RECEIVED = "com.urbanairship.push.RECEIVED";
    public static final String ACTION_CHANNEL_UPDATED = "com.urbanairship.push.CHANNEL_UPDATED";
    public static final String ACTION_CHANNEL_REGISTRATION_FAILED = "com.urbanairship.push.CHANNEL_REGISTRATION_FAILED";
    public static final String EXTRA_PUSH_BUNDLE = "com.urbanairship.push.EXTRA_PUSH_BUNDLE";
    public static final String EXTRA_NOTIFICATION_POSTED = "com.urbanairship.push.EXTRA_NOTIFICATION_POSTED";
    public static final String EXTRA_CHANNEL_ID = "com.urbanairship.push.EXTRA_CHANNEL_ID";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_PUSH_RECEIVED.equals(action)) {
            Bundle pushBundle = intent.getBundleExtra(EXTRA_PUSH_BUNDLE);
            onPushReceived(context, new PushMessage(pushBundle == null ? new Bundle() : pushBundle),
                    intent.getBooleanExtra(EXTRA_NOTIFICATION_POSTED, false));
        } else if (ACTION_CHANNEL_UPDATED.equals(action)) {
            onChannelUpdated(context, intent.getStringExtra(EXTRA_CHANNEL_ID));
        } else if (ACTION_CHANNEL_REGISTRATION_FAILED.equals(action)) {
            onChannelRegistrationFailed(context);
        }
    }

    /** Channel registration failed. */
    protected void onChannelRegistrationFailed(@NonNull Context context) {
    }

    /** A push was received; notificationPosted tells whether a notification was already shown for it. */
    protected void onPushReceived(@NonNull Context context, @NonNull PushMessage message, boolean notificationPosted) {
    }

    /** The channel was created or updated. */
    protected void onChannelUpdated(@NonNull Context context, @NonNull String channelId) {
    }
}
