package com.valrario.android.transition;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Transition utils.
 */

public class TransitionUtils {

    private TransitionUtils() {
        // Throwing also blocks creating an instance through reflection.
        throw new AssertionError("Not for create instance.");
    }

    /**
     * Draws the given view into a new bitmap of the size of the given bounds.
     *
     * @param view   The view to create the snapshot from
     * @param matrix The matrix to apply to the snapshot
     * @param bounds The bounds of the snapshot within the view that we are snapshotting.
     *               Only the part of the view within these bounds will be captured
     * @return the snapshot, or null when the bounds are empty
     */
    public static Bitmap captureShareElementSnapshot(View view, Matrix matrix, RectF bounds) {
        // Sizes are rounded, so bounds of 10.4 x 0.4 give 10 x 0 and the method returns null.
        int width = Math.round(bounds.width());
        int height = Math.round(bounds.height());
        Bitmap bitmap = null;
        if (width > 0 && height > 0) {
            Matrix m = new Matrix();
            m.set(matrix);
            // Applied after the matrix so the top-left corner of the bounds lands at the bitmap
            // origin and only the area inside the bounds is kept.
            m.postTranslate(-bounds.left, -bounds.top);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.concat(m);
            view.draw(canvas);
        }
        return bitmap;
    }

    /**
     * 要求: sharedElements 与 sharedElementSnapshots 中的 View 存在一一对应关系.
     */
    public static void presetImageViewOnSharedElementStart(
            List<String> viewMapper,
            List<String> sharedElementNames,
            List<View> sharedElements,
            List<View> sharedElementSnapshots) {
        // For each name listed in viewMapper, the snapshot's drawable is set on the shared
        // ImageView. Pairs that are not both ImageViews are left as they are, and matching stops
        // at the first name that fits.
        for (int i = 0; i < sharedElements.size(); i++) {
            for (String name : viewMapper) {
                if (sharedElementNames.get(i).equals(name)) {
                    View view = sharedElements.get(i);
                    View snapshot = sharedElementSnapshots.get(i);
                    if (view instanceof ImageView && snapshot instanceof ImageView) {
                        Drawable drawable = ((ImageView) snapshot).getDrawable();
                        ((ImageView) sharedElements.get(i)).setImageDrawable(drawable);
                    }
                    break;
                }
            }
        }
    }

}
