package com.valrario.tipsterpro.io.repository;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.valrario.tipsterpro.io.api.ApiResponse;
import com.valrario.tipsterpro.io.api.UserService;
import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonCurrency;
import com.valrario.tipsterpro.io.model.JsonDailyReward;
import com.valrario.tipsterpro.io.model.JsonEarning;
import com.valrario.tipsterpro.io.model.JsonEarningDetail;
import com.valrario.tipsterpro.io.model.JsonPaymentHistoryDetail;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.model.JsonUserPrediction;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.rxutil.UiModelTransformer;
import com.valrario.tipsterpro.setting.SettingsUtils;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance per injecting component. The only state is the service reference, so calls do not
 * share per-request data.
 */
@Singleton
public class UserRepository {

    /**
     * Page size sent with follower and following list requests, and also passed as the second
     * argument of getUser. Kept as a string to match the other string arguments given to the
     * service.
     */
    private static final String LIMIT_ITEM_PAGE = "10";

    private UserService mUserService;

    @Inject
    UserRepository(UserService userService) {
        // A null service fails here with NullPointerException at injection time, rather than on
        // the first request.
        mUserService = Preconditions.checkNotNull(userService);
    }

    /**
     * Generic mapper from a response that may contain an error online or a model otherwise
     *
     * @return the generified error object
     */
    private Function<ApiResponse<Void, ErrorModel>, UiModel<Void, ErrorModel>> getErrorMapper() {
        // Success carries the body and anything else carries the parsed ErrorModel. The HTTP
        // status is not inspected, so a 404 is an error here, unlike in the empty-checking
        // transformers.
        return response -> {
            if (response.isSuccessful()) {
                return UiModel.success(response.getBody());
            } else {
                return UiModel.error(response.getErrorBody());
            }
        };
    }

