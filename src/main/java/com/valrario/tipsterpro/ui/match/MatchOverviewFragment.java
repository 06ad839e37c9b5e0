/*
 * Shows the overview of one match in a pull-to-refresh list, with a placeholder for loading and
 * error states, backed by MatchOverviewViewModel. Injection happens in onAttach so the factory
 * exists when onCreate fetches the ViewModel. onCreateView inflates the binding, and
 * onActivityCreated then starts loading the match and wires the list, spinner and placeholder to
 * the ViewModel's LiveData. Tapping a competition or match link either opens it directly or first
 * shows a confirmation dialog, whose answer comes back through onActivityResult under the request
 * codes below.
 */
package com.valrario.tipsterpro.ui.match;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrario.android.common.utils.ColorUtils;
import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.util.ValraRioUtils;
import com.valrario.tipsterpro.databinding.FragmentMatchOverviewBinding;
import com.valrario.tipsterpro.io.model.JsonMatchMetadata;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.setting.PrefsUtils;
import com.valrario.tipsterpro.ui.adapter.MatchOverviewAdapter;
import com.valrario.tipsterpro.ui.dialog.SeeCompetitionConfirmDialogFragment;
import com.valrario.tipsterpro.ui.dialog.SeeMatchConfirmDialogFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class MatchOverviewFragment extends BaseMatchFragment {

    /**
     * Request codes passed with setTargetFragment so onActivityResult can tell which confirmation
     * dialog answered; the two must differ.
     */
    public static final int REQ_COMP_CONFIRM = 5795;
    public static final int REQ_MATCH_CONFIRM = 5790;

    private MatchOverviewViewModel mOverviewViewModel;

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    /**
     * Wraps the binding created in onCreateView together with the fragment lifecycle; the init
     * methods read it through get(), so they can only run after onCreateView.
     */
    private AutoClearedValue<FragmentMatchOverviewBinding> mBinding;

    private void initPlaceholder() {
        PlaceholderLayout plmMatchOverview = mBinding.get().plMatchOverview;
        // Retry from the placeholder calls refreshData(false), so the ViewModel reports LOADING
        // through getLoadingStatus and the placeholder, not the swipe spinner, shows progress.
        SimpleAlignTopPlaceholderManager placeholderManager = new SimpleAlignTopPlaceholderManager(mBinding.get().srlFragmentMatchOverview,
            () -> refreshData(false)
        );
        plmMatchOverview.setPlaceholderManager(placeholderManager);

        mOverviewViewModel.getLoadingStatus().observe(this, placeholderManager::showPlaceholder);
    }

    private void initRecyclerView() {
        MatchOverviewAdapter mOverviewAdapter = new MatchOverviewAdapter(getContext(), new MatchOverviewAdapter.OnOverviewListener() {
            @Override
            public void onOpenValraRioCompetition(String competitionID, String competitionName) {
                // When the user has chosen never to see the dialog again, the link opens at once;
                // otherwise the confirmation dialog asks first.
                if (PrefsUtils.isSeeMoreDialogNeverShowAgain(getContext())) {
                    openCompetitionAtValraRio(competitionID);
                } else {
                    openCompetitionConfirmDialog(competitionID, competitionName);
                }
            }

            @Override
            public void onOpenValraRioMatch() {
                if (PrefsUtils.isSeeMoreDialogNeverShowAgain(getContext())) {
                    openMatchAtValraRio();
                } else {
                    // The dialog's answer arrives in onActivityResult under REQ_MATCH_CONFIRM, and
                    // RESULT_OK then opens the match.
                    openMatchConfirmDialog();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView rvFragmentMatchOverview = mBinding.get().rvFragmentMatchOverview;
        rvFragmentMatchOverview.setLayoutManager(layoutManager);
        rvFragmentMatchOverview.setAdapter(mOverviewAdapter);

        mOverviewViewModel.getOverview().observe(this, matchOverview -> {
            // A null value is skipped so the adapter keeps its current rows.
            if (matchOverview == null) { return; }
            mOverviewAdapter.setData(matchOverview);
            mOverviewAdapter.notifyDataSetChanged();
        });
    }

    private void initRefreshLayout() {
        SwipeRefreshLayout srlFragmentMatchOverview = mBinding.get().srlFragmentMatchOverview;

        srlFragmentMatchOverview.setColorSchemeColors(ColorUtils.getColors(srlFragmentMatchOverview.getContext(), ColorUtils.ColorType.ACCENT));
        // A swipe refreshes with the indicator, so the ViewModel drives the spinner and leaves the
        // loading status alone, keeping the current list visible instead of the placeholder.
        srlFragmentMatchOverview.setOnRefreshListener(() -> {
            refreshData(true);
        });

        // Request refreshing
        mOverviewViewModel.getIsRefreshing().observe(this, isRefreshing -> {
            // The spinner changes only once the ViewModel has set a value.
            if (isRefreshing != null) {
                srlFragmentMatchOverview.setRefreshing(isRefreshing);
            }
        });
    }

    /**
     * Stores the metadata in the arguments bundle through putMetadata, so it survives the system
     * re-creating the fragment.
     */
    public static MatchOverviewFragment newInstance(JsonMatchMetadata metadata) {
        Bundle b = new Bundle();
        putMetadata(b, metadata);

        MatchOverviewFragment f = new MatchOverviewFragment();
        f.setArguments(b);
        return f;
    }

    private void openCompetitionAtValraRio(String competitionId) {
        ValraRioUtils.openValraRioCompetition(getContext(), competitionId);
    }

    private void openCompetitionConfirmDialog(String defaultCompetitionID, String defaultCompetitionName) {
        SeeCompetitionConfirmDialogFragment dialogFragment = SeeCompetitionConfirmDialogFragment.newInstance(defaultCompetitionID, defaultCompetitionName);
        dialogFragment.setTargetFragment(this, REQ_COMP_CONFIRM);
        dialogFragment.show(getFragmentManager(), SeeCompetitionConfirmDialogFragment.TAG_DIALOG_CONFIRM);
    }

    private void openMatchAtValraRio() {
        ValraRioUtils.openValraRioMatch(getContext(), getMatchId(), "preMatchStatistics");
    }

    private void openMatchConfirmDialog() {
        SeeMatchConfirmDialogFragment dialogFragment = SeeMatchConfirmDialogFragment.newInstance();
        dialogFragment.setTargetFragment(this, REQ_MATCH_CONFIRM);
        dialogFragment.show(getFragmentManager(), SeeMatchConfirmDialogFragment.TAG_DIALOG_CONFIRM);
    }

    private void refreshData(boolean showRefreshIndicator) {
        mOverviewViewModel.refresh(showRefreshIndicator);
    }

    @Override
    protected void loadData() {
        refreshData(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel ignores this once it holds a loading status, so a re-created view on the
        // same ViewModel does not fetch again; the list, spinner and placeholder then observe its
        // LiveData.
        mOverviewViewModel.loadMatch(getMatchId());
        initRecyclerView();
        initRefreshLayout();
        initPlaceholder();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the match dialog's result acts here; the competition dialog's result is received
        // but not used.
        switch (requestCode) {
            case REQ_COMP_CONFIRM:
                // Not uses yet
                break;

            case REQ_MATCH_CONFIRM:
                if (resultCode == Activity.RESULT_OK) {
                    openMatchAtValraRio();
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        // Inject before super.onAttach so mViewModelFactory is set before onCreate needs it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders keeps the same ViewModel across configuration changes, so the factory
        // builds one only the first time.
        mOverviewViewModel = ViewModelProviders.of(this, mViewModelFactory).get(MatchOverviewViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentMatchOverviewBinding binding = FragmentMatchOverviewBinding.inflate(inflater, container, false);
        mBinding = new AutoClearedValue<>(getLifecycle(), binding);
        return binding.getRoot();
    }
}
