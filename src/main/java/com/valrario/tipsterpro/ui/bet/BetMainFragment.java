/*
 * Hosts a pager of bettable-match pages, one per day from today through MAXIMUM_DATE - 1 days
 * ahead, plus an odds-type spinner in the action bar. Menu actions and the spinner change stored
 * settings or the collapse flag, then walk the child fragment manager and tell each
 * BetMatchesFragment to refresh, collapse or redraw; the pages read the flag back through
 * isCollapse. While resumed, a minute-tick receiver calls refresh, which rebuilds every page when
 * the day has changed. onCreate must run before onCreateView, since getTitle uses the date format
 * it creates.
 */
package com.valrario.tipsterpro.ui.bet;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatSpinner;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.valrario.android.pager.ExtendedFragmentStatePagerAdapter;
import com.valrario.android.pager.MetaFragment;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.analytics.event.match.ChangeOddsTypeEvent;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.SortMode;
import com.valrario.tipsterpro.io.model.OddsType;
import com.valrario.tipsterpro.setting.PrefsUtils;
import com.valrario.tipsterpro.setting.SettingsUtils;
import com.valrario.tipsterpro.ui.adapter.OddsTypeSpinnerAdapter;
import com.valrario.tipsterpro.ui.main.AbstractMainFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class BetMainFragment extends AbstractMainFragment implements
        BetMatchesFragment.OnBetMainListener {

    /**
     * Number of day pages, today included; the offscreen page limit is this minus one.
     */
    public static final int MAXIMUM_DATE = 4;

    private static final String EXTRA_IS_COLLAPSE = "EXTRA_IS_COLLAPSE";

    /**
     * Shared by every page through isCollapse and kept across recreation by onSaveInstanceState.
     */
    private boolean mIsCollapse = false;

    /**
     * One instance, registered in onResume and unregistered in onPause, so minute ticks are
     * handled only while resumed.
     */
    private final MyDateChangeReceiver mDateReceiver = new MyDateChangeReceiver();

    private SimpleDateFormat mDateFormat;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private AppCompatSpinner mOddsSpinner;
    private OddsTypeSpinnerAdapter mOddsTypeSpinnerAdapter;

    private AdapterView.OnItemSelectedListener mOnOddsTypeSelect = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            OddsType selectedOddsType = mOddsTypeSpinnerAdapter.getOddType(position);
            // Saved before the pages are told to redraw, so the stored odds type is already
            // updated when they do.
            PrefsUtils.setUsingOddsType(getContext(), selectedOddsType);

            updateMatchFragment();

            AnalyticsHelper.INSTANCE.sendEvent(new ChangeOddsTypeEvent(selectedOddsType));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    /**
     * This method generate datetime array for {@link #getTitle(long)}
     * and {@link #initPager()}
     *
     * @return array of datetime in millis
     */
    private ArrayList<Long> getDateRange() {
        // Each entry keeps the current time of day shifted by whole days: for MAXIMUM_DATE 4 and a
        // start time T the list is T, T+1 day, T+2 days, T+3 days.
        long now = System.currentTimeMillis();
        ArrayList<Long> dateRange = new ArrayList<>();

        for (int i = 0; i < BetMainFragment.MAXIMUM_DATE; i++) {
            dateRange.add(now + i * DateUtils.DAY_IN_MILLIS);
        }

        return dateRange;
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(mOddsSpinner);
    }

    @SuppressLint("InflateParams")
    private void initActionBarView() {

        // Inflated without a parent because setupActionBar later installs it as the action bar's
        // custom view.
        mOddsSpinner = (AppCompatSpinner) LayoutInflater.from(getContext()).inflate(R.layout.spinner, null);
        mOddsTypeSpinnerAdapter = new OddsTypeSpinnerAdapter(getContext(), mOddsSpinner);
        mOddsSpinner.setAdapter(mOddsTypeSpinnerAdapter);
        mOddsSpinner.setOnItemSelectedListener(mOnOddsTypeSelect);

        OddsType oddsType = PrefsUtils.getUsingOddsType(getContext());
        int position = mOddsTypeSpinnerAdapter.getItemPosition(oddsType);
        // A negative position, meaning the saved odds type is not in the adapter, falls back to
        // the first entry.
        mOddsSpinner.setSelection(position < 0 ? 0 : position);
    }

    private void initPager() {

        ArrayList<Long> datetimes = getDateRange();
        ArrayList<MetaFragment> metaFragments = new ArrayList<>();

        int pageIndex = 0;
        for (Long datetime : datetimes) {
            // Page index, page fragment and tab title all come from the same timestamp, so tab i
            // shows day i.
            MetaFragment metaFragment = new MetaFragment(pageIndex, BetMatchesFragment.newInstance(datetime), getTitle(datetime));
            metaFragments.add(metaFragment);
            pageIndex++;
        }

        ExtendedFragmentStatePagerAdapter betPagerAdapter = new ExtendedFragmentStatePagerAdapter(
                getContext(),
                getChildFragmentManager(),
                metaFragments);

        // With four pages the limit is three, so every page stays alive and the getFragments loops
        // reach all of them.
        mViewPager.setOffscreenPageLimit(metaFragments.size() - 1);
        mViewPager.setAdapter(betPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        PrefsUtils.setLivescoresLastInit(getContext(), System.currentTimeMillis());
    }

    public static BetMainFragment newInstance() {
        return new BetMainFragment();
    }

    /**
     * Called on each minute tick and after a sort-mode change.
     */
    private void refresh() {
        DateTime now = new DateTime(System.currentTimeMillis());
        DateTime lastLiveScoresInit = new DateTime(PrefsUtils.getLiveScoresLastRefresh(getContext()));

        // If the stored time falls on a different calendar day than now, all pages are rebuilt
        // with new dates; otherwise each existing page just reloads its matches.
        if (now.getYear() != lastLiveScoresInit.getYear()
                || now.getMonthOfYear() != lastLiveScoresInit.getMonthOfYear()
                || now.getDayOfMonth() != lastLiveScoresInit.getDayOfMonth()) {
            initPager();
        } else {
            List<Fragment> currentFragments = getChildFragmentManager().getFragments();
            for (Fragment fragment : currentFragments) {
                if (fragment instanceof BetMatchesFragment) {
                    ((BetMatchesFragment) fragment).refreshMatches(true);
                }
            }
        }
    }

    /**
     * Flips the shared flag, pushes it to each page, then rebuilds the menu so the expand/collapse
     * icon matches the new state.
     */
    private void toggleExpandCollapse() {
        mIsCollapse = !mIsCollapse;
        updateAdapter();
        getActivity().invalidateOptionsMenu();
    }

    private void toggleSortMode() {
        Context context = getContext();
        SortMode sortMode = PrefsUtils.getSortedMode(context);

        // The two modes alternate: COMPETITION becomes TIME, and any other stored mode becomes
        // COMPETITION.
        SortMode newMode = sortMode == SortMode.COMPETITION ? SortMode.TIME : SortMode.COMPETITION;
        PrefsUtils.saveSortedMode(context, newMode);

        // Runs after the save, so the reload happens with the new mode already stored.
        refresh();
    }

    private void updateAdapter() {
        List<Fragment> currentFragments = getChildFragmentManager().getFragments();

        for (Fragment fragment : currentFragments) {
            if (fragment instanceof BetMatchesFragment) {
                ((BetMatchesFragment) fragment).setAdapterCollapse();
            }
        }
    }

    private void updateMatchFragment() {
        List<Fragment> currentFragments = getChildFragmentManager().getFragments();

        for (Fragment fragment : currentFragments) {
            if (fragment instanceof BetMatchesFragment) {
                ((BetMatchesFragment) fragment).updateAdapter();
            }
        }
    }

    public String getTitle(long datetime) {
        DateTime today = new DateTime(System.currentTimeMillis());
        DateTime matchdate = new DateTime(datetime);

        // Only the day of month is compared: with the 5th as today, pages for the 5th, 6th, 7th
        // and 8th get upcoming, tomorrow, then two formatted dates. Across a month end, with today
        // the 31st, today.plusDays(1) is the 1st, so the page for the 1st still gets tomorrow.
        if (matchdate.getDayOfMonth() == today.getDayOfMonth()) {
            return getString(R.string.upcoming);
        } else if (matchdate.getDayOfMonth() == today.plusDays(1).getDayOfMonth()) {
            return getString(R.string.tomorrow);
        }

        // Uses the pattern set in onCreate: weekday abbreviation, a line break, then the two-digit
        // day.
        return mDateFormat.format(datetime);
    }

    @Override
    public boolean isCollapse() {
        return mIsCollapse;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes its locale from the app settings, so weekday names follow the app's chosen
        // language.
        mDateFormat = new SimpleDateFormat("EEE\ndd", SettingsUtils.getAppLocale(getContext()));

        if (savedInstanceState != null) {
            mIsCollapse = savedInstanceState.getBoolean(EXTRA_IS_COLLAPSE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_bettable_matches, menu);
        bindProfileMenuItem(menu);

        MenuItem item = menu.findItem(R.id.menu_expand_collapse);
        // While collapsed the expand icon shows; otherwise the collapse icon shows.
        item.setIcon(mIsCollapse ? R.drawable.ic_expand_white : R.drawable.ic_collapse_white);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_bet, container, false);

        mTabLayout = (TabLayout) view.findViewById(R.id.tl_main_bet);
        mViewPager = (ViewPager) view.findViewById(R.id.pager_main_bet);

        // initPager needs mTabLayout and mViewPager found just above.
        initActionBarView();
        initPager();

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_expand_collapse) {
            toggleExpandCollapse();
        } else if (id == R.id.menu_sorted) {
            toggleSortMode();
        }

        // Handled items still fall through to super, and its result is what is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        getContext().unregisterReceiver(mDateReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // ACTION_TIME_TICK arrives once a minute and only to receivers registered at runtime,
        // which is why it is registered here.
        getContext().registerReceiver(mDateReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_IS_COLLAPSE, mIsCollapse);
    }

    /**
     * Inner (non-static) so onReceive can call this fragment's refresh.
     */
    public class MyDateChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    }
}
