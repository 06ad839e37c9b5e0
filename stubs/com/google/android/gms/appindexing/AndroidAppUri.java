// Stand-in for App Indexing's AndroidAppUri (play-services-appindexing, not served here): an android-app://package/...
// URI, such as a referrer, and the package it names.
package com.google.android.gms.appindexing;

import android.net.Uri;
import android.text.TextUtils;

public final class AndroidAppUri {

    private final Uri mUri;

    private AndroidAppUri(Uri uri) {
        mUri = uri;
    }

    public static AndroidAppUri newAndroidAppUri(Uri uri) {
        if (!"android-app".equals(uri.getScheme()) || TextUtils.isEmpty(uri.getHost())) {
            throw new IllegalArgumentException("Not an android-app URI: " + uri);
        }
        return new AndroidAppUri(uri);
    }

    public String getPackageName() {
        return mUri.getHost();
    }
}
