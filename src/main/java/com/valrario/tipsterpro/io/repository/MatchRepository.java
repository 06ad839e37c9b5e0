/*
 * Wraps the remote match service calls into Flowable streams of UiModel values for the UI layer.
 * Every public method takes the service's Flowable, moves the request onto the io scheduler with
 * subscribeOn, turns each ApiResponse into UiModel values, and delivers them on the Android main
 * thread with observeOn. The read calls all use one emptiness rule handed to
 * UiModelTransformer.withEmptyChecker, while placeBet maps success and error itself and emits a
 * loading item first. Most calls send the data language code read from settings through the given
 * Context, and the only state held is the injected service.
 */
package com.valrario.tipsterpro.io.repository;

import android.content.Context;

import com.valrario.android.common.helper.DateTimeHelper;
import com.valrario.tipsterpro.common.util.TimeZoneUtils;
import com.valrario.tipsterpro.io.api.ApiResponse;
import com.valrario.tipsterpro.io.api.MatchService;
import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonBettableMatchesDate;
import com.valrario.tipsterpro.io.model.JsonMatchMetadata;
import com.valrario.tipsterpro.io.model.JsonMatchOdds;
import com.valrario.tipsterpro.io.model.JsonMatchOverview;
import com.valrario.tipsterpro.io.model.JsonMatchTips;
import com.valrario.tipsterpro.io.model.JsonTopTips;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.rxutil.UiModelTransformer;
import com.valrario.tipsterpro.setting.SettingsUtils;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

@Singleton
public class MatchRepository {
    private MatchService mMatchService;
    /**
     * Page size sent with every paged tips request, kept as a String because the service takes its
     * paging arguments as strings, as it does the page number turned into text with
     * String.valueOf.
     */
    private static final String LIMIT_ITEM_PAGE = "10";

    @Inject
    MatchRepository(MatchService matchService) {
        mMatchService = matchService;
    }

