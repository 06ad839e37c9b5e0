/*
 * Wraps the "notifications" array. getNotifications returns the list Gson built, or null when the
 * key is absent.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JsonNotificationListModel {

    @SerializedName("notifications")
    private ArrayList<JsonNotificationModel> mNotifications;

    public ArrayList<JsonNotificationModel> getNotifications() {
        return mNotifications;
    }
}
