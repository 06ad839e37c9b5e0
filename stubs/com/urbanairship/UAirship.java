// Stand-in for Urban Airship's UAirship (not served here): the SDK's entry point. takeOff(Application), to be called
// at start in Application.onCreate, makes the shared instance; its push manager and named user keep their state in
// the app's shared preferences (file "urbanairship"). No Airship server is contacted.
package com.urbanairship;

import android.app.Application;
import android.content.SharedPreferences;

import com.urbanairship.push.NamedUser;
import com.urbanairship.push.PushManager;

public class UAirship {

    private static final String PREFERENCES = "urbanairship";
    private static UAirship sShared;

    private final Application mApplication;
    private final PushManager mPushManager;
    private final NamedUser mNamedUser;

    private UAirship(Application application) {
        mApplication = application;
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES, 0);
        mPushManager = new PushManager(application, preferences);
        mNamedUser = new NamedUser(preferences);
    }

    /** Each application that starts in this process (a new one for every Robolectric test) replaces the last. */
    public static synchronized void takeOff(Application application) {
        if (sShared == null || sShared.mApplication != application) {
            sShared = new UAirship(application);
        }
    }

    public static synchronized UAirship shared() {
        if (sShared == null) {
            throw new IllegalStateException("UAirship.takeOff must be called before shared()");
        }
        return sShared;
    }

    public PushManager getPushManager() {
        return mPushManager;
    }

    public NamedUser getNamedUser() {
        return mNamedUser;
    }
}
