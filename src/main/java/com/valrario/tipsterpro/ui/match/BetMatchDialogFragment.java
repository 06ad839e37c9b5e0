/*
 * Dialog where the user chooses a side, odds type and confidence for one match and places a
 * prediction, using two pages: a content page for choosing and a confirm page. The newInstance
 * factories pack the match details into arguments, onCreate copies them into
 * BetMatchDialogViewModel, and onActivityCreated loads the match, builds the views and feeds
 * incoming odds to BetMatchHelper. BetMatchHelper reads and writes the choices through
 * mBetMatchListener, which stores them in the view model, so they outlive the fragment's views.
 * Confirming on the confirm page calls requestBet, and a successful bet notifies the target
 * fragment, sends a broadcast and closes the dialog.
 */
package com.valrario.tipsterpro.ui.match;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ads.InterstitialAdsHelper;
import com.valrario.tipsterpro.analytics.event.match.PredictEvent;
import com.valrario.tipsterpro.analytics.event.model.PredictScreen;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.helper.currency.CurrencyUtils;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.databinding.FragmentDialogBetBinding;
import com.valrario.tipsterpro.io.model.ConfidenceType;
import com.valrario.tipsterpro.io.model.JsonBetInfo;
import com.valrario.tipsterpro.io.model.JsonMatchInfo;
import com.valrario.tipsterpro.io.model.JsonOdds;
import com.valrario.tipsterpro.io.model.OddsType;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.ui.base.AbstractBaseDialogFragment;
import com.valrario.tipsterpro.ui.main.model.TimeMatchModel;

