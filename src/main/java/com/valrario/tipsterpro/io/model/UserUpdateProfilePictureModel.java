/*
 * Carries a new profile picture URL together with the provider it came from, and can be passed
 * through Java serialization.
 */
package com.valrario.tipsterpro.io.model;

import com.valrario.tipsterpro.ui.ProfilePictureProvider;

import java.io.Serializable;

public class UserUpdateProfilePictureModel implements Serializable {
    /**
     * An explicit serialVersionUID keeps the stream class id stable across compatible edits of
     * this class.
     */
    private static final long serialVersionUID = 1;

    private ProfilePictureProvider mProvider;
    private String mUrl;

    public UserUpdateProfilePictureModel(String url, ProfilePictureProvider provider) {
        mUrl = url;
        mProvider = provider;
    }

    public ProfilePictureProvider getProvider() {
        return mProvider;
    }

    public String getUrl() {
        return mUrl;
    }
}
