/*
 * Maps a consecutive-day count to one of seven distinct event names, "daily_reward_1" to
 * "daily_reward_7", and logs that event with no parameters. Counts outside that range log nothing.
 */
package com.valrario.tipsterpro.analytics.event.user;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class DailyRewardEvent extends AnalyticsEvent {

    private int mConsecutiveCount;

    public DailyRewardEvent(int consecutiveCount) {
        mConsecutiveCount = consecutiveCount;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        // Stays empty for any count outside 1 to 7, such as 0 or 8, which the isEmpty check below
        // turns into no event at all.
        String type = "";
        // Each day has its own event name rather than a parameter, so a count of 3 logs
        // "daily_reward_3".
        if (mConsecutiveCount == 1) {
            type = "daily_reward_1";
        } else if (mConsecutiveCount == 2) {
            type = "daily_reward_2";
        } else if (mConsecutiveCount == 3) {
            type = "daily_reward_3";
        } else if (mConsecutiveCount == 4) {
            type = "daily_reward_4";
        } else if (mConsecutiveCount == 5) {
            type = "daily_reward_5";
        } else if (mConsecutiveCount == 6) {
            type = "daily_reward_6";
        } else if (mConsecutiveCount == 7) {
            type = "daily_reward_7";
        }

        if (!TextUtils.isEmpty(type)) {
            firebaseAnalytics.logEvent(type, Bundle.EMPTY);
        }
    }
}
