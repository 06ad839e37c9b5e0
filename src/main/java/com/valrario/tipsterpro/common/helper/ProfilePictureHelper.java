/*
 * Returns one of six colored person placeholder drawables chosen by a number, creating each vector
 * drawable once and caching it by index for the enum's lifetime. For example, postfix 14 picks
 * index 14 % 6 = 2, the green drawable, for every caller.
 */
package com.valrario.tipsterpro.common.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.util.SparseArray;

import com.valrario.tipsterpro.R;

public enum ProfilePictureHelper {
    INSTANCE;

    private static final int[] PLACEHOLDER_RES_ID = {
            R.drawable.ic_placeholder_person_blue,
            R.drawable.ic_placeholder_person_brown,
            R.drawable.ic_placeholder_person_green,
            R.drawable.ic_placeholder_person_pink,
            R.drawable.ic_placeholder_person_purple,
            R.drawable.ic_placeholder_person_yellow,
    };

    private SparseArray<Drawable> mDrawables;

    {
        mDrawables = new SparseArray<>();
    }

    public Drawable getPlaceholderDrawable(Context context, int postfix) {
        int safePostfix = postfix % PLACEHOLDER_RES_ID.length;
        Drawable drawable = mDrawables.get(safePostfix);
        // A null result from VectorDrawableCompat.create is stored but reads back as null, so
        // creation is retried on the next call.
        if (drawable == null) {
            drawable = VectorDrawableCompat.create(context.getResources(), PLACEHOLDER_RES_ID[safePostfix], context.getTheme());
            mDrawables.put(safePostfix, drawable);
        }
        if (drawable != null) {
            drawable = drawable.mutate();
        }
        return drawable;
    }
}
