/*
 * Builds match URIs of the form <root>/matches/<matchId>, with an optional landing page as a third
 * segment. The id is fixed at construction, while the landing page can be set later. Both go into
 * the Parcel, so a restored builder produces the same URIs.
 */
package com.valrario.tipsterpro.link.builder;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class MatchLinkBuilder extends LinkBuilder.AndroidLink {

    public static final String PATH = "matches";
    public static final String PAGE_COMMENTARY = "commentary";
    public static final String PAGE_MEDIA = "media";

    @Nullable
    private String mLandingPage;
    @NonNull
    private final String mMatchId;

    MatchLinkBuilder(@NonNull String matchId) {
        mMatchId = matchId;
    }

    /**
     * A null or empty value removes the landing page segment. The LandingPage annotation limits
     * values to PAGE_COMMENTARY and PAGE_MEDIA only at lint time.
     */
    public MatchLinkBuilder setLandingPage(@Nullable @MatchLinkBuilder.LandingPage String landingPage) {
        mLandingPage = landingPage;
        return this;
    }

    private Uri decorateUri(@NonNull Uri root) {
        Uri.Builder builder = root.buildUpon()
                .appendPath(PATH)
                .appendPath(mMatchId);
        if (!TextUtils.isEmpty(mLandingPage)) {
            builder.appendPath(mLandingPage);
        }
        return builder.build();
    }

    @Override
    public Uri buildDeepLinkUri() {
        return decorateUri(LinkBuilder.deepLinkRoot);
    }

    @Override
    public Uri buildWebUri() {
        return decorateUri(LinkBuilder.webRoot);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMatchId);
        dest.writeString(mLandingPage);
    }

    @StringDef({PAGE_COMMENTARY, PAGE_MEDIA})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LandingPage {
    }

    /**
     * Reads in the same order writeToParcel writes: the match id, then the landing page.
     */
    protected MatchLinkBuilder(Parcel in) {
        mMatchId = in.readString();
        mLandingPage = in.readString();
    }

    public static final Parcelable.Creator<MatchLinkBuilder> CREATOR = new Parcelable.Creator<MatchLinkBuilder>() {
        @Override
        public MatchLinkBuilder createFromParcel(Parcel in) {
            return new MatchLinkBuilder(in);
        }

        @Override
        public MatchLinkBuilder[] newArray(int size) {
            return new MatchLinkBuilder[size];
        }
    };
}
