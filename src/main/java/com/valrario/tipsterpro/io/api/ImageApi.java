/*
 * Builds image URLs as plain strings. Server images join a fixed https image host, a folder for
 * each kind, the given name and a size suffix. The default profile picture is a Gravatar identicon
 * keyed by the MD5 of the installation id.
 */
package com.valrario.tipsterpro.io.api;

import android.content.Context;
import android.net.Uri;

import com.valrario.android.common.utils.HashingUtils;
import com.valrario.tipsterpro.setting.PrefsUtils;

@SuppressWarnings("WeakerAccess")
public class ImageApi {

    public enum ImageSize {
        SMALL("_small.png"),
        MEDIUM("_medium.png"),
        DEFAULT(".png");

        private final String mSuffix;

        ImageSize(String suffix) {
            mSuffix = suffix;
        }

        private String getSuffix() {
            return mSuffix;
        }
    }

    /**
     * Built once at class load. The trailing slash lets each folder prefix be appended directly.
     */
    private static final String SERVER_IMAGE_PREFIX =
            new Uri.Builder()
                    .scheme("https")
                    .authority("images.example")
                    .build()
                    .toString() + "/";
    private static final String LOGO_PREFIX = SERVER_IMAGE_PREFIX + "logo/";
    private static final String FLAG_PREFIX = SERVER_IMAGE_PREFIX + "flags/";
    private static final String COMPETITION_PREFIX = SERVER_IMAGE_PREFIX + "competitions/";
    private static final String TEAM_PREFIX = SERVER_IMAGE_PREFIX + "teams/";

    ImageApi() {

    }

    /**
     * For example, name "premier" with SMALL ends in "competitions/premier_small.png". The name is
     * appended as given.
     */
    public static String getCompetition(final String name, ImageSize imageSize) {
        return COMPETITION_PREFIX + name + imageSize.getSuffix();
    }

    /**
     * The installation id appears only as its MD5 hash, so the same installation always gets the
     * same identicon. The s parameter asks for a 1080 pixel image and d selects the identicon
     * fallback.
     */
    public static String getDefaultProfilePictureUrl(final Context context) {
        return "https://www.gravatar.com/avatar/" + HashingUtils.md5(
                PrefsUtils.getInstallationId(context)) + "?s=1080&d=identicon";
    }

    /**
     * Flags come in one size only, so there is no ImageSize argument.
     */
    public static String getFlag(final String name) {
        return FLAG_PREFIX + name + ".png";
    }

    public static String getLogoApp() {
        return LOGO_PREFIX + "app_1024.png";
    }

    public static String getTeam(final String name, ImageSize imageSize) {
        return TEAM_PREFIX + name + imageSize.getSuffix();
    }
}
