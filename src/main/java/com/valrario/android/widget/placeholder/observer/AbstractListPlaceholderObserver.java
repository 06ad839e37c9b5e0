/*
 * Forwards each adapter onChanged notification to an OnDataSetChangedListener; subclasses register
 * with an adapter and supply isDataAvailable.
 */
package com.valrario.android.widget.placeholder.observer;

import android.database.DataSetObserver;
import android.support.annotation.NonNull;

/**
 * Abstract class for observing list data changes, e.g.
 * {@link android.widget.ListAdapter}
 */
public abstract class AbstractListPlaceholderObserver extends DataSetObserver
        implements PlaceholderDataObserver {

    private OnDataSetChangedListener mOnDataSetChangedListener;

    public AbstractListPlaceholderObserver(@NonNull OnDataSetChangedListener listener) {
        mOnDataSetChangedListener = listener;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Runs after the superclass hook; only onChanged is overridden, so an invalidation notice
        // does not reach the listener.
        mOnDataSetChangedListener.onDataSetChanged();
    }
}
