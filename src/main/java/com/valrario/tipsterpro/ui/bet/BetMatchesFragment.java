/*
 * Shows one day's bettable matches in an expandable list, either grouped under kick-off times or
 * ordered by competition with suggested competitions first. The view model delivers the day's data
 * through LiveData, and each delivery goes through setData, which reads the saved sort mode,
 * builds the rows with sortByTime or sortSuggestCompetition, and removes matches that are playing
 * or played through filterAvailableData. A RecyclerViewExpandableItemManager wraps the adapter and
 * keeps each group's expansion, whose default follows the parent's collapse flag. Tapping a match
 * opens its screen, and tapping odds opens a bet dialog, or a sign-in prompt when the user is
 * signed out.
 */
package com.valrario.tipsterpro.ui.bet;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.LongSparseArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.valrario.android.common.utils.CollectionsUtils;
import com.valrario.android.common.utils.ColorUtils;
import com.valrario.android.common.utils.InterfaceUtils;
import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.analytics.event.model.PredictScreen;
import com.valrario.tipsterpro.common.MatchStatus;
import com.valrario.tipsterpro.common.SortMode;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.databinding.FragmentBetMatchesBinding;
import com.valrario.tipsterpro.io.model.JsonBettableMatchesCompetition;
import com.valrario.tipsterpro.io.model.JsonBettableMatchesDate;
import com.valrario.tipsterpro.io.model.JsonBettableMatchesMatch;
import com.valrario.tipsterpro.io.model.JsonBettableMatchesSuggestion;
import com.valrario.tipsterpro.io.model.OddsType;
import com.valrario.tipsterpro.io.model.TimeModel;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.setting.PrefsUtils;
import com.valrario.tipsterpro.ui.adapter.BetMatchesAdapter;
import com.valrario.tipsterpro.ui.base.AbstractBaseFragment;
import com.valrario.tipsterpro.ui.dialog.RequestSignInPredictDialogFragment;
import com.valrario.tipsterpro.ui.main.model.StartTimeModel;
import com.valrario.tipsterpro.ui.main.model.TimeCompetitionModel;
import com.valrario.tipsterpro.ui.main.model.TimeMatchModel;
import com.valrario.tipsterpro.ui.match.BetMatchDialogFragment;
import com.valrario.tipsterpro.ui.match.MatchIntent;

