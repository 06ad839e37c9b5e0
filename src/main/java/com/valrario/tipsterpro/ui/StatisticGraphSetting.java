/*
 * Feeds the statistic graph view from a model passed to setStatistic(). A graph position maps to
 * an index in the model's data list: the length runs from 0 to size minus one, and each position
 * is floored to an index.
 */
package com.valrario.tipsterpro.ui;

import com.valrario.tipsterpro.io.model.JsonStatisticModel;
import com.valrario.tipsterpro.widget.StatisticGraphView;

public class StatisticGraphSetting extends StatisticGraphView.DefaultStatisticGraphSetting {

    private JsonStatisticModel mStatistic;

    @Override
    public float getMaxLength() {
        if (mStatistic == null) return 0f;

        // Three data points give a range of 0 to 2.
        return mStatistic.getData().size() - 1;
    }

    @Override
    public float getMinLength() {
        return 0;
    }

    @Override
    public int getSamplingCount() {
        if (mStatistic == null) return 0;
        if (mStatistic.getData() == null) return 0;

        return mStatistic.getData().size();
    }

    @Override
    public float getValue(float position) {
        // Position 1.7 floors to index 1; an index past the end reads as 0.
        int index = Double.valueOf(Math.floor(position)).intValue();

        if (mStatistic == null) return 0;
        if (index >= mStatistic.getData().size()) return 0;

        return mStatistic.getData().get(index).getValue();
    }

    public void setStatistic(JsonStatisticModel statistic) {
        this.mStatistic = statistic;
    }
}
