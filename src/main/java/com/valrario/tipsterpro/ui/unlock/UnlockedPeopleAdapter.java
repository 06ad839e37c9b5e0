/*
 * Holds unlocked users and shows each one in a UserDetailViewHolder. Users with open predictions
 * are listed before those without, and each group is sorted by the same hit-rate comparator.
 * setData rebuilds the list without notifying, so the caller must redraw. Clicks go to
 * OnUnlockedPeopleListener: the extend button passes the user, and the row passes the user id.
 */
package com.valrario.tipsterpro.ui.unlock;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.valrario.tipsterpro.common.util.SortUtils;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.ui.leaderboard.UserDetailViewHolder;

import java.util.ArrayList;
import java.util.Collections;

class UnlockedPeopleAdapter extends RecyclerView.Adapter<UserDetailViewHolder> {

    /**
     * Reused and never replaced; buildData clears and refills it.
     */
    private ArrayList<JsonUser> mData = new ArrayList<>();
    private Context mContext;
    private OnUnlockedPeopleListener mListener;
    private SortUtils.HitRateComparator mHitRateComparator = new SortUtils.HitRateComparator();

    UnlockedPeopleAdapter(Context context, OnUnlockedPeopleListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * Splits users on getOpenPrediction() > 0, sorts both halves with the same comparator, then
     * joins them. For example, A (2 open), B (0) and C (1) become A and C in comparator order,
     * followed by B. Zero and negative counts both go to the second half, and an empty input
     * leaves mData empty.
     */
    private void buildData(ArrayList<JsonUser> data) {
        ArrayList<JsonUser> hasPredictions = new ArrayList<>();
        ArrayList<JsonUser> noPredictions = new ArrayList<>();

        for (JsonUser user : data) {
            if (user.getOpenPrediction() > 0) {
                hasPredictions.add(user);
            } else {
                noPredictions.add(user);
            }
        }

        Collections.sort(hasPredictions, mHitRateComparator);
        Collections.sort(noPredictions, mHitRateComparator);

        mData.clear();
        mData.addAll(hasPredictions);
        mData.addAll(noPredictions);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(UserDetailViewHolder holder, int position) {
        holder.bindViewExtend(mData.get(position));
        // The holder receives the row index and the current total count.
        holder.updateEntry(position, getItemCount());

        // The position is read at click time, not captured at bind time, so a row that moved since
        // binding still reports its current user. A holder with NO_POSITION ignores the click.
        holder.mActionExtend.setOnClickListener(view -> {
            if (mListener != null) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                JsonUser model = mData.get(pos);
                mListener.onClickExtend(model);
            }
        });

        holder.itemView.setOnClickListener(view -> {
            if (mListener != null) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                JsonUser model = mData.get(pos);
                mListener.onClickUser(model.getUserId());
            }
        });
    }

    @Override
    public UserDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return UserDetailViewHolder.createViewHolder(mContext, parent);
    }

    /**
     * Does not notify; callers must call notifyDataSetChanged afterwards.
     */
    public void setData(ArrayList<JsonUser> data) {
        buildData(data);
    }

    interface OnUnlockedPeopleListener {
        void onClickExtend(JsonUser user);
        void onClickUser(String userId);
    }
}
