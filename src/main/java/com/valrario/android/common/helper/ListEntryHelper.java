/*
 * Builds list-row background drawables from option bit flags. The shadow flags pick one of eight
 * background resources, each paired with a highlight resource. The two are stacked in a
 * LayerDrawable, with the highlight tinted to the accent color or made transparent. Each result is
 * cached by its exact flag value, and later requests return a new drawable from the cached entry's
 * constant state. The cache ignores the context, so later calls reuse resources and accent color
 * resolved with the first context seen for those flags.
 */
package com.valrario.android.common.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.IntDef;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.SparseArray;

import com.valrario.android.R;
import com.valrario.android.common.utils.ColorUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public enum ListEntryHelper {
    INSTANCE;

    /**
     * Support flags for creating list entry.
     *
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true,
            value = {
                    SHADOW_TOP,
                    SHADOW_BOTTOM,
                    SHADOW_EDGE,
                    HIGHLIGHT,
            })
    public @interface ListOptions {}

    /**
     * Single-bit flags combined with OR; for example, SHADOW_TOP | HIGHLIGHT is 0x9.
     */
    public static final int SHADOW_TOP = 0x1;
    public static final int SHADOW_BOTTOM = 0x2;
    public static final int SHADOW_EDGE = 0x4;
    public static final int HIGHLIGHT = 0x8;

    /**
     * Union of the four flags (0x1 | 0x2 | 0x4 | 0x8); any bit outside it is rejected.
     */
    private static final int SUPPORT_FLAG = 0xf;

    private SparseArray<Drawable> mCacheListEntry = new SparseArray<>();

    public Drawable getListEntry(Context context) {
        return getListEntry(context, 0);
    }

    public Drawable getListEntry(Context context, @ListOptions final int flags) {

        // The lookup happens before validation, but that is harmless because unsupported values
        // throw before they could ever be stored.
        Drawable ready = mCacheListEntry.get(flags);
        if (ready != null) {
            // Any failure in copying from the constant state is swallowed, and the drawable is
            // rebuilt below instead.
            Drawable.ConstantState constantState = ready.mutate().getConstantState();
            if (constantState != null) {
                try {
                    return constantState.newDrawable();
                } catch (Exception e) {
                }
            }
        }

        // Example: flags 0x13 gives 0x13 & ~0xf = 0x10, so the error reads "Unsupported flags:
        // 16".
        int unsupport = flags & (~SUPPORT_FLAG);
        if (unsupport != 0) {
            throw new AssertionError("Unsupported flags: " + unsupport);
        }
        //Decompose flags
        boolean touchTop = (flags & SHADOW_TOP) != 0;
        boolean touchBottom = (flags & SHADOW_BOTTOM) != 0;
        boolean touchEdge = (flags & SHADOW_EDGE) != 0;
        boolean hasHighlight = (flags & HIGHLIGHT) != 0;

        //Target drawables

        Drawable _background;
        Drawable _highlight = null;
        int highlightResId;

        LayerDrawable entry;

        // Top and bottom together select the "both" resources, either one alone selects "top" or
        // "bottom", and neither selects "none"; SHADOW_EDGE chooses the pad variant over the full
        // one.
        if (touchTop && touchBottom) {
            if (touchEdge) {
                _background = ContextCompat.getDrawable(context, R.drawable.ss_list_pad_both_material_light);
                highlightResId = R.drawable.ss_list_pad_both_highlight_light;
            } else {
                _background = ContextCompat.getDrawable(context, R.drawable.ss_list_full_both_material_light);
                highlightResId = R.drawable.ss_list_full_both_highlight_light;
            }
        } else if (touchTop) {
            if (touchEdge) {
                _background = ContextCompat.getDrawable(context, R.drawable.ss_list_pad_top_material_light);
                highlightResId = R.drawable.ss_list_pad_top_highlight_light;
            } else {
                _background = ContextCompat.getDrawable(context, R.drawable.ss_list_full_top_material_light);
                highlightResId = R.drawable.ss_list_full_top_highlight_light;
            }
        } else if (touchBottom) {
            if (touchEdge) {
                _background = ContextCompat.getDrawable(context, R.drawable.ss_list_pad_bottom_material_light);
                highlightResId = R.drawable.ss_list_pad_bottom_highlight_light;
            } else {
                _background = ContextCompat.getDrawable(context, R.drawable.ss_list_full_bottom_material_light);
                highlightResId = R.drawable.ss_list_full_bottom_highlight_light;
            }
        } else {
            if (touchEdge) {
                _background = ContextCompat.getDrawable(context, R.drawable.ss_list_pad_none_material_light);
                highlightResId = R.drawable.ss_list_pad_none_highlight_light;
            } else {
                _background = ContextCompat.getDrawable(context, R.drawable.ss_list_full_none_material_light);
                highlightResId = R.drawable.ss_list_full_none_highlight_light;
            }
        }

        // Wrapped with DrawableCompat so the tint below applies across API levels.
        _highlight = DrawableCompat.wrap(ContextCompat.getDrawable(context, highlightResId));

        if (hasHighlight) {
            DrawableCompat.setTint(_highlight, ColorUtils.getColor(context, ColorUtils.ColorType.ACCENT));
            entry = new LayerDrawable(new Drawable[]{_background, _highlight});

        } else {
            // The highlight layer is kept even without HIGHLIGHT, only made transparent, so every
            // entry has the same two layers.
            DrawableCompat.setTint(_highlight, Color.TRANSPARENT);
            entry = new LayerDrawable(new Drawable[]{_background, _highlight});

        }

        mCacheListEntry.put(flags, entry);

        // LayerDrawable.mutate returns the same object, so the first caller for a flag value
        // receives the cached instance itself rather than a copy.
        return entry.mutate();
    }
}
