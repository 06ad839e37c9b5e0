/*
 * Classifies the app's runtime permissions and gathers what a screen needs to explain them. A
 * fixed set of three optional permissions is checked against the current grants. The denied ones
 * can be narrowed to those the system wants a rationale for. Each can be turned into a
 * PermissionModel with an icon, label and description, preferring app resources and falling back
 * to the system permission group. A last helper sends the user to the app's page in system
 * settings.
 */
package com.valrario.tipsterpro.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.io.model.PermissionModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * GRANTED, DENIED and BLOCKED form the PermissionStatus set that getPermissionStatus returns.
     */
    public static final int GRANTED = 0;

    public static final int DENIED = 1;

    public static final int BLOCKED = 2;

    /**
     * Source-retention IntDef, so lint can check that an int used as a status is one of the three
     * constants; it adds nothing at runtime.
     */
    @IntDef({GRANTED, DENIED, BLOCKED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionStatus {}

    /** List of non critical permissions that we need to display the important info for the user. */
    private static final String[] OPTIONAL_PERMISSION = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Throws so that even reflective construction fails; the class holds only static helpers.
     */
    private PermissionUtils() {
        throw new AssertionError("This class is not for instantiate.");
    }

    /**
     * Granted wins outright; otherwise a true rationale flag gives DENIED and a false one gives
     * BLOCKED.
     */
    public static int getPermissionStatus(Activity activity, String androidPermission) {
        if (ContextCompat.checkSelfPermission(activity, androidPermission)
                != PackageManager.PERMISSION_GRANTED) {

            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, androidPermission)) {
                return BLOCKED;
            } else {
                return DENIED;
            }
        } else {
            return GRANTED;
        }
    }

    /**
     * Return denied optional permissions from a list. Null if there are none.
     * @return Denied permissions. Null if there are no any.
     */
    @Nullable
    public static String[] getDeniedOptionalPermissions(@NonNull Context context) {
        // Results keep the order of OPTIONAL_PERMISSION, since that array is walked front to back.
        List<String> permissions = new ArrayList<>();
        for (String permission : OPTIONAL_PERMISSION) {
            if (ActivityCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_DENIED) {
                permissions.add(permission);
            }
        }
        // An empty result is reported as null rather than an empty array, so every caller must
        // null-check.
        if (permissions.size() == 0) {
            return null;
        }

        String[] askPermissions = new String[permissions.size()];
        return permissions.toArray(askPermissions);
    }

    /**
     * Returns detailed description of permissions.
     * @return The description, or null if the permission has none.
     */
    @Nullable
    private static String getDetailedPermissionDescription(@NonNull Context context, @NonNull String permission) {
        @StringRes
        int description;
        // Only the three optional permissions have app strings; any other name returns null, and
        // getPermissionMetadata then uses the system group description.
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                description = R.string.sentence_permission_storage;
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                description = R.string.sentence_permission_location;
                break;
            case Manifest.permission.READ_PHONE_STATE:
                description = R.string.sentence_permission_phone;
                break;
            default:
                return null;
        }

        // Resolved through the given context, so the string follows that context's current locale.
        return context.getString(description);
    }

    public static String[] getOptionalPermissions() {
        return OPTIONAL_PERMISSION;
    }

    /**
     * Return optional permissions that need rational. Null if there are no such permissions.
     * @return Rational optional permissions. Null if there are no any.
     */
    @Nullable
    public static String[] getOptionalPermissionsNeedRationale(@NonNull Activity activity) {
        // Only denied optional permissions are considered, so a granted one is never returned; a
        // null from that step is passed straight through.
        String[] permissions = PermissionUtils.getDeniedOptionalPermissions(activity);
        if (permissions == null) {
            return null;
        }

        List<String> rationalPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // Example: if storage and phone are denied and only storage has the rationale flag,
            // the result is a one-item array holding the storage permission.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                rationalPermissions.add(permission);
            }
        }
        // As with the denied list, no match gives null instead of an empty array.
        if (rationalPermissions.size() == 0) {
            return null;
        }

        String[] askRationalPermissions = new String[rationalPermissions.size()];
        return rationalPermissions.toArray(askRationalPermissions);
    }

    /**
     * Returns 0 when there is no app icon, which getPermissionMetadata reads as "use the
     * permission group's icon".
     */
    private static int getPermissionIcon(@NonNull String permission) {
        @DrawableRes
        int icon;
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                icon = R.drawable.ic_permission_storage_128dp;
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                icon = R.drawable.ic_permission_location_128dp;
                break;
            case Manifest.permission.READ_PHONE_STATE:
                icon = R.drawable.ic_permission_phone_128dp;
                break;
            default:
                return 0;
        }

        return icon;
    }

    /**
     * Return permission metadata built from its permission group info.
     * @return The permission metadata. Null if the permission wasn't found.
     */
    @Nullable
    public static PermissionModel getPermissionMetadata(@NonNull Context context,
                                                        @NonNull String permission) {
        PackageManager pm = context.getPackageManager();
        // App strings and drawables are loaded through the application context; the group label,
        // icon and description come from the PackageManager.
        Context appContext = context.getApplicationContext();

        try {
            // Both lookups can throw NameNotFoundException, for an unknown permission name or
            // group, and that ends in the null return below.
            PermissionInfo pi = pm.getPermissionInfo(permission, PackageManager.GET_META_DATA);

            PermissionGroupInfo gi = pm.getPermissionGroupInfo(
                    pi.group, PackageManager.GET_META_DATA);

            @DrawableRes
            int icon = getPermissionIcon(permission);
            String label = gi.loadLabel(pm).toString();
            String descriptionRaw =
                    getDetailedPermissionDescription(appContext, permission);

            // The app icon is used when one exists; otherwise the group's system icon is loaded.
            // The description follows the same pattern on the next line.
            Drawable iconDrawable = icon == 0 ? gi.loadIcon(pm)
                    : ContextCompat.getDrawable(appContext, icon);
            String description = descriptionRaw == null ?
                    gi.loadDescription(pm).toString() : descriptionRaw;

            return new PermissionModel(permission, iconDrawable, label, description);
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only printed, and the caller sees null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * getDeniedOptionalPermissions never returns an empty array, so the null check alone decides
     * the result.
     */
    public static boolean isSomeOptionalPermissionsDenied(@NonNull Context context) {
        String[] permissions = getDeniedOptionalPermissions(context);
        return permissions != null && permissions.length > 0;
    }

    /**
     * Launch app permissions system settings view.
     * @param context Context.
     */
    public static void launchAppPermissionSettings(Context context) {
        // The package URI opens this app's details page, where the user can change its
        // permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

}
