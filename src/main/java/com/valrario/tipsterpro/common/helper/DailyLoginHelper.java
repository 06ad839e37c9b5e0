/*
 * Offers the daily-login dialog to a signed-in user unless a claim is already recorded for today's
 * calendar date. The time of the last successful claim lives in a private SharedPreferences file.
 * checkAndOpenDailyLogin compares that time's date with today's and opens the dialog when they
 * differ. updateDailyLoginSuccessfulClaim stores a new claim time, and clearPrefDailyLogin erases
 * it.
 */
package com.valrario.tipsterpro.common.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.ui.user.DailyLoginDialogFragment;

import org.joda.time.DateTime;

public enum DailyLoginHelper {
    INSTANCE;
    private static final String TAG_DAILY_LOGIN_DIALOG = "TAG_DAILY_LOGIN_DIALOG";
    private static final String PREF_DAILY_LOGIN = "dailyLogin";
    private static final String KEY_LAST_SUCCESSFUL_CLAIM_TIMESTAMP = "lastSuccessfulClaimTimestamp";

    private long getLastSuccessfulClaimTimestamp(Context context) {
        // Returns Long.MIN_VALUE when no claim has been stored.
        return getPrefDailyLogin(context).getLong(KEY_LAST_SUCCESSFUL_CLAIM_TIMESTAMP, Long.MIN_VALUE);
    }

    private SharedPreferences getPrefDailyLogin(Context context) {
        return context.getSharedPreferences(PREF_DAILY_LOGIN, Context.MODE_PRIVATE);
    }

    public void checkAndOpenDailyLogin(Context context, FragmentManager fm) {
        long currentTimeMillis = System.currentTimeMillis();
        DateTime currentDateTime = new DateTime(currentTimeMillis);

        long lastSuccessfulClaimTimestamp = getLastSuccessfulClaimTimestamp(context);
        DateTime lastSuccessfulClaimDateTime = new DateTime(lastSuccessfulClaimTimestamp);
        if (!UserUtils.isSignIn(context)) {
            return;
        }

        // Year, month and day are compared in each DateTime's default time zone, so a claim at
        // 23:59 and a check at 00:01 the next day count as different days.
        if (currentDateTime.getYear() == lastSuccessfulClaimDateTime.getYear() && currentDateTime.getMonthOfYear() ==
                lastSuccessfulClaimDateTime.getMonthOfYear() && currentDateTime.getDayOfMonth() ==
                lastSuccessfulClaimDateTime.getDayOfMonth()) {
            return;
        }
        openDailyLogin(fm);
    }

    public void clearPrefDailyLogin(Context context) {
        // Removes the stored claim time, so the next check no longer finds a claim for today.
        getPrefDailyLogin(context).edit().clear().apply();
    }

    /**
     * Looks up an existing dialog by tag first, so a second call does not add a duplicate.
     * commitAllowingStateLoss lets the transaction go through even after the activity's state has
     * been saved.
     */
    public void openDailyLogin(FragmentManager fm) {
        DailyLoginDialogFragment dialogFragment = (DailyLoginDialogFragment) fm.findFragmentByTag(TAG_DAILY_LOGIN_DIALOG);
        if (dialogFragment == null) {
            dialogFragment = DailyLoginDialogFragment.newInstance();
        }
        if (dialogFragment.isAdded()) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(dialogFragment, TAG_DAILY_LOGIN_DIALOG);
        ft.commitAllowingStateLoss();
    }

    public void updateDailyLoginSuccessfulClaim(Context context) {
        getPrefDailyLogin(context).edit().putLong(KEY_LAST_SUCCESSFUL_CLAIM_TIMESTAMP, System
                .currentTimeMillis()).apply();
    }
}
