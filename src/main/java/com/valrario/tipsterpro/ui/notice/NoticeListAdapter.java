/*
 * Binds a list of notices to image cards in a RecyclerView. Each row loads the notice's image URL
 * with Glide, center-cropped, with a news placeholder while loading. setData only swaps the
 * backing list, so the caller must call notifyDataSetChanged afterwards for the rows to update.
 */
package com.valrario.tipsterpro.ui.notice;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrario.android.cardview.CardViewOptional;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.io.model.JsonNotice;

import java.util.ArrayList;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.NoticeViewHolder> {

    private LayoutInflater mLayoutInflater;
    private ArrayList<JsonNotice> mData = new ArrayList<>();
    private RequestOptions mRequestOptions;
    private Context mContext;

    NoticeListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        // Built once and shared by every bind, so all rows crop and show the placeholder the same
        // way.
        mRequestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_placeholder_news);
    }

    @Override
    public int getItemCount() {
        // A null list from setData counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.list_entry_notice_item, parent, false);
        return new NoticeViewHolder(view);
    }

    public void setData(ArrayList<JsonNotice> data) {
        // Keeps the given list itself, not a copy, and does not notify the RecyclerView.
        mData = data;
    }

    class NoticeViewHolder extends RecyclerView.ViewHolder {

        CardViewOptional cardView;
        ImageView image;

        NoticeViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.vContainer);
            image = itemView.findViewById(R.id.ivNotice);
        }

        void bind(int position) {
            // Reads the list at bind time, so it must not change between notifying and binding.
            JsonNotice item = mData.get(position);
            Glide.with(mContext)
                    .load(item.getImageUrl())
                    .apply(mRequestOptions)
                    .into(image);
            cardView.setShadow(15);
        }
    }
}
