/*
 * Abstract spinner adapter with the same closed-view and dropdown behaviour as the light variant,
 * but with a different main layout and a text colour applied to the closed view. getTextColor
 * defaults to the white colour resource, and subclasses can override it. Dropdown rows take their
 * colour from their layout. Subclasses supply getCount, getItem and getItemText.
 */
package com.valrario.tipsterpro.common;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.valrario.tipsterpro.R;

public abstract class BaseSpinnerAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private Spinner mSpinner;

    public BaseSpinnerAdapter(Context context, Spinner spinner) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mSpinner = spinner;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Called on every bind of the closed view, so an override may return a different colour on
     * each call.
     */
    protected int getTextColor() {
        return ContextCompat.getColor(getContext(), R.color.white);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an id matches an item only while the order is
        // unchanged.
        return i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        MainHolder holder;

        // A recycled view carrying a DropdownHolder or no holder is not cast; a new main view is
        // inflated.
        if (convertView == null || !(convertView.getTag() instanceof MainHolder)) {
            holder = new MainHolder();
            v = mInflater.inflate(R.layout.list_text_dropdown_main, parent, false);
            holder.label = v.findViewById(R.id.tv_item);
            v.setTag(holder);
        } else {
            holder = (MainHolder) v.getTag();
        }

        // The closed spinner always shows the currently selected item
        int index = position;
        if (mSpinner != null) {
            // The closed view ignores position and shows the selection, or -1 (INVALID_POSITION)
            // when nothing is selected.
            index = mSpinner.getSelectedItemPosition();
        }
        String string = getItemText(index);
        holder.label.setText(string);
        // The colour is set on every bind, not only on inflation, so reused views also pick up the
        // current getTextColor value.
        holder.label.setTextColor(getTextColor());

        return v;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        DropdownHolder holder;

        if (convertView == null || !(convertView.getTag() instanceof DropdownHolder)) {
            holder = new DropdownHolder();
            v = mInflater.inflate(R.layout.list_text_dropdown, parent, false);
            holder.label = v.findViewById(R.id.tv_item);
            v.setTag(holder);
        } else {
            holder = (DropdownHolder) v.getTag();
        }

        // getTextColor is not applied here, so dropdown text keeps the colour from the
        // list_text_dropdown layout.
        String string = getItemText(position);
        holder.label.setText(string);

        return v;
    }

    protected abstract String getItemText(int position);

    private static class MainHolder {
        TextView label;
    }

    private static class DropdownHolder {
        TextView label;
    }
}
