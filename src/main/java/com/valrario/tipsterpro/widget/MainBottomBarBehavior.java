/*
 * Moves a LinearLayout inside a CoordinatorLayout vertically in step with an AppBarLayout. As the
 * app bar scrolls up from its starting position, the bar is translated down by the same fraction
 * of its own height. CoordinatorLayout links the two through layoutDependsOn, then calls
 * onLayoutChild on each layout pass and onDependentViewChanged whenever the app bar moves. Both
 * paths go through updateForAppBarLayout, which caches the app bar's first seen top and height.
 * The starting top is saved and restored through a Bundle so the offset stays consistent after
 * state restoration.
 */
package com.valrario.tipsterpro.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

class MainBottomBarBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    @SuppressWarnings("unused")
    private static final String TAG = "MainBottomBarBehavior";

    private static final String PREFIX = MainBottomBarBehavior.class.getName() + ".extra.";

    private static final String EXTRA_APPBAR_TOP = PREFIX + "EXTRA_APPBAR_TOP";
    private static final String EXTRA_BANNER_TOP = PREFIX + "EXTRA_BANNER_TOP";

    /**
     * -1 marks "not yet captured": the first update records the app bar's top here, and every
     * later offset is measured from it.
     */
    private int mDefaultAppBarTop = -1;

    /**
     * Cached once, like the starting top, and not saved with instance state. A first reading of 0
     * would stay cached, because only -1 triggers a re-read.
     */
    private int mAppBarHeight = -1;
    /**
     * Subtracted from the translation so the bar sits that many pixels higher; only
     * updateForBannerContainer changes it from 0.
     */
    private int mBannerHeight = 0;

    public MainBottomBarBehavior(Context context) {
        this(context, null);
    }

    public MainBottomBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateForAppBarLayout(LinearLayout child, View dependency) {
        if (mDefaultAppBarTop == -1) {
            mDefaultAppBarTop = dependency.getTop();
        }

        if (mAppBarHeight == -1) {
            mAppBarHeight = dependency.getHeight();
        }

        // Slide the bar out in proportion to how far the app bar has scrolled away
        float translate = ((float) (mDefaultAppBarTop - dependency.getTop()) / (float) mAppBarHeight) * child.getHeight() - mBannerHeight;
        // Example: starting top 0, current top -56, app bar height 112 and bar height 48 give (56
        // / 112) * 48 - 0 = 24, so the bar moves 24 px down. With the app bar fully scrolled away
        // (top -112) the bar moves down by its whole height.
        child.setTranslationY(translate);
    }

    private void updateForBannerContainer(LinearLayout child, View dependency) {
        mBannerHeight = dependency.getHeight();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
        // Declaring this dependency is what makes CoordinatorLayout call onDependentViewChanged
        // when the app bar moves.
        if (dependency instanceof AppBarLayout) {
            return true;
        }
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            updateForAppBarLayout(child, dependency);
            // Returning true reports to the parent that the child's position changed.
            return true;
        }

        return super.onDependentViewChanged(parent, child, dependency);
    }

    public boolean onLayoutChild(CoordinatorLayout parent, LinearLayout child, int layoutDirection) {
        // Applies the same translation during layout so the bar is placed correctly before any
        // scroll event arrives; dependencies other than AppBarLayout are ignored here.
        List dependencies = parent.getDependencies(child);

        for (int i = 0, z = dependencies.size(); i < z; i++) {
            View dependency = (View) dependencies.get(i);
            if (dependency instanceof AppBarLayout) {
                updateForAppBarLayout(child, dependency);
            }
        }

        return super.onLayoutChild(parent, child, layoutDirection);
    }

    public void onRestoreInstanceState(CoordinatorLayout parent, LinearLayout child, Parcelable state) {
        super.onRestoreInstanceState(parent, child, state);
        // Assumes the state is the Bundle produced by onSaveInstanceState below. A missing key
        // restores -1, so the starting top is recaptured on the next update.
        Bundle bundle = (Bundle) state;
        mDefaultAppBarTop = bundle.getInt(EXTRA_APPBAR_TOP, -1);
    }

    public Parcelable onSaveInstanceState(CoordinatorLayout parent, LinearLayout child) {
        Bundle bundle = new Bundle();
        // Only the starting top is kept; the cached app bar height and the banner height are not
        // saved.
        bundle.putInt(EXTRA_APPBAR_TOP, mDefaultAppBarTop);
        return bundle;
    }

}
