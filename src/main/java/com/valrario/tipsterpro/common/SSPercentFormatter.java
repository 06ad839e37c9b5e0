/*
 * Chart value formatter that renders each value as a zero-padded percentage with two decimals.
 */
package com.valrario.tipsterpro.common;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class SSPercentFormatter implements ValueFormatter {

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Width 5, zero-padded, two decimals: 7.5 gives "07.50%", 45.678 gives "45.68%", 100 gives
        // "100.00%". The default locale sets the decimal separator.
        return String.format("%05.2f", value) + "%";
    }
}
