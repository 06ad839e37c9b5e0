/*
 * Crops a bitmap to its centred square, masks it into a circle, and can paint a ring of the border
 * color over the outer edge. The border size in pixels and the border color are fixed at
 * construction. equals, hashCode and the disk cache key all combine them, so transformations with
 * different borders give different cache entries. Output bitmaps are requested from Glide's
 * BitmapPool first.
 */
package com.valrario.tipsterpro.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.valrario.android.common.utils.ColorUtils;
import com.valrario.tipsterpro.R;

import java.security.MessageDigest;

/**
 * A transformation that crops an image into a circle. To add a border, specify one through the
 * constructor.
 */
public class CircleTransformation extends BitmapTransformation {

    /**
     * Size of the border
     */
    private final int mBorderSize;

    /**
     * Color of the border
     */
    private final int mBorderColor;

    /**
     * Hex form of the border color. It is written into the disk cache key with the border size.
     */
    private final String mIdSuffix;

    /**
     * Uses the border_avatar dimension with the accent color from ColorUtils.
     */
    public CircleTransformation(Context context) {
        this(context, R.dimen.border_avatar, ColorUtils.getColor(context, ColorUtils.ColorType.ACCENT));
    }

    /**
     * The caller picks the border dimension, and the color is still the accent.
     */
    public CircleTransformation(final Context context, @DimenRes int borderSizeRes) {
        this(context, borderSizeRes, ColorUtils.getColor(context, ColorUtils.ColorType.ACCENT));
    }

    /**
     * borderColor is stored as a color int as given; it is not resolved as a resource.
     */
    public CircleTransformation(final Context context, @DimenRes int borderSizeRes,
                                @ColorInt int borderColor) {
        // Resolved once to whole pixels. A dimension that resolves to 0 means transform draws no
        // border.
        mBorderSize = context.getResources().getDimensionPixelSize(borderSizeRes);
        mBorderColor = borderColor;
        // For example, opaque red 0xFFFF0000 becomes "ffff0000". Negative color ints print as
        // their unsigned hex form.
        mIdSuffix = Integer.toHexString(mBorderColor);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final CircleTransformation that = (CircleTransformation) o;
        // mIdSuffix is derived from mBorderColor, so it can only differ when the color does.
        // Comparing it keeps equals in line with hashCode.
        return (mBorderSize == that.mBorderSize) && (mBorderColor == that.mBorderColor)
                      && mIdSuffix.equals(that.mIdSuffix);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares with the usual multiplier of 31, so
        // equal transformations hash equally.
        int result = mBorderSize;
        result = 31 * result + mBorderColor;
        result = 31 * result + mIdSuffix.hashCode();
        return result;
    }

    /**
     * Must change whenever the drawn output would differ. Otherwise Glide could serve a
     * disk-cached bitmap drawn with another border.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Disk cache key is a fixed prefix plus the border color in hex and the border size.
        messageDigest.update(("com.valrario.soccer.glide.CircleTransformation/" + mIdSuffix
                                     + "/" + mBorderSize).getBytes());
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {

        int soureWidth = toTransform.getWidth();
        int sourceHeight = toTransform.getHeight();
        // The crop is the largest centred square. For example, a 200x100 source gives sourceLength
        // 100, radius 50, croppedOriginalX 50 and croppedOriginalY 0.
        int sourceLength = Math.min(soureWidth, sourceHeight);

        float radius = sourceLength / 2.0f;
        int croppedOriginalX = (soureWidth - sourceLength) / 2;
        int croppedOriginalY = (sourceHeight - sourceLength) / 2;

        Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // ARGB_8888 keeps an alpha channel, so the area outside the circle can stay transparent.
        Bitmap squared = pool.get(sourceLength, sourceLength, Bitmap.Config.ARGB_8888);
        if (squared == null) {
            // A new bitmap is allocated only when the pool returns null.
            squared = Bitmap.createBitmap(soureWidth, sourceHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(squared);
        basePaint.setColor(Color.BLACK);
        // Paints the opaque circle that serves as the mask. Only its alpha matters for the SRC_IN
        // draw that follows.
        canvas.drawCircle(radius, radius, radius, basePaint);

        //Create base circle
        basePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // With SRC_IN the source pixels survive only where the circle is opaque, so the corners
        // stay transparent. The source rect picks the centred square and maps it 1:1 onto the
        // destination.
        canvas.drawBitmap(toTransform, new Rect(croppedOriginalX, croppedOriginalY,
                                                       croppedOriginalX + sourceLength, croppedOriginalY + sourceLength),
                                 new Rect(0, 0, sourceLength, sourceLength), basePaint);

        //Add border
        if (mBorderSize > 0) {
            Paint borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            final Bitmap buffer = pool.get(sourceLength, sourceLength, Bitmap.Config.ARGB_8888);
            Bitmap border = buffer != null ? buffer :
                    Bitmap.createBitmap(soureWidth, sourceHeight, Bitmap.Config.ARGB_8888);

            Canvas borderCanvas = new Canvas(border);
            borderPaint.setColor(Color.BLACK);
            // The inner circle is smaller by the border size. For example, radius 50 with border 4
            // gives an inner radius of 46.
            borderCanvas.drawCircle(radius, radius, radius - mBorderSize, borderPaint);
            // SRC_OUT keeps the full circle only where the buffer is still empty. In that example
            // this leaves a ring of mBorderColor between radius 46 and 50.
            borderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            borderPaint.setColor(mBorderColor);
            borderCanvas.drawCircle(radius, radius, radius, borderPaint);
            // Drawn with no paint over the masked image, so the ring covers the photo's outer edge
            // instead of enlarging the bitmap.
            canvas.drawBitmap(border, 0, 0, null);
        }

        return squared;
    }
}
