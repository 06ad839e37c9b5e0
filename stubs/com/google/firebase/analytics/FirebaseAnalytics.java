// Stand-in for Firebase Analytics (not served here): logEvent keeps every event in memory, in the order logged,
// where getLoggedEvents() reads them; nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static final List<Pair<String, Bundle>> sLoggedEvents = new ArrayList<>();
    private static FirebaseAnalytics sInstance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d(TAG, "logEvent " + name + " " + params);
        synchronized (sLoggedEvents) {
            sLoggedEvents.add(Pair.create(name, params == null ? null : new Bundle(params)));
        }
    }

    /** The events logged so far in this process, oldest first: name and a copy of the parameters. */
    public static List<Pair<String, Bundle>> getLoggedEvents() {
        synchronized (sLoggedEvents) {
            return new ArrayList<>(sLoggedEvents);
        }
    }

    public static class Event {
        public static final String LOGIN = "login";
        public static final String SELECT_CONTENT = "select_content";
        public static final String SHARE = "share";
        public static final String SIGN_UP = "sign_up";
        public static final String SPEND_VIRTUAL_CURRENCY = "spend_virtual_currency";
        public static final String TUTORIAL_BEGIN = "tutorial_begin";
        public static final String TUTORIAL_COMPLETE = "tutorial_complete";
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String SIGN_UP_METHOD = "sign_up_method";
        public static final String VALUE = "value";
        public static final String VIRTUAL_CURRENCY_NAME = "virtual_currency_name";
    }
}
