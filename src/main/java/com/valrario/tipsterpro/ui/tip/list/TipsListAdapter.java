/*
 * Backs the tips RecyclerView with a mixed list of JsonMatchTips rows and a trailing loading row.
 * The fragment replaces the tips through setData. The constructor subscribes to the view model's
 * loading-more flag and appends or removes the loading row as a page request starts and ends.
 * getItemViewType picks the row kind from each element's class, and onCreateViewHolder and
 * onBindViewHolder branch on that kind.
 */
package com.valrario.tipsterpro.ui.tip.list;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrario.android.cardview.CardViewOptional;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.io.model.JsonMatchTips;
import com.valrario.tipsterpro.io.model.LoadingModel;
import com.valrario.tipsterpro.ui.adapter.LoadingViewHolder;
import com.valrario.tipsterpro.ui.tip.UserTipsAdapterListener;
import com.valrario.tipsterpro.ui.tip.UserTipsViewHolder;

import java.util.ArrayList;
import java.util.List;

class TipsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_TIP = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    private TipsListViewModel mTipsListViewModel;

    private final LifecycleOwner mLifecycleOwner;
    private UserTipsAdapterListener mListener;
    /**
     * Holds JsonMatchTips and LoadingModel objects. It stays null until setData is first called,
     * and getItemCount and the loading observer treat null as an empty list.
     */
    private ArrayList<Object> mData;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    TipsListAdapter(Fragment fragment, TipsListViewModel tipsListViewModel, UserTipsAdapterListener listener) {
        mContext = fragment.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mLifecycleOwner = fragment;
        this.mTipsListViewModel = tipsListViewModel;
        this.mListener = listener;
        initLoadMoreListener();
    }

    private void initLoadMoreListener() {
        this.mTipsListViewModel.isLoadingMore().observe(mLifecycleOwner, isLoadingMore -> {
            if(isLoadingMore == null || mData == null) {
                return;
            }
            // A true flag appends one loading row at the end. False removes the first LoadingModel
            // found by indexOf, and does nothing if no loading row is present.
            if(isLoadingMore) {
                mData.add(LoadingModel.getInstance());
                int index = mData.size()-1;
                notifyItemInserted(index);
            } else {
                int index = mData.indexOf(LoadingModel.getInstance());
                if(index != -1) {
                    mData.remove(LoadingModel.getInstance());
                    notifyItemRemoved(index);
                }
            }
        });
    }

    void setData(List<JsonMatchTips> data) {
        // A fresh list is created even for null input, so the loading observer can still append
        // its row afterwards.
        mData = new ArrayList<>();
        if(data == null) {
            return;
        }
        mData.addAll(data);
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
        // Any element other than the two known kinds falls back to the base class's view type.
        Object obj = mData.get(position);
        if (obj instanceof JsonMatchTips) {
            return VIEW_TYPE_TIP;
        } else if (obj instanceof LoadingModel) {
            return VIEW_TYPE_LOADING;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Loading rows need no binding, so only tip rows are handled. For example, with 5 tips and
        // no loading row, position 4 equals 5 - 1 and gets the bottom shadow and padding.
        if (type == VIEW_TYPE_TIP) {
            UserTipsViewHolder viewHolder = (UserTipsViewHolder) holder;

            JsonMatchTips data = (JsonMatchTips) mData.get(position);
            viewHolder.bindView(data, mListener);

            // the last item shows bottom padding instead of a divider and has a bottom shadow
            int shadow;
            // The count includes the loading row, so while it is shown the last tip still gets a
            // divider and no shadow.
            if (position == getItemCount() - 1) {
                shadow = CardViewOptional.SHADOW_BOTTOM;
                viewHolder.paddingBottom.setVisibility(View.VISIBLE);
                viewHolder.dividerLine.setVisibility(View.GONE);
            } else {
                shadow = 0;
                viewHolder.paddingBottom.setVisibility(View.GONE);
                viewHolder.dividerLine.setVisibility(View.VISIBLE);
            }
            viewHolder.container.setShadow(shadow);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type from getItemViewType maps to its own holder. The tip layout comes from
        // UserTipsViewHolder, and the loading layout is inflated here without attaching it to the
        // parent.
        if (viewType == VIEW_TYPE_TIP) {
            return UserTipsViewHolder.createViewHolder(mContext, parent);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View loadingView = mLayoutInflater.inflate(R.layout.list_entry_loading, parent, false);
            return new LoadingViewHolder(loadingView);
        }
        return null;
    }
}
