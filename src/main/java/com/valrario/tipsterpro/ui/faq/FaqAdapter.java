/*
 * Binds the FAQ list to collapsible cards in a RecyclerView, showing each question as rendered
 * HTML and each answer in a WebView. Tapping a question flips that model's expanded flag and asks
 * for the row to be rebound, and bind then shows or hides the answer from the flag. The list is
 * the shared state: FaqActivity supplies it with setData and reads it back with getData for
 * saving.
 */
package com.valrario.tipsterpro.ui.faq;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.valrario.android.cardview.CardViewOptional;
import com.valrario.tipsterpro.R;

import java.util.ArrayList;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    FaqAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    private ArrayList<FaqModel> mData = new ArrayList<>();

    public ArrayList<FaqModel> getData() {
        return mData;
    }

    /**
     * Does not notify observers; FaqActivity calls it before attaching the adapter to the
     * RecyclerView.
     */
    public void setData(ArrayList<FaqModel> data) {
        mData = data;
    }

    @Override
    public void onBindViewHolder(@NonNull FaqViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.list_entry_faq, parent, false);
        return new FaqViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which happens if setData is given null.
        return mData == null ? 0 : mData.size();
    }

    class FaqViewHolder extends RecyclerView.ViewHolder {

        CardViewOptional cardContainer;
        View questionContainer;
        View detailContainer;
        TextView questionText;
        WebView detailWebView;
        View paddingBottom;

        FaqViewHolder(View itemView) {
            super(itemView);
            cardContainer = itemView.findViewById(R.id.vFaqContainer);
            questionContainer = itemView.findViewById(R.id.vQuestionContainer);
            detailContainer = itemView.findViewById(R.id.vDetailContainer);
            questionText = itemView.findViewById(R.id.tvQuestion);
            detailWebView = itemView.findViewById(R.id.webView);
            paddingBottom = itemView.findViewById(R.id.vPaddingBottom);
        }

        void bind(int position) {
            FaqModel model = mData.get(position);
            questionText.setText(Html.fromHtml(model.getQuestion()));
            detailWebView.loadData(model.getDetail(), "text/html; charset=UTF-8", null);

            if (model.isExpanded()) {
                detailContainer.setVisibility(View.VISIBLE);
            } else {
                detailContainer.setVisibility(View.GONE);
            }

            // The position is looked up at click time, not captured from bind, so the toggle hits
            // the right entry even if the row has moved since it was bound.
            questionContainer.setOnClickListener(v -> {
                FaqModel clickedModel = mData.get(getAdapterPosition());
                clickedModel.toggleExpanded();
                // Rebinding the row runs bind again, and bind is what shows or hides the detail
                // container.
                notifyItemChanged(getAdapterPosition());
            });

            // Only the last row hides its bottom spacer.
            if (position == getItemCount() - 1) {
                paddingBottom.setVisibility(View.GONE);
            } else {
                paddingBottom.setVisibility(View.VISIBLE);
            }

            cardContainer.setShadow(15);
        }

    }

}
