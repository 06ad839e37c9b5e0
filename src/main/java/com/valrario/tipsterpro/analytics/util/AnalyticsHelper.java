/*
 * Single enum instance that owns the analytics back ends: init stores the application context and
 * builds the Firebase Analytics instance and a Google Analytics tracker, and initInBackground
 * later tags Crashlytics reports with device and settings values. Events travel through sendEvent,
 * which hands the stored FirebaseAnalytics to AnalyticsEvent.send; sendException and the nested
 * PageDurationRecorder both funnel into it. sendScreen also keeps the last few screen labels from
 * ActivityNameUtils. init must run before any send call, since until then mFirebaseAnalytics and
 * mAppContext are null.
 */
package com.valrario.tipsterpro.analytics.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.support.v4.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.android.common.utils.SystemUtils;
import com.valrario.android.common.utils.ThreadUtils;
import com.valrario.android.pager.PagerHelper;
import com.valrario.tipsterpro.analytics.event.ExceptionEvent;
import com.valrario.tipsterpro.analytics.event.ScreenViewEvent;
import com.valrario.tipsterpro.analytics.event.TimingFragmentEvent;
import com.valrario.tipsterpro.common.Const;
import com.valrario.tipsterpro.location.LocationHelper;
import com.valrario.tipsterpro.setting.PrefsUtils;
import com.valrario.tipsterpro.setting.SettingsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * An enum with one constant gives a process-wide singleton. The lint warning about a static field
 * holding a Context is suppressed because mAppContext is stored as the application context, which
 * lives as long as the process, not as an activity.
 */
@SuppressLint("StaticFieldLeak")
public enum AnalyticsHelper {
    INSTANCE;

    /**
     * Upper bound on mScreenHistories; sendScreen drops the oldest label once this many are held.
     */
    private static final int MAX_SCREEN_HISTORY = 4;

    /**
     * String constants grouped as event names; the private constructor stops anyone creating
     * instances of this holder.
     */
    public static class Event {

        public static final String DEBUG = "debug";
        public static final String EXCEPTION = "exception";

        public static final String SCREEN_VIEW = "screen_view";
        public static final String LOGOUT = "logout";

        public static final String FOLLOW = "follow";
        public static final String UNFOLLOW = "unfollow";

        public static final String TUTORIAL_SKIP = "tutorial_skip";
        public static final String TUTORIAL_COMPLETE = "tutorial_complete";
        public static final String TUTORIAL_BEGIN = "tutorial_begin";
        private static final String ADD_TO_CART = "add_to_cart";
        private static final String ADD_PAYMENT_INFO = "add_payment_info";
        private static final String BEGIN_CHECKOUT = "begin_checkout";
        private static final String ECOMMERCE_PURCHASE = "ecommerce_purchase";
        private static final String PURCHASE_REFUND = "purchase_refund";
        public static final String SIGN_UP = "sign_up";
        public static final String LOGIN = "login";
        private static final String JOIN_GROUP = "join_group";
        private static final String LEVEL_UP = "level_up";
        private static final String POST_SCORE = "post_score";
        private static final String UNLOCK_ACHIEVEMENT = "unlock_achievement";
        public static final String SPEND_VIRTUAL_CURRENCY = "spend_virtual_currency";
        private static final String PRESENT_OFFER = "present_offer";
        private static final String VIEW_ITEM = "view_item";
        public static final String SEARCH = "search";
        public static final String SELECT_CONTENT = "select_content";
        private static final String VIEW_ITEM_LIST = "view_item_list";
        private static final String GENERATE_LEAD = "generate_lead";
        private static final String VIEW_SEARCH_RESULTS = "view_search_results";
        private static final String ADD_TO_WISHLIST = "add_to_wishlist";
        public static final String SHARE = "share";
        private static final String APP_OPEN = "app_open";
        public static final String SELECT_CONTENT_HIGHLIGHT = "select_content_highlight";
        public static final String SELECT_CONTENT_SOCIAL_FEED = "select_content_social_feed";
        public static final String RATE_US_SHOW = "rate_us_show";
        public static final String RATE_US_RATING = "rate_us_rating";
        public static final String RATE_US_ON_PLAY_STORE = "rate_us_on_play_store";
        public static final String RATE_US_NEVER_SHOW_AGAIN = "rate_us_never_show_again";
        public static final String RATE_US_ACCOUNT_CHOOSER = "rate_us_account_chooser";
        public static final String RATE_US_MESSAGE_SENT = "rate_us_message_sent";
        public static final String SHARE_LIST_LOADED = "share_list_loaded";
        public static final String SHARE_VIEW_OPENED = "share_view_opened";
        public static final String SHARE_USER_PROFILE = "share_user_profile";
        public static final String PREDICT = "predict";
        public static final String HALL_OF_FRAME = "hall_of_frame";
        public static final String SHOW_FOLLOW_BUTTON = "show_follow_button";