import dagger.android.support.AndroidSupportInjection;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class BetMatchDialogFragment extends AbstractBaseDialogFragment {

    public static final String TAG_BET_DIALOG = "betDialog";


    /**
     * Action of the broadcast sent after a successful bet; receivers register for it through
     * buildIntentFilter.
     */
    private static final String ACTION_BET_SUCCESS = "betSuccess";

    /**
     * Argument keys written by the private newInstance and read back in onCreate.
     */
    private static final String EXTRA_BET_SIDE = "betSide";
    private static final String EXTRA_COMPETITION_ID = "competitionId";
    private static final String EXTRA_MATCH_ID = "matchId";
    private static final String EXTRA_TEAM_A_NAME = "teamAName";
    private static final String EXTRA_TEAM_B_NAME = "teamBName";
    private static final String EXTRA_SELECTING_ODDS = "selectingOdds";
    private static final String EXTRA_PREDICT_SCREEN = "predictScreen";

    /**
     * Length in milliseconds of each page-slide animation.
     */
    private static final int DURATION_TRANSITION = 250;

    /**
     * Set by AndroidSupportInjection in onAttach, which runs before onCreate needs it to build the
     * view model.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private BetMatchDialogViewModel mBetMatchDialogViewModel;

    private AutoClearedValue<FragmentDialogBetBinding> mBinding;

    /**
     * Gives BetMatchHelper access to the selection state; every read and write goes to the view
     * model rather than to fields of this fragment.
     */
    private BetMatchHelper.BetMatchListener mBetMatchListener = new BetMatchHelper.BetMatchListener() {
        @Override
        public JsonBetInfo getBetInfo() {
            // Null until the odds live data holds a value, and the same holds for getOdds below.
            return mBetMatchDialogViewModel.getOdds().getValue() != null ? mBetMatchDialogViewModel.getOdds().getValue()
                    .getBetInfo() : null;
        }

        @Override
        public int getBetSide() {
            return mBetMatchDialogViewModel.getBetSide();
        }

        @Override
        public JsonOdds getOdds() {
            return mBetMatchDialogViewModel.getOdds().getValue() != null ? mBetMatchDialogViewModel.getOdds().getValue()
                    .getOdds() : null;
        }

        @Override
        public ConfidenceType getSelectedConfidenceType() {
            return mBetMatchDialogViewModel.getConfidenceType();
        }

        @Override
        public OddsType getSelectedOddsType() {
            return mBetMatchDialogViewModel.getSelectingOdds();
        }

        @Override
        public void setBetSide(int side) {
            mBetMatchDialogViewModel.setBetSide(side);
        }

        @Override
        public void setSelectedConfidenceType(ConfidenceType confidenceType) {
            mBetMatchDialogViewModel.setConfidenceType(confidenceType);
        }

        @Override
        public void setSelectedOddsType(OddsType oddsType) {
            mBetMatchDialogViewModel.setSelectingOdds(oddsType);
        }
    };

    private View mBetConfirmContainer;
    private View mBetContentContainer;
    private BetMatchHelper mBetMatchHelper;
    private TextView mBtnCancel;
    private TextView mBtnConfirm;
    private SimpleAlignTopPlaceholderManager mPlaceholderManager;
    // Set while the error observer is added, so it skips an earlier attempt's error.
    private boolean mSkipErrorReplay;

    /**
     * On the content page Cancel closes the dialog; on the confirm page it acts as Back and slides
     * back to the content page.
     */
    private View.OnClickListener mOnClickCancel = (view) -> {
        if (isShowContent()) {
            dismissAllowingStateLoss();
        } else {
            showContent();
        }
    };

    /**
     * On the content page the confirm button moves to the confirm page only when the helper
     * reports a valid bet; on the confirm page it places the bet.
     */
    private View.OnClickListener mOnClickConfirm = (view) -> {
        if (isShowContent()) {
            if (mBetMatchHelper.isValidBet()) {
                showConfirm();
            }
        } else {
            requestBet();
        }
    };

    /**
     * Slides the content page out to the left by its own width while the confirm page slides in
     * from the right; with a width of 600 px the content goes from 0 to -600 and the confirm page
     * from 600 to 0. Both animations use the content container's width.
     */
    private void animateShowConfirm() {
        final int width = mBetContentContainer.getWidth();

        TranslateAnimation transAnimation = new TranslateAnimation(0, -width, 0, 0);
        transAnimation.setDuration(DURATION_TRANSITION);
        transAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
        mBetContentContainer.startAnimation(transAnimation);

        transAnimation = new TranslateAnimation(width, 0, 0, 0);
        transAnimation.setDuration(DURATION_TRANSITION);
        transAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
        mBetConfirmContainer.startAnimation(transAnimation);
    }

    /**
     * Reverse of animateShowConfirm: the content page comes back from the left and the confirm
     * page slides out to the right.
     */
    private void animateShowContent() {
        final int width = mBetContentContainer.getWidth();

        TranslateAnimation transAnimation = new TranslateAnimation(-width, 0, 0, 0);
        transAnimation.setDuration(DURATION_TRANSITION);
        transAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
        mBetContentContainer.startAnimation(transAnimation);

        transAnimation = new TranslateAnimation(0, width, 0, 0);
        transAnimation.setDuration(DURATION_TRANSITION);
        transAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
        mBetConfirmContainer.startAnimation(transAnimation);
    }

    /**
     * Lets other components register for the success broadcast without knowing its action string.
     */
    public static IntentFilter buildIntentFilter() {
        return new IntentFilter(ACTION_BET_SUCCESS);
    }

    /**
     * Shows the message as a long toast, then closes the dialog; used when the loaded odds cannot
     * be bet on.
     */
    private void failed(@StringRes int messageId) {
        Toast.makeText(getContext(), messageId, Toast.LENGTH_LONG).show();
        dismissAllowingStateLoss();
    }

    /**
     * Called when the view model reports SUCCESS. The target fragment, the broadcast, the
     * interstitial ad and the currency request all run before the dialog is dismissed.
     */
    private void handlePlaceBetSuccess() {
        sendResultToFragment();
        Intent intent = new Intent(ACTION_BET_SUCCESS);
        getContext().sendBroadcast(intent);
        InterstitialAdsHelper.INSTANCE.showInterstitialAds(getContext());
        CurrencyUtils.requestCurrency(getContext());
        dismissAllowingStateLoss();
    }

    /**
     * Needs the binding from onCreateView and the view model from onCreate. updateContent(false)
     * shows whichever page the view model remembers without animating, so a recreated dialog
     * reopens on the same page.
     */
    private void initContentView() {
        mBtnCancel = mBinding.get().tvBtnCancel;
        mBtnConfirm = mBinding.get().tvBtnConfirm;
        mBtnCancel.setOnClickListener(mOnClickCancel);
        mBtnConfirm.setOnClickListener(mOnClickConfirm);
        mBetContentContainer = mBinding.get().vBetContentContainer;
        mBetConfirmContainer = mBinding.get().vBetConfirmContainer;
        mBetMatchHelper = new BetMatchHelper(
                this, mBetContentContainer, mBetConfirmContainer, mBetMatchListener);
        TextView txtTeamA = mBinding.get().txtTeamA;
        TextView txtTeamB = mBinding.get().txtTeamB;
        txtTeamA.setText(mBetMatchDialogViewModel.getTeamAName());
        txtTeamB.setText(mBetMatchDialogViewModel.getTeamBName());
        updateContent(false);
    }

    /**
     * The placeholder's retry action refreshes without the loading flag, and the view model's
     * loading status decides which placeholder is shown.
     */
    private void initPlaceholder() {
        PlaceholderLayout container = mBinding.get().plBetDialog;
        View contentView = mBinding.get().vBetDialogContent;
        mPlaceholderManager =
                new BetMatchDialogPlaceholderManager(contentView, () -> refreshData(false));
        container.setPlaceholderManager(mPlaceholderManager);
        mBetMatchDialogViewModel.getLoadingStatus().observe(this,
                mPlaceholderManager::showPlaceholder);
    }

    private boolean isShowContent() {
        return mBetMatchDialogViewModel.isShowContent();
    }

    /**
     * Both public factories go through this one, so every argument key is written in one place;
     * the side is stored as an int, and onCreate reads a missing one as -1.
     */
    private static BetMatchDialogFragment newInstance(int side, String competitionId,
                                                      String matchId, String teamAName,
                                                      String teamBName,
                                                      @Nonnull OddsType selectingOdds,
                                                      PredictScreen from
    ) {
        BetMatchDialogFragment fragment = new BetMatchDialogFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_BET_SIDE, side);
        args.putString(EXTRA_COMPETITION_ID, competitionId);
        args.putString(EXTRA_MATCH_ID, matchId);
        args.putString(EXTRA_TEAM_A_NAME, teamAName);
        args.putString(EXTRA_TEAM_B_NAME, teamBName);
        args.putSerializable(EXTRA_SELECTING_ODDS, selectingOdds);
        args.putSerializable(EXTRA_PREDICT_SCREEN, from);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For matches from {@link JsonMatchInfo}
     */
    public static BetMatchDialogFragment newInstance(@Nonnull OddsType selectingOdds, int side,
                                                     JsonMatchInfo matchInfo, String compId, PredictScreen from) {
        return newInstance(side, compId, matchInfo.getMatchId(),
                matchInfo.getTeamNameA(), matchInfo.getTeamNameB(), selectingOdds, from);
    }

    /**
     * For matches from {@link TimeMatchModel}
     */
    public static BetMatchDialogFragment newInstance(@Nonnull OddsType selectingOdds, int side,
                                                     TimeMatchModel match, String compId, PredictScreen from) {
       return newInstance(side, compId, match.getMatchId(),
                match.getTeamAName(), match.getTeamBName(), selectingOdds, from);
    }

    /**
     * withLoading is passed straight to the view model; the placeholder retry passes false.
     */
    private void refreshData(boolean withLoading) {
        mBetMatchDialogViewModel.refresh(withLoading);
    }

    /**
     * Reads the four selections from the helper before placing the bet. The observers are then
     * replaced on each call, and removeObservers runs first so repeated confirm presses do not
     * stack observers and handle one result twice.
     */
    private void requestBet() {
        String confidenceValue = mBetMatchHelper.getConfidenceValue();
        String betSide = mBetMatchHelper.getBetSideKey();
        String offerId = mBetMatchHelper.getSelectedOfferId();
        String betTeam = mBetMatchHelper.getSelectedBetTeam();
        mBetMatchDialogViewModel.placeBet(getContext(), offerId, betSide, betTeam, confidenceValue);

        mBetMatchDialogViewModel.getPlaceBetLoadingStatus().removeObservers(this);
        mBetMatchDialogViewModel.getPlaceBetLoadingStatus().observe(this, (uiState) -> {
            // LOADING shows the placeholder's loading state and SUCCESS finishes the dialog. Any
            // other state restores the content and returns to the content page, so the user can
            // change the choice and try again.
            if (uiState == UiState.LOADING) {
                mPlaceholderManager.showLoading();
            } else if (uiState == UiState.SUCCESS) {
                handlePlaceBetSuccess();

            } else {
                mPlaceholderManager.showContent();
                showContent();
            }
        });

        mBetMatchDialogViewModel.getPlaceBetError().removeObservers(this);
        // LiveData hands its current value to a new observer right away when the lifecycle is
        // active. Clearing the flag straight after observe means only that replay is skipped and
        // later errors are shown.
        mSkipErrorReplay = true;
        mBetMatchDialogViewModel.getPlaceBetError().observe(this, (errorModel -> {
            if (mSkipErrorReplay) {
                return;
            }
            Toast toast;
            // A null error falls back to the generic unknown-error text.
            if (errorModel!= null) {
                toast = Toast.makeText(getActivity(), errorModel.getOriginalMessage(), Toast.LENGTH_LONG);
            } else {
                toast = Toast.makeText(getContext(), R.string.error_sentence_unknown_error, Toast.LENGTH_LONG);
            }
            toast.show();
        }));
        mSkipErrorReplay = false;

        // Sent as soon as the bet request is made, before its outcome is known.
        AnalyticsHelper.INSTANCE.sendEvent(
                new PredictEvent(mBetMatchDialogViewModel.getTeamAName(),
                        mBetMatchDialogViewModel.getTeamBName(),
                        mBetMatchDialogViewModel.getCompetitionId(),
                        mBetMatchDialogViewModel.getMatchId(),
                        confidenceValue,
                        mBetMatchDialogViewModel.getPredictScreen()));
    }

    /**
     * Only a target that is a MatchBettingFragment is told; with no target or another type nothing
     * happens.
     */
    private void sendResultToFragment() {
        Fragment fragment = getTargetFragment();
        if (fragment instanceof MatchBettingFragment) {
            ((MatchBettingFragment) fragment).onBetDialogCompleted();
        }
    }

    private void setShowContent(boolean value) {
        mBetMatchDialogViewModel.setShowContent(value);
    }

    /**
     * Records the confirm page in the view model first, so updateContent and later recreation both
     * see it.
     */
    private void showConfirm() {
        setShowContent(false);
        updateContent();
    }

    private void showContent() {
        setShowContent(true);
        updateContent();
    }

    private void updateContent() {
        updateContent(true);
    }

    /**
     * Hidden pages are made INVISIBLE, not GONE, so they stay laid out and keep a width for the
     * slide animations. Each time the confirm page is shown, the helper refreshes its summary from
     * the current choices.
     */
    private void updateContent(boolean shouldAnimate) {
        if (isShowContent()) {
            if (shouldAnimate) {
                animateShowContent();
            }
            mBetContentContainer.setVisibility(View.VISIBLE);
            mBetConfirmContainer.setVisibility(View.INVISIBLE);
            mBtnCancel.setText(R.string.cancel);
            mBtnConfirm.setText(R.string.ok);
        } else {
            if (shouldAnimate) {
                animateShowConfirm();
            }
            mBetContentContainer.setVisibility(View.INVISIBLE);
            mBetConfirmContainer.setVisibility(View.VISIBLE);
            mBtnCancel.setText(R.string.back);
            mBtnConfirm.setText(R.string.confirm);
            mBetMatchHelper.updateConfirmView();
        }
    }

    public String getMatchId() {
        String matchId = mBetMatchDialogViewModel.getMatchId();
        // If the view model has no match id yet, the id is read from the arguments instead.
        if (matchId == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                matchId = arguments.getString(EXTRA_MATCH_ID);
            }
        }
        return matchId;
    }

    /**
     * The odds observer is added after initContentView because it uses mBetMatchHelper, which that
     * call creates. Missing odds or bet info closes the dialog with the generic error, an
     * UNAVAILABLE bet closes it with the not-available text, and only usable odds reach the
     * helper.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Load data
        mBetMatchDialogViewModel.loadMatch(getMatchId());

        initPlaceholder();
        initContentView();
        mBetMatchDialogViewModel.getOdds().observe(this, (odds) -> {
            if (odds == null || odds.getOdds() == null
                    || odds.getBetInfo() == null) {
                failed(R.string.error_sentence_unknown_error);
            } else if (odds.getBetInfo().getStatus() == JsonBetInfo.BetInfoStatus.UNAVAILABLE) {
                failed(R.string.not_available);
            } else {
                mBetMatchHelper.setMatchOdds(odds);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so viewModelFactory is set before any later
        // lifecycle step uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the same view model instance comes back after a
        // configuration change.
        mBetMatchDialogViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(BetMatchDialogViewModel.class);

        // Unbox extras
        Bundle args = getArguments();
        // Details are copied only when the view model does not hold them yet, because on
        // recreation the view model may already hold the user's choices. A missing side defaults
        // to -1.
        if (args != null && (savedInstanceState == null
                || mBetMatchDialogViewModel.getMatchId() == null)) {
            int side = args.getInt(EXTRA_BET_SIDE, -1);
            String competitionId = args.getString(EXTRA_COMPETITION_ID);
            String matchId = args.getString(EXTRA_MATCH_ID);
            String teamAName = args.getString(EXTRA_TEAM_A_NAME);
            String teamBName = args.getString(EXTRA_TEAM_B_NAME);
            OddsType selectingOdds = (OddsType) args.getSerializable(EXTRA_SELECTING_ODDS);
            PredictScreen predictScreen = (PredictScreen) args.getSerializable(EXTRA_PREDICT_SCREEN);
            mBetMatchDialogViewModel.setBetDetails(side, matchId, competitionId,
                    teamAName, teamBName, selectingOdds, predictScreen);
        }

        // Runs on every onCreate, including recreation.
        InterstitialAdsHelper.INSTANCE.checkShouldLoadAds(getActivity());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touching outside the dialog does not close it; it closes only through its buttons, a
        // failure or a finished bet.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // Must come before the dialog's content is set, as Window.requestFeature requires.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate layout
        FragmentDialogBetBinding binding = FragmentDialogBetBinding.inflate(inflater, container,
                false);

        // Setup binding field
        mBinding = new AutoClearedValue<>(getLifecycle(), binding);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Applied on every start: the dialog spans the full width and takes the height of its
            // content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Checked on every start, so a user who signed out while the dialog was in the background
        // finds it closed.
        if (!UserUtils.isSignIn(getContext())) {
            dismissAllowingStateLoss();
        }
    }
}
