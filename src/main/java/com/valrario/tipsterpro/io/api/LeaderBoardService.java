/*
 * Declares two GET calls: a paged leaderboard returned as a list of users, and the current user's
 * own standing. Both are filtered by duration, sort and whether open predictions count. Both carry
 * the authorization marker header and have no error body type.
 */
package com.valrario.tipsterpro.io.api;

import com.valrario.tipsterpro.io.model.JsonLeaderBoardUser;
import com.valrario.tipsterpro.io.model.JsonMyLeaderBoard;
import com.valrario.tipsterpro.io.parser.base.Parser;
import com.valrario.tipsterpro.io.parser.leaderboard.LeaderBoardsParser;
import com.valrario.tipsterpro.io.parser.leaderboard.MyLeaderBoardsParser;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface LeaderBoardService {

    String URL_PARAMS_DURATION = "duration";
    String URL_PARAM_IS_OPEN_PREDICTION = "isOpenPrediction";
    String URL_PARAM_SORT = "sort";
    String URL_PARAM_PAGE = "page";
    String URL_PARAM_LIMIT = "limit";

    /**
     * Page and limit are sent as text. Retrofit leaves out any query parameter whose value is
     * null.
     */
    @GET("leaderboards?")
    @Parser(LeaderBoardsParser.class)
    @Headers("retrofit-header-authorization: true")
    Flowable<ApiResponse<List<JsonLeaderBoardUser>, Void>> getLeaderBoards(@Query(URL_PARAMS_DURATION) String duration,
                                                                    @Query(URL_PARAM_SORT) String sort,
                                                                    @Query(URL_PARAM_IS_OPEN_PREDICTION) boolean isOpenPrediction,
                                                                    @Query(URL_PARAM_PAGE) String page,
                                                                    @Query(URL_PARAM_LIMIT) String limit);

    /**
     * No user id is sent, so the user is identified only through the request's authorization.
     */
    @GET("users/me/leaderboards?")
    @Parser(MyLeaderBoardsParser.class)
    @Headers("retrofit-header-authorization: true")
    Flowable<ApiResponse<JsonMyLeaderBoard, Void>> getMyLeaderBoards(@Query(URL_PARAMS_DURATION) String duration,
                                                                        @Query(URL_PARAM_SORT) String sort,
                                                                        @Query(URL_PARAM_IS_OPEN_PREDICTION) boolean isOpenPrediction);
}
