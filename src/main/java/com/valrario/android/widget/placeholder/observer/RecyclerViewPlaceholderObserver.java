/*
 * Relays a RecyclerView adapter's whole-set change notifications to an OnDataSetChangedListener
 * and reports whether it has items; the constructor registers it with the adapter.
 */
package com.valrario.android.widget.placeholder.observer;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

public class RecyclerViewPlaceholderObserver extends RecyclerView.AdapterDataObserver
        implements PlaceholderDataObserver {

    private OnDataSetChangedListener mOnDataSetChangedListener;
    private RecyclerView.Adapter<?> mAdapter;

    public RecyclerViewPlaceholderObserver(@NonNull OnDataSetChangedListener listener,
                                           @NonNull RecyclerView.Adapter<?> adapter) {
        mOnDataSetChangedListener = listener;
        mAdapter = adapter;
        mAdapter.registerAdapterDataObserver(this);
    }

    @Override
    public boolean isDataAvailable() {
        // True for any nonzero item count.
        return mAdapter.getItemCount() != 0;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Range callbacks such as item inserts are not overridden, so only onChanged reaches the
        // listener.
        mOnDataSetChangedListener.onDataSetChanged();
    }
}
