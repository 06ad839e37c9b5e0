package com.valrario.android.widget.placeholder.observer;

/**
 * Interface for listening to list data changes.
 */
public interface OnDataSetChangedListener {

    /**
     * To be executed when the list data changes
     */
    void onDataSetChanged();
}
