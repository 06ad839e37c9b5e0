/*
 * Reports whether a BaseAdapter holds any items and relays its change notifications, registering
 * itself with the adapter when constructed.
 */
package com.valrario.android.widget.placeholder.observer;

import android.support.annotation.NonNull;
import android.widget.BaseAdapter;

public class ListPlaceholderObserver extends AbstractListPlaceholderObserver {

    private BaseAdapter mAdapter;

    public ListPlaceholderObserver(@NonNull OnDataSetChangedListener listener,
                                   @NonNull BaseAdapter adapter) {
        super(listener);
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(this);
    }

    @Override
    public boolean isDataAvailable() {
        // Availability is the negation of the adapter's isEmpty.
        return !mAdapter.isEmpty();
    }
}
