/*
 * Holds one marketing campaign's name, source, medium, content and term as an immutable Parcelable
 * value, so it can travel between Android components in an Intent or Bundle. A Campaign can only
 * be made through the nested Builder or from a Parcel. The Builder fixes name, source and medium
 * when it is created and lets content and term be filled in later, before build() copies all five
 * into a Campaign. Campaign and Builder both write their five strings to a Parcel and read them
 * back in the same fixed order. The string constants supply the values used for share and invite
 * campaigns.
 */
package com.valrario.tipsterpro.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Campaign implements Parcelable {

    public static final String CAMPAIGN_MEDIUM_DYNAMIC_LINK    = "dynamic_link";

    public static final String CAMPAIGN_NAME_INVITE_FRIEND = "invite_friend_to_remove_ad";
    public static final String CAMPAIGN_NAME_SHARE         = "share_app_content";

    public static final String CAMPAIGN_SOURCE                        = "tipster";
    public static final String CAMPAIGN_SHARE_CONTENT_APP_INVITE      = "app_invite";
    public static final String CAMPAIGN_SHARE_CONTENT_CLIPBOARD       = "clipboard";
    public static final String CAMPAIGN_SHARE_CONTENT_GET_LINK        = "link";
    public static final String CAMPAIGN_SHARE_CONTENT_FACEBOOK        = "facebook";
    public static final String CAMPAIGN_SHARE_CONTENT_FACEBOOK_MESSENGER = "facebook_messenger";
    public static final String CAMPAIGN_SHARE_CONTENT_GOOGLE_PLUS     = "google_plus";
    public static final String CAMPAIGN_SHARE_CONTENT_LINE            = "line";
    public static final String CAMPAIGN_SHARE_CONTENT_OTHER_APP       = "other_app";

    public static final String CAMPAIGN_SHARE_CONTENT_UNKNOWN       = "unknown";

    /**
     * A single static Builder preset for the share campaign. setContent and setTerm change this
     * shared instance, so a value set through it stays visible to every later user of this field
     * until it is overwritten.
     */
    public static final Builder SHARE_CAMPAIGN_BUILDER = new Builder(CAMPAIGN_NAME_SHARE, CAMPAIGN_SOURCE, CAMPAIGN_MEDIUM_DYNAMIC_LINK);

    /**
     * The five annotations below have no members and SOURCE retention, so they only mark
     * parameters in source and are discarded at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Name {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Source {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Medium {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Content {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Term {}

    private final String mName;
    private final String mSource;
    private final String mMedium;
    private final String mContent;
    private final String mTerm;

    /**
     * Private, so a Campaign can only come from Builder.build() or from a Parcel; content and term
     * may be null.
     */
    private Campaign(@Name String name, @Source String source, @Medium String medium, String content, String term) {
        mName = name;
        mSource = source;
        mMedium = medium;
        mContent = content;
        mTerm = term;
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; reordering either side
     * would put values into the wrong fields.
     */
    protected Campaign(Parcel in) {
        mName = in.readString();
        mSource = in.readString();
        mMedium = in.readString();
        mContent = in.readString();
        mTerm = in.readString();
    }

    public String getContent() {
        return mContent;
    }

    public String getMedium() {
        return mMedium;
    }

    public String getName() {
        return mName;
    }

    public String getSource() {
        return mSource;
    }

    public String getTerm() {
        return mTerm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mSource);
        dest.writeString(mMedium);
        dest.writeString(mContent);
        dest.writeString(mTerm);
    }

    public static final Creator<Campaign> CREATOR = new Creator<Campaign>() {
        @Override
        public Campaign createFromParcel(Parcel in) {
            return new Campaign(in);
        }

        @Override
        public Campaign[] newArray(int size) {
            return new Campaign[size];
        }
    };

    /**
     * Also Parcelable, so a partly filled builder can be handed to another component and completed
     * there.
     */
    public static class Builder implements Parcelable {

        private final String mName;
        private final String mSource;
        private final String mMedium;
        private       String mContent;
        private       String mTerm;

        public Builder(@Name String name, @Source String source, @Medium String medium) {
            mName = name;
            mSource = source;
            mMedium = medium;
        }

        /**
         * Each call makes a new Campaign from the builder's current fields, so later setContent or
         * setTerm calls do not change campaigns already built.
         */
        public Campaign build() {
            return new Campaign(mName, mSource, mMedium, mContent, mTerm);
        }

        public void setContent(String content) {
            mContent = content;
        }

        public void setTerm(String term) {
            mTerm = term;
        }

        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel in) {
                return new Builder(in);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mName);
            dest.writeString(mSource);
            dest.writeString(mMedium);
            dest.writeString(mContent);
            dest.writeString(mTerm);
        }

        /**
         * Must read the same five-field order that Builder.writeToParcel writes; a null content or
         * term round-trips as null.
         */
        protected Builder(Parcel in) {
            mName = in.readString();
            mSource = in.readString();
            mMedium = in.readString();
            mContent = in.readString();
            mTerm = in.readString();
        }
    }

}
