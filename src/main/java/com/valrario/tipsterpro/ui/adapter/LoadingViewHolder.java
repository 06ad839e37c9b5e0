/*
 * Wraps an item view as a RecyclerView row holder and binds no data of its own.
 */
package com.valrario.tipsterpro.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
