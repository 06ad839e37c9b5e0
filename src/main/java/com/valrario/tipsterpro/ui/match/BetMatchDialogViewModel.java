/*
 * Holds the state of one bet dialog: the chosen side, match and competition ids, team names, odds
 * type, confidence and analytics screen. The dialog fills this state through setBetDetails and the
 * single setters, and reads it back through the getters. placeBet sends a bet through the
 * MatchRepository and reports progress on two LiveData: a UiState status and, on failure, an
 * ErrorModel. Because the state lives in a view model rather than the fragment, it survives the
 * fragment being recreated.
 */
package com.valrario.tipsterpro.ui.match;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import com.valrario.tipsterpro.analytics.event.model.PredictScreen;
import com.valrario.tipsterpro.io.model.ConfidenceType;
import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.OddsType;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.MatchRepository;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class BetMatchDialogViewModel extends MatchOddsViewModel {

    public static final int BET_SIDE_1 = 0;
    public static final int BET_SIDE_2 = 1;
    public static final int BET_SIDE_3 = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface BetSide {}

    private @BetSide int mBetSide;
    private String mCompetitionId;
    private String mMatchId;
    private String mTeamAName;
    private String mTeamBName;
    private ConfidenceType mConfidenceType;
    /**
     * THREE_WAY is used until setBetDetails or setSelectingOdds replaces it; either call can also
     * store null.
     */
    private OddsType mSelectingOdds = OddsType.THREE_WAY;
    private PredictScreen mPredictScreen;
    /**
     * Content starts shown until setShowContent(false) is called.
     */
    private boolean mIsShowContent = true;

    private final MutableLiveData<UiState> mPlaceBetLoadingStatus = new MutableLiveData<>();
    private final MutableLiveData<ErrorModel> mPlaceBetError = new MutableLiveData<>();

    @Inject
    BetMatchDialogViewModel(Application application, MatchRepository matchRepository) {
        super(application, matchRepository);
    }

    void setBetSide(@BetSide int betSide) {
        mBetSide = betSide;
    }

    void setBetDetails(@BetSide int betSide, String matchId, String competitionId, String teamAName, String teamBName, OddsType selectingOdds, PredictScreen predictScreen) {
        mBetSide = betSide;
        mCompetitionId = competitionId;
        mMatchId = matchId;
        mTeamAName = teamAName;
        mTeamBName = teamBName;
        mSelectingOdds = selectingOdds;
        mPredictScreen = predictScreen;
    }

    /**
     * Each call adds a new subscription through the parent's addDisposable, so two quick taps
     * place two requests. LOADING and SUCCESS are copied to the status LiveData, and so is any
     * other state. Failures raised by the stream itself are not turned into an ERROR state: they
     * are rethrown wrapped in OnErrorNotImplementedException.
     */
    void placeBet(Context context, String offerId, String betSide, String betTeam, String confidenceValue) {
        addDisposable(matchRepository.placeBet(context, offerId, betSide, betTeam, confidenceValue)
                .subscribe(uiModel -> {
                    if (uiModel.getUiState() == UiState.LOADING) {
                        mPlaceBetLoadingStatus.setValue(UiState.LOADING);
                    } else if (uiModel.getUiState() == UiState.SUCCESS) {
                        mPlaceBetLoadingStatus.setValue(UiState.SUCCESS);
                    } else if (uiModel.getUiState() == UiState.ERROR) {
                        // Status is set before the error model, so a status observer that reacts
                        // to ERROR runs while getPlaceBetError still holds the previous error, or
                        // null on a first failure.
                        mPlaceBetLoadingStatus.setValue(uiModel.getUiState());
                        mPlaceBetError.setValue(uiModel.getErrorModel());
                    } else {
                        mPlaceBetLoadingStatus.setValue(uiModel.getUiState());
                    }
                }, throwable -> {throw new OnErrorNotImplementedException(throwable);})
        );
    }

    void setConfidenceType(ConfidenceType type) {
        mConfidenceType = type;
    }

    void setSelectingOdds(OddsType selectingOdds) {
        mSelectingOdds = selectingOdds;
    }

    void setShowContent(boolean isShowContent) {
        mIsShowContent = isShowContent;
    }

    @BetSide
    int getBetSide() {
        return mBetSide;
    }

    /**
     * Returns the mutable instance itself, so the dialog can observe it and could also post values
     * into it.
     */
    MutableLiveData<UiState> getPlaceBetLoadingStatus() {
        return mPlaceBetLoadingStatus;
    }

    MutableLiveData<ErrorModel> getPlaceBetError() {
        return mPlaceBetError;
    }

    ConfidenceType getConfidenceType() {
        return mConfidenceType;
    }

    OddsType getSelectingOdds() {
        return mSelectingOdds;
    }

    public String getCompetitionId() {
        return mCompetitionId;
    }

    public String getMatchId() {
        return mMatchId;
    }

    public String getTeamAName() {
        return mTeamAName;
    }

    public String getTeamBName() {
        return mTeamBName;
    }

    PredictScreen getPredictScreen() {
        return mPredictScreen;
    }

    boolean isShowContent() {
        return mIsShowContent;
    }
}