import dagger.android.support.AndroidSupportInjection;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class BetMatchesFragment extends AbstractBaseFragment {
    /**
     * Key shared by all matches with an unknown start time; as the largest long it sorts after
     * every real time in the TreeMap used by sortByTime.
     */
    private static final long UNKNOWN_TIME = Long.MAX_VALUE;

    /**
     * Orders the matches inside one time group by start time, then status, then id.
     */
    private static Comparator<TimeMatchModel> sCompareLiveScoresMatches = (model1, model2) -> compareTimestamp(model1, model2);

    /**
     * Bundle key for the expansion state, written in onSaveInstanceState and read back in
     * initRecyclerView.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    /**
     * Argument key for the day timestamp, set by newInstance and read in onCreate.
     */
    private static final String EXTRA_DATE_MILLISEC = "EXTRA_DATE_MILLISEC";
    /**
     * Day to show, in milliseconds; it stays 0 when the fragment has no arguments.
     */
    private long mDateTimestamp;
    /**
     * Set in onCreateView and tied to the fragment lifecycle; the views are read through
     * mBinding.get() in the init methods.
     */
    private AutoClearedValue<FragmentBetMatchesBinding> mBinding;
    private BetMatchesViewModel mBetMatchesViewModel;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private BetMatchesAdapter mAdapter;
    /**
     * toggleGroup flips one group's expansion, so it depends on mRecyclerExpandableManager having
     * been created in initRecyclerView before any row can be tapped.
     */
    private BetMatchesAdapter.OnBetMatchesListener mOnBetMatchesListener = new BetMatchesAdapter.OnBetMatchesListener() {
        @Override
        public void onClickMatch(TimeMatchModel model) {
            startActivity(new MatchIntent.Builder(getContext(), model.getMatchId()).build());
        }

        @Override
        public void onClickBet(OddsType type, int offerIndex, String competitionId, TimeMatchModel matchModel) {
            openBetDialog(type, offerIndex, matchModel, competitionId);
        }

        @Override
        public void toggleGroup(int groupPosition) {
            if (mRecyclerExpandableManager.isGroupExpanded(groupPosition)) {
                mRecyclerExpandableManager.collapseGroup(groupPosition);
            } else {
                mRecyclerExpandableManager.expandGroup(groupPosition);
            }
        }
    };
    private RecyclerViewExpandableItemManager mRecyclerExpandableManager;
    private OnBetMainListener mOnBetMainListener;
    /**
     * One comparator, and so one Collator, is reused for every competition sort in both modes.
     */
    private AlphabetCompetitionComparator mAlphabetCompetitionComparator = new AlphabetCompetitionComparator();

    /**
     * Orders competitions by area name, then by ascending display order, then by display name.
     * PRIMARY strength makes the collator compare only base letters, so names that differ just in
     * case or accents fall through to the next key.
     */
    private static class AlphabetCompetitionComparator implements Comparator<TimeCompetitionModel> {
        private final Collator mCollator = Collator.getInstance(Locale.getDefault());

        AlphabetCompetitionComparator() {
            mCollator.setStrength(Collator.PRIMARY);
        }

        @Override
        public int compare(TimeCompetitionModel object1, TimeCompetitionModel object2) {
            int value = mCollator.compare(object1.getAreaName(), object2.getAreaName());
            if (value != 0) {
                return value;
            }
            if (object1.getDisplayOrder() != object2.getDisplayOrder()) {
                // For example, display orders 3 and 5 give -2, so the competition with order 3
                // comes first.
                return object1.getDisplayOrder() - object2.getDisplayOrder();
            } else {
                return mCollator.compare(object1.getDisplayName(), object2.getDisplayName());
            }
        }
    }

    /**
     * Earlier timestamps come first and equal ones fall back to compareDefault. A match with an
     * unknown start time goes after any match with a known one, and two unknown matches also use
     * compareDefault; for example, an 18:00 match against an unknown one returns -1.
     */
    private static int compareTimestamp(TimeMatchModel o1, TimeMatchModel o2) {
        if (!o1.isUnknownStartTime() && !o2.isUnknownStartTime()) {
            if (o1.getTimestamp() == o2.getTimestamp()) {
                return compareDefault(o1, o2);
            } else if (o1.getTimestamp() < o2.getTimestamp()) {
                return -1;
            } else {
                return 1;
            }
        } else if (o1.isUnknownStartTime() && o2.isUnknownStartTime()) {
            return compareDefault(o1, o2);
        } else if (o1.isUnknownStartTime()) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Puts cancelled matches last and postponed matches just before them; any other pair of
     * statuses counts as equal. For example, CANCELLED against POSTPONED takes the first branch
     * and returns 1, so the postponed match comes first.
     */
    private static int compareMatchStatus(TimeMatchModel o1, TimeMatchModel o2) {
        MatchStatus state1 = o1.getStatus();
        MatchStatus state2 = o2.getStatus();
        if (state1 == state2) {
            return 0;
        } else if (state1 == MatchStatus.CANCELLED || state2 == MatchStatus.CANCELLED) {
            if (state1 == MatchStatus.CANCELLED) {
                return 1;
            } else {
                return -1;
            }
        } else if (state1 == MatchStatus.POSTPONED || state2 == MatchStatus.POSTPONED) {
            if (state1 == MatchStatus.POSTPONED) {
                return 1;
            } else {
                return -1;
            }
        }

        return 0;
    }

    /**
     * Ties on status are broken by the string order of the match ids, which gives a stable order
     * among matches that start together.
     */
    private static int compareDefault(TimeMatchModel o1, TimeMatchModel o2) {
        int statusOrder = compareMatchStatus(o1, o2);
        if (statusOrder != 0) {
            return statusOrder;
        }

        return o1.getMatchId().compareTo(o2.getMatchId());
    }

    /**
     * The timestamp travels in the arguments Bundle, so it is restored when the system recreates
     * the fragment.
     */
    public static BetMatchesFragment newInstance(long dateTimestamp) {
        Bundle args = new Bundle();
        args.putLong(EXTRA_DATE_MILLISEC, dateTimestamp);

        BetMatchesFragment fragment = new BetMatchesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so viewModelFactory is set by the time onCreate
        // asks for the view model.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // isCollapse treats a missing listener as "not collapsed", so groups then start expanded.
        mOnBetMainListener = InterfaceUtils.attachInterface(getParentFragment(), OnBetMainListener.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, and its constructor already subscribes to
        // date changes.
        ViewModelProvider provider = ViewModelProviders.of(this, viewModelFactory);
        mBetMatchesViewModel = provider.get(BetMatchesViewModel.class);

        Bundle args = getArguments();
        if (args != null) {
            mDateTimestamp = args.getLong(EXTRA_DATE_MILLISEC);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentBetMatchesBinding binding = FragmentBetMatchesBinding.inflate(inflater, container, false);
        mBinding = new AutoClearedValue<>(getLifecycle(), binding);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setInitialDate ignores the call once a loading status exists, so rebuilding the view
        // does not push the date again and start a new load.
        mBetMatchesViewModel.setInitialDate(mDateTimestamp);
        initRecyclerView(savedInstanceState);
        initRefreshLayout();
        initPlaceholder();
    }

    @Override
    protected void onUserSignInStateChanged() {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The manager exists only after onActivityCreated, so state saved before that is skipped.
        if (mRecyclerExpandableManager != null) {
            outState.putParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER, mRecyclerExpandableManager.getSavedState());
        }
    }

    /**
     * true comes from the swipe gesture and lets the spinner show while loading; false comes from
     * the placeholder's retry action.
     */
    protected void refreshMatches(boolean isRefreshing) {
        mBetMatchesViewModel.refreshMatches(isRefreshing);
    }

    private boolean isCollapse() {
        return mOnBetMainListener != null && mOnBetMainListener.isCollapse();
    }

    /**
     * Sets the default for groups that are added later and applies the same choice to the groups
     * already shown; it needs initRecyclerView to have run.
     */
    public void setAdapterCollapse() {
        mRecyclerExpandableManager.setDefaultGroupsExpandedState(!isCollapse());
        if (isCollapse()) {
            mRecyclerExpandableManager.collapseAll();
        } else {
            mRecyclerExpandableManager.expandAll();
        }
    }

    /**
     * Rebinds the current rows without sorting again, for example after a display setting changes.
     */
    public void updateAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    private void initRecyclerView(@Nullable Bundle savedInstanceState) {
        Parcelable state = null;
        if (savedInstanceState != null) {
            state = savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER);
        }

        // state is null on first creation, so groups then use the default expansion set on the
        // next line.
        mRecyclerExpandableManager = new RecyclerViewExpandableItemManager(state);
        mRecyclerExpandableManager.setDefaultGroupsExpandedState(!isCollapse());
        mAdapter = new BetMatchesAdapter(getContext(), mOnBetMatchesListener);
        // The RecyclerView gets the wrapped adapter, while data is always given to mAdapter.
        RecyclerView.Adapter adapter = mRecyclerExpandableManager.createWrappedAdapter(mAdapter);
        RecyclerView recyclerView = mBinding.get().rvMatches;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Each new day's data is sorted again in full; null values are skipped.
        mBetMatchesViewModel.getMatchesDate().observe(this, matchesDate -> {
            if (matchesDate == null) {
                return;
            }

            setData(matchesDate);
        });
    }

    private void setData(JsonBettableMatchesDate matchesDate) {
        // The sort mode is read on every update, so a changed setting takes effect with the next
        // data or refresh.
        SortMode currentSortedMode = PrefsUtils.getSortedMode(getContext());
        if (currentSortedMode == SortMode.COMPETITION) {
            mAdapter.setSortedData(sortSuggestCompetition(matchesDate));

        } else {
            mAdapter.setTimeData(sortByTime(matchesDate));

        }
        mAdapter.notifyDataSetChanged();
    }

    private void initRefreshLayout() {
        final SwipeRefreshLayout swipeRefreshLayout = mBinding.get().srlFragmentMatches;

        int[] colors = ColorUtils.getColors(swipeRefreshLayout.getContext(), ColorUtils.ColorType.ACCENT);
        swipeRefreshLayout.setColorSchemeColors(colors);

        swipeRefreshLayout.setOnRefreshListener(() -> refreshMatches(true));

        mBetMatchesViewModel.getRefreshing().observe(this, aBoolean -> {
            if (aBoolean == null) {
                return;
            }

            swipeRefreshLayout.setRefreshing(aBoolean);
        });
    }

    private void initPlaceholder() {
        final PlaceholderLayout placeholderLayout = mBinding.get().plMatches;
        SimpleAlignTopPlaceholderManager simplePlaceholderManager = new SimpleAlignTopPlaceholderManager(mBinding.get().srlFragmentMatches, () -> refreshMatches(false));
        placeholderLayout.setPlaceholderManager(simplePlaceholderManager);

        mBetMatchesViewModel.getLoadingStatus().observe(this, simplePlaceholderManager::showPlaceholder);
    }

    /**
     * Builds a flat list of StartTimeModel headers, each followed by the TimeCompetitionModel rows
     * that start at that time. First each competition's matches are split by start time, so a
     * competition with matches at 18:00 and 20:00 yields two rows, one under each header. Then the
     * TreeMap walks the times in ascending order and the competitions under each time are sorted
     * alphabetically.
     */
    private ArrayList<Object> sortByTime(JsonBettableMatchesDate matchesDate) {
        // sort by time then competition title
        ArrayList<JsonBettableMatchesCompetition> dataList = matchesDate.getData();
        if (CollectionsUtils.isEmpty(dataList)) {
            return new ArrayList<>();
        }

        TreeMap<Long, List<TimeCompetitionModel>> allMap = new TreeMap<>();
        for (JsonBettableMatchesCompetition competition : dataList) {
            LongSparseArray<ArrayList<TimeMatchModel>> prepareMap = new LongSparseArray<>();
            for (JsonBettableMatchesMatch match : competition.getMatches()) {
                // All unknown start times share the UNKNOWN_TIME key, whatever timestamp the match
                // carries.
                long timestamp = match.isUnknowStartTime() ? UNKNOWN_TIME : match.getTimestamp();
                ArrayList<TimeMatchModel> groupByTimeResult = prepareMap.get(timestamp);
                if (groupByTimeResult == null) {
                    groupByTimeResult = new ArrayList<>();
                    prepareMap.put(timestamp, groupByTimeResult);
                }

                TimeMatchModel timeMatchModel = new TimeMatchModel(match);
                groupByTimeResult.add(timeMatchModel);
            }

            for (int i = 0; i < prepareMap.size(); i++) {
                long timestamp = prepareMap.keyAt(i);
                boolean isUnknownStartTime = (timestamp == UNKNOWN_TIME);
                ArrayList<TimeMatchModel> data = prepareMap.valueAt(i);
                // Matches are ordered inside each time group before the group is wrapped in its
                // model.
                Collections.sort(data, sCompareLiveScoresMatches);

                TimeCompetitionModel timeCompetitionModel = new TimeCompetitionModel(competition, timestamp, isUnknownStartTime, data);

                List<TimeCompetitionModel> temp = allMap.get(timestamp);
                if (temp == null) {
                    temp = new ArrayList<>();
                    allMap.put(timestamp, temp);
                }
                temp.add(timeCompetitionModel);
            }
        }

        // Sorting competitions by ABC
        ArrayList<Object> timeData = new ArrayList<>();

        LongSparseArray<TimeModel> timeCache = new LongSparseArray<>();
        Calendar calendar = new GregorianCalendar();
        for (Map.Entry<Long, List<TimeCompetitionModel>> entry : allMap.entrySet()) {
            // check is unknown start time
            long timestamp = entry.getKey();
            boolean isUnknownStartTime = timestamp == UNKNOWN_TIME;

            // sort
            List<TimeCompetitionModel> listCompetition = entry.getValue();
            Collections.sort(listCompetition, mAlphabetCompetitionComparator);

            // prepare data
            String timeStr;
            if (isUnknownStartTime) {
                timeStr = getString(R.string.unknown_start_time);
            } else {
                TimeModel model = timeCache.get(timestamp, null);
                if (model == null) {
                    // The calendar uses the default time zone, so a timestamp for 18:05 local time
                    // becomes TimeModel(18, 5) and is shown as "18:05".
                    calendar.setTimeInMillis(timestamp);
                    model = new TimeModel(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                    timeCache.put(timestamp, model);
                }
                timeStr = String.format(Locale.getDefault(), "%02d:%02d", model.getHours(), model.getMinutes());
            }
            // Filtering happens after sorting, and a time whose competitions all lose their
            // matches gets no header at all.
            List<TimeCompetitionModel> listModel = filterAvailableData(listCompetition);
            if (!CollectionsUtils.isEmpty(listModel)) {
                timeData.add(new StartTimeModel(timeStr));
                timeData.addAll(listModel);
            }
        }

        return timeData;
    }

    /**
     * Suggested competitions come from the suggestion block when there is one, and otherwise from
     * the popular ids. Those competitions form a first block and the rest a second, each sorted
     * alphabetically, and then finished or live matches are filtered out. Matches are not split by
     * start time in this mode.
     */
    private List<TimeCompetitionModel> sortSuggestCompetition(JsonBettableMatchesDate matchesDate) {
        ArrayList<JsonBettableMatchesCompetition> dataList = matchesDate.getData();
        if (CollectionsUtils.isEmpty(dataList)) {
            return new ArrayList<>();
        }

        JsonBettableMatchesSuggestion suggestData = matchesDate.getSuggestion();
        ArrayList<String> suggestCompetitionList = suggestData != null ? suggestData.getSuggestionCompetitions() : matchesDate.getPopularId();
        List<TimeCompetitionModel> allCompData = new ArrayList<>();
        List<TimeCompetitionModel> suggestedCompData = new ArrayList<>();
        for (JsonBettableMatchesCompetition competition : dataList) {
            if (suggestCompetitionList.contains(competition.getCompetitionId())) {
                suggestedCompData.add(new TimeCompetitionModel(competition));
            } else {
                allCompData.add(new TimeCompetitionModel(competition));
            }
        }

        Collections.sort(suggestedCompData, mAlphabetCompetitionComparator);
        Collections.sort(allCompData, mAlphabetCompetitionComparator);
        // Inserting at index 0 puts the suggested block ahead of all the others.
        allCompData.addAll(0, suggestedCompData);
        return filterAvailableData(allCompData);
    }

    /**
     * Removes every match whose status is PLAYING or PLAYED from each competition's own list, then
     * removes competitions left with no matches; it changes the given list and returns it. Matches
     * and competitions to remove are collected first because removing during a for-each loop would
     * throw ConcurrentModificationException. For example, a competition with one PLAYED match and
     * one other match keeps only the other.
     */
    private List<TimeCompetitionModel> filterAvailableData(List<TimeCompetitionModel> listCompetition) {
        ArrayList<TimeCompetitionModel> listCompetitionRemove = new ArrayList<>();
        for (TimeCompetitionModel competitionModel : listCompetition) {
            ArrayList<TimeMatchModel> listTimeMatchModel = competitionModel.getMatches();
            List<TimeMatchModel> listRemove = new ArrayList<>();
            for (TimeMatchModel timeMatchModel : listTimeMatchModel) {
                MatchStatus matchStatus = timeMatchModel.getStatus();
                if (matchStatus == MatchStatus.PLAYING || matchStatus == MatchStatus.PLAYED) {
                    listRemove.add(timeMatchModel);
                }
            }
            listTimeMatchModel.removeAll(listRemove);
            if (CollectionsUtils.isEmpty(listTimeMatchModel)) {
                listCompetitionRemove.add(competitionModel);
            }
        }
        listCompetition.removeAll(listCompetitionRemove);
        return listCompetition;
    }

    /**
     * Signed-out users get the sign-in prompt instead; the bet dialog is tagged with the
     * match-main screen for analytics.
     */
    private void openBetDialog(OddsType type, int offerIndex, TimeMatchModel matchModel, String competitionId) {
        if (!UserUtils.isSignIn(getContext())) {
            openRequestSignInDialog();
            return;
        }

        BetMatchDialogFragment.newInstance(type, offerIndex, matchModel, competitionId, PredictScreen.MATCH_MAIN).show(getFragmentManager(), "betDialog");
    }

    private void openRequestSignInDialog() {
        RequestSignInPredictDialogFragment.newInstance().show(getChildFragmentManager(), RequestSignInPredictDialogFragment.TAG);
    }

    /**
     * Implemented by the parent fragment to say whether groups should start collapsed.
     */
    public interface OnBetMainListener {
        boolean isCollapse();
    }
}
