/*
 * Keeps the notice logic in a single enum instance: it filters notice lists and decides when to
 * open the notice pager dialog. checkAndOpenNotice opens the dialog at most once per calendar day,
 * but only the time saved by updateNoticeShow counts as a show. Callers must therefore call
 * updateNoticeShow after a show, or the dialog can open again the same day. isEnable is a public
 * switch that turns off the automatic check.
 */
package com.valrario.tipsterpro.ui.notice;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valrario.tipsterpro.io.model.JsonNotice;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public enum NoticeHelper {
    INSTANCE;
    private static final String KEY_LAST_SHOW_NOTICE = "lastSuccessfulShowNotice";
    private static final String PREF_NOTICE = "pref_notice";
    private static final String TAG_DIALOG_NOTICE = "TAG_DIALOG_NOTICE";
    /**
     * Shared by every caller because the enum has only one instance; it is replaced on each
     * openNoticeDialog call.
     */
    private NoticePagerDialogFragment mNoticeDialogFragment;
    public boolean isEnable = true;

    static ArrayList<JsonNotice> filterAvailable(List<JsonNotice> list) {
        return filter(list, false);
    }

    static ArrayList<JsonNotice> filterAvailableHighlighted(List<JsonNotice> list) {
        return filter(list, true);
    }

    /**
     * A notice must be available to pass. In highlight mode it must also be highlighted, so an
     * available notice that is not highlighted is kept only by filterAvailable. The result is
     * always a new list.
     */
    private static ArrayList<JsonNotice> filter(List<JsonNotice> list, boolean isHighlightOnly) {
        ArrayList<JsonNotice> result = new ArrayList<>();
        for (JsonNotice notice : list) {
            if (isHighlightOnly) {
                if (notice.isAvailable() && notice.isHighlight())
                    result.add(notice);
            } else {
                if (notice.isAvailable())
                    result.add(notice);
            }
        }
        return result;
    }

    private long getLastNoticeShow(Context context) {
        // When no time has been stored, the default is Long.MIN_VALUE.
        return getPrefNotice(context).getLong(KEY_LAST_SHOW_NOTICE, Long.MIN_VALUE);
    }

    private SharedPreferences getPrefNotice(Context context) {
        return context.getSharedPreferences(PREF_NOTICE, Context.MODE_PRIVATE);
    }

    public void checkAndOpenNotice(Context context, FragmentManager fragmentManager) {
        if (!isEnable)
            return;
        DateTime now = new DateTime(System.currentTimeMillis());
        DateTime lastNoticeShow = new DateTime(getLastNoticeShow(context));
        // Compares calendar dates in the default time zone, not 24-hour spans. A show recorded at
        // 23:50 does not block a check made at 00:10 the next day.
        if (now.getYear() == lastNoticeShow.getYear() && now.getMonthOfYear() == lastNoticeShow.getMonthOfYear() && now.getDayOfMonth() == lastNoticeShow.getDayOfMonth()) {
            // no need to show since it is same day
            return;
        }
        openNoticeDialog(fragmentManager);
    }

    public void clearPrefNotice(Context context) {
        getPrefNotice(context).edit().clear().apply();
    }

    public void openNoticeDialog(FragmentManager fragmentManager) {
        // Reuses a dialog that the FragmentManager already holds under the tag, so repeated calls
        // don't stack copies.
        mNoticeDialogFragment = (NoticePagerDialogFragment) fragmentManager.findFragmentByTag(TAG_DIALOG_NOTICE);
        if (mNoticeDialogFragment == null) {
            mNoticeDialogFragment = NoticePagerDialogFragment.newInstance();
        }
        if (mNoticeDialogFragment.isAdded())
            return;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(mNoticeDialogFragment, TAG_DIALOG_NOTICE);
        // commitAllowingStateLoss lets this run after the activity has saved its state, at the
        // cost that the added dialog may not be restored.
        ft.commitAllowingStateLoss();
    }

    public void updateNoticeShow(Context context) {
        // Records the current time that checkAndOpenNotice compares against.
        getPrefNotice(context).edit().putLong(KEY_LAST_SHOW_NOTICE, System.currentTimeMillis()).apply();
    }
}
