/*
 * Backs the match tips list, which can hold title strings, JsonMatchTips and a loading marker.
 * Each entry's runtime type picks its view type and holder. The fragment replaces the whole list
 * through setData and then notifies. The adapter itself observes the view model's load-more flag
 * and appends or removes the LoadingModel row at the end, notifying only that row. Tip rows are
 * styled by position so that the first card gets top padding and the last gets bottom padding and
 * a bottom shadow.
 */
package com.valrario.tipsterpro.ui.match;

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
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.io.model.JsonMatchMetadata;
import com.valrario.tipsterpro.io.model.JsonMatchTips;
import com.valrario.tipsterpro.io.model.LoadingModel;
import com.valrario.tipsterpro.ui.adapter.LoadingViewHolder;
import com.valrario.tipsterpro.ui.tip.UserTipsAdapterListener;
import com.valrario.tipsterpro.ui.tip.UserTipsViewHolder;

import java.util.ArrayList;
import java.util.List;

class MatchBettingAdapter extends RecyclerView.Adapter {

    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_BET_USER = 1;
    private static final int VIEW_TYPE_LOADING = 2;

    /**
     * Null until the first setData, so getItemCount reports 0 and the load-more observer ignores
     * changes until then.
     */
    private ArrayList<Object> mData;
    @NonNull
    private final MatchBettingViewModel mBettingViewModel;
    private UserTipsAdapterListener mListener;

    private final JsonMatchMetadata mMatchMetadata;
    private final LifecycleOwner mLifecycleOwner;
    private LayoutInflater mInflater;
    private Context mContext;

    MatchBettingAdapter(@NonNull MatchBettingFragment fragment,
                        JsonMatchMetadata metadata,
                        @NonNull MatchBettingViewModel viewModel,
                        UserTipsAdapterListener listener) {
        this.mContext = fragment.getContext();
        this.mInflater = LayoutInflater.from(mContext);
        this.mLifecycleOwner = fragment;

        this.mListener = listener;
        this.mBettingViewModel = viewModel;
        this.mMatchMetadata = metadata;

        // The observer is bound to the fragment's lifecycle, so it receives updates only while
        // that owner is active.
        initLoadMoreListener();
    }

    private void initLoadMoreListener() {
        mBettingViewModel.getIsLoadingMore()
                .observe(mLifecycleOwner, isLoading -> {
                    // With no flag value or no list yet, there is nothing to append the marker to.
                    if (isLoading == null || mData == null) {
                        return;
                    }

                    if (isLoading) {
                        // The marker is appended at the end so the spinner shows below the last
                        // tip. The removal branch finds it again with indexOf.
                        mData.add(LoadingModel.getInstance());
                        notifyItemInserted(mData.size() - 1);
                    } else {
                        int currentIndex = mData.indexOf(LoadingModel.getInstance());
                        // A result of -1 means no marker is present, for example when setData
                        // swapped in a fresh list while loading. In that case nothing is removed
                        // or notified.
                        if (currentIndex != -1) {
                            mData.remove(LoadingModel.getInstance());
                            notifyItemRemoved(currentIndex);
                        }
                    }
                });
    }

    void setData(List<JsonMatchTips> data) {
        // A new list is made on every call, so a loading marker left in the old list disappears.
        // setData does not notify; the caller must.
        this.mData = new ArrayList<>();
        if (!CollectionsUtils.isEmpty(data)) {
            mData.addAll(data);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object data = mData.get(position);
        if (data instanceof String) {
            return VIEW_TYPE_TITLE;
        } else if (data instanceof JsonMatchTips) {
            return VIEW_TYPE_BET_USER;
        } else if (data instanceof LoadingModel) {
            return VIEW_TYPE_LOADING;
        }

        // Any other type falls back to the base method, which returns 0, the same value as
        // VIEW_TYPE_TITLE.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == VIEW_TYPE_TITLE) {
            ((TitleViewHolder) holder).bindTitle(position);
        } else if (viewType == VIEW_TYPE_BET_USER) {
            UserTipsViewHolder userHolder = ((UserTipsViewHolder) holder);
            userHolder.bindViewWithMatchInfo((JsonMatchTips) mData.get(position), mListener, mMatchMetadata.getMatch());

            // Example with 5 items: position 4 shows bottom padding, hides its divider and gets
            // the bottom shadow, while positions 0 to 3 keep dividers. If a loading row is last,
            // the final tip is not treated as last.
            boolean isLastItem = position == getItemCount() - 1;
            int shadow = isLastItem ? CardViewOptional.SHADOW_BOTTOM : 0;

            userHolder.paddingBottom.setVisibility(isLastItem ? View.VISIBLE : View.GONE);
            userHolder.dividerLine.setVisibility(!isLastItem ? View.VISIBLE : View.GONE);
            // Only the row at position 0 gets top padding.
            userHolder.paddingTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            userHolder.container.setShadow(shadow);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TITLE) {
            View view = mInflater.inflate(R.layout.list_entry_title_small, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == VIEW_TYPE_BET_USER) {
            return UserTipsViewHolder.createViewHolder(mContext, parent);
        }
        // Every type other than title or tip, in practice the loading marker, gets the loading row
        // layout.
        View view = mInflater.inflate(R.layout.list_entry_loading, parent, false);

        return new LoadingViewHolder(view);
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        TitleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
        }

        void bindTitle(int indexData) {
            // Title rows hold String entries, as chosen in getItemViewType, and String.valueOf
            // turns that entry into the displayed text.
            String title = String.valueOf(mData.get(indexData));
            this.title.setText(title);
        }

    }

}
