// Stand-in for Urban Airship's PushManager (not served here): the channel id is a random id made once per
// installation; tags are kept in shared preferences; user notifications are enabled when Android lets the app
// post notifications.
package com.urbanairship.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationManagerCompat;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PushManager {

    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_TAGS = "tags";

    private final Context mContext;
    private final SharedPreferences mPreferences;

    public PushManager(Context context, SharedPreferences preferences) {
        mContext = context;
        mPreferences = preferences;
    }

    /** A copy: changing it changes nothing until setTags. */
    public Set<String> getTags() {
        return new HashSet<>(mPreferences.getStringSet(KEY_TAGS, new HashSet<String>()));
    }

    public void setTags(Set<String> tags) {
        mPreferences.edit().putStringSet(KEY_TAGS, new HashSet<>(tags)).apply();
    }

    public synchronized String getChannelId() {
        String channelId = mPreferences.getString(KEY_CHANNEL_ID, null);
        if (channelId == null) {
            channelId = UUID.randomUUID().toString();
            mPreferences.edit().putString(KEY_CHANNEL_ID, channelId).apply();
        }
        return channelId;
    }

    public boolean getUserNotificationsEnabled() {
        return NotificationManagerCompat.from(mContext).areNotificationsEnabled();
    }
}
