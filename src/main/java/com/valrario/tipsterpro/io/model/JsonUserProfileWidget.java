/*
 * Holds a profile widget as a type tag plus a free-form JSON detail object, which getDetailAs
 * parses into a caller-chosen class on demand. Java serialization is customised so the detail
 * travels as its JSON text and is rebuilt with the shared Gson instance when read.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.valrario.tipsterpro.common.helper.GsonHelper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

public class JsonUserProfileWidget implements Serializable {
    @SerializedName("detail")    private JsonObject mDetail;
    @SerializedName("type")      private ProfileWidgetType mType;

    /**
     * Declares the stream layout: mDetail is stored as a String rather than a JsonObject, and
     * these names must match the ones used in writeObject and readObject.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("mDetail", String.class),
            new ObjectStreamField("mType", ProfileWidgetType.class)
    };

    private void writeObject(ObjectOutputStream out) throws IOException {
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("mDetail", mDetail == null ? null : mDetail.toString());
        fields.put("mType", mType);
        out.writeFields();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        ObjectInputStream.GetField fields = in.readFields();
        String detail = (String) fields.get("mDetail", null);
        // A null or absent detail stays null; otherwise the text is parsed back into a JsonObject.
        mDetail = detail == null ? null : GsonHelper.INSTANCE.getGson().fromJson(detail, JsonObject.class);
        mType = (ProfileWidgetType) fields.get("mType", null);
    }

    public JsonObject getDetail() {
        return mDetail;
    }

    /**
     * mDetail must be non-null. It is turned back into text and parsed into classOfT, so each call
     * builds a new object.
     */
    public <T> T getDetailAs(Class<T> classOfT) {
        return GsonHelper.INSTANCE.getGson().fromJson(mDetail.toString(), classOfT);
    }

    public ProfileWidgetType getType() {
        return mType;
    }
}