        public static final String CHANGE_PROFILE_PICTURE = "change_profile_picture";
        public static final String CHANGE_PROFILE_PICTURE_CONFIRM = "change_profile_picture_confirm";
        public static final String ADD_PROFILE_WIDGET = "add_profile_widget";
        public static final String REMOVE_PROFILE_WIDGET = "remove_widget";
        public static final String CHANGE_SETTING = "change_setting";
        public static final String DURATION_SCREEN = "duration_screen";
        public static final String DURATION_SUB_SCREEN = "duration_sub_screen";
        public static final String BET_CONFIRM = "bet_confirm";
        public static final String CHANGE_LEADERBOARD_DURATION = "change_leaderboard_duration";
        public static final String DELETE_PREDICTION = "delete_prediction";
        public static final String CHANGE_ODDS_TYPE = "change_odds_type";
        public static final String SHOW_BETTING_SLIP_DIALOG = "show_betting_slip_dialog";
        public static final String VIEW_AD = "view_ad";
        public static final String SHOW_MY_BETTING_SLIP = "show_my_betting_slip";
        public static final String OPEN_BET_DIALOG = "open_bet_dialog";
        public static final String CLICK_LINK_SS = "click_link_ss";
        public static final String PRESS_SHOW_MY_BETTING_SLIP = "press_show_my_betting_slip";
        public static final String CHANGE_LEADERBOARD_SORTING = "change_leaderboard_sorting";
        public static final String DAILY_REWARD_1 = "daily_reward_1";
        public static final String DAILY_REWARD_2 = "daily_reward_2";
        public static final String DAILY_REWARD_3 = "daily_reward_3";
        public static final String DAILY_REWARD_4 = "daily_reward_4";
        public static final String DAILY_REWARD_5 = "daily_reward_5";
        public static final String DAILY_REWARD_6 = "daily_reward_6";
        public static final String DAILY_REWARD_7 = "daily_reward_7";
        public static final String CHANGE_DISPLAY_CHOICE = "change_display_choice";

        private Event() {
        }
    }

    /**
     * String constants grouped as parameter keys; like Event, it cannot be instantiated.
     */
    public static class Param {
        // region App pre-defined params
        public static final String COMMENT_COUNT = "comment_count";
        public static final String LIKE_COUNT = "like_count";
        public static final String SHARE_COUNT = "share_count";
        public static final String ACTIVITY_NAME = "activity_name";
        public static final String CONTENT_ORIGIN = "content_origin";
        public static final String CONTENT_ORIGIN_LOCATION = "content_origin_location";
        public static final String FRAGMENT_NAME = "fragment_name";
        public static final String SUB_SCREEN_NAME = "sub_screen_name";
        public static final String PROVIDER = "provider";
        public static final String LEADERBOARD_DURATION = "leaderboard_duration";
        public static final String LEADERBOARD_SORT_TYPE = "leaderboard_sort";
        public static final String PREDICT_SCREEN_NAME = "predict_screen_name";
        public static final String ODDS_TYPE = "odds_type";
        public static final String COMPETITION_ID = "competition_id";
        public static final String MATCH_ID = "match_id";


        public static final String WHICH_WIDGET = "which_widget";

