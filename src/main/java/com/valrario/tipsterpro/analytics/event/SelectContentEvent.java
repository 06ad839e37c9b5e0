/*
 * Records which piece of content a user opened and where they opened it from, as Firebase's
 * standard select-content event. Callers build an instance through one of the static factories.
 * Each factory fixes the content type and passes an id, an optional name, the origin page and an
 * optional location to the private constructor. logToFirebase later copies these immutable fields
 * into a Bundle, leaving out the name and location keys when those are null or empty.
 */
package com.valrario.tipsterpro.analytics.event;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * {@link FirebaseAnalytics.Event#SELECT_CONTENT}
 */
public class SelectContentEvent extends AnalyticsEvent {
    /**
     * Origin page values, written under the custom "content_origin" key. The same string can also
     * appear in another group, such as "match" here and in CONTENT_TYPE_MATCH, because each group
     * goes to its own parameter key.
     */
    public static final String PAGE_MAIN = "main";
    public static final String PAGE_DRAWER = "drawer";
    public static final String PAGE_MATCH = "match";
    public static final String PAGE_TEAM = "team";
    public static final String PAGE_COMPETITION = "competition";
    public static final String PAGE_PERSON = "person";
    public static final String PAGE_NEWS = "news";
    public static final String PAGE_FOLLOWING = "following";
    public static final String PAGE_WIDGET = "widget";
    public static final String PAGE_HOME_SCREEN = "home_screen";
    public static final String PAGE_DEEP_LINK = "deep_link";
    public static final String PAGE_NOTIFICATION = "notification";
    public static final String PAGE_WEARABLE = "wearable";
    public static final String PAGE_UNKNOWN = "unknown";

    /**
     * Source retention means only lint checks that an argument is one of these constants. At
     * runtime any string is accepted, which is why the constructor still guards against an empty
     * page.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({PAGE_MAIN, PAGE_DRAWER, PAGE_MATCH, PAGE_TEAM, PAGE_COMPETITION, PAGE_PERSON, PAGE_NEWS, PAGE_FOLLOWING, PAGE_WIDGET, PAGE_HOME_SCREEN, PAGE_DEEP_LINK, PAGE_NOTIFICATION, PAGE_WEARABLE, PAGE_UNKNOWN})
    public @interface OriginPage {
    }

    /**
     * Optional origin location values. They are written under "content_origin_location" only when
     * non-empty.
     */
    public static final String LOCATION_DRAWER_FOLLOWING = "drawer_following";
    public static final String LOCATION_DRAWER_RECENTLY = "drawer_recently";
    public static final String LOCATION_MATCH_HIGHLIGHT_DIALOG = "match_highlight_dialog";
    public static final String LOCATION_MATCH_HEADER = "match_header";
    public static final String LOCATION_MATCH_OVERVIEW = "match_overview";
    public static final String LOCATION_PRE_MATCH_STATISTICS = "pre_match_statistics";
    public static final String LOCATION_MATCH_HIGHLIGHT = "match_highlight";
    public static final String LOCATION_RELATED_NEWS = "related_news";
    public static final String LOCATION_MATCH_MEDIA = "match_media";
    public static final String LOCATION_TEAM_TOP_PLAYER = "team_top_player";
    public static final String LOCATION_TEAM_TRANSFER = "team_transfer";
    public static final String LOCATION_TEAM_NEWS = "team_news";
    public static final String LOCATION_TEAM_MATCHES = "team_matches";
    public static final String LOCATION_TEAM_TOP_PLAYER_VIEW_ALL = "team_top_player_view_all";
    public static final String LOCATION_TEAM_TROPHY = "team_trophy";
    public static final String LOCATION_TEAM_PLAYERS = "team_players";
    public static final String LOCATION_TEAM_SEASONS = "team_seasons";
    public static final String LOCATION_COMPETITION_TEAM = "competition_team";
    public static final String LOCATION_COMPETITION_NEWS = "competition_news";
    public static final String LOCATION_BROWSE_SELECT = "browse_select";
    public static final String LOCATION_COMPETITION_MATCHES = "competition_matches";
    public static final String LOCATION_COMPETITION_TABLE = "competition_table";
    public static final String LOCATION_COMPETITION_TROPHY = "competition_trophy";
    public static final String LOCATION_COMPETITION_TOP_PLAYER = "competition_top_player";
    public static final String LOCATION_COMPETITION_TRANSFER = "competition_transfer";
    public static final String LOCATION_COMPETITION_TOP_PLAYER_VIEW_ALL = "competition_top_player_view_all";
    public static final String LOCATION_NEWS_TAG = "news_tag";
    public static final String LOCATION_PERSON_NEWS = "person_news";
    public static final String LOCATION_SEARCH_MORE = "search_more";
    public static final String LOCATION_BROWSE = "browse";
    public static final String LOCATION_SELECT_COMPETITION = "select_competition";
    public static final String LOCATION_SELECT_TEAM = "select_team";
    public static final String LOCATION_LIVESCORES = "livescores";
    public static final String LOCATION_COMPETITION_SHORTCUT = "competition_shortcut";
    public static final String LOCATION_TEAM_SHORTCUT = "team_shortcut";
    public static final String LOCATION_LIVESCORES_ACTION_MODE = "livescores_action_mode";
    public static final String LOCATION_SOCIAL_FEED = "social_feed";

    /**
     * A new location constant must also be added to this list, or lint will flag callers that pass
     * it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({LOCATION_DRAWER_FOLLOWING, LOCATION_DRAWER_RECENTLY, LOCATION_MATCH_HIGHLIGHT_DIALOG, LOCATION_MATCH_HEADER, LOCATION_MATCH_OVERVIEW,
            LOCATION_PRE_MATCH_STATISTICS, LOCATION_MATCH_HIGHLIGHT, LOCATION_RELATED_NEWS, LOCATION_TEAM_TOP_PLAYER, LOCATION_MATCH_MEDIA,
            LOCATION_TEAM_TRANSFER, LOCATION_TEAM_NEWS, LOCATION_TEAM_MATCHES, LOCATION_TEAM_TOP_PLAYER_VIEW_ALL, LOCATION_TEAM_TROPHY,
            LOCATION_TEAM_PLAYERS, LOCATION_TEAM_SEASONS, LOCATION_COMPETITION_TEAM, LOCATION_COMPETITION_NEWS, LOCATION_COMPETITION_MATCHES,
            LOCATION_COMPETITION_TABLE, LOCATION_COMPETITION_TROPHY, LOCATION_COMPETITION_TOP_PLAYER, LOCATION_COMPETITION_TRANSFER,
            LOCATION_COMPETITION_TOP_PLAYER_VIEW_ALL, LOCATION_NEWS_TAG, LOCATION_SELECT_COMPETITION, LOCATION_SELECT_TEAM, LOCATION_BROWSE,
            LOCATION_BROWSE_SELECT, LOCATION_PERSON_NEWS, LOCATION_SEARCH_MORE, LOCATION_LIVESCORES, LOCATION_COMPETITION_SHORTCUT,
            LOCATION_TEAM_SHORTCUT, LOCATION_LIVESCORES_ACTION_MODE, LOCATION_SOCIAL_FEED})
    public @interface OriginPageLocation {
    }

    /**
     * Content type values, written under Firebase's standard content-type key. Each factory below
     * hard-codes one of them, so callers never choose the type directly.
     */
    public static final String CONTENT_TYPE_COMPETITION = "competition";
    public static final String CONTENT_TYPE_MATCH = "match";
    public static final String CONTENT_TYPE_TEAM = "team";
    public static final String CONTENT_TYPE_NEWS = "news";
    public static final String CONTENT_TYPE_HIGHLIGHT = "highlight";
    public static final String CONTENT_TYPE_TRANSFER_SOURCE = "transfer_source";
    public static final String CONTENT_TYPE_HEAD_TO_HEAD = "head_to_head";
    public static final String CONTENT_TYPE_MAIN = "main";
    public static final String CONTENT_TYPE_PERSON = "person";
    public static final String CONTENT_TYPE_SOCIAL_FEED = "social_feed";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({CONTENT_TYPE_COMPETITION, CONTENT_TYPE_MATCH, CONTENT_TYPE_TEAM, CONTENT_TYPE_NEWS, CONTENT_TYPE_HIGHLIGHT, CONTENT_TYPE_TRANSFER_SOURCE,
            CONTENT_TYPE_HEAD_TO_HEAD, CONTENT_TYPE_MAIN, CONTENT_TYPE_PERSON, CONTENT_TYPE_SOCIAL_FEED})
    public @interface ContentType {
    }

    /**
     * Logged as the item id. It is a plain entity id for most factories, "competitionId-teamId"
     * for head-to-head and a URL for social feed items.
     */
    @NonNull
    private final String mId;

    /**
     * Only the head-to-head and social feed factories set a name; every other factory passes null,
     * so no item-name key is logged for them.
     */
    @Nullable
    private final String mName;

    @NonNull
    private final String mContentType;

    /**
     * Never null or empty after construction, because the constructor falls back to PAGE_UNKNOWN.
     */
    @NonNull
    private final String mOriginPage;

    @Nullable
    private final String mOriginPageLocation;

    /**
     * Private, so the static factories are the only way to create an instance, and each one pairs
     * its id with the matching content type.
     */
    private SelectContentEvent(@NonNull String id, @Nullable String name, @NonNull @ContentType String contentType,
                               @NonNull @OriginPage String originPage, @Nullable @OriginPageLocation String originPageLocation) {
        mId = id;
        mName = name;
        mContentType = contentType;
        // TextUtils.isEmpty is true for both null and "", so either becomes "unknown"; a page such
        // as "news" is kept as is.
        mOriginPage = TextUtils.isEmpty(originPage) ? PAGE_UNKNOWN : originPage;
        mOriginPageLocation = originPageLocation;
    }

    public static SelectContentEvent createSelectCompetitionEvent(@NonNull String competitionId, @NonNull @OriginPage String originPage, @Nullable @OriginPageLocation String originPageLocation) {
        return new SelectContentEvent(competitionId, null, CONTENT_TYPE_COMPETITION, originPage, originPageLocation);
    }

    /**
     * Builds composite values by joining with "-". For example, competition "12" and team "34"
     * give the id "12-34", and names "Premier League" and "Arsenal" give "Premier League-Arsenal".
     */
    public static SelectContentEvent createSelectHeadToHeadEvent(@NonNull String competitionId, @NonNull String teamId, @NonNull String competitionName, @NonNull String teamName, @NonNull @OriginPage String originPage, @Nullable @OriginPageLocation String originPageLocation) {
        return new SelectContentEvent(competitionId + "-" + teamId, competitionName + "-" + teamName, CONTENT_TYPE_HEAD_TO_HEAD, originPage, originPageLocation);
    }

    public static SelectContentEvent createSelectHighlightEvent(@NonNull String matchId, @NonNull @OriginPage String originPage, @Nullable @OriginPageLocation String originPageLocation) {
        return new SelectContentEvent(matchId, null, CONTENT_TYPE_HIGHLIGHT, originPage, originPageLocation);
    }

    public static SelectContentEvent createSelectMatchEvent(@NonNull String matchId, @NonNull @OriginPage String originPage, @Nullable @OriginPageLocation String originPageLocation) {
        return new SelectContentEvent(matchId, null, CONTENT_TYPE_MATCH, originPage, originPageLocation);
    }

    public static SelectContentEvent createSelectNewsEvent(@NonNull String newsId, @NonNull @OriginPage String originPage, @Nullable @OriginPageLocation String originPageLocation) {
        return new SelectContentEvent(newsId, null, CONTENT_TYPE_NEWS, originPage, originPageLocation);
    }

    public static SelectContentEvent createSelectPersonEvent(@NonNull String personId, @NonNull @OriginPage String originPage, @Nullable @OriginPageLocation String originPageLocation) {
        return new SelectContentEvent(personId, null, CONTENT_TYPE_PERSON, originPage, originPageLocation);
    }

    /**
     * The URL serves as the item id and the network name as the item name, so this content type is
     * identified by link rather than by an entity id.
     */
    public static SelectContentEvent createSelectSocialFeedEvent(@NonNull String url, @NonNull String socialNetworkName, @NonNull @OriginPage String originPage, @Nullable @OriginPageLocation String originPageLocation) {
        return new SelectContentEvent(url, socialNetworkName, CONTENT_TYPE_SOCIAL_FEED, originPage, originPageLocation);
    }

    public static SelectContentEvent createSelectTeamEvent(@NonNull String teamId, @NonNull @OriginPage String originPage, @Nullable @OriginPageLocation String originPageLocation) {
        return new SelectContentEvent(teamId, null, CONTENT_TYPE_TEAM, originPage, originPageLocation);
    }

    /**
     * The id passed here is a team id, though it is logged with the transfer-source content type.
     */
    public static SelectContentEvent createSelectTransferSourceEvent(@NonNull String teamId, @NonNull @OriginPage String originPage, @Nullable @OriginPageLocation String originPageLocation) {
        return new SelectContentEvent(teamId, null, CONTENT_TYPE_TRANSFER_SOURCE, originPage, originPageLocation);
    }

    @Override
    @CallSuper
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        // The id, content type and origin page are always written; the two optional fields follow
        // only when they hold text.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, mId);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, mContentType);
        params.putString("content_origin", mOriginPage);
        // Skips the key entirely for a null or empty name rather than logging an empty value. For
        // example, a match event logs only item id, content type and origin (plus a location if
        // one was given).
        if (!TextUtils.isEmpty(mName)) {
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, mName);
        }
        if (!TextUtils.isEmpty(mOriginPageLocation)) {
            params.putString("content_origin_location", mOriginPageLocation);
        }

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }
}
