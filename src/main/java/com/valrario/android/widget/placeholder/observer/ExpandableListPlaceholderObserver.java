/*
 * Reports whether a BaseExpandableListAdapter holds any data and relays its change notifications,
 * registering itself with the adapter at construction.
 */
package com.valrario.android.widget.placeholder.observer;

import android.support.annotation.NonNull;
import android.widget.BaseExpandableListAdapter;

public class ExpandableListPlaceholderObserver extends AbstractListPlaceholderObserver {

    private BaseExpandableListAdapter mAdapter;

    public ExpandableListPlaceholderObserver(@NonNull OnDataSetChangedListener listener,
                                             @NonNull BaseExpandableListAdapter adapter) {
        super(listener);
        mAdapter = adapter;
        // Registered here, so callers need no separate attach step.
        mAdapter.registerDataSetObserver(this);
    }

    @Override
    public boolean isDataAvailable() {
        return !mAdapter.isEmpty();
    }
}
