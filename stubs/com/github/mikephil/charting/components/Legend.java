// Stand-in for MPAndroidChart 2.x's Legend (not served here): the chart's own legend, which the stand-in chart never
// draws.
package com.github.mikephil.charting.components;

public class Legend {

    public void setEnabled(boolean enabled) {
    }
}
