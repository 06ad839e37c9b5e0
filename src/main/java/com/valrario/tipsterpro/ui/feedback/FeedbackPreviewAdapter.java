/*
 * A ListView adapter that shows FeedbackItem entries as key/value rows. The caller sets the list
 * with setData and then calls notifyDataSetChanged. Each row's two TextViews are looked up once
 * and kept in a holder stored as the view's tag, so recycled rows skip findViewById.
 */
package com.valrario.tipsterpro.ui.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.io.model.FeedbackItem;

import java.util.ArrayList;

public class FeedbackPreviewAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<FeedbackItem> mData;
    private LayoutInflater mLayoutInflater;

    public FeedbackPreviewAdapter(final Context context) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A list that has not been set counts as empty.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(final int position) {
        // Not null-checked; the ListView only asks for positions below getCount.
        return mData.get(position);
    }

    @Override
    public long getItemId(final int item) {
        // The position is used as the id, which is why hasStableIds can return true.
        return item;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        FeedbackPreviewHolder feedbackPreviewHolder;

        /* No Data ? Return an empty view */
        if (mData == null || mData.size() == 0) {
            // Guard for a call made while the list is null or empty.
            return new View(mContext);
        }

        /* Recycle/inflate view */
        if (convertView != null && convertView.getTag() instanceof FeedbackPreviewHolder) {
            feedbackPreviewHolder = (FeedbackPreviewHolder) convertView.getTag();

        } else {
            feedbackPreviewHolder = new FeedbackPreviewHolder();
            convertView = mLayoutInflater.inflate(R.layout.list_entry_feedback_preview, parent, false);
            feedbackPreviewHolder.tvFeedbackPreviewKey = (TextView) convertView.findViewById(R.id.tvFeedbackPreviewKey);
            feedbackPreviewHolder.tvFeedbackPreviewValue = (TextView) convertView.findViewById(R.id.tvFeedbackPreviewValue);
            convertView.setTag(feedbackPreviewHolder);
        }

        /* Get data of the requested position */
        FeedbackItem feedbackItem = mData.get(position);

        /* Set values to the views */
        final String value = feedbackItem.value == null ? "" : feedbackItem.value;
        // A null value is shown as an empty string instead of the text "null".
        feedbackPreviewHolder.tvFeedbackPreviewKey.setText(feedbackItem.key);
        feedbackPreviewHolder.tvFeedbackPreviewValue.setText(value);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isEnabled(final int i) {
        return true;
    }

    public void setData(final ArrayList<FeedbackItem> data) {
        // Only stores the reference; the caller must call notifyDataSetChanged for the list to
        // redraw.
        mData = data;
    }

    private static class FeedbackPreviewHolder {
        public TextView tvFeedbackPreviewKey;
        public TextView tvFeedbackPreviewValue;
    }
}