    /**
     * Generic transformer for a model which is either a list of users or a "not found" response
     *
     * @return the generified transformer
     */
    private FlowableTransformer<ApiResponse<List<JsonUser>, Void>,
            UiModel<List<JsonUser>, Void>> getFollowTransformer() {
        // A missing response, a successful response with no body, or a 404 all count as empty. Any
        // other failed status is left to UiModelTransformer. Results are delivered on the main
        // thread, so callers only add subscribeOn before composing.
        return upstream ->
                upstream.compose(UiModelTransformer.withEmptyChecker(response -> {
                    if (response == null) {
                        return true;
                    }
                    if (response.isSuccessful()) {
                        return response.getBody() == null;
                    } else {
                        return response.getHttpStatus() == 404;
                    }
                }))
                        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Generic transformer for a model which is either a user or a "not found" response
     *
     * @return the generified transformer
     */
    private FlowableTransformer<ApiResponse<JsonUser, Void>, UiModel<JsonUser, Void>> getUserTransformer() {
        // Same empty rule as getFollowTransformer, applied to a single user.
        return upstream ->
                upstream.compose(UiModelTransformer.withEmptyChecker(response -> {
                    if (response == null) {
                        return true;
                    }
                    if (response.isSuccessful()) {
                        return response.getBody() == null;
                    } else {
                        return response.getHttpStatus() == 404;
                    }
                }))
                        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Generic mapper that matches void on success to its void observable
     *
     * @return the generified void interface implementation
     */
    private Function<ApiResponse<Void, Void>, UiModel<Void, Void>> getVoidMapper() {
        // Same shape as getErrorMapper, but the error type is Void, so a failure carries no parsed
        // details.
        return response -> {
            if (response.isSuccessful()) {
                return UiModel.success(response.getBody());
            } else {
                return UiModel.error(response.getErrorBody());
            }
        };
    }

    /**
     * Activate the notification of the selected prediction
     *
     * @param predictionId : String
     * @return an observable which emits decisive states
     */
    public Flowable<UiModel<Void, Void>> activateNotification(String predictionId){
        // startWith sits after observeOn, so the loading state is emitted synchronously on the
        // subscribing thread before the request starts. Only the mapped result is moved to the
        // main thread.
        return mUserService.activateNotification(predictionId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(getVoidMapper())
                .startWith(UiModel.loading());
    }

    /**
     * De-activate the notification of a selected prediction
     *
     * @param predictionId : String
     * @return an observable which emits decisive states
     */
    public Flowable<UiModel<Void, Void>> deActivateNotification(String predictionId){
        return mUserService.deActivateNotification(predictionId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(getVoidMapper())
                .startWith(UiModel.loading());
    }

    /**
     * Instantiates a service call to follow a user
     *
     * @param userId : String
     * @return an observable of UiModel which eventually signals completion
     */
    public Flowable<UiModel<Void, Void>> follow(String userId) {
        // Same ordering as activateNotification: loading arrives on the subscriber's thread and
        // the mapped result arrives on the main thread.
        return mUserService.follow(userId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .<UiModel<Void, Void>>map(response -> {
                    if (response.isSuccessful()) {
                        return UiModel.success(response.getBody());
                    } else {
                        return UiModel.error(response.getErrorBody());
                    }
                }).startWith(UiModel.loading());

    }

    /**
     * Instantiates a service call to fetch for the main currency
     *
     * @return an observable of UiModel which eventually signals completion
     */
    public Flowable<UiModel<JsonCurrency, Void>> getCurrency() {
        // Empty-checked with the same rule as getFollowTransformer. observeOn comes last, so every
        // state the transformer emits reaches the main thread.
        return mUserService.getCurrency()
                .subscribeOn(Schedulers.io())
                .compose(UiModelTransformer.withEmptyChecker(response -> {
                    if (response == null) {
                        return true;
                    }
                    if (response.isSuccessful()) {
                        return response.getBody() == null;
                    } else {
                        return response.getHttpStatus() == 404;
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Instantiates a service call to fetch for the user earnings
     *
     * @return an observable of UiModel which eventually signals completion
     */
    public Flowable<UiModel<JsonEarning, Void>> getEarning() {
        return mUserService.getEarning()
                .subscribeOn(Schedulers.io())
                .compose(UiModelTransformer.withEmptyChecker(response -> {
                    if (response == null) {
                        return true;
                    }
                    if (response.isSuccessful()) {
                        return response.getBody() == null;
                    } else {
                        return response.getHttpStatus() == 404;
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Instantiates a service call to fetch for the user earning details
     *
     * @param pageNumber : int, the page number related to paginated results
     * @param pageSize   : int, the page size
     * @return an observable of UiModel which eventually signals completion
     */
    public Flowable<UiModel<List<JsonEarningDetail>, Void>> getEarningDetails(int pageNumber,
                                                                              int pageSize) {
        // Page values are sent as decimal strings, so pageNumber 2 and pageSize 20 become "2" and
        // "20". No range check is made here.
        return mUserService.getEarningDetails(String.valueOf(pageNumber), String.valueOf(pageSize))
                .subscribeOn(Schedulers.io())
                .compose(UiModelTransformer.withEmptyChecker(response -> {
                    if (response == null) {
                        return true;
                    }
                    if (response.isSuccessful()) {
                        return response.getBody() == null;
                    } else {
                        return response.getHttpStatus() == 404;
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Instantiates a service call to fetch for the user's followers
     *
     * @param userId    : String
     * @param pageIndex : int
     * @return an observable of UiModel which eventually signals completion
     */
    public Flowable<UiModel<List<JsonUser>, Void>> getFollowerUsers(String userId, int pageIndex) {
        // Page size is fixed at LIMIT_ITEM_PAGE ("10"); only the index varies between pages.
        return mUserService.getFollowerUsers(userId, String.valueOf(pageIndex), LIMIT_ITEM_PAGE)
                .subscribeOn(Schedulers.io())
                .compose(getFollowTransformer());
    }

    /**
     * Instantiates a service call to fetch for the followed users by a user
     *
     * @param userId    : String
     * @param pageIndex : int
     * @return an observable of UiModel which eventually signals completion
     */
    public Flowable<UiModel<List<JsonUser>, Void>> getFollowingUsers(String userId,
                                                                     int pageIndex) {
        return mUserService.getFollowingUsers(userId, String.valueOf(pageIndex), LIMIT_ITEM_PAGE)
                .subscribeOn(Schedulers.io())
                .compose(getFollowTransformer());
    }

    /**
     * Instantiates a service call to fetch the logged in user's information
     *
     * @return an observable of UiModel which eventually signals completion
     */
    public Flowable<UiModel<JsonUser, Void>> getMe() {
        return mUserService.getInfo()
                .subscribeOn(Schedulers.io())
                .compose(getUserTransformer());
    }

    /**
     * Instantiates a service call to fetch the payment history of a user
     *
     * @param pageNumber : int, pageNumber
     * @param pageSize   : int, pageSize
     * @return an observable of UiModel which eventually signals completion
     */
    public Flowable<UiModel<List<JsonPaymentHistoryDetail>, Void>> getPaymentHistory(int pageNumber,
                                                                                     int pageSize) {
        return mUserService.getPaymentHistory(String.valueOf(pageNumber), String.valueOf(pageSize))
                .subscribeOn(Schedulers.io())
                .compose(UiModelTransformer.withEmptyChecker(response -> {
                    if (response == null) {
                        return true;
                    }
                    if (response.isSuccessful()) {
                        return response.getBody() == null;
                    } else {
                        return response.getHttpStatus() == 404;
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Instantiates a service call to fetch for the user's prediction list
     *
     * @param pageIndex : int
     * @return an observable of UiModel which eventually signals completion
     */
    public Flowable<UiModel<JsonUserPrediction, Void>> getPredictionWithLimit(Context context,
                                                                              String userId,
                                                                              int pageIndex) {
        // Page size is fixed at 30 here rather than LIMIT_ITEM_PAGE. The language code is read
        // from settings when this method is called, not when it is subscribed to.
        return mUserService.getPrediction(userId, String.valueOf(pageIndex), String.valueOf(30),
                SettingsUtils.getDataLanguageCode(context))
                .subscribeOn(Schedulers.io())
                .compose(UiModelTransformer.withEmptyChecker(response -> {
                    if (response == null) {
                        return true;
                    }
                    if (response.isSuccessful()) {
                        return response.getBody() == null;
                    } else {
                        return response.getHttpStatus() == 404;
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Instantiates a service call to fetch for a specific user's information
     *
     * @param userId: String
     * @return an observable of UiModel which eventually signals completion
     */
    public Flowable<UiModel<JsonUser, Void>> getUser(String userId) {
        return mUserService.getUser(userId, LIMIT_ITEM_PAGE)
                .subscribeOn(Schedulers.io())
                .compose(getUserTransformer());
    }

    /**
     * When a user has logged successfully for the DAILY rewarded
     *
     * @return UiModel<JsonDailyReward, ErrorModel> which eventually signals completion
     */
    public Flowable<UiModel<JsonDailyReward, ErrorModel>> postDailyLogin() {
        // The offset is computed when the method is called, so a subscription made after a
        // time-zone change still sends the earlier offset.
        Date currentDate = Calendar.getInstance().getTime();
        DateFormat currentTimeZoneOffset =
                new SimpleDateFormat("Z", Locale.US);
        String timeZoneOffset = currentTimeZoneOffset.format(currentDate);
        return mUserService.postDailyLogin(timeZoneOffset)
                .subscribeOn(Schedulers.io())
                .compose(UiModelTransformer.withError(response -> {
                    if (response == null) {
                        return true;
                    }
                    if (response.isSuccessful()) {
                        return response.getBody() == null;
                    } else {
                        return response.getHttpStatus() == 404;
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Instantiates a service call to unfollow a user
     *
     * @param userId : String
     * @return an observable of UiModel which eventually signals completion
     */
    public Flowable<UiModel<Void, Void>> unfollow(String userId) {
        // Same ordering as follow: loading on the subscriber's thread, result on the main thread.
        return mUserService.unfollow(userId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .<UiModel<Void, Void>>map(response -> {
                    if (response.isSuccessful()) {
                        return UiModel.success(response.getBody());
                    } else {
                        return UiModel.error(response.getErrorBody());
                    }
                }).startWith(UiModel.loading());
    }

    /**
     * Performs an update to change the user display name
     *
     * @param displayName : String
     * @return an observable of UiModel which eventually signals completion
     */
    public Flowable<UiModel<Void, ErrorModel>> updateDisplayName(String displayName) {
        return mUserService.updateDisplayName(displayName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(getErrorMapper())
                .startWith(UiModel.loading());
    }

    /**
     * Performs an update to change the user email
     *
     * @param newEmail        : String, new email
     * @param currentPassword : String, current password
     * @return an observable of UiModel which eventually signals completion
     */
    public Flowable<UiModel<Void, ErrorModel>> updateEmail(String newEmail,
                                                           String currentPassword) {
        // The current password travels with the new email in the same request. Nothing is
        // validated or stored here.
        return mUserService.updateEmail(newEmail, currentPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(getErrorMapper())
                .startWith(UiModel.loading());
    }

    /**
     * Performs an update to change the user password
     *
     * @param oldPassword : String, current password
     * @param newPassword : String, the new password
     * @return an observable of UiModel which eventually signals completion
     */
    public Flowable<UiModel<Void, ErrorModel>> updatePassword(String oldPassword,
                                                              String newPassword) {
        return mUserService.updatePassword(oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(getErrorMapper())
                .startWith(UiModel.loading());
    }


    /**
     * Performs an update to change the user payment email
     *
     * @param paymentEmail : String
     * @return an observable of UiModel which eventually signals completion
     */
    public Flowable<UiModel<Void, Void>> updatePaymentEmail(String paymentEmail){
        // Unlike the other profile updates, this maps to a Void error type, so no ErrorModel
        // reaches the caller.
        return mUserService.updatePaymentEmail(paymentEmail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .<UiModel<Void, Void>>map(response -> {
                    if (response.isSuccessful()) {
                        return UiModel.success(response.getBody());
                    } else {
                        return UiModel.error(response.getErrorBody());
                    }
                }).startWith(UiModel.loading());
    }


}
