/*
 * One notification as an id, a title and a message, all strings bound by Gson from their keys; any
 * absent key reads back as null.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonNotificationModel {

    @SerializedName("notificationId")
    private String mNotificationId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("message")
    private String mMessage;

    public String getMessage() {
        return mMessage;
    }

    public String getNotificationId() {
        return mNotificationId;
    }

    public String getTitle() {
        return mTitle;
    }
}
