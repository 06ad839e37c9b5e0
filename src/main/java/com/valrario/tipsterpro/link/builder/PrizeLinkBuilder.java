/*
 * Builds the deep link and web URIs for the prize path by appending that single segment to the
 * roots in LinkBuilder. It keeps no state, so its Parcelable form writes and reads nothing.
 */
package com.valrario.tipsterpro.link.builder;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public final class PrizeLinkBuilder extends LinkBuilder.AndroidLink {

    public static final String PATH = "prize";

    private Uri decorateUri(@NonNull Uri root) {
        return root.buildUpon()
                .appendPath(PATH)
                .build();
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
    }

    protected PrizeLinkBuilder(Parcel in) {

    }

    public static final Parcelable.Creator<PrizeLinkBuilder> CREATOR = new Parcelable.Creator<PrizeLinkBuilder>() {
        @Override
        public PrizeLinkBuilder createFromParcel(Parcel in) {
            return new PrizeLinkBuilder(in);
        }

        @Override
        public PrizeLinkBuilder[] newArray(int size) {
            return new PrizeLinkBuilder[size];
        }
    };
}
