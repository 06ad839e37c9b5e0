/*
 * Entry point and shared types for app links. The static factories return the match and user
 * builders. Each AndroidLink subclass appends its own path to the deep link and web roots defined
 * here. It can turn that pair into a DynamicLinkBuilder, or wrap itself in an IndexableLink for
 * Firebase App Indexing, which adds a title and an action. Every link type is Parcelable, because
 * Link extends Parcelable.
 */
package com.valrario.tipsterpro.link.builder;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Indexables;

@SuppressWarnings("ALL")
public final class LinkBuilder {

    /**
     * Custom-scheme root whose host matches DeepLinkUtils.HOST_REGEX, so links built on it pass
     * the host check there.
     */
    static final Uri deepLinkRoot = Uri.parse("com.valrario.tipsterpro://deeplink.example/");
    /**
     * Appended segments go into this URI's path while its "?id=" query stays, for example
     * ".../details/matches/42?id=com.valrario.tipsterpro".
     */
    static final Uri webRoot = Uri.parse("http://play.google.com/store/apps/details?id=com.valrario.tipsterpro");

    public static MatchLinkBuilder Match(@NonNull String matchId) {
        return new MatchLinkBuilder(matchId);
    }

    public static UserLinkBuilder User(@NonNull String userId) {
        return new UserLinkBuilder(userId);
    }

    private interface Link extends Parcelable {
        Uri buildDeepLinkUri();

        Uri buildWebUri();

        DynamicLinkBuilder getDynamicLinkBuilder();
    }

    public static abstract class AndroidLink implements Link {

        AndroidLink() {
        }

        @Override
        public DynamicLinkBuilder getDynamicLinkBuilder() {
            // Builds the web and deep link URIs fresh on each call, so later changes such as a
            // match landing page are reflected.
            return new DynamicLinkBuilder(buildWebUri(), buildDeepLinkUri());
        }

        /**
         * The second argument becomes the action type that getActionBuilder passes to
         * Action.Builder.
         */
        public IndexableLink toIndexableLink(String title, String source) {
            return new IndexableLink(this, title, source);
        }
    }

    public static final class IndexableLink implements Link {

        public static final Creator<IndexableLink> CREATOR = new Creator<IndexableLink>() {
            @Override
            public IndexableLink createFromParcel(Parcel in) {
                return new IndexableLink(in);
            }

            @Override
            public IndexableLink[] newArray(int size) {
                return new IndexableLink[size];
            }
        };

        private final Link mAndroidLink;
        private final String mTitle;
        private final String mAction;
        private final String mDeepLinkUri;
        private final String mWebUri;

        protected IndexableLink(Parcel in) {
            // Link's class loader is used to load the stored concrete class and its CREATOR. The
            // reads must follow the order of writeToParcel.
            mAndroidLink = in.readParcelable(Link.class.getClassLoader());
            mTitle = in.readString();
            mAction = in.readString();
            mDeepLinkUri = in.readString();
            mWebUri = in.readString();
        }

        private IndexableLink(Link androidLink, String title, String action) {
            mAndroidLink = androidLink;
            mTitle = title;
            mAction = action;
            // Both URI strings are computed once here, so later changes to the wrapped builder do
            // not reach getIndexable or getActionBuilder. buildDeepLinkUri and buildWebUri still
            // delegate to the wrapped builder on each call.
            mDeepLinkUri = mAndroidLink.buildDeepLinkUri().toString();
            mWebUri = mAndroidLink.buildWebUri().toString();
        }

        @Override
        public Uri buildDeepLinkUri() {
            return mAndroidLink.buildDeepLinkUri();
        }

        @Override
        public Uri buildWebUri() {
            return mAndroidLink.buildWebUri();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public Indexable getIndexable() {
            return Indexables.newSimple(mTitle, mDeepLinkUri);
        }

        public Action.Builder getActionBuilder() {
            Action.Builder actionBuilder = new Action.Builder(mAction);
            // Names the action's object by title, with the deep link as its URL and the web URI as
            // its web URL.
            actionBuilder.setObject(mTitle, mDeepLinkUri, mWebUri);
            return actionBuilder;
        }

        @Override
        public DynamicLinkBuilder getDynamicLinkBuilder() {
            return mAndroidLink.getDynamicLinkBuilder();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(mAndroidLink, flags);
            dest.writeString(mTitle);
            dest.writeString(mAction);
            dest.writeString(mDeepLinkUri);
            dest.writeString(mWebUri);
        }
    }

}
