/*
 * Lists every OddsType except ODD_EVEN for a spinner, in the enum's declaration order, and labels
 * each entry with the string resource that type supplies. getOddType turns a spinner position into
 * its type, and getItemPosition turns a type back into a position.
 */
package com.valrario.tipsterpro.ui.adapter;

import android.content.Context;
import android.widget.Spinner;

import com.valrario.tipsterpro.common.BaseSpinnerAdapter;
import com.valrario.tipsterpro.io.model.OddsType;

import java.util.ArrayList;

public class OddsTypeSpinnerAdapter extends BaseSpinnerAdapter {

    private ArrayList<OddsType> mData;

    public OddsTypeSpinnerAdapter(Context context, Spinner spinner) {
        super(context, spinner);

        mData = new ArrayList<>();
        mData.clear();

        OddsType[] oddsTypes = OddsType.values();
        for (OddsType oddsType: oddsTypes) {
            if(oddsType != OddsType.ODD_EVEN) {
                mData.add(oddsType);
            }
        }

    }

    @Override
    protected String getItemText(int position) {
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

    /**
     * Returns -1 for a type that is not in the list, such as ODD_EVEN, as ArrayList.indexOf does.
     */
    public int getItemPosition(OddsType oddsType) {
        return mData.indexOf(oddsType);
    }

    public OddsType getOddType(int position) {
        return mData.get(position);
    }
}
