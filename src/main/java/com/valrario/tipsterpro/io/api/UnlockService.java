package com.valrario.tipsterpro.io.api;

import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonFeatures;
import com.valrario.tipsterpro.io.model.JsonUnlockedTipsData;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.parser.FeaturesPriceParser;
import com.valrario.tipsterpro.io.parser.SubscribeUsersParser;
import com.valrario.tipsterpro.io.parser.UnlockedMatchParser;
import com.valrario.tipsterpro.io.parser.base.ErrorParser;
import com.valrario.tipsterpro.io.parser.base.Parser;
import com.valrario.tipsterpro.io.parser.base.VoidParser;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UnlockService {

    /**
     * Query names for getUnlockedTips. Page and limit go out as strings, so callers format the
     * numbers themselves.
     */
    String URL_PARAM_CONTENT_LANG = "contentLang";
    String URL_PARAM_PAGE = "page";
    String URL_PARAM_LIMIT = "limit";

    /**
     * Get features price
     * @return JsonFeatures
     */
    @Parser(FeaturesPriceParser.class)
    @GET("unlock/features?")
    Flowable<ApiResponse<JsonFeatures, Void>> getFeaturesPrice();

    /**
     * Get unlock match list
     *
     * @return list of unlock match
     */
    @Headers("retrofit-header-authorization: true")
    @Parser(error = ErrorParser.class,
            value = UnlockedMatchParser.class)
    @GET("unlock/tips?")
    Flowable<ApiResponse<JsonUnlockedTipsData, ErrorModel>> getUnlockedTips(
            @Query(URL_PARAM_CONTENT_LANG) String contentLang,
            @Query(URL_PARAM_PAGE) String pageIndex,
            @Query(URL_PARAM_LIMIT) String limit
    );

    /**
     * Get all subscribe users
     * @return list of subscribe users
     */
    @Headers("retrofit-header-authorization: true")
    @Parser(SubscribeUsersParser.class)
    @GET("subscription/all?")
    Flowable<ApiResponse<List<JsonUser>, Void>> getSubscribeAll();

    /**
     * Subscribe a user
     * @param userId user id to subscribe
     * @param placeholder place holder
     * @return void response
     */
    @Headers("retrofit-header-authorization: true")
    @Parser(error = ErrorParser.class,
            value = VoidParser.class)
    @FormUrlEncoded
    @POST("subscription/{userId}?")
    Flowable<ApiResponse<Void, ErrorModel>> subscribeUser(@Path("userId") String userId, @Field("") String placeholder);

    /**
     * Unlock a tip
     * @param tipId tip id to unlock
     * @param placeHolder place holder
     * @return void response
     */
    @Headers("retrofit-header-authorization: true")
    @Parser(error = ErrorParser.class,
            value = VoidParser.class)
    @FormUrlEncoded
    @POST("unlock/tips/{tipId}?")
    Flowable<ApiResponse<Void, ErrorModel>> unlockTip(@Path("tipId") String tipId, @Field("") String placeHolder);
}
