/*
 * A notice with an image, a highlight flag and a start/end window. Gson binds the fields, and
 * isAvailable checks the window against the device clock.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;
import com.valrario.android.io.model.json.TimestampJsonModel;

import java.io.Serializable;

public class JsonNotice implements Serializable{

    @SerializedName("id")
    private int mId;

    @SerializedName("imageUrl")
    private String mImageUrl;

    @SerializedName("isHighlight")
    private boolean mIsHighlight;

    @SerializedName("startDate")
    private TimestampJsonModel mStartDate;

    @SerializedName("endDate")
    private TimestampJsonModel mEndDate;

    @SerializedName("createdAt")
    private TimestampJsonModel mCreatedAt;

    @SerializedName("updatedAt")
    private TimestampJsonModel mUpdatedAt;

    public TimestampJsonModel getEndDate() {
        return mEndDate;
    }

    public int getId() {
        return mId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public TimestampJsonModel getStartDate() {
        return mStartDate;
    }

    /**
     * True only strictly inside the window. With start 1000 and end 2000, a clock reading of 1500
     * passes, while 1000 or 2000 fail. Both startDate and endDate must be present, because
     * getMilliSec is called on each without a check.
     */
    public boolean isAvailable() {
        long currDate = System.currentTimeMillis();

        return (currDate > mStartDate.getMilliSec() && currDate < mEndDate.getMilliSec());
    }

    public boolean isHighlight() {
        return mIsHighlight;
    }
}
