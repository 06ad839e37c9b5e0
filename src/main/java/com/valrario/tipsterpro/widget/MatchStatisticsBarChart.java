/*
 * Builds a horizontal two-sided bar that compares two values. Each side takes half the width, and
 * within it a colored segment grows outward from a central divider in proportion to that side's
 * share of the pair. The constructor stores the percentages and colors, creates every child view,
 * and calls setupView. setupView assigns layout weights and assembles a FrameLayout holding a
 * LinearLayout of segments for each side. A thin light line sits behind each side at its vertical
 * center, so the unfilled part of a side still shows a track.
 */
package com.valrario.tipsterpro.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valrario.android.common.utils.ColorUtils;
import com.valrario.tipsterpro.R;

public class MatchStatisticsBarChart extends LinearLayout {
    private LinearLayout mSideA;
    private LinearLayout mSideB;
    private float mPercentA;
    private float mPercentB;
    private View mPotionA;
    private View mDivider;
    private View mPotionB;
    private int mColorPrimary;
    private int mColorSecondary;
    private FrameLayout mFrameA;
    private FrameLayout mFrameB;


    public MatchStatisticsBarChart(Context context) {
        super(context);
    }

    /**
     * Takes its two colors from theme attributes through ColorUtils.
     */
    public MatchStatisticsBarChart(Context context, float percentA, float percentB) {
        this(context, percentA, percentB,
                ColorUtils.getColor(context, R.attr.color_theme_bar_chart_light),
                ColorUtils.getColor(context, R.attr.color_theme_bar_chart_dark));
    }

    public MatchStatisticsBarChart(Context context, float percentA, float percentB, int primary, int secondary) {
        super(context);

        mColorPrimary = primary;
        mColorSecondary = secondary;

        mPotionA = new View(context);
        mDivider = new View(context);
        mPotionB = new View(context);
        mSideA = new LinearLayout(context);
        mSideB = new LinearLayout(context);
        mFrameA = new FrameLayout(context);
        mFrameB = new FrameLayout(context);

        mPercentA = percentA;
        mPercentB = percentB;
        if (percentA == 0) {
            mPercentA = 0f;
        }
        if (percentB == 0) {
            mPercentB = 0f;
        }
        // If both were zero, every weighted view would have no share, so the chart falls back to
        // 50/50 and each side is drawn half filled.
        if (percentA == 0 && percentB == 0) {
            mPercentA = 50f;
            mPercentB = 50f;
        }
        this.setLayoutParams(new LayoutParams
                (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.setOrientation(LinearLayout.HORIZONTAL);
        setupView();
    }

    public void setupView() {
        this.removeAllViews();
        // Weights rather than widths: a segment's share of its side is its own value over the sum
        // of both, so the values need not add up to 100.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams
                (0, ViewGroup.LayoutParams.MATCH_PARENT, mPercentA);
        // Fixed-width gap between the two halves, sized from R.dimen.grid_small.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams
                (getResources().getDimensionPixelSize(R.dimen.grid_small), ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams
                (0, ViewGroup.LayoutParams.MATCH_PARENT, mPercentB);
        mPotionA.setLayoutParams(params1);
        mDivider.setLayoutParams(params2);
        mPotionB.setLayoutParams(params3);

        mPotionA.setBackgroundColor(mColorPrimary);
        mPotionB.setBackgroundColor(mColorSecondary);
        // Weight 0.5 on both frames splits the remaining width evenly between the sides, whatever
        // the values are.
        LinearLayout.LayoutParams sidesParams = new LinearLayout.LayoutParams
                (0, getResources().getDimensionPixelSize(R.dimen.bar_chart_height_v2), 0.5f);
        LinearLayout.LayoutParams childrenParams = new LinearLayout.LayoutParams
                (LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams dividerParams = new FrameLayout.LayoutParams
                (LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.grid_xsmall), Gravity.CENTER_VERTICAL);


        int lightDivideColor = ContextCompat.getColor(getContext(), R.color.divider_light);
        // The empty filler on side A takes the B weight and the filler on side B takes the A
        // weight, so each side's colored fraction equals its value over A + B. For example, 60 and
        // 40 fill 60% of side A and 40% of side B. Each LayoutParams object is shared by two
        // views, so changing one later would resize both.
        View leftOverAView = new View(getContext());
        leftOverAView.setLayoutParams(params3);
        View leftOverBView = new View(getContext());
        leftOverBView.setLayoutParams(params1);
        View lightDivideA = new View(getContext());
        lightDivideA.setLayoutParams(dividerParams);
        lightDivideA.setBackgroundColor(lightDivideColor);
        View lightDivideB = new View(getContext());
        lightDivideB.setLayoutParams(dividerParams);
        lightDivideB.setBackgroundColor(lightDivideColor);

        mSideA.setLayoutParams(childrenParams);
        // Filler first, then segment, so side A's color is anchored against the center divider and
        // extends leftward.
        mSideA.addView(leftOverAView);
        mSideA.addView(mPotionA);

        mSideB.setLayoutParams(childrenParams);
        // Segment first on side B, so its color also starts at the center and extends rightward.
        mSideB.addView(mPotionB);
        mSideB.addView(leftOverBView);

        mFrameA.setLayoutParams(sidesParams);
        // Added before the side so the FrameLayout draws the thin track underneath the colored
        // segments.
        mFrameA.addView(lightDivideA);
        mFrameA.addView(mSideA);

        mFrameB.setLayoutParams(sidesParams);
        mFrameB.addView(lightDivideB);
        mFrameB.addView(mSideB);

        this.addView(mFrameA);
        this.addView(mDivider);
        this.addView(mFrameB);
    }
}
