package com.valrario.tipsterpro.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.v7.content.res.AppCompatResources;

import com.valrario.android.common.utils.BitmapUtils;
import com.valrario.android.common.utils.ColorUtils;
import com.valrario.tipsterpro.R;

/**
 * Utility class for getting placeholder drawable.
 */
public class PlaceholderUtils {

    /**
     * Returns default team logo placeholder drawable.
     *
     * @return Default team logo placeholder drawable.
     */
    public static Drawable getTeamPlaceholder(@NonNull Context context) {
        // Uses AppCompatResources so vector drawables also load on older API levels.
        return AppCompatResources.getDrawable(context, R.drawable.ic_placeholder_team);
    }

    /**
     * Returns default team logo placeholder drawable with tint.
     *
     * @return Default team logo placeholder drawable.
     */
    public static Drawable getTeamPlaceholder(@NonNull Context context, int tint) {
        // Returns null if the drawable cannot be loaded, as getTintedDrawable does.
        return ResourcesUtils.getTintedDrawable(
                context, R.drawable.ic_placeholder_team, tint);
    }

    /**
     * Returns default flag logo placeholder drawable.
     *
     * @return Default flag logo placeholder drawable.
     */
    public static Drawable getFlagPlaceholder(@NonNull Context context) {
        return AppCompatResources.getDrawable(context, R.drawable.ic_placeholder_flag);
    }

    /**
     * Returns default competition logo placeholder drawable.
     *
     * @return Default competition logo placeholder drawable.
     */
    public static Drawable getCompetitionPlaceholder(@NonNull Context context) {
        return AppCompatResources.getDrawable(context, R.drawable.ic_placeholder_competition);
    }

    /**
     * Returns default competition logo placeholder drawable with tint.
     *
     * @return Default competition logo placeholder drawable.
     */
    public static Drawable getCompetitionPlaceholder(@NonNull Context context, int tint) {
        return ResourcesUtils.getTintedDrawable(
                context, R.drawable.ic_placeholder_competition, tint);
    }

    /**
     * Returns default player avatar placeholder drawable.
     *
     * @param res Dimension resource to use for the avatar size.
     * @return Default player logo placeholder drawable.
     */
    public static Drawable getPlayerPlaceholder(@NonNull Context context,
                                                @DimenRes int res) {
        // Uses R.dimen.border_avatar as the default border thickness.
        return getPlayerPlaceholder(context, res, R.dimen.border_avatar);
    }

    /**
     * Returns default player avatar placeholder drawable.
     *
     * @param res               Dimension resource to use for the avatar size.
     * @param borderSizeDimenId Dimension resource to use for border thickness.
     * @return Default player logo placeholder drawable.
     */
    public static Drawable getPlayerPlaceholder(@NonNull Context context,
                                                @DimenRes int res,
                                                @DimenRes int borderSizeDimenId) {
        // Uses the theme accent color as the default border color.
        return getPlayerPlaceholder(context, res, borderSizeDimenId,
                ColorUtils.getColor(context, ColorUtils.ColorType.ACCENT));
    }

    /**
     * Returns default player avatar placeholder drawable.
     *
     * @param res               Dimension resource to use for the avatar size.
     * @param borderSizeDimenId Dimension resource to use for border thickness.
     * @param borderColor       Border color.
     * @return Default player logo placeholder drawable.
     */
    public static Drawable getPlayerPlaceholder(@NonNull Context context,
                                                @DimenRes int res,
                                                @DimenRes int borderSizeDimenId,
                                                int borderColor) {
        Resources resources = context.getResources();
        // Both dimensions are converted to whole pixels. For example, 48dp at density 2.0 gives a
        // 96 x 96 bitmap.
        int size = resources.getDimensionPixelSize(res);
        int borderSize = resources.getDimensionPixelSize(borderSizeDimenId);
        // The person icon is decoded again on every call, so each drawable gets its own bitmap.
        Bitmap personBitmap = BitmapUtils.getBitmapFromRes(context, R.drawable.ic_placeholder_person);
        // The image is scaled to a size x size square before rounding. Filtering is off, so
        // scaling picks the nearest pixels.
        Bitmap bitmap =
                BitmapUtils.createRoundBitmap(
                        Bitmap.createScaledBitmap(personBitmap,
                                size, size, false),
                        size, borderColor, borderSize);
        return new BitmapDrawable(resources, bitmap);
    }

}
