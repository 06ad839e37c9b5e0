/*
 * Feeds a RecyclerView with user rows plus an optional trailing loading row. FollowFragment pushes
 * each new user list through setData, which rebuilds mData. The adapter itself observes the view
 * model's loading-more flag to append or remove the loading row. Row clicks become calls on
 * FollowingAdapterListener, so follow actions and navigation stay in the fragment.
 */
package com.valrario.tipsterpro.ui.follow;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrario.android.common.utils.CollectionsUtils;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.model.LoadingModel;
import com.valrario.tipsterpro.ui.adapter.LoadingViewHolder;
import com.valrario.tipsterpro.ui.leaderboard.UserDetailViewHolder;

import java.util.ArrayList;
import java.util.List;

class FollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_USER = 0;
    private static final int TYPE_LOADING = 1;

    private ArrayList<JsonUser> mRawData;
    /**
     * Holds JsonUser entries, followed by the LoadingModel instance while a next page loads.
     * getItemViewType picks each row's type from the element's class.
     */
    private ArrayList<Object> mData = new ArrayList<>();

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private final LifecycleOwner mLifecycleOwner;
    @NonNull
    private final FollowViewModel mFollowViewModel;

    private FollowingAdapterListener mListener;

    FollowAdapter(FollowFragment fragment, @NonNull FollowViewModel followViewModel,
                  FollowingAdapterListener adapterListener) {
        mContext = fragment.getContext();
        mLifecycleOwner = fragment;
        mLayoutInflater = LayoutInflater.from(mContext);
        mListener = adapterListener;
        mFollowViewModel = followViewModel;

        // The observer is registered in the constructor, so the view model must exist before the
        // adapter is created.
        initLoadMoreListener();
    }

    private void buildData() {
        // A null or empty list leaves mData as it was, loading row included. A non-empty list
        // replaces every row, the loading row too.
        if (CollectionsUtils.isEmpty(mRawData)) {
            return;
        }
        mData.clear();
        mData.addAll(mRawData);
    }

    private void initLoadMoreListener() {
        mFollowViewModel.isLoadingMore().observe(mLifecycleOwner, isLoadingMore -> {
            if (isLoadingMore == null) {
                return;
            }

            // With 20 user rows, true appends the loading row at index 20 and notifies one insert.
            // Later, false finds it at index 20 and removes it.
            if (isLoadingMore) {
                mData.add(LoadingModel.getInstance());
                notifyItemInserted(mData.size() - 1);
            } else {
                // The row is looked up first because setData may already have cleared it. In that
                // case the index is -1 and nothing is notified.
                final int index = mData.indexOf(LoadingModel.getInstance());
                if (index != -1) {
                    mData.remove(LoadingModel.getInstance());
                    notifyItemRemoved(index);
                }
            }
        });
    }

    void setData(List<JsonUser> users) {
        mRawData = new ArrayList<>();
        // The list is copied, so later changes to the caller's list don't touch the rows. A null
        // list would throw here; the fragment skips null before calling.
        mRawData.addAll(users);

        buildData();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object data = mData.get(position);
        if (data instanceof JsonUser) {
            return TYPE_USER;
        } else if (data instanceof LoadingModel){
            return TYPE_LOADING;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only user rows are bound, because the loading row has nothing to fill.
        int type = getItemViewType(position);
        if (type == TYPE_USER) {
            final UserDetailViewHolder userHolder = (UserDetailViewHolder) holder;
            userHolder.bindViewUser((JsonUser) mData.get(position));
            userHolder.updateEntry(position, getItemCount());

            // Listeners read getAdapterPosition at click time rather than the bound position,
            // because the loading row and new lists shift rows. NO_POSITION means the row has left
            // the adapter, and the click is ignored.
            userHolder.mActionFollow.setOnClickListener(v -> {
                if (mListener != null && userHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    final JsonUser user = (JsonUser) mData.get(userHolder.getAdapterPosition());
                    // The button toggles: a followed user goes to doUnFollow, any other user goes
                    // to doFollow.
                    if (user.isFollowing()) {
                        mListener.doUnFollow(user);
                    } else {
                        mListener.doFollow(user);
                    }
                }
            });
            userHolder.mActionExtend.setOnClickListener(v -> {
                if (mListener != null && userHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    final JsonUser user = (JsonUser) mData.get(userHolder.getAdapterPosition());
                    mListener.onClickExtend(user);
            }});
            userHolder.itemView.setOnClickListener(v -> {
                if (mListener != null && userHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    final JsonUser user = (JsonUser) mData.get(userHolder.getAdapterPosition());
                    mListener.onClickUser(user);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Any other view type returns a null holder.
        if (viewType == TYPE_USER) {
            holder = UserDetailViewHolder.createViewHolder(mContext, parent);
        } else if (viewType == TYPE_LOADING) {
            final View view = mLayoutInflater.inflate(R.layout.list_entry_loading, parent, false);
            holder = new LoadingViewHolder(view);
        }
        return holder;
    }
}
