/*
 * Works out where an Activity was opened from and logs a Firebase "screen_view" event with the
 * screen name and, when known, a campaign medium and source. The referrer is resolved once, in the
 * constructor. On API 22 and later the launching URI comes from Activity.getReferrer; before that
 * it comes from intent extras. The URI is then classified by scheme and by host or package into a
 * medium/source pair. Opens by the app crawler resolve to a sentinel Referrer that makes
 * logToFirebase skip the event entirely.
 */
package com.valrario.tipsterpro.analytics.event;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.appindexing.AndroidAppUri;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;
import com.valrario.tipsterpro.common.util.ValraRioLog;
import com.valrario.tipsterpro.common.util.ValraRioLog.LogTag;

/**
 * Logs a screen view together with its referrer
 */
public class ScreenViewEvent extends AnalyticsEvent {

    private static final String APP_CRAWLER         = "com.google.appcrawler";
    private static final String QUICK_SEARCH_BOX    = "com.google.android.googlequicksearchbox";

    /**
     * Extra read only below API 22, where the referrer is fetched as a string and parsed.
     */
    private static final String REFERRER_NAME = "android.intent.extra.REFERRER_NAME";

    private static final String ORGANIC = "organic";
    private static final String REFERRAL = "referral";
    private static final String NONE = "none";
    private static final String DIRECT = "direct";

    /**
     * Null when the referrer URI's scheme or host could not be classified; the screen view is then
     * still logged, just without campaign fields.
     */
    private final @Nullable Referrer mReferrer;
    private final String mCurrentScreen;

    public ScreenViewEvent(@NonNull Activity activity, String currentScreen) {
        mCurrentScreen = currentScreen;
        // Resolved here so the event keeps only the referrer, not the Activity, and reflects the
        // intent at creation time.
        mReferrer = getReferrerObject(activity);
    }

    private Uri getReferrerCompatible(Activity activity) {
        Intent intent = activity.getIntent();
        // The Uri extra is preferred; the string extra is only parsed when the Uri extra is
        // missing.
        Uri referrer = intent.getParcelableExtra(Intent.EXTRA_REFERRER);
        if (referrer != null) {
            return referrer;
        }

        String referrerName = intent.getStringExtra(REFERRER_NAME);
        if (referrerName != null) {
            try {
                return Uri.parse(referrerName);
            } catch (ParseException e) {
                return null;
            }
        }

        return null;
    }

    @Nullable
    private Referrer getReferrerObject(Activity activity) {
        Uri referrerUri = getReferrer(activity);
        ValraRioLog.info(LogTag.DEEP_LINK, "referrerUri: " + referrerUri);

        // No referrer counts as a direct open, giving medium none and source direct.
        if (referrerUri == null) {
            ValraRioLog.info(LogTag.DEEP_LINK, "Referrer: Direct open");
            return new Referrer(NONE, DIRECT);
        }

        String scheme = referrerUri.getScheme();
        if (scheme == null) {
            return new Referrer(NONE, DIRECT);
        }
        if (scheme.equals("http") || scheme.equals("https")) {
            String host = referrerUri.getHost();
            if (host == null) {
                return null;
            }
            if (host.equals("www.google.com")) {
                ValraRioLog.info(LogTag.DEEP_LINK, "Referrer: Browser (google.com)");
                return new Referrer(ORGANIC, "google.com");
            }
            else {
                ValraRioLog.info(LogTag.DEEP_LINK, "Referrer: Browser (other website)");
                return new Referrer(REFERRAL, host);
            }
        }
        else if (scheme.equals("android-app")) {
            // android-app URIs carry the referring app's package. The Google search app maps to
            // (organic, google_app), the crawler maps to the sentinel, and any other package maps
            // to (referral, package name).
            AndroidAppUri androidAppUri = AndroidAppUri.newAndroidAppUri(referrerUri);
            String packageName = androidAppUri.getPackageName();
            if (QUICK_SEARCH_BOX.equals(packageName)) {
                ValraRioLog.info(LogTag.DEEP_LINK, "Referrer: Google Search App");
                return new Referrer(ORGANIC, "google_app");
            }
            if (!APP_CRAWLER.equals(packageName)) {
                ValraRioLog.info(LogTag.DEEP_LINK, "Referrer: Other android app");
                return new Referrer(REFERRAL, packageName);
            }
            else {
                // Screen views opened by AppCrawler are not logged
                return Referrer.APP_CRAWLER;
            }
        }

        // Any other scheme ends here as null.
        return null;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        // Skips logging only for the crawler sentinel. equals compares medium and source, so any
        // Referrer that uses the crawler package for both would match too.
        if (mReferrer == null || !Referrer.APP_CRAWLER.equals(mReferrer)) {
            Bundle params = new Bundle();
            params.putString("screen_name", mCurrentScreen);
            if (mReferrer != null) {
                params.putString("campaign_medium", mReferrer.getMedium());
                params.putString("campaign_source", mReferrer.getSource());
            }
            firebaseAnalytics.logEvent("screen_view", params);
        }
    }

    @TargetApi(22)
    public Uri getReferrer(Activity activity) {
        Uri referrerUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            referrerUri = activity.getReferrer();
        } else {
            referrerUri = getReferrerCompatible(activity);
        }
        return referrerUri;
    }

    private static class Referrer {

        /**
         * Sentinel marking crawler opens; it uses the crawler package name as both medium and
         * source.
         */
        private static final Referrer APP_CRAWLER = new Referrer(ScreenViewEvent.APP_CRAWLER, ScreenViewEvent.APP_CRAWLER);

        @NonNull private final String mMedium;
        @NonNull private final String mSource;

        public Referrer(@NonNull String medium, @NonNull String source) {
            mMedium = medium;
            mSource = source;
        }

        @NonNull
        public String getMedium() {
            return mMedium;
        }

        @NonNull
        public String getSource() {
            return mSource;
        }

        /**
         * Value equality on medium and source, with hashCode consistent with it; both fields are
         * expected to be non-null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Referrer referrer = (Referrer) o;

            if (!mMedium.equals(referrer.mMedium)) return false;
            return mSource.equals(referrer.mSource);

        }

        @Override
        public int hashCode() {
            int result = mMedium.hashCode();
            result = 31 * result + mSource.hashCode();
            return result;
        }


    }
}
