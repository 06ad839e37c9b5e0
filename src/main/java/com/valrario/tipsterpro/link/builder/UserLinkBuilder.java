/*
 * Builds links to a user's profile in two forms, a deep link and a web link, by appending the same
 * path to LinkBuilder's deepLinkRoot or webRoot. It can also be passed between components as a
 * Parcelable. The user ID is fixed at construction, and setLandingFeature can add one optional
 * trailing segment before either build method is called. Writing to and reading from a Parcel both
 * keep the order user ID, then landing feature.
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

public final class UserLinkBuilder extends LinkBuilder.AndroidLink {

    /**
     * Reads the fields in the same order writeToParcel writes them; swapping the two reads would
     * put the landing feature into the user ID.
     */
    protected UserLinkBuilder(Parcel in) {
        mUserId = in.readString();
        mLandingFeature = in.readString();
    }

    /**
     * Source-only annotation that lets lint limit setLandingFeature arguments to
     * FEATURE_BETTING_SLIP; it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({FEATURE_BETTING_SLIP})
    public @interface LandingFeatures {}

    public static final Parcelable.Creator<UserLinkBuilder> CREATOR = new Parcelable.Creator<UserLinkBuilder>() {
        @Override
        public UserLinkBuilder createFromParcel(Parcel in) {
            return new UserLinkBuilder(in);
        }

        @Override
        public UserLinkBuilder[] newArray(int size) {
            return new UserLinkBuilder[size];
        }
    };

    public static final String FEATURE_BETTING_SLIP = "betting";

    public static final String PATH = "users";

    @NonNull
    private final String mUserId;

    @Nullable
    private String mLandingFeature;

    UserLinkBuilder(@NonNull String userId) {
        mUserId = userId;
    }

    /**
     * Appends "users", the user ID and, if set and non-empty, the landing feature. For example,
     * user "42" with FEATURE_BETTING_SLIP gives <root>/users/42/betting, and without a feature it
     * gives <root>/users/42.
     */
    private Uri decorateUri(@NonNull Uri sourceUri) {
        Uri.Builder sourceUriBuilder = sourceUri.buildUpon()
                .appendPath(PATH)
                .appendPath(mUserId);

        if (!TextUtils.isEmpty(mLandingFeature)) {
            sourceUriBuilder.appendPath(mLandingFeature);
        }

        return sourceUriBuilder.build();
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

    /**
     * Returns this so calls can be chained; null or an empty string leaves the URI without the
     * extra segment.
     */
    public UserLinkBuilder setLandingFeature(@Nullable @LandingFeatures String landingFeature) {
        mLandingFeature = landingFeature;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUserId);
        dest.writeString(mLandingFeature);
    }
}
