/*
 * Shows a leaderboard as one RecyclerView built from a flat list of mixed objects. buildData puts
 * the signed-in user's section first, as a title string followed by their rank or a placeholder,
 * then a header marker and the ranked users. Each row's view type comes from the class of its
 * object, and onCreateViewHolder and onBindViewHolder map that type back to a holder. A loading
 * row is added and removed as the view model's load-more flag changes. Click handlers look up the
 * row's current item and pass follow, unfollow, profile and extend actions to a
 * FollowingAdapterListener.
 */
package com.valrario.tipsterpro.ui.leaderboard;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valrario.android.cardview.CardViewOptional;
import com.valrario.android.common.utils.CollectionsUtils;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.glide.CircleTransformation;
import com.valrario.tipsterpro.io.model.JsonLeaderBoardUser;
import com.valrario.tipsterpro.io.model.JsonMyLeaderBoard;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.model.LeaderBoardSortType;
import com.valrario.tipsterpro.io.model.LoadingModel;
import com.valrario.tipsterpro.setting.PrefsUtils;
import com.valrario.tipsterpro.setting.SettingsUtils;
import com.valrario.tipsterpro.ui.adapter.LoadingViewHolder;
import com.valrario.tipsterpro.ui.follow.FollowingAdapterListener;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class LeaderBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Ids that getItemViewType derives from each row's class and that onCreateViewHolder turns
     * back into holders.
     */
    private static final int VIEW_TYPE_USER         = 0;
    private static final int VIEW_TYPE_LOADING      = 1;
    private static final int VIEW_TYPE_TITLE        = 2;
    private static final int VIEW_TYPE_MY_RANK      = 3;
    private static final int VIEW_TYPE_COMPETITION_BAR      = 4;
    private static final int VIEW_TYPE_TITLE_RANK        = 5;

    @NonNull
    private final LeaderBordViewModel mLeaderBordViewModel;
    private final LifecycleOwner mLifecycleOwner;

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private LeaderBoardSortType mSortType;
    /**
     * The rows as displayed. They may be a title String, JsonMyLeaderBoard or MyRankDummyObject,
     * TitleRankObject, JsonLeaderBoardUser, or the shared LoadingModel.
     */
    private ArrayList<Object> mData = new ArrayList<>();
    /**
     * The adapter's own copy of the last ranking list, which buildData appends after the header.
     */
    private ArrayList<JsonLeaderBoardUser> mRawData = new ArrayList<>();

    private RequestOptions mRequestOptionsPlayer;
    private FollowingAdapterListener mListener;

    /**
     * Stays null until setMyData runs. Until then, signed-in users see a MyRankDummyObject row.
     */
    private JsonMyLeaderBoard mMyData;

    LeaderBoardAdapter(LeaderBoardFragment leaderBoardFragment
            , @Nonnull LeaderBordViewModel leaderBordViewModel
            , FollowingAdapterListener followingAdapterListener) {
        this.mContext = leaderBoardFragment.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        mLifecycleOwner = leaderBoardFragment;
        mListener = followingAdapterListener;

        this.mLeaderBordViewModel = leaderBordViewModel;

        // The starting sort type comes from preferences. setSortType changes only what later binds
        // pass to the user rows.
        this.mSortType = PrefsUtils.getLeaderBoardSortType(mContext);

        // Must run after mLifecycleOwner and mLeaderBordViewModel are assigned, because it
        // observes with both.
        initLoadMoreListener();

        VectorDrawableCompat drawable = VectorDrawableCompat.create(mContext.getResources()
                , R.drawable.ic_placeholder_person_blue
                , mContext.getTheme());

        // Centre-crops each avatar, then cuts it to a circle, with the vector person icon shown
        // until the image loads.
        mRequestOptionsPlayer = RequestOptions
                .bitmapTransform(new MultiTransformation<>(
                        new CenterCrop(),
                        new CircleTransformation(mContext)))
                .placeholder(drawable);
    }

    // Placeholder row for a signed-in user whose rank data has not arrived yet
    private class MyRankDummyObject {

    }

    /**
     * Rebuilds mData without notifying the RecyclerView. Example: signed in, no rank data yet and
     * 3 users give 6 rows: the my-rank title, the placeholder, the header and the 3 users. Signed
     * out with no users gives none.
     */
    private void buildData() {
        // Clearing the list also drops any loading row that was present.
        mData.clear();

        if (UserUtils.isSignIn(mContext)) {
            mData.add(mContext.getString(R.string.my_rank));

            if (mMyData != null) {
                mData.add(mMyData);
            } else {
                mData.add(new MyRankDummyObject());
            }
        }

        if (!CollectionsUtils.isEmpty(mRawData)) {
            mData.add(new TitleRankObject());
            mData.addAll(mRawData);
        }
    }

    void setMyData(JsonMyLeaderBoard myData) {
        mMyData = myData;
        // Rebuilding puts the rank object where the placeholder was.
        buildData();
    }

    void setSortType(LeaderBoardSortType sortType) {
        // Only stored here. Rows already bound keep the old type until they are bound again.
        this.mSortType = sortType;
    }

    void setRawData(List<JsonLeaderBoardUser> rawData) {
        // Copies into a new list, so later changes to the caller's list do not reach the adapter.
        // A null or empty input leaves it empty, and buildData then adds no header.
        mRawData = new ArrayList<>();
        if (!CollectionsUtils.isEmpty(rawData)) {
            mRawData.addAll(rawData);
        }

        buildData();
    }

    private Object getItemAtPosition(int position) {
        // NO_POSITION comes from getAdapterPosition for a holder being removed. Returning null
        // lets the click handlers skip it.
        if (position == RecyclerView.NO_POSITION) return null;
        return mData.get(position);
    }

    private void initLoadMoreListener() {
        mLeaderBordViewModel.isLoadingMore().observe(mLifecycleOwner, isLoadingMore -> {
            if (isLoadingMore == null) return;

            // The shared LoadingModel is appended at the end. With 5 rows it lands at index 5, and
            // notifyItemInserted(5) is sent.
            if (isLoadingMore) {
                mData.add(LoadingModel.getInstance());
                notifyItemInserted(mData.size() - 1);
            } else {
                // The row is found by the shared instance, so removal only happens when that
                // instance is present.
                int index = mData.indexOf(LoadingModel.getInstance());

                if (index != -1) {
                    mData.remove(LoadingModel.getInstance());
                    notifyItemRemoved(index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItemAtPosition(position);

        // The real rank and its placeholder share one layout. bindMyRank tells them apart.
        if (item instanceof JsonMyLeaderBoard || item instanceof MyRankDummyObject) {
            return VIEW_TYPE_MY_RANK;
        } else if (item instanceof JsonLeaderBoardUser) {
            return VIEW_TYPE_USER;
        } else if (item instanceof String) {
            return VIEW_TYPE_TITLE;
        } else if (item instanceof TitleRankObject) {
            return VIEW_TYPE_TITLE_RANK;
        } else if (item instanceof LoadingModel) {
            return VIEW_TYPE_LOADING;
        } else if (item instanceof CompetitionBarObject) {
            return VIEW_TYPE_COMPETITION_BAR;
        }

        return getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_TITLE) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.bindTitle(position);
        } else if (viewType == VIEW_TYPE_TITLE_RANK) {
            TitleRankViewHolder titleRankViewHolder = (TitleRankViewHolder) holder;
            titleRankViewHolder.bindTitleRank();
        } else if (viewType == VIEW_TYPE_COMPETITION_BAR) {
            CompetitionBarViewHolder competitionBarViewHolder = (CompetitionBarViewHolder) holder;
            competitionBarViewHolder.loadCompetitionBarGif();
        } else if (viewType == VIEW_TYPE_MY_RANK) {
            MyRankViewHolder myRankViewHolder = (MyRankViewHolder) holder;
            myRankViewHolder.bindMyRank(position);
        } else if (viewType == VIEW_TYPE_USER) {
            UserDetailViewHolder userDetailViewHolder = (UserDetailViewHolder) holder;
            // The sort type is read at bind time, so a new sort type shows once rows are bound
            // again.
            userDetailViewHolder.bindLeaderBoardUser((JsonLeaderBoardUser) getItemAtPosition(position), mSortType);
            userDetailViewHolder.updateEntry(position, getItemCount());

            // Handlers resolve the item from getAdapterPosition when clicked, not from the bound
            // position, so rows that have moved still report the right user.
            userDetailViewHolder.itemView.setOnClickListener(v -> {
                JsonLeaderBoardUser user = (JsonLeaderBoardUser)  getItemAtPosition(userDetailViewHolder.getAdapterPosition());
                if (mListener != null && user != null) {
                    mListener.onClickUser(user.getUser());
                }
            });

            userDetailViewHolder.mActionFollow.setOnClickListener(v -> {
                JsonLeaderBoardUser userWrapper = (JsonLeaderBoardUser)  getItemAtPosition(userDetailViewHolder.getAdapterPosition());
                if (mListener != null && userWrapper != null) {
                    JsonUser user = userWrapper.getUser();

                    // The button toggles the relation: a user already followed is unfollowed,
                    // otherwise followed.
                    if (user.isFollowing()) {
                        mListener.doUnFollow(user);
                    } else {
                        mListener.doFollow(user);
                    }
                }
            });

            userDetailViewHolder.mActionExtend.setOnClickListener(v -> {
                JsonLeaderBoardUser userWrapper = (JsonLeaderBoardUser)  getItemAtPosition(userDetailViewHolder.getAdapterPosition());
                if (mListener != null && userWrapper != null) {
                    mListener.onClickExtend(userWrapper.getUser());
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        if (viewType == VIEW_TYPE_USER) {
            return UserDetailViewHolder.createViewHolder(mContext, parent);
        } else if (viewType == VIEW_TYPE_MY_RANK) {
            itemView = mLayoutInflater.inflate(R.layout.list_entry_ranking, parent, false);
            return new MyRankViewHolder(mContext, itemView);
        } else if (viewType == VIEW_TYPE_TITLE) {
            itemView = mLayoutInflater.inflate(R.layout.list_entry_title, parent, false);
            return new TitleViewHolder(itemView);
        } else if (viewType == VIEW_TYPE_TITLE_RANK) {
            itemView = mLayoutInflater.inflate(R.layout.list_entry_title_rank, parent, false);
            return new TitleRankViewHolder(itemView);
        } else if (viewType == VIEW_TYPE_COMPETITION_BAR) {
            itemView = mLayoutInflater.inflate(R.layout.list_entry_competition_bar, parent, false);
            return new CompetitionBarViewHolder(itemView);
        }

        // Any type not matched above, VIEW_TYPE_LOADING included, gets the loading layout.
        itemView = mLayoutInflater.inflate(R.layout.list_entry_loading, parent, false);
        return new LoadingViewHolder(itemView);
    }

    /**
     * Reuses the user row layout for the signed-in user. It takes the name, avatar and click
     * target from the stored account, not from the row object.
     */
    private class MyRankViewHolder extends UserDetailViewHolder {

        MyRankViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        void bindMyRank(int position) {
            // A JsonMyLeaderBoard shows its rank details, and the placeholder shows the no-data
            // state.
            Object my = getItemAtPosition(position);
            if (my instanceof JsonMyLeaderBoard) {
                JsonMyLeaderBoard jsonMyLeaderBoard = (JsonMyLeaderBoard) my;
                showLeaderBoardDetail(jsonMyLeaderBoard, mSortType);
            } else {
                showNoData();
            }

            UserUtils.SimpleUserModel user = UserUtils.getUser(context);

            // With no stored user, the name, avatar and click listener are left as they are.
            if (user != null) {
                rankingName.setText(user.getDisplayName());

                Glide.with(context)
                        .load(user.getProfilePictureUrl())
                        .apply(mRequestOptionsPlayer)
                        .into(avatar);

                itemView.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onClickMyUser(user.getUserId());
                    }
                });
            }

            // Gets a deeper shadow than the title cards (8 against 2). The free tag, subscribe
            // area and bottom divider are hidden for this row.
            cardView.setShadow(8);
            tagFree.setVisibility(View.GONE);

            subscribeContainer.setVisibility(View.GONE);
            dividerBottom.setVisibility(View.GONE);
        }
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        CardViewOptional titleContainer;

        TitleViewHolder(View itemView) {
            super(itemView);
            titleContainer = itemView.findViewById(R.id.vTitleContainer);
            title = itemView.findViewById(R.id.tv_title);
        }

        void bindTitle(int position) {
            // The row object is the title String itself, which buildData adds as the my-rank
            // label.
            String titleText = String.valueOf(getItemAtPosition(position));

            title.setText(titleText);
            titleContainer.setShadow(2);
        }
    }

    private class TitleRankViewHolder extends RecyclerView.ViewHolder {
        CardViewOptional titleContainer;

        TitleRankViewHolder(View itemView) {
            super(itemView);
            titleContainer = itemView.findViewById(R.id.vTitleContainer);
        }

        void bindTitleRank() {
            titleContainer.setShadow(2);
        }
    }

    /**
     * Carries no data. buildData adds it only so getItemViewType can pick the rank header row.
     */
    private class TitleRankObject {

    }

    private class CompetitionBarViewHolder extends RecyclerView.ViewHolder {
        ImageView competitionBar;

        CompetitionBarViewHolder(View itemView) {
            super(itemView);
            competitionBar = itemView.findViewById(R.id.vCompetitionBar);
        }

        void loadCompetitionBarGif() {
            // Uses the Thai animation when the data language code equals "th", and the English one
            // for any other code.
            boolean isThai = SettingsUtils.getDataLanguageCode(mContext).equals("th");
            int resId = isThai ? R.raw.gif_competition_bar_1_th : R.raw.gif_competition_bar_1_en;
            Glide.with(mContext)
                    .asGif()
                    .load(resId)
                    .into(competitionBar);
        }
    }

    /**
     * Carries no data. getItemViewType maps it to the competition bar row.
     */
    private class CompetitionBarObject {
    }
}
