// Stand-in for MPAndroidChart 2.x's PieDataSet (not served here): the slices' entries and colours.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<Entry> mEntries;
    private List<Integer> mColors = new ArrayList<>();

    /** The label names the set in a legend, which the stand-in chart does not draw. */
    public PieDataSet(List<Entry> entries, String label) {
        mEntries = entries;
    }

    public List<Entry> getEntries() {
        return mEntries;
    }

    /** The stand-in chart draws slices without gaps. */
    public void setSliceSpace(float sliceSpace) {
    }

    /** The stand-in chart has no selection. */
    public void setSelectionShift(float selectionShift) {
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    /** The colour of the slice at this position; colours repeat when there are fewer than slices. */
    public int getColor(int index) {
        return mColors.isEmpty() ? 0xFF808080 : mColors.get(index % mColors.size());
    }
}
