/*
 * Builds a shareable https link on a fixed host that carries both the web link and the app deep
 * link as query parameters. The package-private constructor fixes the app-identifying parameters
 * once. The optional campaign, fallback link and gclid, set through the chaining setters, are
 * added only by build. The builder is Parcelable, so it can travel inside an intent or bundle with
 * all its settings.
 */
package com.valrario.tipsterpro.link.builder;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.valrario.tipsterpro.analytics.Campaign;

@SuppressWarnings("unused")
public class DynamicLinkBuilder implements Parcelable {

    /**
     * Sent as the amv parameter, as the decimal string "1000001".
     */
    public static final int ANDROID_DYNAMIC_LINK_MINIMUM_VERSION = 1000001;

    private static final String PARAM_IOS_APP_STORE_AFFILIATE_TOKEN = "at";
    private static final String PARAM_IOS_APP_STORE_CAMPAIGN_TEXT = "ct";
    private static final String PARAM_IOS_APP_STORE_MEDIA_TYPE = "mt";
    private static final String PARAM_IOS_BUNDLE_ID = "ibi";
    private static final String PARAM_IOS_IPAD_BUNDLE_ID = "ipbi";
    private static final String PARAM_IOS_FALLBACK_LINK = "ifl";
    private static final String PARAM_IOS_IPAD_FALLBACK_LINK = "ipfl";
    private static final String PARAM_IOS_URL_SCHEME = "ius";
    private static final String PARAM_IOS_STORE_ID = "isi";
    private static final String PARAM_ANDROID_MINIMUM_VERSION = "amv";
    private static final String PARAM_ANDROID_PACKAGE_NAME = "apn";
    private static final String PARAM_ANDROID_FALLBACK_LINK = "afl";
    private static final String PARAM_ANDROID_LINK = "al";
    private static final String PARAM_ANALYTIC_CAMPAIGN = "utm_campaign";
    private static final String PARAM_ANALYTIC_SOURCE = "utm_source";
    private static final String PARAM_ANALYTIC_MEDIUM = "utm_medium";
    private static final String PARAM_ANALYTIC_CONTENT = "utm_content";
    private static final String PARAM_ANALYTIC_TERM = "utm_term";
    private static final String PARAM_ANALYTIC_GCLID = "gclid";
    private static final String PARAM_LINK = "link";

    /**
     * Base URI without the optional parameters. Every build call starts from a copy of it, so
     * repeated calls never stack parameters.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private final Uri mDynamicLinkUri;
    /**
     * Kept as a string and written as the al parameter only in build, after the campaign
     * parameters.
     */
    private final String mDeepLink;
    @Nullable
    private Campaign mCampaign;
    private String mAndroidFallbackLink;
    private String mGclid;

    /**
     * Called by LinkBuilder.AndroidLink.getDynamicLinkBuilder with that link's web and deep link
     * URIs. Uri.Builder percent-encodes the appended values, so the web link's own "?id=" query
     * stays inside the link parameter.
     */
    DynamicLinkBuilder(@NonNull Uri webLink, @NonNull Uri deepLink) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        // DeepLinkActivity checks for this same host when it hands an inbound link to Google Play
        // services instead of the splash screen.
        builder.authority("links.app.example");
        builder.appendQueryParameter(PARAM_LINK, webLink.toString());
        final String bundleIdentifier = "com.valrario.tipsterpro";
        // The same package name is sent as apn, ibi and ius.
        builder.appendQueryParameter(PARAM_ANDROID_PACKAGE_NAME, bundleIdentifier);
        builder.appendQueryParameter(PARAM_IOS_BUNDLE_ID, bundleIdentifier);
        builder.appendQueryParameter(PARAM_ANDROID_MINIMUM_VERSION, String.valueOf(ANDROID_DYNAMIC_LINK_MINIMUM_VERSION));
        builder.appendQueryParameter(PARAM_IOS_URL_SCHEME, bundleIdentifier);
        final String iosAppStoreId = "YOUR_IOS_APP_STORE_ID";
        builder.appendQueryParameter(PARAM_IOS_STORE_ID, iosAppStoreId);
        mDynamicLinkUri = builder.build();
        mDeepLink = deepLink.toString();
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. Changing one side without the
     * other shifts every later value.
     */
    protected DynamicLinkBuilder(Parcel in) {
        mDynamicLinkUri = in.readParcelable(Uri.class.getClassLoader());
        mDeepLink = in.readString();
        mAndroidFallbackLink = in.readString();
        mCampaign = in.readParcelable(Campaign.class.getClassLoader());
        mGclid = in.readString();
    }

    /**
     * Appends parameters in this order: campaign name, source and medium whenever a campaign is
     * set; then content and term only when non-empty; then al, afl and gclid, each skipped when
     * null or empty. For example, with no campaign and only a deep link, the result is the base
     * URI plus "&al=" and the encoded deep link.
     */
    public Uri build() {
        Uri.Builder builder = mDynamicLinkUri.buildUpon();
        if (mCampaign != null) {
            final String content = mCampaign.getContent();
            final String term = mCampaign.getTerm();

            builder.appendQueryParameter(PARAM_ANALYTIC_CAMPAIGN, mCampaign.getName());
            builder.appendQueryParameter(PARAM_ANALYTIC_SOURCE, mCampaign.getSource());
            builder.appendQueryParameter(PARAM_ANALYTIC_MEDIUM, mCampaign.getMedium());
            if (!TextUtils.isEmpty(content)) {
                builder.appendQueryParameter(PARAM_ANALYTIC_CONTENT, content);
            }
            if (!TextUtils.isEmpty(term)) {
                builder.appendQueryParameter(PARAM_ANALYTIC_TERM, term);
            }
        }
        if (!TextUtils.isEmpty(mDeepLink)) {
            builder.appendQueryParameter(PARAM_ANDROID_LINK, mDeepLink);
        }
        if (!TextUtils.isEmpty(mAndroidFallbackLink)) {
            builder.appendQueryParameter(PARAM_ANDROID_FALLBACK_LINK, mAndroidFallbackLink);
        }
        if (!TextUtils.isEmpty(mGclid)) {
            builder.appendQueryParameter(PARAM_ANALYTIC_GCLID, mGclid);
        }
        return builder.build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DynamicLinkBuilder setAndroidFallbackLink(String androidFallbackLink) {
        mAndroidFallbackLink = androidFallbackLink;
        return this;
    }

    /**
     * Passing null clears a campaign set earlier, so build then adds no analytics parameters.
     */
    public DynamicLinkBuilder setCampaign(@Nullable Campaign campaign) {
        mCampaign = campaign;
        return this;
    }

    public DynamicLinkBuilder setGclid(String gclid) {
        mGclid = gclid;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mDynamicLinkUri, flags);
        dest.writeString(mDeepLink);
        dest.writeString(mAndroidFallbackLink);
        dest.writeParcelable(mCampaign, flags);
        dest.writeString(mGclid);
    }

    public static final Creator<DynamicLinkBuilder> CREATOR = new Creator<DynamicLinkBuilder>() {
        @Override
        public DynamicLinkBuilder createFromParcel(Parcel in) {
            return new DynamicLinkBuilder(in);
        }

        @Override
        public DynamicLinkBuilder[] newArray(int size) {
            return new DynamicLinkBuilder[size];
        }
    };
}
