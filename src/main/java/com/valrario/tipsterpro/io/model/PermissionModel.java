/*
 * Immutable description of one permission for display: the permission string, an icon, a title and
 * an optional description, all fixed at construction.
 */
package com.valrario.tipsterpro.io.model;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

public class PermissionModel {
    private final String mPermission;
    private final Drawable mIcon;
    private final String mTitle;
    /**
     * Only this field may be null, so callers should check getDescription before showing it.
     */
    @Nullable private final String mDescription;

    public PermissionModel(String permission, Drawable icon, String title, @Nullable String description) {
        mPermission = permission;
        mIcon = icon;
        mTitle = title;
        mDescription = description;
    }

    @Nullable
    public String getDescription() {
        return mDescription;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public String getPermission() {
        return mPermission;
    }

    public String getTitle() {
        return mTitle;
    }
}
