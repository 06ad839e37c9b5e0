/*
 * Declares the Retrofit endpoints for the signed-in user and for other users: currency, the daily
 * login reward, follow and notification toggles, profile lookups, predictions, account updates and
 * earnings. Each method returns a Flowable of ApiResponse. The first type argument is the parsed
 * body. The second is ErrorModel only where @Parser names ErrorParser, and Void otherwise. Every
 * request sends "retrofit-header-authorization: true". The profile, account and earning reads and
 * updates also send "retrofit-header-content-language: false". The string constants below supply
 * the form field and query names.
 */
package com.valrario.tipsterpro.io.api;

import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonCurrency;
import com.valrario.tipsterpro.io.model.JsonDailyReward;
import com.valrario.tipsterpro.io.model.JsonEarning;
import com.valrario.tipsterpro.io.model.JsonEarningDetail;
import com.valrario.tipsterpro.io.model.JsonPaymentHistoryDetail;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.model.JsonUserPrediction;
import com.valrario.tipsterpro.io.parser.CurrencyParser;
import com.valrario.tipsterpro.io.parser.DailyLoginParser;
import com.valrario.tipsterpro.io.parser.EarningDetailParser;
import com.valrario.tipsterpro.io.parser.EarningParser;
import com.valrario.tipsterpro.io.parser.FollowParser;
import com.valrario.tipsterpro.io.parser.PaymentHistoryParser;
import com.valrario.tipsterpro.io.parser.PredictionParser;
import com.valrario.tipsterpro.io.parser.UserParser;
import com.valrario.tipsterpro.io.parser.base.ErrorParser;
import com.valrario.tipsterpro.io.parser.base.Parser;
import com.valrario.tipsterpro.io.parser.base.VoidParser;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserService {

    String PARAM_PROVIDER = "provider";
    String PARAM_ACCESS_TOKEN = "accessToken";
    String PARAM_AUTHORIZATION_CODE = "authorizationCode";
    String PARAM_REFERRAL_CODE = "referralCode";
    /**
     * This is the current password in both updateEmail and updatePassword, so a rename changes the
     * field name on both requests.
     */
    String PARAM_PASSWORD = "password";
    /**
     * This is the field name for the new address in updateEmail. It is separate from the
     * "paymentEmail" field that updatePaymentEmail spells inline.
     */
    String PARAM_EMAIL = "email";
    String PARAM_DISPLAY_NAME = "displayName";
    /**
     * Sent only by updatePassword, next to PARAM_PASSWORD, which holds the old password.
     */
    String PARAM_NEW_PASSWORD = "newPassword";

    /**
     * The paging keys are shared by the followers, following, prediction, earning-detail and
     * payment-history calls. Paging values are passed as Strings, and Retrofit leaves out a query
     * parameter whose value is null.
     */
    String URL_PARAM_PAGE = "page";
    String URL_PARAM_LIMIT = "limit";
    String URL_PARAM_TIMESTAMP = "timestamp";
    /**
     * This is read only by getPrediction here. UnlockService declares its own constant with the
     * same text.
     */
    String URL_PARAM_CONTENT_LANG = "contentLang";
    /**
     * This is the query key for getUser's lastBets argument, which is passed through unparsed as a
     * String.
     */
    String URL_PARAM_LAST_BETS = "lastBets";

    /**
     * Get user current currency
     *
     * @return currency response
     */
    @Headers("retrofit-header-authorization: true")
    @Parser(CurrencyParser.class)
    @GET("users/me/currency")
    Flowable<ApiResponse<JsonCurrency, Void>> getCurrency();

    /**
     * Get daily login reward
     *
     * @return daily reward response with errors cases
     */
    @Headers("retrofit-header-authorization: true")
    @Parser(error = ErrorParser.class,
            value = DailyLoginParser.class)
    @FormUrlEncoded
    @POST("users/me/dailylogin?")
    Flowable<ApiResponse<JsonDailyReward, ErrorModel>> postDailyLogin(@Field("tz") String timezone);

    /**
     * Follow a user
     *
     * @return void response
     */
    @Headers("retrofit-header-authorization: true")
    @Parser(VoidParser.class)
    @FormUrlEncoded
    @POST("users/me/follow/{userId}?")
    Flowable<ApiResponse<Void, Void>> follow(@Path("userId") String userId, @Field("") String placeholder);

    /**
     * Unfollow a user
     *
     * @return void response
     */
    @Headers("retrofit-header-authorization: true")
    @Parser(VoidParser.class)
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "users/me/follow/{userId}?", hasBody = true)
    Flowable<ApiResponse<Void, Void>> unfollow(@Path("userId") String userId, @Field("") String placeholder);

    /**
     * Get informations about users
     *
     * @param userId user id
     * @return user response
     */
    @Headers({"retrofit-header-authorization: true",
            "retrofit-header-content-language: false"})
    @Parser(UserParser.class)
    @GET("users/{userId}")
    Flowable<ApiResponse<JsonUser, Void>> getUser(@Path("userId") String userId, @Query(URL_PARAM_LAST_BETS) String lastBets);

    /**
     * Lists the users that userId follows, one page at a time. This call and getFollowerUsers
     * share FollowParser and the same page/limit arguments and differ only in the last path
     * segment, "follow" versus "follower".
     */
    @Parser(FollowParser.class)
    @GET("users/{userId}/follow?")
    @Headers("retrofit-header-authorization: true")
    Flowable<ApiResponse<List<JsonUser>, Void>> getFollowingUsers(@Path("userId") String userId, @Query(URL_PARAM_PAGE) String page, @Query(URL_PARAM_LIMIT) String limit);

    /**
     * Lists the users who follow userId. It is parsed by the same FollowParser into a List of
     * JsonUser.
     */
    @Parser(FollowParser.class)
    @GET("users/{userId}/follower?")
    @Headers("retrofit-header-authorization: true")
    Flowable<ApiResponse<List<JsonUser>, Void>> getFollowerUsers(@Path("userId") String userId, @Query(URL_PARAM_PAGE) String page, @Query(URL_PARAM_LIMIT) String limit);

    /**
     * Same parser, headers and body type as getUser, but it addresses "users/me" and sends no
     * lastBets query.
     */
    @Parser(UserParser.class)
    @GET("users/me")
    @Headers({"retrofit-header-authorization: true",
            "retrofit-header-content-language: false"})
    Flowable<ApiResponse<JsonUser, Void>> getInfo();

    /**
     * Unlike getUser and getInfo, this sends no content-language header, and it passes the
     * language explicitly as the contentLang query. The page and limit arguments work as in the
     * follow lists.
     */
    @Parser(PredictionParser.class)
    @GET("users/{userId}/prediction?")
    @Headers("retrofit-header-authorization: true")
    Flowable<ApiResponse<JsonUserPrediction, Void>> getPrediction(@Path("userId") String id, @Query(URL_PARAM_PAGE) String page, @Query(URL_PARAM_LIMIT) String limit, @Query(URL_PARAM_CONTENT_LANG) String contentLang);

    /**
     * Updating user email
     *
     * @param email    new email
     * @param password current password
     * @return response with errors cases
     */
    @Headers({"retrofit-header-authorization: true",
            "retrofit-header-content-language: false"})
    @Parser(error = ErrorParser.class,
            value = VoidParser.class)
    @FormUrlEncoded
    @PUT("users/me/email")
    Flowable<ApiResponse<Void, ErrorModel>> updateEmail(@Field(PARAM_EMAIL) String email, @Field(PARAM_PASSWORD) String password);

    /**
     * Updating user password
     *
     * @param password current password
     * @param newPass  new password
     * @return response with errors cases
     */
    @Headers({"retrofit-header-authorization: true",
            "retrofit-header-content-language: false"})
    @Parser(error = ErrorParser.class,
            value = VoidParser.class)
    @FormUrlEncoded
    @PUT("users/me/password")
    Flowable<ApiResponse<Void, ErrorModel>> updatePassword(@Field(PARAM_PASSWORD) String password, @Field(PARAM_NEW_PASSWORD) String newPass);

    /**
     * Updating display name
     *
     * @param displayName user display name
     * @return response with errors cases
     */
    @Headers({"retrofit-header-authorization: true",
            "retrofit-header-content-language: false"})
    @Parser(error = ErrorParser.class,
            value = VoidParser.class)
    @FormUrlEncoded
    @PUT("users/me/displayName")
    Flowable<ApiResponse<Void, ErrorModel>> updateDisplayName(@Field(PARAM_DISPLAY_NAME) String displayName);

    /**
     * Add user to the notifying list
     *
     * @return void response
     */
    @Headers("retrofit-header-authorization: true")
    @Parser(VoidParser.class)
    @FormUrlEncoded
    @POST("users/me/notification/{userId}?")
    Flowable<ApiResponse<Void, Void>> activateNotification(@Path("userId") String userId, @Field("") String placeHolder);

    /**
     * Remove user from the notifying list
     *
     * @param userId user Id to remove
     * @return void httpResponse
     */
    @Headers("retrofit-header-authorization: true")
    @Parser(VoidParser.class)
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "users/me/notification/{userId}?", hasBody = true)
    Flowable<ApiResponse<Void, Void>> deActivateNotification(@Path("userId") String userId, @Field("") String placeHolder);

    /**
     * Get earning information
     * @return earning httpResponse
     */
    @Headers({"retrofit-header-authorization: true",
            "retrofit-header-content-language: false"})
    @Parser(EarningParser.class)
    @GET("earn")
    Flowable<ApiResponse<JsonEarning, Void>> getEarning();

    /**
     * Update payment email address
     * @param email new payment email address
     * @return void httpResponse
     */
    @Headers("retrofit-header-authorization: true")
    @Parser(VoidParser.class)
    @FormUrlEncoded
    @POST("earn/paymentEmail")
    Flowable<ApiResponse<Void, Void>> updatePaymentEmail(@Field("paymentEmail") String email);

    /**
     * Get earning detail information
     * @return earning detail httpResponse
     */
    @Headers({"retrofit-header-authorization: true",
            "retrofit-header-content-language: false"})
    @Parser(EarningDetailParser.class)
    @GET("earn/details")
    Flowable<ApiResponse<List<JsonEarningDetail>, Void>> getEarningDetails(@Query(URL_PARAM_PAGE) String page, @Query(URL_PARAM_LIMIT) String limit);

    /**
     * Get payment history
     * @param page index page
     * @param limit limit
     * @return list of payment history detail httpResponse
     */
    @Headers({"retrofit-header-authorization: true",
            "retrofit-header-content-language: false"})
    @Parser(PaymentHistoryParser.class)
    @GET("earn/history")
    Flowable<ApiResponse<List<JsonPaymentHistoryDetail>, Void>> getPaymentHistory(@Query(URL_PARAM_PAGE) String page, @Query(URL_PARAM_LIMIT) String limit);
}
