// Stand-in for Urban Airship's NamedUser (not served here): the app's user id that pushes are addressed to,
// kept in shared preferences; null removes it.
package com.urbanairship.push;

import android.content.SharedPreferences;

public class NamedUser {

    private static final String KEY_NAMED_USER_ID = "named_user_id";

    private final SharedPreferences mPreferences;

    public NamedUser(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public void setId(String namedUserId) {
        mPreferences.edit().putString(KEY_NAMED_USER_ID, namedUserId).apply();
    }

    public String getId() {
        return mPreferences.getString(KEY_NAMED_USER_ID, null);
    }
}