    /**
     * Builds the request date from the current clock and the given timeStamp through
     * TimeZoneUtils.getAdjustedDateTime, then sends that date with the language and a zone value
     * based on the current offset.
     */
    public Flowable<UiModel<JsonBettableMatchesDate, Void>> getBetMatches(Context context, long timeStamp) {
        long currentTime = System.currentTimeMillis();
        DateTime dt = TimeZoneUtils.getAdjustedDateTime(currentTime, timeStamp, 0);
        DateTimeZone dtz = dt.getZone();
        // The Joda zone is converted to java.util.TimeZone because both the ISO 8601 formatter and
        // the offset lookup below take that type.
        TimeZone timeZone = dtz.toTimeZone();
        // Formatting in dt's own zone keeps the sent calendar date in line with the adjusted
        // DateTime rather than with the device's default zone.
        String dateString = DateTimeHelper.INSTANCE.getISO8601DateFormat(timeZone).format(dt.getMillis());
        // TimeZone.getOffset(currentTime) returns the zone's offset in milliseconds at this
        // moment, daylight saving included; for a UTC+7 zone it is 25,200,000, which
        // TimeZoneUtils.getTimeZone turns into the value sent.
        return mMatchService.getBetMatches(dateString, SettingsUtils.getDataLanguageCode(context), TimeZoneUtils.getTimeZone(timeZone.getOffset(currentTime)))
                // switch to [io] thread to perform the job
                .subscribeOn(Schedulers.io())
                .compose(UiModelTransformer.<JsonBettableMatchesDate, Void>withEmptyChecker(response -> {
                    // Emptiness rule used by every read in this class: a null response, a
                    // successful response with a null body, or a failed response with HTTP 404
                    // counts as empty; any other failure, such as a 500, returns false.
                    if (response == null) return true;
                    if (response.isSuccessful())
                        return response.getBody() == null;
                    else
                        return response.getHttpStatus() == 404;
                }))
                // return to main thread to update UI
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the page number and LIMIT_ITEM_PAGE as text, so page 3 sends "3" and "10"; the shared
     * tips transformer supplies both the emptiness check and the switch to the main thread, so no
     * observeOn is written here.
     */
    public Flowable<UiModel<List<JsonMatchTips>, Void>> getFreeTips(Context context, int page) {
        return mMatchService.getFreeTips(String.valueOf(page), LIMIT_ITEM_PAGE, SettingsUtils.getDataLanguageCode(context))
                // switch to [io] thread to perform the job
                .subscribeOn(Schedulers.io())
                .compose(getMatchTipsTransformer());
    }

    public Flowable<UiModel<JsonMatchMetadata, Void>> getMetadata(Context context, String matchId) {
        return mMatchService.getMatchMetadata(matchId, SettingsUtils.getDataLanguageCode(context))
                // switch to [io] thread to perform the job
                .subscribeOn(Schedulers.io())
                .compose(UiModelTransformer.<JsonMatchMetadata, Void>withEmptyChecker(response -> {
                    if (response == null) return true;
                    if (response.isSuccessful())
                        return response.getBody() == null;
                    else
                        return response.getHttpStatus() == 404;
                }))
                // return to main thread to update UI
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The only read here that sends no language code, just the metadata id.
     */
    public Flowable<UiModel<JsonMatchOdds, Void>> getOdds(String metadataId) {
        return mMatchService.getMatchOdds(metadataId)
                // switch to [io] thread to perform the job
                .subscribeOn(Schedulers.io())
                .compose(UiModelTransformer.<JsonMatchOdds, Void>withEmptyChecker(response -> {
                    if (response == null) return true;
                    if (response.isSuccessful())
                        return response.getBody() == null;
                    else
                        return response.getHttpStatus() == 404;
                }))
                // return to main thread to update UI
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<UiModel<JsonMatchOverview, Void>> getOverview(Context context, String metadataId) {
        return mMatchService.getMatchOverview(metadataId, SettingsUtils.getDataLanguageCode(context))
                // switch to [io] thread to perform the job
                .subscribeOn(Schedulers.io())
                .compose(UiModelTransformer.<JsonMatchOverview, Void>withEmptyChecker(response -> {
                    if (response == null) return true;
                    if (response.isSuccessful())
                        return response.getBody() == null;
                    else
                        return response.getHttpStatus() == 404;
                }))
                // return to main thread to update UI
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same paging and shared transformer as getFreeTips, against the pro tips endpoint.
     */
    public Flowable<UiModel<List<JsonMatchTips>, Void>> getProTips(Context context, int page) {
        return mMatchService.getProTips(String.valueOf(page), LIMIT_ITEM_PAGE, SettingsUtils.getDataLanguageCode(context))
                // switch to [io] thread to perform the job
                .subscribeOn(Schedulers.io())
                .compose(getMatchTipsTransformer());
    }
    /**
     * Per-match tips with the same page size; this method repeats the emptiness rule inline
     * instead of using getMatchTipsTransformer, so a change to the rule has to be made in both
     * places.
     */
    public Flowable<UiModel<List<JsonMatchTips>, Void>> getTips(Context context, String matchId, int page) {
        return mMatchService.getMatchTips(matchId, String.valueOf(page), LIMIT_ITEM_PAGE, SettingsUtils.getDataLanguageCode(context))
                // switch to [io] thread to perform the job
                .subscribeOn(Schedulers.io())
                .compose(UiModelTransformer.<List<JsonMatchTips>, Void>withEmptyChecker(response -> {
                    if (response == null) return true;
                    if (response.isSuccessful())
                        return response.getBody() == null;
                    else
                        return response.getHttpStatus() == 404;
                }))
                // return to main thread to update UI
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<UiModel<JsonTopTips, Void>> getTopTips(Context context) {
        return mMatchService.getTopTips(SettingsUtils.getDataLanguageCode(context))
                // switch to [io] thread to perform the job
                .subscribeOn(Schedulers.io())
                .compose(UiModelTransformer.<JsonTopTips, Void>withEmptyChecker(response -> {
                    if (response == null) return true;
                    if (response.isSuccessful())
                        return response.getBody() == null;
                    else
                        return response.getHttpStatus() == 404;
                }))
                // return to main thread to update UI
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Maps each response directly: success wraps the Void body, failure wraps the parsed
     * ErrorModel. startWith puts a loading item first, and because it sits before observeOn that
     * loading item also reaches the subscriber on the main thread.
     */
    public Flowable<UiModel<Void, ErrorModel>> placeBet(Context context, String offerId, String placement, String odds, String diamondPlace) {
        return mMatchService.placeBet(offerId, placement, odds, diamondPlace, SettingsUtils.getDataLanguageCode(context))
                // switch to [io] thread to perform the job
                .subscribeOn(Schedulers.io())
                .<UiModel<Void, ErrorModel>>map(voidApiResponse -> {
                    if (voidApiResponse.isSuccessful())
                        return UiModel.success(voidApiResponse.getBody());
                    else
                        return UiModel.error(voidApiResponse.getErrorBody());
                })
                .startWith(UiModel.loading())
                // return to main thread to update UI
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shared by getFreeTips and getProTips: it applies the emptiness rule and then
     * observeOn(mainThread), so those callers apply subscribeOn before composing it and add no
     * observeOn of their own.
     */
    private FlowableTransformer<ApiResponse<List<JsonMatchTips>, Void>, UiModel<List<JsonMatchTips>, Void>> getMatchTipsTransformer() {
        return upstream -> upstream.compose(UiModelTransformer.<List<JsonMatchTips>, Void>withEmptyChecker(response -> {
            if (response == null) return true;
            if (response.isSuccessful())
                return response.getBody() == null;
            else
                return response.getHttpStatus() == 404;
        })).observeOn(AndroidSchedulers.mainThread());
    }
}
