/*
 * Describes profile picture sources, each holding a lookup name, an icon drawable, display-name
 * and description string resources, and a preview flag. A static map is built once when the class
 * initializes and turns a name string back into a constant. The two text getters need a Context to
 * resolve their resource ids, while the icon id and preview flag are returned as stored.
 */
package com.valrario.tipsterpro.ui;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.valrario.tipsterpro.R;

import java.util.EnumSet;
import java.util.HashMap;

/**
 * Profile picture sources. The name is the key for get(). UPLOAD and CAMERA share "valrario",
 * so get() can return only one of them.
 */
public enum ProfilePictureProvider {
    IDENTICON("identicon", R.drawable.ic_identicon,
            R.string.identicon, R.string.identicon, true),
    GOOGLE("google", R.drawable.ic_google_plus,
            R.string.google, R.string.google, true),
    FACEBOOK("facebook", R.drawable.ic_facebook,
            R.string.facebook, R.string.facebook, true),
    TWITTER("twitter", R.drawable.ic_twitter,
            R.string.twitter, R.string.twitter, true),
    UPLOAD("valrario", R.drawable.ic_upload_file,
            R.string.app_name, R.string.sentence_upload_new_picture, false),
    CAMERA("valrario", R.drawable.ic_camera,
            R.string.app_name, R.string.sentence_take_photo, false);

    /**
     * Filled only in the static initializer below; no other code here writes to it.
     */
    private static final HashMap<String, ProfilePictureProvider> sLookup;

    static {
        sLookup = new HashMap<>();

        // allOf iterates in declaration order, so for a shared name the later constant overwrites
        // the earlier one: get("valrario") yields CAMERA, never UPLOAD.
        EnumSet<ProfilePictureProvider> set = EnumSet.allOf(ProfilePictureProvider.class);
        for (ProfilePictureProvider provider : set) {
            sLookup.put(provider.getName(), provider);
        }
    }

    /**
     * True for IDENTICON, GOOGLE, FACEBOOK and TWITTER, and false for UPLOAD and CAMERA.
     */
    private boolean mIsShowPreviewPicture;
    private String mName;
    @DrawableRes
    private int mDrawableId;
    @StringRes
    private int mDisplayNameId;
    @StringRes
    private int mDescriptionId;

    ProfilePictureProvider(String name, @DrawableRes int drawableId,
                           @StringRes int displayNameId, @StringRes int descriptionId,
                           boolean isShowPreviewPicture) {
        this.mName = name;
        this.mDrawableId = drawableId;
        this.mDisplayNameId = displayNameId;
        this.mDescriptionId = descriptionId;
        this.mIsShowPreviewPicture = isShowPreviewPicture;
    }

    /**
     * Returns null when no constant has this name, including for a null argument, since every
     * stored key is non-null.
     */
    public static ProfilePictureProvider get(String name) {
        return sLookup.get(name);
    }

    /**
     * For IDENTICON through TWITTER the description uses the same resource as the display name, so
     * both getters return the same text; only UPLOAD and CAMERA have their own descriptions.
     */
    public String getDescription(Context context) {
        return context.getString(this.mDescriptionId);
    }

    /**
     * UPLOAD and CAMERA both resolve to the app_name string.
     */
    public String getDisplayName(Context context) {
        return context.getString(this.mDisplayNameId);
    }

    public @DrawableRes
    int getDrawableId() {
        return this.mDrawableId;
    }

    public String getName() {
        return this.mName;
    }

    public boolean isShowPreviewPicture() {
        return mIsShowPreviewPicture;
    }
}
