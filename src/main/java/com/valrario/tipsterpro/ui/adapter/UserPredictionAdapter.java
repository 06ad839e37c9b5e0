/*
 * Builds one RecyclerView list that mixes an optional drawer profile header, a statistics card,
 * titled groups of open and settled bet slips, a statement link and a temporary loading row.
 * setData and setUserData store their inputs and call buildData, which rebuilds mData from
 * scratch; neither setter calls any notify method. getItemViewType maps each entry's runtime class
 * to a view type, and onCreateViewHolder and onBindViewHolder both dispatch on that type.
 * setCanLoadingMore switches on paging mode: it observes the view model's loading LiveData to add
 * or remove the loading row, and it stops the statement row from being added on later rebuilds.
 */
package com.valrario.tipsterpro.ui.adapter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valrario.android.cardview.CardViewOptional;
import com.valrario.android.common.utils.CollectionsUtils;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.helper.currency.CurrencyUtils;
import com.valrario.tipsterpro.common.util.NumberUtils;
import com.valrario.tipsterpro.common.util.ResourcesUtils;
import com.valrario.tipsterpro.common.util.SortUtils;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.glide.CircleTransformation;
import com.valrario.tipsterpro.io.model.JsonBetSlip;
import com.valrario.tipsterpro.io.model.JsonFollowingInfo;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.model.JsonUserLeaderBoard;
import com.valrario.tipsterpro.io.model.JsonUserPrediction;
import com.valrario.tipsterpro.io.model.JsonUserStatistics;
import com.valrario.tipsterpro.io.model.LoadingModel;
import com.valrario.tipsterpro.ui.earning.EarningIntent;
import com.valrario.tipsterpro.ui.follow.FollowIntent;
import com.valrario.tipsterpro.ui.user.UserIntent;
import com.valrario.tipsterpro.ui.user.UserPredictionViewModel;
import com.valrario.tipsterpro.widget.UserFormBarChart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class UserPredictionAdapter extends RecyclerView.Adapter {

    /**
     * View type ids returned by getItemViewType; they must stay distinct because
     * onCreateViewHolder and onBindViewHolder choose by exact match.
     */
    private static final int VIEW_TYPE_LOADING = 2;
    private static final int VIEW_TYPE_BET = 1;
    private static final int VIEW_TYPE_TITLE = 3;
    private static final int VIEW_TYPE_LAST_MATCH = 0;
    private static final int VIEW_TYPE_STATEMENT = 4;
    private static final int VIEW_TYPE_PROFILE = 5;

    private Context mContext;
    private final LifecycleOwner mLifecycleOwner;
    private UserPredictionAdapterListener mListener;
    /**
     * Flat list of mixed item objects; the class of each entry alone decides its row type, so any
     * String added here is shown as a title.
     */
    private ArrayList<Object> mData = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    /**
     * Becomes true only through setCanLoadingMore, and from then on buildData leaves out the
     * statement row.
     */
    private boolean mCanLoadingMore = false;
    private UserPredictionViewModel mPredictionViewModel;
    private SortUtils.NearestTimeStampComparator mNearestTimeStampComparator = new SortUtils.NearestTimeStampComparator();
    /**
     * Raw slip lists from the last setData call; both are null until setData first runs.
     */
    private ArrayList<JsonBetSlip> mRawOpenData;
    private ArrayList<JsonBetSlip> mRawCloseData;
    /**
     * When true and a user is set, the profile row is put first in the list.
     */
    private boolean mIsDrawer = false;
    private JsonUser mJsonUser;
    /**
     * Tinted once in the constructor and shared by every profile row that shows the diamond icon.
     */
    private Drawable mDrawableDiamond;
    private RequestOptions mRequestOptionsPlayer;

    public UserPredictionAdapter(FragmentActivity activity, boolean isDrawer, UserPredictionAdapterListener listener) {
        // A base context rather than the activity, which is why every startActivity call in this
        // adapter adds FLAG_ACTIVITY_NEW_TASK.
        mContext = activity.getBaseContext();
        mLifecycleOwner = activity;
        mLayoutInflater = LayoutInflater.from(activity);
        mListener = listener;
        mIsDrawer = isDrawer;
        mDrawableDiamond = ResourcesUtils.getTintedDrawable(activity, R.drawable.ic_diamond_white_24dp, ContextCompat.getColor(activity, R.color.white));

        VectorDrawableCompat placeHolder =
                VectorDrawableCompat.create(activity.getResources(),
                        R.drawable.ic_placeholder_person_blue,
                        activity.getTheme());

        // The avatar is center-cropped first and then cut to a circle, with the person placeholder
        // shown until the image loads.
        mRequestOptionsPlayer = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new CircleTransformation(activity))).placeholder(placeHolder);
    }

    /**
     * Fixed order is profile (drawer only), statistics card, open title and slips, settled title
     * and slips, statement row. For example, with a user in drawer mode, 2 open slips, no settled
     * slips and paging off, mData becomes [JsonUser, LastMatchObject, active title, slip, slip,
     * StatementObject], which is 6 rows.
     */
    private void buildData() {
        // Clearing also drops any loading row that was present, so the loading observer may later
        // find nothing to remove.
        mData.clear();

        if (mJsonUser != null) {
            if (mIsDrawer) mData.add(mJsonUser);
            mData.add(new LastMatchObject(mJsonUser.getLeaderBoard(), mJsonUser.getPerformance()));
        }

        ArrayList<JsonBetSlip> openData = mRawOpenData;
        boolean hasOpenData = !CollectionsUtils.isEmpty(openData);

        if (hasOpenData) {
            // Sorts mRawOpenData in place, so the stored list keeps the nearest-time order after
            // this call.
            Collections.sort(openData, mNearestTimeStampComparator);
            mData.add(mContext.getString(R.string.active_tips));
            mData.addAll(openData);
        }

        ArrayList<JsonBetSlip> closeData = mRawCloseData;
        boolean hasCloseData = !CollectionsUtils.isEmpty(closeData);

        if (hasCloseData) {
            mData.add(mContext.getString(R.string.settled_tips));
            mData.addAll(closeData);
        }

        // The statement row appears only when paging is off and at least one group has slips.
        if (!mCanLoadingMore) {
            if (hasOpenData || hasCloseData) {
                mData.add(new StatementObject());
            }
        }
    }

    private Object getItemAtPosition(int position) {
        // Guards NO_POSITION (-1) only; any other index outside the list still throws from
        // ArrayList.get.
        if (position == RecyclerView.NO_POSITION) return null;

        return mData.get(position);
    }

    private void initLoadMoreListener() {
        // The observer lives as long as the activity's lifecycle; null values are ignored.
        mPredictionViewModel.isLoadingMore().observe(mLifecycleOwner, isLoading -> {
            if (isLoading == null) return;

            if (isLoading) {
                // Appending with notifyItemInserted updates only the new last row instead of
                // rebinding the whole list.
                mData.add(LoadingModel.getInstance());
                notifyItemInserted(mData.size() - 1);
            } else {
                // The position is looked up before removal because notifyItemRemoved needs it; if
                // the row is already gone, indexOf gives -1 and nothing is notified.
                int lastLoadingIndex = mData.indexOf(LoadingModel.getInstance());
                if (lastLoadingIndex != -1) {
                    mData.remove(LoadingModel.getInstance());
                    notifyItemRemoved(lastLoadingIndex);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mData == null) return 0;

        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object object = getItemAtPosition(position);

        // Null here comes only from a NO_POSITION request.
        if (object == null) return super.getItemViewType(position);

        if (object instanceof JsonBetSlip) {
            return VIEW_TYPE_BET;
        } else if (object instanceof String) {
            return VIEW_TYPE_TITLE;
        } else if (object instanceof JsonUser) {
            return VIEW_TYPE_PROFILE;
        } else if (object instanceof LastMatchObject) {
            return VIEW_TYPE_LAST_MATCH;
        } else if (object instanceof LoadingModel) {
            return VIEW_TYPE_LOADING;
        } else if (object instanceof StatementObject) {
            return VIEW_TYPE_STATEMENT;
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the item at this position rather than taken from the
        // holder.
        int viewType = getItemViewType(position);

        if (viewType == VIEW_TYPE_TITLE) {
            ((TitleViewHolder) holder).bind(position);

        } else if (viewType == VIEW_TYPE_BET) {
            UserPredictionViewHolder viewHolder = (UserPredictionViewHolder) holder;
            viewHolder.bindView((JsonBetSlip) getItemAtPosition(position), mListener);
            // A bet row counts as the last of its group when it is the final row or the next row
            // is a title. For [card, "Active", A, B, "Settled", C], B at index 3 is last because
            // index 4 is a title, and C is last because it ends the list; while a loading row
            // follows C, C is not last.
            boolean isLastItem = position == getItemCount() - 1;

            if (!isLastItem) {
                if (getItemViewType(position + 1) == VIEW_TYPE_TITLE) {
                    isLastItem = true;
                }
            }

            // The last row of a group gets shadow 8, bottom padding and no divider; inner rows get
            // shadow 0 and a divider line.
            int shadow = 8;

            if (isLastItem) {
                viewHolder.paddingBottom.setVisibility(View.VISIBLE);
                viewHolder.dividerLine.setVisibility(View.GONE);

            } else {
                viewHolder.paddingBottom.setVisibility(View.GONE);
                viewHolder.dividerLine.setVisibility(View.VISIBLE);
                shadow = 0;
            }

            viewHolder.container.setShadow(shadow);

        } else if (viewType == VIEW_TYPE_LAST_MATCH) {
            ((LastMatchViewHolder) holder).bind(position);

        } else if (viewType == VIEW_TYPE_STATEMENT) {
            ((MoreViewHolder) holder).bind();
        } else if (viewType == VIEW_TYPE_PROFILE) {
            ((ProfileViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own layout; a type not matched below returns null.
        if (viewType == VIEW_TYPE_LOADING) {
            View root = mLayoutInflater.inflate(R.layout.list_entry_loading, parent, false);
            return new LoadingViewHolder(root);

        } else if (viewType == VIEW_TYPE_BET) {
            // Bet rows are built by their holder's own factory method instead of the shared
            // inflater.
            return UserPredictionViewHolder.create(mContext, parent);

        } else if (viewType == VIEW_TYPE_TITLE) {
            View root = mLayoutInflater.inflate(R.layout.list_entry_title, parent, false);
            return new TitleViewHolder(root);

        } else if (viewType == VIEW_TYPE_LAST_MATCH) {
            View root = mLayoutInflater.inflate(R.layout.list_entry_user_last_match, parent, false);
            return new LastMatchViewHolder(root);

        } else if (viewType == VIEW_TYPE_STATEMENT) {
            View root = mLayoutInflater.inflate(R.layout.list_entry_see_statement, parent, false);
            return new MoreViewHolder(root);
        } else if (viewType == VIEW_TYPE_PROFILE) {
            View root = mLayoutInflater.inflate(R.layout.list_entry_drawer_profile, parent, false);
            return new ProfileViewHolder(root);
        }

        return null;
    }

    /**
     * Paging mode is switched on without rebuilding mData, so a statement row that is already
     * present stays until the next setData or setUserData.
     */
    public void setCanLoadingMore(UserPredictionViewModel viewModel) {
        mCanLoadingMore = true;
        mPredictionViewModel = viewModel;
        initLoadMoreListener();
    }

    /**
     * New lists are made on every call, so null data empties both slip groups instead of keeping
     * the old ones.
     */
    public void setData(JsonUserPrediction data) {
        ArrayList<JsonBetSlip> itemOpens = mRawOpenData = new ArrayList<>();
        ArrayList<JsonBetSlip> itemCloses = mRawCloseData = new ArrayList<>();

        if (data != null) {
            itemOpens.addAll(data.getOpenPredictions());
            itemCloses.addAll(data.getClosedPredictions());
        }

        buildData();
    }

    /**
     * Passing null removes both the profile row and the statistics card on the rebuild.
     */
    public void setUserData(JsonUser jsonUser) {
        mJsonUser = jsonUser;
        buildData();
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {

        CardViewOptional titleContainer;
        TextView title;

        TitleViewHolder(View itemView) {
            super(itemView);
            titleContainer = itemView.findViewById(R.id.vTitleContainer);
            title = itemView.findViewById(R.id.tv_title);
        }

        /**
         * The item here is one of the title Strings that buildData put between the groups.
         */
        void bind(int position) {
            Object data = getItemAtPosition(position);
            if (data == null) return;
            String dataString = String.valueOf(data);
            title.setText(dataString);

            titleContainer.setShadow(2);
        }
    }

    private class LastMatchViewHolder extends RecyclerView.ViewHolder {
        private CardViewOptional mCardViewOptional;
        private TextView mAllTipsAmount, mLastTipsAmount, mLastHitRate, mLastEarn;
        private TextView mAllHitRate, mAllEarn;
        private LinearLayout mUserFormContainer;
        private TextView mUserFormValue;
        private View mFormNotAvailable;

        LastMatchViewHolder(View itemView) {
            super(itemView);
            mCardViewOptional = itemView.findViewById(R.id.ll_container);
            mAllTipsAmount = itemView.findViewById(R.id.tvAllTipsAmount);
            mLastTipsAmount = itemView.findViewById(R.id.tvLastTipsAmount);
            mAllHitRate = itemView.findViewById(R.id.tvUserAllHitRate);
            mAllEarn = itemView.findViewById(R.id.tvUserAllEarn);
            mLastHitRate = itemView.findViewById(R.id.tvUserLastHitRate);
            mLastEarn = itemView.findViewById(R.id.tvUserLastEarn);
            mUserFormContainer = itemView.findViewById(R.id.vUserFormContainer);
            mUserFormValue = itemView.findViewById(R.id.tvUserFormValue);
            mFormNotAvailable = itemView.findViewById(R.id.vFormNotAvailable);
        }

        /**
         * The leaderboard is used without a null check. When a statistics block is null, its
         * TextViews keep whatever text a recycled view already had.
         */
        void bind(int position) {
            Object data = getItemAtPosition(position);
            if (data == null) return;
            LastMatchObject matchObject = (LastMatchObject) data;

            JsonUserLeaderBoard leaderBoard = matchObject.getLeaderBoard();
            float formValue = matchObject.getPerformance();

            JsonUserStatistics allStatistics = leaderBoard.getAll();
            JsonUserStatistics customStatistics = leaderBoard.getCustom();

            // ALL STATISTICS
            if (allStatistics != null) {
                mAllTipsAmount.setText(String.valueOf(allStatistics.getTotalTips()));

                float hitRate = allStatistics.getHitRate();
                // Locale.US keeps a dot as the decimal mark; a hit rate of 57.5 shows as "57.50%".
                mAllHitRate.setText(String.format(Locale.US, "%.2f%%", hitRate));

                mAllEarn.setText(NumberUtils.commaNumberWithTwoDigit(allStatistics.getPL()));
            }

            // CUSTOM STATISTICS
            if (customStatistics != null) {
                mLastTipsAmount.setText(String.valueOf(customStatistics.getTotalTips()));

                float hitRate = customStatistics.getHitRate();
                mLastHitRate.setText(String.format(Locale.US, "%.2f%%", hitRate));

                mLastEarn.setText(NumberUtils.commaNumberWithTwoDigit(customStatistics.getPL()));
            }


            // Any negative performance means no form value, while 0 still counts as valid; 6.84
            // shows as "6.8".
            if (formValue >= 0) {
                mUserFormValue.setText(String.format(Locale.US, "%.1f", formValue));
                mFormNotAvailable.setVisibility(View.GONE);
            } else {
                mUserFormValue.setText("n/a");
                mFormNotAvailable.setVisibility(View.VISIBLE);
            }

            // A new chart is made on every bind, and the container is emptied first so it never
            // holds more than one chart. The chart gets the raw value, even when it is negative.
            UserFormBarChart barChart = new UserFormBarChart(mContext, formValue);
            mUserFormContainer.removeAllViews();
            mUserFormContainer.addView(barChart);
            mCardViewOptional.setShadow(8);
        }
    }

    /**
     * Pairs the user's leaderboard and performance as they were when buildData ran, so the
     * statistics card holds one object.
     */
    private class LastMatchObject {

        private JsonUserLeaderBoard mLeaderBoard;
        private float mPerformance;

        LastMatchObject(JsonUserLeaderBoard leaderBoard, float performance) {
            mLeaderBoard = leaderBoard;
            mPerformance = performance;
        }

        JsonUserLeaderBoard getLeaderBoard() {
            return mLeaderBoard;
        }

        float getPerformance() {
            return mPerformance;
        }
    }

    /**
     * Marker item with no state; only its type is used, to select the statement row.
     */
    private class StatementObject {
    }

    private class MoreViewHolder extends RecyclerView.ViewHolder {

        CardViewOptional container;

        MoreViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_container);
        }

        void bind() {
            // The click listener is set again on every bind; with no listener set, a click does
            // nothing.
            container.setOnClickListener(v -> {
                if (mListener != null) mListener.onSeeStatement();
            });

            container.setShadow(8);
        }
    }

    private class ProfileViewHolder extends RecyclerView.ViewHolder {

        View container;

        View signIn;
        View earningContainer;
        ImageView avatar, diamond;
        TextView displayName;

        View followingContainer;
        TextView followingAmount, followerAmount;
        View following, follower;

        TextView diamondCount, earningCount;

        /**
         * Per-holder flag so the currency observer is registered only once, however often the
         * holder is rebound.
         */
        boolean currencyObserved;

        ProfileViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_container);
            signIn = itemView.findViewById(R.id.tv_signin);

            earningContainer = itemView.findViewById(R.id.vUserEarningContainer);
            avatar = itemView.findViewById(R.id.img_user_avatar);
            diamond = itemView.findViewById(R.id.ivDiamond);
            displayName = itemView.findViewById(R.id.tv_display_name);

            followingContainer = itemView.findViewById(R.id.following_container);
            followingAmount = itemView.findViewById(R.id.vFollowingAmount);
            followerAmount = itemView.findViewById(R.id.vFollowerAmount);
            following = itemView.findViewById(R.id.ll_following);
            follower = itemView.findViewById(R.id.ll_follower);

            diamondCount = itemView.findViewById(R.id.tv_diamond_count);
            earningCount = itemView.findViewById(R.id.tv_earning_count);
        }

        private String getFollowAmount(int followAmount) {
            // Negative counts are clamped: -3 shows as "(0)" and 12 shows as "(12)".
            if (followAmount < 0) followAmount = 0;
            return String.format(Locale.US, "(%s)", followAmount);
        }

        private void openFollowPage(FollowIntent.FollowLanding landing) {
            // Does nothing when no user is signed in; otherwise it opens the follow page for the
            // stored signed-in user, not for the bound JsonUser.
            if (UserUtils.isSignIn(mContext)) {
                UserUtils.SimpleUserModel simpleUserModel = UserUtils.getUser(mContext);
                Intent intent = new FollowIntent.Builder(mContext, simpleUserModel.getUserId(), simpleUserModel.getDisplayName()).setLanding(landing).build();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }

        void bind(int position) {
            Object object = getItemAtPosition(position);
            if (object == null) return;
            JsonUser jsonUser = (JsonUser) object;

            // The signed-in layout is forced on every bind because a bound row always has a
            // JsonUser.
            container.setVisibility(View.VISIBLE);
            signIn.setVisibility(View.GONE);

            Glide.with(mContext).load(jsonUser.getProfilePictureUrl()).apply(mRequestOptionsPlayer).into(avatar);
            displayName.setText(jsonUser.getDisplayName());

            JsonFollowingInfo followingInfo = jsonUser.getFollowingInfo();

            // Without following info, the two counts keep whatever text they already had.
            if (followingInfo != null) {
                int followingAmount = followingInfo.getFollowingAmount();
                int followerAmount = followingInfo.getFollowerAmount();
                this.followingAmount.setText(getFollowAmount(followingAmount));
                this.followerAmount.setText(getFollowAmount(followerAmount));
            }

            following.setOnClickListener(v -> openFollowPage(FollowIntent.FollowLanding.FOLLOWING));
            follower.setOnClickListener(v -> openFollowPage(FollowIntent.FollowLanding.FOLLOWER));

            earningContainer.setOnClickListener(v -> {
                Intent intent = new EarningIntent.Builder(mContext).build();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            });

            // Tapping the row opens the page of the current user id from UserUtils, not of the
            // bound JsonUser.
            itemView.setOnClickListener(v -> {
                Intent intent = new UserIntent.Builder(mContext, UserUtils.getCurrentUserId()).build();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            });

            // The observer is tied to the activity lifecycle and registered once per holder. The
            // diamond icon is set only once currency data arrives.
            if (!currencyObserved) {
                currencyObserved = true;
                // The lambda writes to this holder's own views, so the diamond and earning values
                // follow currency updates no matter which user is bound later.
                CurrencyUtils.getCurrency(mContext).observe(mLifecycleOwner, currencyEntity -> {
                    if (currencyEntity != null) {
                        diamond.setImageDrawable(mDrawableDiamond);
                        diamondCount.setText(NumberUtils.commaNumberWithTwoDigit(currencyEntity.getDiamond()));
                        earningCount.setText(mContext.getString(R.string.replace_usd, currencyEntity.getEarn()));

                    }
                });
            }
        }
    }

}
