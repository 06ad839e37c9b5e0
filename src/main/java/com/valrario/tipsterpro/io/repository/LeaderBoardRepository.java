package com.valrario.tipsterpro.io.repository;

import android.content.Context;

import com.valrario.tipsterpro.io.api.ApiResponse;
import com.valrario.tipsterpro.io.api.LeaderBoardService;
import com.valrario.tipsterpro.io.model.JsonLeaderBoardUser;
import com.valrario.tipsterpro.io.model.JsonMyLeaderBoard;
import com.valrario.tipsterpro.io.model.LeaderBoard;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.rxutil.UiModelTransformer;
import com.valrario.tipsterpro.setting.PrefsUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton for the leaderboard calls. The sort and the open-predictions filter are the ones the
 * ranking screen saved in PrefsUtils; both calls subscribe on io and deliver on the main thread.
 */
@Singleton
public class LeaderBoardRepository {
    /**
     * The ranking screen offers no period to choose; it ranks the month's competition, whose
     * prizes the competition bar above the ranking advertises.
     */
    private static final String DURATION = LeaderBoard.DURATION_MONTHLY;

    private LeaderBoardService mLeaderBoardService;

    @Inject
    LeaderBoardRepository(LeaderBoardService leaderBoardService) {
        mLeaderBoardService = leaderBoardService;
    }

    public Flowable<UiModel<List<JsonLeaderBoardUser>, Void>> getLeaderBoards(Context context, int page, int limit) {
        return mLeaderBoardService.getLeaderBoards(DURATION,
                PrefsUtils.getLeaderBoardSortType(context).getStringDef(),
                PrefsUtils.isLeaderBoardOpenPrediction(context),
                String.valueOf(page), String.valueOf(limit))
                // switch to [io] thread to perform the job
                .subscribeOn(Schedulers.io())
                .compose(UiModelTransformer.<List<JsonLeaderBoardUser>, Void>withEmptyChecker(this::isEmpty))
                // return to main thread to update UI
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<UiModel<JsonMyLeaderBoard, Void>> getMyLeaderBoard(Context context) {
        return mLeaderBoardService.getMyLeaderBoards(DURATION,
                PrefsUtils.getLeaderBoardSortType(context).getStringDef(),
                PrefsUtils.isLeaderBoardOpenPrediction(context))
                .subscribeOn(Schedulers.io())
                .compose(UiModelTransformer.<JsonMyLeaderBoard, Void>withEmptyChecker(this::isEmpty))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A null response, a success with no body, and a 404 all count as empty.
     */
    private boolean isEmpty(ApiResponse<?, Void> response) {
        if (response == null) return true;
        if (response.isSuccessful())
            return response.getBody() == null;
        else
            return response.getHttpStatus() == 404;
    }
}
