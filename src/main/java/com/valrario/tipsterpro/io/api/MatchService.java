/*
 * Declares the Retrofit calls for match metadata, overview and odds, for tip lists (per match,
 * pro, free and top), for bettable matches on a date, and for placing a bet. Each call returns a
 * Flowable of ApiResponse parsed by the class named in Parser. Every read has a Void error type,
 * while placeBet decodes errors through ErrorParser. Only the match tips, pro tips, top tips and
 * placeBet calls carry the retrofit-header-authorization marker.
 */
package com.valrario.tipsterpro.io.api;

import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonBettableMatchesDate;
import com.valrario.tipsterpro.io.model.JsonMatchMetadata;
import com.valrario.tipsterpro.io.model.JsonMatchOdds;
import com.valrario.tipsterpro.io.model.JsonMatchOverview;
import com.valrario.tipsterpro.io.model.JsonMatchTips;
import com.valrario.tipsterpro.io.model.JsonTopTips;
import com.valrario.tipsterpro.io.parser.BetMatchesParser;
import com.valrario.tipsterpro.io.parser.TipsListParser;
import com.valrario.tipsterpro.io.parser.TipsParser;
import com.valrario.tipsterpro.io.parser.base.ErrorParser;
import com.valrario.tipsterpro.io.parser.base.Parser;
import com.valrario.tipsterpro.io.parser.base.VoidParser;
import com.valrario.tipsterpro.io.parser.match.MatchMetadataParser;
import com.valrario.tipsterpro.io.parser.match.MatchOddsParser;
import com.valrario.tipsterpro.io.parser.match.MatchOverviewParser;
import com.valrario.tipsterpro.io.parser.match.MatchTipsParser;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MatchService {

    /**
     * Form field names for placeBet. The odds field is sent exactly as "odd".
     */
    String PARAM_OFFER_ID = "offerId";
    String PARAM_PLACEMENT = "placement";
    String PARAM_ODDS = "odd";
    String PARAM_VALUE = "value";
    String URL_PARAM_SORT = "sort";
    /**
     * Used only by getBetMatches.
     */
    String URL_PARAM_TIME_ZONE = "tz";
    String URL_PARAM_CONTENT_LANG = "contentLang";
    String URL_PARAM_PAGE = "page";
    String URL_PARAM_LIMIT = "limit";

    /**
     * The match id fills the path segment, and Retrofit URL-encodes it.
     */
    @GET("matches/{matchId}/metadata?")
    @Parser(MatchMetadataParser.class)
    Flowable<ApiResponse<JsonMatchMetadata, Void>> getMatchMetadata(@Path("matchId") String matchId,
                                                                           @Query(URL_PARAM_CONTENT_LANG) String contentLanguage);

    @GET("matches/{matchId}/overview?")
    @Parser(MatchOverviewParser.class)
    Flowable<ApiResponse<JsonMatchOverview, Void>> getMatchOverview(@Path("matchId") String matchId,
                                                                           @Query(URL_PARAM_CONTENT_LANG) String contentLanguage);

    /**
     * Unlike the other match calls, odds take no content language.
     */
    @GET("matches/{matchId}/odds?")
    @Parser(MatchOddsParser.class)
    Flowable<ApiResponse<JsonMatchOdds, Void>> getMatchOdds(@Path("matchId") String matchId);

    /**
     * Page and limit are strings, for example page "2" with limit "20".
     */
    @GET("matches/{matchId}/tips?")
    @Parser(MatchTipsParser.class)
    @Headers("retrofit-header-authorization: true")
    Flowable<ApiResponse<List<JsonMatchTips>, Void>> getMatchTips(@Path("matchId") String matchId,
                                                                         @Query(URL_PARAM_PAGE) String pageNumber,
                                                                         @Query(URL_PARAM_LIMIT) String limit,
                                                                         @Query(URL_PARAM_CONTENT_LANG) String contentLanguage);

    /**
     * Uses the same parser and result type as getFreeTips. Only the path and the authorization
     * marker differ.
     */
    @GET("tips/pro?")
    @Parser(TipsListParser.class)
    @Headers("retrofit-header-authorization: true")
    Flowable<ApiResponse<List<JsonMatchTips>, Void>> getProTips(@Query(URL_PARAM_PAGE) String pageNumber,
                                                                       @Query(URL_PARAM_LIMIT) String limit,
                                                                       @Query(URL_PARAM_CONTENT_LANG) String contentLanguage);

    @GET("tips/free?")
    @Parser(TipsListParser.class)
    Flowable<ApiResponse<List<JsonMatchTips>, Void>> getFreeTips(@Query(URL_PARAM_PAGE) String pageNumber,
                                                                        @Query(URL_PARAM_LIMIT) String limit,
                                                                        @Query(URL_PARAM_CONTENT_LANG) String contentLanguage);

    /**
     * The date string fills the segment directly under matches, the same position the match-id
     * calls use for their id. The time zone goes in the tz query.
     */
    @GET("matches/{dateIso}?")
    @Parser(BetMatchesParser.class)
    Flowable<ApiResponse<JsonBettableMatchesDate, Void>> getBetMatches(@Path("dateIso") String isoDate,
                                                                              @Query(URL_PARAM_CONTENT_LANG) String lang,
                                                                              @Query(URL_PARAM_TIME_ZONE) String timeZone);

    @GET("tips?")
    @Parser(TipsParser.class)
    @Headers("retrofit-header-authorization: true")
    Flowable<ApiResponse<JsonTopTips, Void>> getTopTips(@Query(URL_PARAM_CONTENT_LANG) String contentLanguage);

    /**
     * The bet fields are form-encoded while the content language stays in the query string, since
     * Retrofit allows Field and Query together. The value field is filled from diamondPlace.
     */
    @FormUrlEncoded
    @POST("users/me/bet?")
    @Headers("retrofit-header-authorization: true")
    @Parser(value = VoidParser.class, error = ErrorParser.class)
    Flowable<ApiResponse<Void, ErrorModel>> placeBet(@Field(PARAM_OFFER_ID) String offerId,
                                                            @Field(PARAM_PLACEMENT) String placement,
                                                            @Field(PARAM_ODDS) String odds,
                                                            @Field(PARAM_VALUE) String diamondPlace,
                                                            @Query(URL_PARAM_CONTENT_LANG) String contentLanguage);
}
