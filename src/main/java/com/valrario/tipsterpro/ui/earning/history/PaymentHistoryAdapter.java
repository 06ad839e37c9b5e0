/*
 * Renders payment history rows from one mixed list of history entries, an optional trailing
 * see-all marker and a transient loading marker. The fragment pushes each new history list through
 * setRawData and then calls notifyDataSetChanged. The adapter watches the view model's
 * loading-more flag and adds or removes the loading row in place. Each row's view type is chosen
 * from the class of its element, and history rows are the only ones bound per position.
 */
package com.valrario.tipsterpro.ui.earning.history;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrario.android.cardview.CardViewOptional;
import com.valrario.android.common.utils.CollectionsUtils;
import com.valrario.android.common.utils.DateTimeUtils;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.io.model.JsonPaymentHistoryDetail;
import com.valrario.tipsterpro.io.model.LoadingModel;
import com.valrario.tipsterpro.io.model.SeeAllModel;
import com.valrario.tipsterpro.ui.adapter.LoadingViewHolder;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

class PaymentHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids; each one matches one element class that can appear in mData.
     */
    private static final int TYPE_HISTORY = 0;
    private static final int TYPE_LOADING = 1;
    private static final int TYPE_SEE_ALL = 2;
    @NonNull
    private final PaymentHistoryViewModel mHistoryViewModel;
    private final LifecycleOwner mLifecycleOwner;
    /**
     * Rows as shown: the copied history entries, then the see-all marker if enabled, plus a
     * loading marker appended at the end while more entries load.
     */
    private ArrayList<Object> mData = new ArrayList<>();
    /**
     * Last list given to setRawData, kept apart so mData can be rebuilt from it together with the
     * marker rows.
     */
    private ArrayList<JsonPaymentHistoryDetail> mRawData;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private DateFormat mDateFormat;
    private boolean isShowSeeAll;

    PaymentHistoryAdapter(PaymentHistoryFragment fragment,
                          @NonNull PaymentHistoryViewModel historyViewModel) {
        mContext = fragment.getContext();
        mLifecycleOwner = fragment;
        mLayoutInflater = LayoutInflater.from(mContext);
        mHistoryViewModel = historyViewModel;
        // Built once here and reused for every bound row rather than created on each bind.
        mDateFormat = DateTimeUtils.getDateFormat(mContext, DateFormat.LONG,
                true);
        initLoadMoreListener();
    }

    private void buildData() {
        // A null or empty list leaves mData untouched, so rows from an earlier non-empty list stay
        // in place.
        if (CollectionsUtils.isEmpty(mRawData)) {
            return;
        }
        mData.clear();
        mData.addAll(mRawData);
        // The flag has to be set before data arrives, because enableSeeAll does not rebuild mData
        // by itself.
        if (isShowSeeAll) {
            mData.add(SeeAllModel.getInstance());
        }
    }

    private void initLoadMoreListener() {
        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        mHistoryViewModel.isLoadingMore().observe(mLifecycleOwner, isLoadingMore -> {
            if (isLoadingMore == null) {
                return;
            }
            if (isLoadingMore) {
                // LoadingModel is a shared instance, so the later indexOf finds exactly the row
                // added here.
                mData.add(LoadingModel.getInstance());
                notifyItemInserted(mData.size() - 1);
            } else {
                // The index is taken before removal so notifyItemRemoved reports the row's old
                // position; with no loading row present nothing changes.
                int index = mData.indexOf(LoadingModel.getInstance());
                if (index != -1) {
                    mData.remove(LoadingModel.getInstance());
                    notifyItemRemoved(index);
                }
            }
        });
    }

    void enableSeeAll() {
        isShowSeeAll = true;
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach mRawData until the
     * next call; the caller must notify the adapter afterwards.
     */
    void setRawData(List<JsonPaymentHistoryDetail> data) {
        mRawData = new ArrayList<>();
        mRawData.addAll(data);
        buildData();
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object data = mData.get(position);
        if (data instanceof JsonPaymentHistoryDetail) {
            return TYPE_HISTORY;
        } else if (data instanceof LoadingModel) {
            return TYPE_LOADING;
        } else if (data instanceof SeeAllModel) {
            return TYPE_SEE_ALL;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading and see-all rows get their fixed content when created, so only history rows need
        // binding.
        if (getItemViewType(position) == TYPE_HISTORY) {
            ((HistoryViewHolder) holder).bindView(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HISTORY) {
            View view = mLayoutInflater.inflate(R.layout.list_entry_payment_history, parent,
                    false);
            return new HistoryViewHolder(view);
        } else if (viewType == TYPE_LOADING) {
            View view = mLayoutInflater.inflate(R.layout.list_entry_loading, parent, false);
            return new LoadingViewHolder(view);
        } else if (viewType == TYPE_SEE_ALL) {
            View view = mLayoutInflater.inflate(R.layout.list_entry_see_all, parent, false);
            return new SeeAllViewHolder(view);
        }
        return null;
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {
        CardViewOptional container;
        TextView dateView;
        TextView earnView;
        View dividerTop;

        HistoryViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.vHistoryContainer);
            dividerTop = itemView.findViewById(R.id.vDividerTop);
            dateView = itemView.findViewById(R.id.tvHistoryDate);
            earnView = itemView.findViewById(R.id.tvHistoryEarn);
        }

        public void bindView(int position) {
            JsonPaymentHistoryDetail history = (JsonPaymentHistoryDetail) mData.get(position);
            dateView.setText(DateTimeUtils.convertTimestampToString(history.getTimestamp()
                    .getMilliSec(), mDateFormat));
            earnView.setText(mContext.getString(R.string.replace_usd,
                    history.getEarn()));
            // The first row has no top divider; every later row shows one to separate it from the
            // row above.
            dividerTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // Only the row at the last adapter position gets a shadow: with three history rows and
            // no markers, position 2 gets 8 and positions 0 and 1 get 0. When the see-all row is
            // present it is last, so no history row gets one.
            int shadow = position != getItemCount() - 1 ? 0 : 8;
            container.setShadow(shadow);
        }
    }

    class SeeAllViewHolder extends RecyclerView.ViewHolder {

        CardViewOptional container;
        View seeAllView;

        SeeAllViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.vContainer);
            seeAllView = itemView.findViewById(R.id.vSeeAll);
            // Tapping the see-all row opens the full history screen through PaymentHistoryIntent.
            seeAllView.setOnClickListener(view -> mContext.startActivity(new
                    PaymentHistoryIntent.Builder(mContext).build()));
            // When present, the see-all row is always last, so it carries the shadow that the
            // history rows give up.
            container.setShadow(8);
        }
    }
}
