package com.valrario.android.pager;

import android.app.Activity;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Measures how long each tab's page stays selected and reports it when the user leaves the tab.
 * The pager's adapter may be set after setupWith; it is read when a duration is reported.
 */
public class PagerHelper implements TabLayout.OnTabSelectedListener {

    public interface OnPageDurationRecordListener {
        void onPageDurationRecorded(@NonNull Activity activity, @NonNull Fragment fragment, long duration);
    }

    @NonNull
    private final Activity mActivity;
    @NonNull
    private final ViewPager mViewPager;
    @NonNull
    private final OnPageDurationRecordListener mListener;
    private long mSelectedTime;

    private PagerHelper(@NonNull Activity activity, @NonNull ViewPager viewPager, @NonNull OnPageDurationRecordListener listener) {
        mActivity = activity;
        mViewPager = viewPager;
        mListener = listener;
        mSelectedTime = SystemClock.elapsedRealtime();
    }

    @NonNull
    public static PagerHelper setupWith(@NonNull Activity activity, @NonNull ViewPager viewPager, @NonNull TabLayout tabLayout,
                                        @NonNull OnPageDurationRecordListener listener) {
        PagerHelper pagerHelper = new PagerHelper(activity, viewPager, listener);
        tabLayout.addOnTabSelectedListener(pagerHelper);
        return pagerHelper;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mSelectedTime = SystemClock.elapsedRealtime();
    }

    /**
     * Only pages of a FragmentStatePagerAdapter have a fragment to report; other pages are
     * skipped.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        PagerAdapter adapter = mViewPager.getAdapter();
        int position = tab.getPosition();
        if (adapter instanceof FragmentStatePagerAdapter && position >= 0 && position < adapter.getCount()) {
            Fragment fragment = ((FragmentStatePagerAdapter) adapter).getItem(position);
            mListener.onPageDurationRecorded(mActivity, fragment, SystemClock.elapsedRealtime() - mSelectedTime);
        }
    }
}
