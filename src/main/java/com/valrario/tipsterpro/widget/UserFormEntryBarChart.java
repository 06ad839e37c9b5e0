/*
 * Horizontal bar for a single form entry, built the same way as UserFormBarChart but with the
 * shorter height grid_medium. A coloured child weighted by value sits beside a light grey child
 * weighted by 10 - value. For example, 3.0 fills 30% of the width in the poor colour.
 */
package com.valrario.tipsterpro.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.valrario.tipsterpro.R;

public class UserFormEntryBarChart extends LinearLayout {
    private int mColor;
    private int mColorBase;
    private float mValue;

    public UserFormEntryBarChart(Context context, float value) {

        super(context);
        // The colour thresholds are checked from highest down: 7 or more is pro, 5.1 or more is
        // good, 3.1 or more is fair, anything lower is poor. For example, 3.1 is fair and 3.0 is
        // poor.
        int colorResource;
        if (value >= 7f)
            colorResource = R.color.form_pro;
        else if (value >= 5.1f)
            colorResource = R.color.form_good;
        else if (value >= 3.1f)
            colorResource = R.color.form_fair;
        else
            colorResource = R.color.form_poor;
        mColor = ContextCompat.getColor(getContext(), colorResource);
        mColorBase = ContextCompat.getColor(getContext(), R.color.very_light_gray);
        mValue = value;

        // Fills the parent's width at a fixed height of grid_medium.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,getResources().getDimensionPixelSize(R.dimen.grid_medium)));
        setOrientation(LinearLayout.HORIZONTAL);

        setupView();
    }

    /**
     * Removes existing children first, so calling this again rebuilds the bar instead of adding a
     * second pair.
     */
    public void setupView(){
        removeAllViews();
        // A width of 0 with a weight makes LinearLayout split the width in proportion to the
        // weights.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, mValue);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 10 - mValue);

        LinearLayout barChart1 = new LinearLayout(getContext());
        barChart1.setLayoutParams(layoutParams1);
        barChart1.setGravity(Gravity.CENTER);
        barChart1.setBackgroundColor(mColor);

        LinearLayout barChart2 = new LinearLayout(getContext());
        barChart2.setLayoutParams(layoutParams2);
        barChart2.setGravity(Gravity.CENTER);
        barChart2.setBackgroundColor(mColorBase);

        // Adding the coloured part first puts it on the left.
        addView(barChart1);
        addView(barChart2);
    }

}
