/*
 * Shows earning details as expandable cards in a RecyclerView, optionally followed by a see-all
 * card and, while more is loading, a loading row. setData copies the given list into mRawData and
 * buildData rebuilds mData, the mixed row list that every adapter callback reads. setData sends no
 * change notification, so callers notify afterwards. setViewModel subscribes to the view model's
 * loading-more flag, which adds or removes the LoadingModel row directly in mData. showSeeAll has
 * to be called before data arrives, and the first card is opened automatically only on a build
 * without a saved-state bundle.
 */
package com.valrario.tipsterpro.ui.earning.detail;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrario.android.cardview.CardViewOptional;
import com.valrario.android.common.utils.CollectionsUtils;
import com.valrario.android.common.utils.DateTimeUtils;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.io.model.JsonEarningDetail;
import com.valrario.tipsterpro.io.model.JsonEarningDetailInfo;
import com.valrario.tipsterpro.io.model.LoadingModel;
import com.valrario.tipsterpro.io.model.SeeAllModel;
import com.valrario.tipsterpro.setting.SettingsUtils;
import com.valrario.tipsterpro.ui.adapter.LoadingViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class EarningDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final static int TYPE_DETAIL = 0;
    private final static int TYPE_SEE_ALL = 1;
    private final static int TYPE_LOADING = 2;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private EarningDetailViewModel mEarningDetailViewModel;
    /**
     * Holds the same detail objects that go into mData, so toggling expansion through either list
     * changes the shared object.
     */
    private ArrayList<JsonEarningDetail> mRawData;
    /**
     * Rows as displayed: every detail in order, then the see-all marker if enabled, plus a loading
     * marker appended while more is loading.
     */
    private ArrayList<Object> mData = new ArrayList<>();
    /**
     * Renders timestamps as abbreviated month and two-digit year, using the locale from
     * SettingsUtils.getAppLocale.
     */
    private DateFormat mDateFormat;
    private final LifecycleOwner mLifecycleOwner;

    /**
     * Set only when the adapter was built without a saved-state bundle, and cleared by the first
     * non-empty build, so the first card is forced open at most once.
     */
    private boolean isInit;
    private boolean isShowSeeAll;

    EarningDetailAdapter(EarningDetailFragment fragment, Bundle bundle) {
        mContext = fragment.getContext();
        mLifecycleOwner = fragment;
        mLayoutInflater = LayoutInflater.from(mContext);
        mDateFormat = new SimpleDateFormat("MMM yy", SettingsUtils.getAppLocale(mContext));
        isInit = bundle == null;
        // Ids come from getItemId, which returns the row position.
        setHasStableIds(true);
    }

    private void buildData() {
        // An empty list returns before mData is cleared, so the rows already shown stay in place.
        if (CollectionsUtils.isEmpty(mRawData)) return;

        // Clearing also drops any loading row; it only comes back the next time the loading flag
        // turns true.
        mData.clear();
        if (isInit) {
            isInit = false;
            // toggleExpand flips the state, so it runs only when the first card is closed; an
            // already open card would otherwise be closed.
            if (!mRawData.get(0).isExpand()) {
                mRawData.get(0).toggleExpand();
            }
        }
        mData.addAll(mRawData);

        // Added after all details, so the see-all card is always the last built row.
        if (isShowSeeAll) mData.add(SeeAllModel.getInstance());
    }

    private void initLoadMoreListener() {
        // Observes for the owner's lifecycle. True appends a loading row at the end and reports
        // the insertion; false looks the row up first so notifyItemRemoved gets its real index. A
        // null value is ignored.
        mEarningDetailViewModel.isLoadingMore().observe(mLifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean == null) return;

                if (aBoolean) {
                    mData.add(LoadingModel.getInstance());
                    notifyItemInserted(mData.size() - 1);
                } else {
                    int position = mData.indexOf(LoadingModel.getInstance());
                    // indexOf returns -1 when the row is absent, which equals
                    // RecyclerView.NO_POSITION, so a false value with no loading row changes
                    // nothing.
                    if (position != RecyclerView.NO_POSITION) {
                        mData.remove(LoadingModel.getInstance());
                        notifyItemRemoved(position);
                    }
                }
            }
        });
    }

    void showSeeAll() {
        isShowSeeAll = true;
    }

    /**
     * Without this call the loading flag is never observed and no loading row ever appears; the
     * observer is registered immediately against mLifecycleOwner.
     */
    void setViewModel(EarningDetailViewModel viewModel) {
        mEarningDetailViewModel = viewModel;
        initLoadMoreListener();
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        } else {
            return mData.size();
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, for example row 3 gets id 3, so ids follow positions
        // rather than the items in them.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type is picked from the class of the object stored at that position.
        Object item = mData.get(position);

        if (item instanceof JsonEarningDetail) {
            return TYPE_DETAIL;
        } else if (item instanceof SeeAllModel) {
            return TYPE_SEE_ALL;
        } else if (item instanceof LoadingModel) {
            return TYPE_LOADING;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only detail rows receive per-position data; see-all and loading rows need nothing bound.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_DETAIL:
                ((DetailViewHolder) holder).bind(position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching the view to RecyclerView; a view type
        // outside the three codes returns null.
        switch (viewType) {
            case TYPE_DETAIL: {
                View view = mLayoutInflater.inflate(R.layout.list_entry_payment_detail, parent, false);
                return new DetailViewHolder(view);
            }
            case TYPE_SEE_ALL: {
                View view = mLayoutInflater.inflate(R.layout.list_entry_see_all, parent, false);
                return new SeeAllViewHolder(view);
            }
            case TYPE_LOADING: {
                View view = mLayoutInflater.inflate(R.layout.list_entry_loading, parent, false);
                return new LoadingViewHolder(view);
            }
        }
        return null;
    }

    public void setData(List<JsonEarningDetail> data) {
        // The new list holds copies of the caller's references, so later changes to the caller's
        // list do not alter the rows.
        mRawData = new ArrayList<>();
        mRawData.addAll(data);
        buildData();
    }

    class SeeAllViewHolder extends RecyclerView.ViewHolder {
        CardViewOptional container;
        View seeAllView;

        SeeAllViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.vContainer);
            seeAllView = itemView.findViewById(R.id.vSeeAll);
            // Tapping the see-all card starts EarningDetailActivity through EarningDetailIntent.
            seeAllView.setOnClickListener(view ->
                    mContext.startActivity(new EarningDetailIntent.Builder(mContext).build()));

            // A fixed shadow is used because the see-all card is built as the last row.
            container.setShadow(8);
        }
    }

    class DetailViewHolder extends RecyclerView.ViewHolder {
        CardViewOptional container;
        View expandContainer;
        View dividerTop;
        TextView dateView;
        TextView earnView;
        View actionExpand;
        ImageView expandIcon;

        TextView tipCalculateView;
        TextView tipSummaryView;
        TextView userCalculateView;
        TextView userSummaryView;

        DetailViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.vContainer);
            expandContainer = itemView.findViewById(R.id.vDetailExpandContainer);
            dividerTop = itemView.findViewById(R.id.vDividerTop);
            dateView = itemView.findViewById(R.id.tvDetailDate);
            earnView = itemView.findViewById(R.id.tvDetailEarn);
            actionExpand = itemView.findViewById(R.id.vActionExpand);
            expandIcon = itemView.findViewById(R.id.ivExpand);

            tipCalculateView = itemView.findViewById(R.id.tvTipDetailCalculate);
            tipSummaryView = itemView.findViewById(R.id.tvTipDetailSummary);
            userCalculateView = itemView.findViewById(R.id.tvUserDetailCalculate);
            userSummaryView = itemView.findViewById(R.id.tvUserDetailSummary);
        }

        private String getReplaceUsd(double value) {
            return mContext.getString(R.string.replace_usd, value);
        }

        /**
         * Joins amount and unit price, for example amount 3 and price 2.5 give "3 @ 2.5".
         */
        private String getTextCalculate(int amount, double price) {
            return amount + " @ " + price;
        }

        void bind(int position) {
            // The cast holds because bind is only called for positions typed TYPE_DETAIL.
            JsonEarningDetail detail = (JsonEarningDetail) mData.get(position);
            if (detail == null) return;

            JsonEarningDetailInfo byTip = detail.getByTip();
            JsonEarningDetailInfo byUser = detail.getByUser();

            // The timestamp is required here: it is read without a null check and shown in
            // mDateFormat.
            dateView.setText(DateTimeUtils.convertTimestampToString(detail.getTimestamp().getMilliSec(), mDateFormat));
            earnView.setText(getReplaceUsd(detail.getEarn()));

            // A missing tip or user breakdown shows "-" with a zero amount instead of leaving text
            // from a recycled row.
            if (byTip != null) {
                tipCalculateView.setText(getTextCalculate(byTip.getAmount(), byTip.getPrice()));
                tipSummaryView.setText(getReplaceUsd(byTip.getEarn()));
            } else {
                tipCalculateView.setText("-");
                tipSummaryView.setText(getReplaceUsd(0));
            }

            if (byUser != null) {
                userCalculateView.setText(getTextCalculate(byUser.getAmount(), byUser.getPrice()));
                userSummaryView.setText(getReplaceUsd(byUser.getEarn()));
            } else {
                userCalculateView.setText("-");
                userSummaryView.setText(getReplaceUsd(0));
            }

            // Open cards show the detail section and turn the arrow 180 degrees; closed cards hide
            // it and reset the arrow, so recycled views never keep an old state.
            if (detail.isExpand()) {
                expandContainer.setVisibility(View.VISIBLE);
                expandIcon.setRotation(180);
            } else {
                expandContainer.setVisibility(View.GONE);
                expandIcon.setRotation(0);
            }

            // The position is read at click time rather than captured at bind time, because rows
            // may have moved since binding. NO_POSITION means the row is being removed or is not
            // yet laid out. A full notifyDataSetChanged then rebinds every row so the new state
            // shows.
            actionExpand.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                ((JsonEarningDetail) mData.get(getAdapterPosition())).toggleExpand();
                notifyDataSetChanged();
            });

            // The top divider is hidden only on the first row. The shadow check below counts every
            // row, so with 3 details plus a see-all card the count is 4 and the detail at position
            // 2 gets shadow 0.
            dividerTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

            // Only the last card shows its shadow
            container.setShadow(position == getItemCount() - 1 ? 8 : 0);
        }
    }
}
