package com.valrario.tipsterpro.io.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.valrario.tipsterpro.common.helper.GsonHelper;

import java.io.Serializable;

/**
 * The detail stays an untyped JsonObject until a caller converts it.
 */
public class JsonUserProfileWidget implements Serializable {
    @SerializedName("detail")    private JsonObject mDetail;
    @SerializedName("type")      private ProfileWidgetType mType;

    public JsonObject getDetail() {
        return mDetail;
    }

    /**
     * Re-parses detail through its string form on every call and returns a new object of the class
     * the caller names.
     */
    public <T> T getDetailAs(Class<T> classOfT) {
        return GsonHelper.INSTANCE.getGson().fromJson(mDetail.toString(), classOfT);
    }

    public ProfileWidgetType getType() {
        return mType;
    }
}
