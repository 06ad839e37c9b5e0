/*
 * Animates a shared element between two windows in two phases, using views added to the scene
 * root's overlay rather than the real views. In phase one the start snapshot and two color layers
 * move along the path motion while a circular reveal shrinks them from their diagonal radius to a
 * mid radius, and the start color cross-fades to the end color. In phase two an end-colored circle
 * stands in until the end snapshot, with a fading end-color layer on top, reveals outward to its
 * own diagonal. Each capture method records bounds, window position and a bitmap of the view that
 * SharedElementCallback stored under a tag: the framework's snapshot view at start, the element
 * itself at end. Builder creates the enter transition (start to end color) and the return
 * transition (colors swapped).
 */
package com.valrario.android.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import com.valrario.android.R;
import com.valrario.android.common.utils.ColorUtils;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * Animate a change in color using a circular reveal. This transition captures snapshots of the target view
 * at the beginning and ending of the transition and then animates a circular reveal across the view.
 * </p>
 */

/**
 * Circular reveal color transition for the start window and the end window.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CircularRevealTransition extends Transition {
    /**
     * The prefix keeps these keys apart from other transitions' entries in the TransitionValues
     * map that all transitions write into.
     */
    private static final String PREFIX = "com.valrario.android" + CircularRevealTransition.class.getSimpleName();
    /**
     * View tag id under which SharedElementCallback stores the view to snapshot; both capture
     * methods read it back.
     */
    private static final Integer TAG_KEY_TRANSITION_SNAPSHOT = R.id.tag_transition_circular_reveal_snapshot;
    private static final String PROPERTY_BOUNDS = PREFIX + "bounds";
    private static final String PROPERTY_POSITION = PREFIX + "position";
    private static final String PROPERTY_SNAPSHOT = PREFIX + "snapshot";
    /**
     * The same array is returned by getTransitionProperties.
     */
    private static final String[] TRANSITION_PROPERTIES = new String[]{PROPERTY_BOUNDS,
            PROPERTY_POSITION, PROPERTY_SNAPSHOT};
    /**
     * Fill color of the phase-one layer that starts opaque; the return transition passes the
     * builder's end color here.
     */
    private final int mStartColor;
    /**
     * Fill color of the fading-in phase-one layer, the mid circle and the phase-two overlay.
     */
    private final int mEndColor;
    /**
     * Each snapshot bitmap is erased to this color before the view draws into it, so transparent
     * pixels show it.
     */
    private final int mBackgroundColor;
    /**
     * Decides whether the end snapshot is removed and the real end view made visible again when
     * phase two ends.
     */
    private final boolean mIsEnterTransition;
    /**
     * Duration of each phase; the whole animation lasts twice this.
     */
    private final long mAnimTime;

    /**
     * Private; instances come only from Builder.
     */
    private CircularRevealTransition(Context context, int startColor, int endColor, @Nullable Integer backgroundColor, boolean isEnterTransition) {
        mStartColor = startColor;
        mEndColor = endColor;
        mBackgroundColor = backgroundColor;
        mIsEnterTransition = isEnterTransition;
        mAnimTime = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
    }

    /**
     * @return view diagonal radius
     */
    static float getDiagonalRadius(View view) {
        // Half the diagonal is the radius of a circle centered on the view that reaches every
        // corner, e.g. 300x400 gives sqrt(90000 + 160000) / 2 = 250.
        return (float) (Math.sqrt((float) (view.getWidth() * view.getWidth()) + view.getHeight() * view.getHeight())
                / 2.0);
    }

    /**
     * @return half of view min width or height
     */
    static int getMinHalfSize(View view) {
        // Radius of the largest circle that fits inside the view, e.g. 300x400 gives min(150, 200)
        // = 150; integer division drops odd halves.
        return Math.min(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Overlay children are not laid out by their host, so the view is measured and laid out here
     * at exactly width x height at the origin; callers place it with translations and must remove
     * it from the overlay themselves.
     */
    private View addViewToOverlay(ViewGroup overlayHost, int width, int height, Drawable background) {
        View view = new NoOverlapView(overlayHost.getContext());
        view.setBackground(background);
        view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        overlayHost.getOverlay().add(view);
        return view;
    }

    /**
     * Make sure we {@link android.view.View#hasOverlappingRendering()} returns false, so we don't
     * mess with any overlays.
     */
    private static class NoOverlapView extends View {
        public NoOverlapView(Context context) {
            super(context);
        }

        /**
         * Returning false lets alpha animations on these layers apply directly, without rendering
         * to an offscreen layer first.
         */
        @Override
        public boolean hasOverlappingRendering() {
            return false;
        }
    }

    /**
     * Bounds are in parent coordinates and are only compared for change; the window position is
     * what createAnimator uses to place the overlay layers.
     */
    private void captureValues(TransitionValues transitionValues) {
        Rect bounds = new Rect(transitionValues.view.getLeft(), transitionValues.view.getTop(),
                transitionValues.view.getRight(), transitionValues.view.getBottom());
        transitionValues.values.put(PROPERTY_BOUNDS, bounds);

        int[] position = new int[2];
        transitionValues.view.getLocationInWindow(position);
        transitionValues.values.put(PROPERTY_POSITION, position);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // Zero-sized views record nothing, so createAnimator gets no bounds and returns null.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        captureValues(transitionValues);
        // On the end side the tag holds the shared element itself, set in onSharedElementEnd.
        Object tag = view.getTag(TAG_KEY_TRANSITION_SNAPSHOT);
        if (tag != null && tag instanceof View) {
            Bitmap snapshotBitmap = generateSnapshotBitmap((View) tag);
            transitionValues.values.put(PROPERTY_SNAPSHOT, snapshotBitmap);
        }
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        captureValues(transitionValues);
        // On the start side the tag holds the snapshot view the framework passed to
        // onSharedElementStart.
        Object tag = view.getTag(TAG_KEY_TRANSITION_SNAPSHOT);
        if (tag != null && tag instanceof View) {
            Bitmap snapshotBitmap = generateSnapshotBitmap((View) tag);
            transitionValues.values.put(PROPERTY_SNAPSHOT, snapshotBitmap);
        }
    }

    /**
     * The reveal circle is centered on the view, so the radii from getDiagonalRadius and
     * getMinHalfSize fit it exactly.
     */
    private Animator createCircularReveal(View view, float start, float end) {
        int cx = view.getWidth() / 2;
        int cy = view.getHeight() / 2;
        Animator reveal = ViewAnimationUtils.createCircularReveal(view, cx, cy, start, end);
        return new NoPauseAnimator(reveal);
    }

    /**
     * The bitmap takes the view's current size, which must be positive for createBitmap to
     * succeed.
     */
    private Bitmap generateSnapshotBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(mBackgroundColor);
        Canvas bitmapHolder = new Canvas(bitmap);
        view.draw(bitmapHolder);
        return bitmap;
    }

    /**
     * Builds five full-size overlay layers plus one circle, animates phase one, then phase two,
     * and removes each layer from the overlay as its reveal ends.
     */
    @Override
    public Animator createAnimator(final ViewGroup sceneRoot, TransitionValues startValues,
                                   TransitionValues endValues) {
        // Returning null means no animation is started for this view.
        if (startValues == null || endValues == null) {
            return null; // null 表示不会启动.
        }

        Rect startBounds = (Rect) startValues.values.get(PROPERTY_BOUNDS);
        Rect endBounds = (Rect) endValues.values.get(PROPERTY_BOUNDS);
        Bitmap startSnapshotBitmap = (Bitmap) startValues.values.get(PROPERTY_SNAPSHOT);
        Bitmap endSnapshotBitmap = (Bitmap) endValues.values.get(PROPERTY_SNAPSHOT);
        if (startBounds == null || endBounds == null || startBounds.equals(endBounds)) {
            // Nothing to animate when the bounds are missing or unchanged.
            return null;
        }

        // Both snapshots are required, so an element whose tag was never set is not animated.
        if (startSnapshotBitmap == null || endSnapshotBitmap == null) {
            return null;
        }

        // Create drawables out of our snapshots
        // 创建 Drawable
        final BitmapDrawable drawableStartSnapshot = new BitmapDrawable(sceneRoot.getResources(), startSnapshotBitmap);
        final BitmapDrawable drawableEndSnapshot = new BitmapDrawable(sceneRoot.getResources(), endSnapshotBitmap);
        final ColorDrawable drawableStartColor = new ColorDrawable(mStartColor);
        final ColorDrawable drawableEndColor = new ColorDrawable(mEndColor);

        // Create our "overlay" elements, the color layers and the start image.
        // 添加到 ViewGroupOverlay 中去.
        final View viewStartOverlay = addViewToOverlay(sceneRoot, startSnapshotBitmap.getWidth(),
                startSnapshotBitmap.getHeight(), drawableStartColor);
        // The overlay draws its children in the order they were added, so the start snapshot sits
        // above both color layers, and the end snapshot's color layer and the circle sit on top.
        final View viewEndOverlay = addViewToOverlay(sceneRoot, startSnapshotBitmap.getWidth(),
                startSnapshotBitmap.getHeight(), drawableEndColor);
        final View viewStartSnapshot = addViewToOverlay(sceneRoot, startSnapshotBitmap.getWidth(),
                startSnapshotBitmap.getHeight(), drawableStartSnapshot);

        final View viewEnd = endValues.view;
        final View viewEndSnapshot = addViewToOverlay(sceneRoot, endSnapshotBitmap.getWidth(),
                endSnapshotBitmap.getHeight(), drawableEndSnapshot);
        final View viewEndSnapshotOverlay = addViewToOverlay(sceneRoot, endSnapshotBitmap.getWidth(),
                endSnapshotBitmap.getHeight(), drawableEndColor);

        // The circle's diameter is the smallest side of either snapshot, e.g. 300x400 and 200x500
        // give 200.
        int circleSize = Math.min(
                Math.min(viewStartSnapshot.getWidth(), viewStartSnapshot.getHeight()),
                Math.min(viewEndSnapshot.getWidth(), viewEndSnapshot.getHeight()));
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(mEndColor);
        final View mid = addViewToOverlay(sceneRoot, circleSize, circleSize, drawable);

        // startSnapshotRadius covers the whole start snapshot and is where phase one begins;
        // endSnapshotRadius covers the whole end snapshot and is where phase two ends.
        final float startSnapshotRadius = getDiagonalRadius(viewStartSnapshot);
        final float endSnapshotRadius = getDiagonalRadius(viewEndSnapshot);
        // midRadius is about half of circleSize, so phase one shrinks exactly to the circle's size
        // and phase two grows from it.
        final float midRadius = Math.min(getMinHalfSize(viewStartSnapshot), getMinHalfSize(viewEndSnapshot));

        // Calculate the values that we'll use to animate the views.
        int[] windowLocation = new int[2];
        // The overlay draws in sceneRoot's coordinates, so window positions are shifted by
        // sceneRoot's own window location.
        sceneRoot.getLocationInWindow(windowLocation);
        int[] startPosition = (int[]) startValues.values.get(PROPERTY_POSITION);
        int[] endPosition = (int[]) endValues.values.get(PROPERTY_POSITION);
        final float startX = startPosition[0] - windowLocation[0];
        final float startY = startPosition[1] - windowLocation[1];
        float endX = endPosition[0] - windowLocation[0];
        float endY = endPosition[1] - windowLocation[1];

        // Centers the circle over the end bounds, e.g. an end width of 300 and a circle of 200
        // give midX = endX + 50.
        float midX = endX + (endBounds.width() - mid.getWidth()) / 2;
        float midY = endY + (endBounds.height() - mid.getHeight()) / 2;

        // Set the initial animation values.
        viewStartOverlay.setAlpha(0f);
        // At first only the start snapshot shows; the other layers are hidden, and so is the real
        // end view, so only overlays are seen.
        viewEndOverlay.setAlpha(0f);
        viewEndSnapshotOverlay.setAlpha(0f);
        mid.setVisibility(View.INVISIBLE);
        viewEndSnapshot.setAlpha(0f);
        // The real end view stays hidden until an enter transition finishes.
        viewEnd.setAlpha(0f);

        // Start-side layers begin at the start position and end-side layers at the end position.
        viewStartSnapshot.setTranslationX(startX);
        viewStartSnapshot.setTranslationY(startY);
        viewEndSnapshot.setTranslationX(endX);
        viewEndSnapshot.setTranslationY(endY);
        viewStartOverlay.setTranslationX(startX);
        viewStartOverlay.setTranslationY(startY);
        viewEndOverlay.setTranslationX(startX);
        viewEndOverlay.setTranslationY(startY);
        mid.setTranslationX(midX);
        mid.setTranslationY(midY);
        viewEndSnapshotOverlay.setTranslationX(endX);
        viewEndSnapshotOverlay.setTranslationY(endY);

        // create animation value
        endX = endX + (viewEndSnapshot.getWidth() - viewStartSnapshot.getWidth()) / 2;
        // Shifts the path's end so the start-sized layers finish centered over the end snapshot,
        // e.g. end width 400 and start width 300 add 50.
        endY = endY + (viewEndSnapshot.getHeight() - viewStartSnapshot.getHeight()) / 2;
        // The transition's PathMotion shapes the route; without one set it is a straight line.
        final Path path = getPathMotion().getPath(startX, startY, endX, endY);
        final ObjectAnimator translationStart = ObjectAnimator.ofFloat(viewStartSnapshot,
                View.TRANSLATION_X, View.TRANSLATION_Y, path);
        final ObjectAnimator translationStartOverlay = ObjectAnimator.ofFloat(viewStartOverlay,
                View.TRANSLATION_X, View.TRANSLATION_Y, path);
        final ObjectAnimator translationEndOverlay = ObjectAnimator.ofFloat(viewEndOverlay,
                View.TRANSLATION_X, View.TRANSLATION_Y, path);
        // All three phase-one layers shrink from the start snapshot's diagonal to midRadius around
        // their own centers.
        final Animator revealStart = createCircularReveal(viewStartSnapshot, startSnapshotRadius, midRadius);
        final Animator revealStartOverlay = createCircularReveal(viewStartOverlay, startSnapshotRadius, midRadius);
        final Animator revealEndOverlay = createCircularReveal(viewEndOverlay, startSnapshotRadius, midRadius);
        // The start snapshot and start color fade out while the end color fades in, so the
        // shrinking circle ends in the end color.
        final ObjectAnimator alphaStart = ObjectAnimator.ofFloat(viewStartSnapshot, View.ALPHA, new float[]{1f, 0f});
        final ObjectAnimator alphaStartOverlay = ObjectAnimator.ofFloat(viewStartOverlay, View.ALPHA, new float[]{1f, 0f});
        final ObjectAnimator alphaEndOverlay = ObjectAnimator.ofFloat(viewEndOverlay, View.ALPHA, new float[]{0f, 1f});
        // Each phase-one layer is removed from the overlay as soon as its own reveal finishes.
        revealStart.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                sceneRoot.getOverlay().remove(viewStartSnapshot);
            }
        });
        revealStartOverlay.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                sceneRoot.getOverlay().remove(viewStartOverlay);
            }
        });
        revealEndOverlay.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                sceneRoot.getOverlay().remove(viewEndOverlay);
                // When the end color layer goes, the end-colored circle at the mid position takes
                // its place until phase two begins.
                mid.setVisibility(View.VISIBLE);
            }
        });
        // Create our animator to combine these animations into one.
        AnimatorSet first = new AnimatorSet();
        first.playTogether(translationStart, translationStartOverlay,
                translationEndOverlay, revealStart, revealStartOverlay,
                revealEndOverlay, alphaStart, alphaStartOverlay, alphaEndOverlay);

        // Runs when all of phase one has ended, just before phase two starts.
        first.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                viewEndSnapshotOverlay.setVisibility(View.VISIBLE);
            }
        });

        // Phase two grows from midRadius to the end snapshot's diagonal.
        Animator revealEndSnapshot = createCircularReveal(viewEndSnapshot, midRadius, endSnapshotRadius);
        final Animator revealEndSnapshotOverlay = createCircularReveal(viewEndSnapshotOverlay, midRadius, endSnapshotRadius);
        // Starting at alpha 1, the end color covers the end snapshot and then fades to uncover it
        // as it grows.
        final ObjectAnimator alphaEndSnapshotOverlay = ObjectAnimator.ofFloat(viewEndSnapshotOverlay, View.ALPHA, new float[]{1f, 0f});
        revealEndSnapshot.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The end snapshot was held at alpha 0 through phase one and appears only as its
                // reveal begins.
                viewEndSnapshot.setAlpha(1f);
            }
        });
        revealEndSnapshotOverlay.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The circle is hidden once the growing end-color layer covers the same area.
                mid.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                sceneRoot.getOverlay().remove(viewEndSnapshotOverlay);
                sceneRoot.getOverlay().remove(mid);
                // For an enter transition the snapshot gives way to the real view; for a return
                // transition the end snapshot stays in the overlay.
                if (mIsEnterTransition) {
                    sceneRoot.getOverlay().remove(viewEndSnapshot);
                    viewEnd.setAlpha(1f);
                }
            }
        });
        // Create our second animator to combine the last three animations into one.
        AnimatorSet second = new AnimatorSet();
        second.playTogether(revealEndSnapshot, revealEndSnapshotOverlay, alphaEndSnapshotOverlay);
        AnimatorSet animatorSet = new AnimatorSet();
        // setDuration on the set applies to each child, so each phase lasts mAnimTime and the
        // total is twice that, matching getTransitionDuration.
        animatorSet.playSequentially(first, second);
        animatorSet.setDuration(mAnimTime);
        return animatorSet;
    }

    public long getTransitionDuration() {
        // Phase one and phase two each run for mAnimTime.
        return mAnimTime * 2L;
    }

    @Override
    public String[] getTransitionProperties() {
        return TRANSITION_PROPERTIES;
    }

    /**
     * Collects the two colors and the background fill, then builds either direction; one builder
     * can create both an enter and a return transition.
     */
    public static class Builder {

        private Context mContext;
        private int mStartColor;
        private int mEndColor;
        private int mBackgroundColor;

        private Builder(Context context, int startColor, int endColor) {
            mContext = context;
            mStartColor = startColor;
            mEndColor = endColor;
            // Defaults the snapshot fill to the color that ColorUtils resolves from the theme's
            // windowBackground attribute.
            mBackgroundColor = ColorUtils.getColor(context, android.R.attr.windowBackground);
        }

        public static Builder fromColor(@NonNull Context context, int startColor, int endColor) {
            return new Builder(context, startColor, endColor);
        }

        /**
         * Color resources are resolved to color ints once, here, against the given context.
         */
        public static Builder fromColorRes(@NonNull Context context, @ColorRes int startColorRes, @ColorRes int endColorRes) {
            int startColor = ContextCompat.getColor(context, startColorRes);
            int endColor = ContextCompat.getColor(context, endColorRes);
            return new Builder(context, startColor, endColor);
        }

        public CircularRevealTransition buildEnterTransition() {
            // The enter transition fades from the start color to the end color and restores the
            // real view afterwards.
            return new CircularRevealTransition(mContext, mStartColor, mEndColor, mBackgroundColor, true);
        }

        public CircularRevealTransition buildReturnTransition() {
            // The return transition swaps the colors so it plays the enter fade in reverse, and it
            // leaves the end snapshot in place.
            return new CircularRevealTransition(mContext, mEndColor, mStartColor, mBackgroundColor, false);
        }

        /**
         * Overrides the theme default; it affects only transitions built after the call.
         */
        public Builder setBackgroundColor(int backgroundColor) {
            mBackgroundColor = backgroundColor;
            return this;
        }

    }

    /**
     * <p>
     * Class that encapsulates a shared element callback to set the snapshot as the tag of the
     * view from which the transition will animate - so that the transition can be aware of
     * changes to the snapshot.
     * <p>
     * 变更快照
     * </p>
     */
    public static class SharedElementCallback extends android.app.SharedElementCallback {
        /**
         * Only the shared element with this transition name gets the snapshot tag.
         */
        private final String mTransitionName;

        public SharedElementCallback(String transitionName) {
            mTransitionName = transitionName;
        }

        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            super.onMapSharedElements(names, sharedElements);
        }

        @Override
        public void onRejectSharedElements(List<View> rejectedSharedElements) {
            super.onRejectSharedElements(rejectedSharedElements);
        }

        /**
         * At the end the element itself is tagged, so captureEndValues draws the live view.
         */
        @Override
        public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
            super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
            // 返回快照到原有的 View 上
            for (int i = 0; i < sharedElements.size(); i++) {
                // Only the first matching name is tagged; names and elements are read by the same
                // index, so the lists must line up.
                if (sharedElementNames.get(i).equals(mTransitionName)) {
                    View view = sharedElements.get(i);
                    view.setTag(TAG_KEY_TRANSITION_SNAPSHOT, view);
                    break;
                }
            }
        }

        /**
         * At the start the framework's snapshot view is tagged, so captureStartValues draws the
         * snapshot instead of the element.
         */
        @Override
        public void onSharedElementStart(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
            super.onSharedElementStart(sharedElementNames, sharedElements, sharedElementSnapshots);
            for (int i = 0; i < sharedElements.size(); i++) {
                if (sharedElementNames.get(i).equals(mTransitionName)) {
                    View view = sharedElements.get(i);
                    // sharedElementSnapshots is read by the same index as sharedElements, so the
                    // two lists must line up.
                    View snapshot = sharedElementSnapshots.get(i);
                    view.setTag(TAG_KEY_TRANSITION_SNAPSHOT, snapshot);
                    break;
                }
            }
        }

        @Override
        public void onSharedElementsArrived(List<String> sharedElementNames, List<View> sharedElements, OnSharedElementsReadyListener listener) {
            super.onSharedElementsArrived(sharedElementNames, sharedElements, listener);
        }

    }

}