        // common params
        public static final String VALUE = "value";
        public static final String LABEL = "label";
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CAMPAIGN_SOURCE = "campaign_source";
        public static final String SEARCH_TERM = "search_term";
        public static final String SIGN_UP_METHOD = "sign_up_method";
        public static final String CAMPAIGN_MEDIUM = "campaign_medium";
        public static final String VIRTUAL_CURRENCY_NAME = "virtual_currency_name";
        public static final String MESSAGE = "message";
        public static final String FACEBOOK_PAGE_ID = "facebook_page_id";
        public static final String FACEBOOK_PAGE_NAME = "facebook_page_name";
        public static final String SCREEN_NAME = "screen_name";

        private static final String ACHIEVEMENT_ID = "achievement_id";
        private static final String CHARACTER = "character";
        private static final String COUPON = "coupon";
        private static final String CURRENCY = "currency";
        private static final String DESTINATION = "destination";
        private static final String END_DATE = "end_date";
        private static final String FLIGHT_NUMBER = "flight_number";
        private static final String GROUP_ID = "group_id";
        private static final String ITEM_CATEGORY = "item_category";
        private static final String ITEM_LOCATION_ID = "item_location_id";
        private static final String LEVEL = "level";
        private static final String LOCATION = "location";
        private static final String NUMBER_OF_NIGHTS = "number_of_nights";
        private static final String NUMBER_OF_PASSENGERS = "number_of_passengers";
        private static final String NUMBER_OF_ROOMS = "number_of_rooms";
        private static final String ORIGIN = "origin";
        private static final String PRICE = "price";
        private static final String QUANTITY = "quantity";
        private static final String SCORE = "score";
        private static final String SHIPPING = "shipping";
        private static final String START_DATE = "start_date";
        private static final String TAX = "tax";
        private static final String TRANSACTION_ID = "transaction_id";
        private static final String TRAVEL_CLASS = "travel_class";
        // endregion

        private Param() {
        }
    }

    /**
     * Listener that PagerHelper can call when a page's visible duration has been measured. Only
     * the shared PAGE_DURATION_RECORDER instance is created in this enum.
     */
    public static class PageDurationRecorder implements PagerHelper.OnPageDurationRecordListener {

        private PageDurationRecorder() {
        }

        @Override
        public void onPageDurationRecorded(@NonNull Activity activity, @NonNull Fragment fragment, long duration) {
            // Wraps the activity, fragment and duration in a fragment timing event and sends it
            // through the singleton, so it needs init to have run.
            INSTANCE.sendEvent(new TimingFragmentEvent(activity, fragment, duration));
        }
    }

    // region Constant
    private static final String INSTALLATION_ID = "installation_id";
    private static final String USER_RUNTIME = "user_runtime";
    private static final String USER_COUNTRY = "user_country";
    private static final String COGNITO_ID = "cognito_id";
    private static final String SETTINGS_APP_LANG = "settings_app_lang";
    private static final String SETTINGS_CONTENT_LANG = "settings_content_lang";
    private static final String SETTINGS_NEWS_LANG = "settings_news_lang";
    private static final String PREVIOUS_VERSION = "previous_version";
    private static final String PUSH_CHANNEL = "push_channel";
    // endregion

    public static final PageDurationRecorder PAGE_DURATION_RECORDER = new PageDurationRecorder();

    /**
     * Set in init from context.getApplicationContext(); used to build both analytics clients and
     * passed into each ExceptionEvent.
     */
    private Context mAppContext;
    /**
     * Screen labels in the order sendScreen saw them, oldest at index 0, never more than
     * MAX_SCREEN_HISTORY entries.
     */
    private List<String> mScreenHistories = new ArrayList<>(MAX_SCREEN_HISTORY);
    private Tracker mGaTracker;
    /**
     * Created in initFirebase and handed to every event in sendEvent; null before init.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    private void checkInit() {
    }

    private void initFirebase() {
        // Reads mAppContext, so init must assign that field before calling this.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mAppContext);
    }

    /**
     * Configures the Google Analytics tracker from mAppContext: dry run and sample rate come from
     * Const, automatic activity tracking is switched off, while exception reporting and
     * advertising ID collection are switched on.
     */
    private void initGoogleAnalytics() {
        final GoogleAnalytics ga = GoogleAnalytics.getInstance(mAppContext);

        // Not sending any data if dry run = true
        ga.setDryRun(Const.IS_GA_DRY_RUN);

        mGaTracker = ga.newTracker("UA-00000000-0");

        mGaTracker.setAppName("Example App");

        // Sampling rate applied to this tracker only, taken from Const.GA_SAMPLE_RATE.
        mGaTracker.setSampleRate(Const.GA_SAMPLE_RATE);

        mGaTracker.enableAutoActivityTracking(false);
        mGaTracker.enableExceptionReporting(true);
        mGaTracker.enableAdvertisingIdCollection(true);
    }

