/*
 * Offers every `LeaderBoardSortType` value as a spinner entry, in enum declaration order. A
 * spinner position therefore maps to the same sort type through `getSortType` and back through
 * `getItemPosition`. Labels come from each type's string resource.
 */
package com.valrario.tipsterpro.ui.adapter;

import android.content.Context;
import android.widget.Spinner;

import com.valrario.tipsterpro.common.BaseSpinnerAdapter;
import com.valrario.tipsterpro.io.model.LeaderBoardSortType;

import java.util.ArrayList;
import java.util.Arrays;

public class SortTypeSpinnerAdapter extends BaseSpinnerAdapter {

    private ArrayList<LeaderBoardSortType> mData = new ArrayList<>();

    public SortTypeSpinnerAdapter(Context context, Spinner spinner) {
        super(context, spinner);
        mData.clear();
        mData.addAll(Arrays.asList(LeaderBoardSortType.values()));
    }

    @Override
    protected String getItemText(int position) {
        // Resolves the label at display time, so it follows the context's current locale.
        return getContext().getString(mData.get(position).getStringResource());
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    public int getItemPosition(LeaderBoardSortType leaderBoardSortType) {
        // Returns -1 for null or any value not in the list, following `ArrayList.indexOf`.
        return mData.indexOf(leaderBoardSortType);
    }

    public LeaderBoardSortType getSortType(int position) {
        return mData.get(position);
    }
}
