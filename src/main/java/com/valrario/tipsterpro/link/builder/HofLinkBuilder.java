/*
 * Builds the deep link and web URIs for the hall_of_fame path by appending that single segment to
 * the roots in LinkBuilder. It keeps no state, so its Parcelable form writes and reads nothing.
 */
package com.valrario.tipsterpro.link.builder;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public final class HofLinkBuilder extends LinkBuilder.AndroidLink {

    public static final String PATH = "hall_of_fame";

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

    protected HofLinkBuilder(Parcel in) {

    }

    public static final Parcelable.Creator<HofLinkBuilder> CREATOR = new Parcelable.Creator<HofLinkBuilder>() {
        @Override
        public HofLinkBuilder createFromParcel(Parcel in) {
            return new HofLinkBuilder(in);
        }

        @Override
        public HofLinkBuilder[] newArray(int size) {
            return new HofLinkBuilder[size];
        }
    };
}