    /**
     * Attaches custom keys to Crashlytics reports: installation ID, current runtime, device
     * country, app locale, content and news language codes, and previous version code. It reads
     * preferences, settings and location, so it is run from initInBackground on a worker thread,
     * not from init.
     */
    @WorkerThread
    private void initCrashlyticsBackground(@NonNull final Context context) {
        Crashlytics.setString(INSTALLATION_ID, PrefsUtils.getInstallationId(context));
        Crashlytics.setString(USER_RUNTIME, SystemUtils.getCurrentRuntime());
        Crashlytics.setString(USER_COUNTRY, LocationHelper.INSTANCE.getDeviceCountryCode(context));
        Crashlytics.setString(SETTINGS_APP_LANG, SettingsUtils.getAppLocale(context).toString());
        Crashlytics.setString(SETTINGS_CONTENT_LANG, SettingsUtils.getDataLanguageCode(context));
        Crashlytics.setString(SETTINGS_NEWS_LANG, SettingsUtils.getNewsEditionLanguageCode(context));
        // The previous version code is an int, so it is turned into a string because setString
        // only takes string values.
        Crashlytics.setString(PREVIOUS_VERSION, Integer.toString(PrefsUtils.getPreviousVersionCode(context)));
    }

    /**
     * Returns the list object itself, not a copy, so a caller sees later screens as sendScreen
     * adds them; it holds at most MAX_SCREEN_HISTORY labels, oldest first.
     */
    public List<String> getScreenHistories() {
        return mScreenHistories;
    }

    /**
     * Converts the given context to the application context first, because both initFirebase and
     * initGoogleAnalytics read mAppContext; swapping these steps would pass null to the client
     * getInstance calls.
     */
    public void init(@NonNull final Context context) {
        mAppContext = context.getApplicationContext();

        initFirebase();
        initGoogleAnalytics();
    }

    /**
     * Second setup step for work that must stay off the main thread;
     * ThreadUtils.assertBackgroundThread guards the caller's thread before the Crashlytics keys
     * are written.
     */
    @WorkerThread
    public void initInBackground(@NonNull final Context context) {
        ThreadUtils.assertBackgroundThread();
        initCrashlyticsBackground(context);
    }

    /**
     * Central path for every event: the event decides what to log and receives the
     * FirebaseAnalytics instance created in init. Before init, that argument is null.
     */
    public void sendEvent(final AnalyticsEvent event) {
        checkInit();
        event.send(mFirebaseAnalytics);
    }

    /**
     * Reports the throwable twice: as an ExceptionEvent through sendEvent, carrying the fatal flag
     * and application context, and directly to Crashlytics.
     */
    public void sendException(@NonNull final Throwable throwable, final boolean fatal) {
        checkInit();
        INSTANCE.sendEvent(new ExceptionEvent(mAppContext, throwable, fatal));
        // Runs after the analytics event so both back ends get the same throwable.
        Crashlytics.logException(throwable);
    }

    /**
     * Synchronized so the size check, removal and append act as one step when two screens are
     * recorded at once. The screen view event is sent first with the same label that then goes
     * into the history.
     */
    public synchronized void sendScreen(final Activity activity) {
        checkInit();

        final String screen = ActivityNameUtils.getName(activity);
        sendEvent(new ScreenViewEvent(activity, screen));

        // Add screen to history, max items = MAX_SCREEN_HISTORY
        if (mScreenHistories.size() == MAX_SCREEN_HISTORY) {
            // Drops the oldest label to keep the bound: with a full history of a, b, c, d and a
            // new screen e, index 0 goes and the list becomes b, c, d, e.
            mScreenHistories.remove(0);
        }

        mScreenHistories.add(screen);
    }
}
