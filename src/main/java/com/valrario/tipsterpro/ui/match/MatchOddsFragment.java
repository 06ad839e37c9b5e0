/*
 * Shows a match's betting odds in a list, with pull-to-refresh, a placeholder for loading and
 * empty states, and a predict button for fixtures. Dependencies are injected in onAttach and
 * MatchOddsViewModel is fetched in onCreate. onActivityCreated hands it the match id and wires
 * each view to one of its LiveData streams. Taps on odds rows or the button open a bet dialog, or
 * a sign-in prompt for signed-out users. The match metadata comes from arguments set by
 * newInstance and read through inherited helpers.
 */
package com.valrario.tipsterpro.ui.match;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valrario.android.common.utils.ColorUtils;
import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.tipsterpro.analytics.event.model.PredictScreen;
import com.valrario.tipsterpro.common.MatchStatus;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.databinding.FragmentMatchOddsBinding;
import com.valrario.tipsterpro.io.model.JsonMatchMetadata;
import com.valrario.tipsterpro.io.model.OddsType;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.ui.adapter.MatchOddsAdapter;
import com.valrario.tipsterpro.ui.dialog.RequestSignInPredictDialogFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class MatchOddsFragment extends BaseMatchFragment {
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private MatchOddsViewModel mOddsViewModel;

    /**
     * Set in onCreateView and read by the init methods that onActivityCreated runs afterwards.
     */
    private AutoClearedValue<FragmentMatchOddsBinding> mBinding;

    private void initButtonView() {
        final Button btnOddsPredict = mBinding.get().btnOddsPredict;
        int predictButtonVisibility = View.GONE;

        JsonMatchMetadata metadata = getMetadata();
        MatchStatus status = metadata.getMatch().getStatus();
        // Only a FIXTURE shows the button, with a THREE_WAY bet and side -1. Any other status
        // keeps it GONE with no click listener.
        if (status == MatchStatus.FIXTURE) {
            predictButtonVisibility = View.VISIBLE;
            btnOddsPredict.setOnClickListener(v -> openBetDialog(OddsType.THREE_WAY, -1));
        }
        btnOddsPredict.setVisibility(predictButtonVisibility);
    }

    private void initPlaceholder() {
        PlaceholderLayout plMatchOdds = mBinding.get().plMatchOdds;
        // The placeholder's retry reloads with false, so LOADING reaches the placeholder rather
        // than the swipe spinner.
        SimpleAlignTopPlaceholderManager placeholderManager = new SimpleAlignTopPlaceholderManager(mBinding.get().srlFragmentMatchOdds,
                () -> refreshData(false));

        plMatchOdds.setPlaceholderManager(placeholderManager);

        mOddsViewModel.getLoadingStatus().observe(this, uiState -> {
            placeholderManager.showPlaceholder(uiState);
        });
    }

    private void initRecyclerView() {
        // Row taps pass their bet type and side straight to openBetDialog, and the metadata is
        // given to the adapter once at creation.
        final MatchOddsAdapter adapter = new MatchOddsAdapter(getContext(),
                (betType, betSide) -> openBetDialog(betType, betSide),
                getMetadata());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        final RecyclerView rvFragmentMatchOdds = mBinding.get().rvFragmentMatchOdds;
        rvFragmentMatchOdds.setLayoutManager(layoutManager);
        rvFragmentMatchOdds.setAdapter(adapter);

        mOddsViewModel.getOdds().observe(this, model -> {
            // Null odds are ignored. Each non-null value replaces the adapter data and redraws the
            // whole list.
            if (null == model) return;

            adapter.setData(model);
            adapter.notifyDataSetChanged();
        });
    }

    private void initRefreshLayout() {
        final SwipeRefreshLayout swipeRefreshLayout = mBinding.get().srlFragmentMatchOdds;
        swipeRefreshLayout.setColorSchemeColors(
                ColorUtils.getColors(swipeRefreshLayout.getContext(), ColorUtils.ColorType.ACCENT));
        // A swipe passes true, so the view model reports LOADING through the spinner and the list
        // stays visible.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData(true));

        mOddsViewModel.getIsRefreshing().observe(this, aBoolean -> {
            if (null == aBoolean) return;

            swipeRefreshLayout.setRefreshing(aBoolean);
        });
    }

    public static MatchOddsFragment newInstance(JsonMatchMetadata metadata) {

        Bundle args = new Bundle();
        putMetadata(args, metadata);

        MatchOddsFragment fragment = new MatchOddsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openBetDialog(@Nonnull OddsType betType, int betSide) {
        // Signed-out users get the sign-in prompt instead of the bet dialog.
        if (!UserUtils.isSignIn(getContext())) {
            openRequestSignInDialog();
            return;
        }

        JsonMatchMetadata metadata = getMetadata();
        final BetMatchDialogFragment dialogFragment = BetMatchDialogFragment
                .newInstance(betType, betSide, metadata.getMatch(), metadata.getCompetitionId(), PredictScreen.MATCH_ODDS);
        dialogFragment.show(getFragmentManager(), "betDialog");
    }

    private void openRequestSignInDialog() {
        final RequestSignInPredictDialogFragment dialogFragment = RequestSignInPredictDialogFragment.newInstance();
        dialogFragment.show(getChildFragmentManager(), RequestSignInPredictDialogFragment.TAG);
    }

    private void refreshData(boolean isRefreshing) {
        mOddsViewModel.refresh(isRefreshing);
    }

    @Override
    protected void loadData() {
        // Reloads with the swipe spinner rather than the placeholder.
        refreshData(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model ignores this once it has a loading status, so a recreated view keeps the
        // loaded odds without a new request.
        mOddsViewModel.loadMatch(getMatchId());

        initRecyclerView();
        initRefreshLayout();
        initPlaceholder();
        initButtonView();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so viewModelFactory is set by the time onCreate
        // uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model and its loaded data survive configuration
        // changes.
        mOddsViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(MatchOddsViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment attaches the returned
        // root itself.
        FragmentMatchOddsBinding b = FragmentMatchOddsBinding.inflate(inflater, container, false);
        mBinding = new AutoClearedValue<>(getLifecycle(), b);
        return b.getRoot();
    }
}
