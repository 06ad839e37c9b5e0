/*
 * Binds one RecyclerView row that shows a tipster's name, avatar, statistics and a
 * follow/subscribe panel. The constructor looks up every view and prepares the tinted drawables
 * and Glide options once, and the bind methods reuse them on each recycle. bindLeaderBoardUser
 * fills in the user details, then the sort-specific rank and figures, then the subscribe panel.
 * bindViewUser and bindViewExtend use the user's overall statistics and hide the rank instead.
 * showNoData and updateEntry only adjust text, visibility, divider and shadow on views the bind
 * methods already set.
 */
package com.valrario.tipsterpro.ui.leaderboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valrario.android.cardview.CardViewOptional;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.EntryState;
import com.valrario.tipsterpro.common.util.NumberUtils;
import com.valrario.tipsterpro.common.util.ResourcesUtils;
import com.valrario.tipsterpro.common.util.TimeFormatUtils;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.glide.CircleTransformation;
import com.valrario.tipsterpro.io.model.JsonLeaderBoardUser;
import com.valrario.tipsterpro.io.model.JsonSubscribe;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.model.JsonUserStatistics;
import com.valrario.tipsterpro.io.model.LeaderBoardSortType;
import com.valrario.tipsterpro.setting.PrefsUtils;
import com.valrario.tipsterpro.widget.UserFormEntryBarChart;

import java.util.Locale;

/**
 * The constructor is package-private, so code outside this package builds instances through
 * createViewHolder; mActionExtend and mActionFollow are public so that code can reach those two
 * views.
 */
public class UserDetailViewHolder extends RecyclerView.ViewHolder {

    /**
     * Its shadow is set by updateEntry according to the row's position.
     */
    CardViewOptional cardView;

    ImageView avatar;
    TextView rankingName;

    private TextView mPrediction;
    private TextView mEarn;
    private TextView mHitRate;
    /**
     * Shown by showLeaderBoardDetail and hidden by setLeaderBoardDefault and showNoData.
     */
    private TextView mRank;
    //Extend
    private ImageView mImageExtend;
    /**
     * Shows the remaining subscription time, or "-" once the end time has passed.
     */
    private TextView mTextExtendDaysLeft;
    /**
     * Visible only for users whose isFreeUnlock() is true.
     */
    View tagFree;
    /**
     * Takes the place of mImageFollow while the entry state is FOLLOW_LOADING.
     */
    private ProgressBar mProgressFollow;

    /**
     * Hidden when nobody is signed in or when the row shows the signed-in user.
     */
    View subscribeContainer;
    private View mLoadingContainer;
    protected Context context;
    //Follow
    private View mLockContainer;
    private ImageView mImageFollow;
    View dividerBottom;
    //Container Extend
    private View mExtendContainer;
    public View mActionExtend;
    private View mFormContainer;
    private TextView mFormValue;
    private View mDetailContainer;
    // load ảnh người chơi ở màn follow
    private RequestOptions mOptionsPlayer;
    /**
     * Holds one UserFormEntryBarChart, which is replaced on each setPoint call.
     */
    private LinearLayout mEntryForm;
    //Follow
    public View mActionFollow;
    private Drawable mDrawableFollow;
    private Drawable mBgDeActivate;
    private Drawable mDrawableUnFollow;
    private Drawable mDrawableExtensible;
    private Drawable mDrawableDisExtend;

    /**
     * Suppresses every compiler warning for the constructor.
     */
    @SuppressWarnings("all")
    UserDetailViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;

        // Colours are resolved once here so that each bind only swaps ready-made drawables.
        final int follow = ContextCompat.getColor(context, R.color.subscribe);
        final int disable = ContextCompat.getColor(context, R.color.gray);
        final int orange = ContextCompat.getColor(context, R.color.ss_theme_orange_primary);


        mBgDeActivate = ContextCompat.getDrawable(context, R.drawable.bg_button_deactivate);
        Drawable coin = ResourcesUtils.getTintedDrawable(context, R.drawable.ic_chips, orange);
        mDrawableUnFollow = ResourcesUtils.getTintedDrawable(context, R.drawable.ic_person_add_black_24px, follow);
        mDrawableFollow = ResourcesUtils.getTintedDrawable(context, R.drawable.ic_done_white_24px, follow);
        // Both clock drawables come from the same resource with different tints, and mutate()
        // gives each its own state so tinting one does not recolour the other.
        mDrawableExtensible = ResourcesUtils.getTintedDrawable(context, R.drawable.ic_clock_add, follow).mutate();
        mDrawableDisExtend = ResourcesUtils.getTintedDrawable(context, R.drawable.ic_clock_add, disable).mutate();

        VectorDrawableCompat placeHolderPlayer = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_placeholder_person_blue, context.getTheme());
        // The MultiTransformation applies CenterCrop before the circle transformation, so the
        // circle is cut from a square crop; the vector placeholder shows until the image arrives.
        mOptionsPlayer = RequestOptions.bitmapTransform(new MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new CircleTransformation(context))).placeholder(placeHolderPlayer);
        cardView = itemView.findViewById(R.id.vContainer);
        avatar = itemView.findViewById(R.id.img_user_avatar);
        mFormContainer = itemView.findViewById(R.id.vFormContainer);
        mDetailContainer = itemView.findViewById(R.id.vDetailContainer);
        mRank = itemView.findViewById(R.id.tv_ranking);
        rankingName = itemView.findViewById(R.id.tv_ranking_name);
        mEarn = itemView.findViewById(R.id.tvEarn);
        mHitRate = itemView.findViewById(R.id.tvHitRate);
        mPrediction = itemView.findViewById(R.id.tv_ranking_prediction);

        dividerBottom = itemView.findViewById(R.id.vDividerBottom);

        //Extend
        mExtendContainer = itemView.findViewById(R.id.vExtendContainer);
        mActionExtend = itemView.findViewById(R.id.vActionExtend);
        mTextExtendDaysLeft = itemView.findViewById(R.id.tvExtendDayLeft);
        mImageExtend = itemView.findViewById(R.id.ivImageExtend);
        //Follow
        subscribeContainer = itemView.findViewById(R.id.vSubscribeContainer);
        // hiệu ứng loading của màn hình follow
        mLoadingContainer = itemView.findViewById(R.id.vLoadingContainer);
        // màn hình khóa follow
        mLockContainer = itemView.findViewById(R.id.vLockContainer);
        // buttom để follow
        mActionFollow = itemView.findViewById(R.id.vActionFollow);
        // hiệu ứng vòng tròn xoay loading follow người chơi
        mProgressFollow = itemView.findViewById(R.id.vFollowLoading);
        mImageFollow = itemView.findViewById(R.id.ivFollow);
        tagFree = itemView.findViewById(R.id.ivTagFree);
        // entry của form
        mEntryForm = itemView.findViewById(R.id.vUserFormEntry);
        mFormValue = itemView.findViewById(R.id.tvUserFormValue);

        ImageView ivEarn = itemView.findViewById(R.id.ivEarnCoin);
        ivEarn.setImageDrawable(coin);
        //view top ranking
        ImageView ivCrown = itemView.findViewById(R.id.ivCrown);
        // The crown GIF is loaded, but its container is set to GONE below, so it is not visible in
        // this row layout.
        Glide.with(this.context).asGif().load(R.raw.gif_crown).into(ivCrown);
        ImageView ivBgAvatar = itemView.findViewById(R.id.img_bg_avatar);
        // INVISIBLE keeps the background avatar's space in the layout, while the crown container
        // below is GONE and takes no space.
        ivBgAvatar.setVisibility(View.INVISIBLE);
        itemView.findViewById(R.id.vCrownContainer).setVisibility(View.GONE);
    }

    public static UserDetailViewHolder createViewHolder(Context context, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the inflated root its layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_entry_ranking, parent, false);
        return new UserDetailViewHolder(context, itemView);
    }

    /**
     * Inserts the rank number into the replace_rank string resource.
     */
    private String getTextRank(String userRank) {
        return context.getString(R.string.replace_rank, userRank);
    }

    /**
     * The overall statistics come from getLeaderBoard().getAll(), so getLeaderBoard() must not
     * return null; a null getAll() shows zero tips, hit rate, P/L and form, but still uses the
     * user's open predictions.
     */
    private void setLeaderBoardDefault(JsonUser user) {
        JsonUserStatistics statistics = user.getLeaderBoard().getAll();

        if (statistics != null) {
            setTotalPrediction(statistics.getTotalTips(), user.getOpenPrediction());
            setPoint(statistics.getHitRate(), statistics.getPL(), user.getPerformance());
        } else {
            setTotalPrediction(0, user.getOpenPrediction());
            setPoint(0, 0, 0);
        }
        mRank.setVisibility(View.GONE);
    }

    /**
     * A form of 0 prints "0.0" while any negative form prints "n/a"; for example 3.46 prints "3.5"
     * with one decimal in US locale.
     */
    private void setPoint(float hitRate, float profitLoss, float form) {
        mEarn.setText(NumberUtils.commaNumberWithTwoDigit(profitLoss));
        mHitRate.setText(context.getString(R.string.replace_hit_rate_won, hitRate));
        if (form >= 0) {
            mFormValue.setText(String.format(Locale.US, "%.1f", form));
        } else {
            mFormValue.setText("n/a");
        }
        UserFormEntryBarChart userFormEntryBarChart = new UserFormEntryBarChart(context, form);
        // Clearing first stops charts piling up when a recycled row is bound again.
        mEntryForm.removeAllViews();
        mEntryForm.addView(userFormEntryBarChart);
    }

    /**
     * Chooses the rank that matches the sort type; for example PL with a PL rank of 7 gives
     * getTextRank("7"). Any other sort type leaves userRank empty, so mRank keeps whatever text it
     * already had.
     */
    private void setRankDetail(LeaderBoardSortType sortType, JsonLeaderBoardUser leaderBoardUser) {
        String userRank = "";
        int rank;
        if (sortType == LeaderBoardSortType.HIT_RATE) {
            rank = leaderBoardUser.getHitRateRank();
            userRank = getTextRank(String.valueOf(rank));
        } else if (sortType == LeaderBoardSortType.PL) {
            rank = leaderBoardUser.getPLRank();
            userRank = getTextRank(String.valueOf(rank));
        } else if (sortType == LeaderBoardSortType.FORM) {
            rank = leaderBoardUser.getPerformanceRank();
            userRank = getTextRank(String.valueOf(rank));
        }
        //rank
        if (!TextUtils.isEmpty(userRank)) {
            mRank.setText(userRank);
        }
    }

    /**
     * Builds the text from plural resources: with 12 tips and 3 open it becomes "<12 tips> (<3
     * active>)", and with 0 or fewer open it is the total text alone.
     */
    private void setTotalPrediction(int totalTips, int openPredictions) {
        String txtTotal = context.getResources().getQuantityString(R.plurals.tips_number, totalTips, totalTips);
        String txtOpen;
        String txtRanking;
        if (openPredictions > 0) {
            txtOpen = context.getResources().getQuantityString(R.plurals.active_number, openPredictions, openPredictions);
            txtRanking = String.format(Locale.US, "%s (%s)", txtTotal, txtOpen);
        } else {
            txtRanking = txtTotal;
        }
        //prediction
        if (!TextUtils.isEmpty(txtRanking)) {
            mPrediction.setText(txtRanking);
        }
    }

    private void setUserDetail(JsonUser userDetail) {
        rankingName.setText(userDetail.getDisplayName());
        tagFree.setVisibility(userDetail.isFreeUnlock() ? View.VISIBLE : View.GONE);
        // A new Glide request into the same ImageView replaces the earlier request for that view,
        // so recycled rows do not show a previous user's picture once this one loads.
        Glide.with(context).load(userDetail.getProfilePictureUrl()).apply(mOptionsPlayer).into(avatar);
    }

    /**
     * Returns at once when there is no subscribe info, leaving the button as the last bind left
     * it. Otherwise the enabled state, background and tinted icon all follow isExtensible().
     */
    private void updateExtendButton(JsonUser user) {
        JsonSubscribe subscribeInfo = user.getSubscribeInfo();
        if (subscribeInfo == null) return;
        if (subscribeInfo.isExtensible()) {
            mActionExtend.setEnabled(true);
            mActionExtend.setBackgroundResource(R.drawable.bg_button_extend);
            mImageExtend.setImageDrawable(mDrawableExtensible);
        } else {
            mActionExtend.setEnabled(false);
            mActionExtend.setBackgroundResource(R.drawable.bg_button_extend_disable);
            mImageExtend.setImageDrawable(mDrawableDisExtend);
        }

        if (subscribeInfo.getEnd() != null) {
            final long end = subscribeInfo.getEnd().getMilliSec();
            String time = "-";
            // An end time at or before now keeps "-" instead of formatting a zero or negative
            // difference.
            if (end > System.currentTimeMillis()) {
                time = TimeFormatUtils.getExpireTimeDiffString(context, end - System.currentTimeMillis());
            }
            mTextExtendDaysLeft.setVisibility(View.VISIBLE);
            mTextExtendDaysLeft.setText(time);
        } else {
            mTextExtendDaysLeft.setVisibility(View.GONE);
        }
    }


    /**
     * Shows only the panel that fits the entry state: LOADING shows the loading area,
     * FOLLOW_LOADING shows the lock panel with a spinner, and any other state shows the extend
     * panel for subscribers or the lock panel with a follow icon for everyone else.
     */
    private void updateSubscribeButton(JsonUser user) {
        //check nếu chưa đăng nhập thì ẩn màn hình đó đi
        if (!UserUtils.isSignIn(context) || user.getUserId().equals(UserUtils.getCurrentUserId())) {
            subscribeContainer.setVisibility(View.GONE);
            return;
        }
        subscribeContainer.setVisibility(View.VISIBLE);

        // Only LOADING and FOLLOW_LOADING are treated specially; every other state, null included,
        // falls through to the data branch.
        final EntryState state = user.getEntryState();
        //Loading
        if (state == EntryState.LOADING) {
            //Loading area
            mLoadingContainer.setVisibility(View.VISIBLE);
            //Các View khác
            mExtendContainer.setVisibility(View.GONE);
            mLockContainer.setVisibility(View.GONE);
        } else if (state == EntryState.FOLLOW_LOADING) {
            mLoadingContainer.setVisibility(View.GONE);
            mExtendContainer.setVisibility(View.GONE);
            mLockContainer.setVisibility(View.VISIBLE);

            // INVISIBLE rather than GONE keeps the icon's space in the layout while the spinner
            // shows.
            mImageFollow.setVisibility(View.INVISIBLE);
            mProgressFollow.setVisibility(View.VISIBLE);

        } else {
            mLoadingContainer.setVisibility(View.GONE);
            //Có dữ liệu
            if (user.isSubscribing()) {
                mExtendContainer.setVisibility(View.VISIBLE);
                mLockContainer.setVisibility(View.GONE);
                updateExtendButton(user);
            } else {
                mExtendContainer.setVisibility(View.GONE);
                mLockContainer.setVisibility(View.VISIBLE);
                mImageFollow.setVisibility(View.VISIBLE);
                mProgressFollow.setVisibility(View.INVISIBLE);

                // Both branches use the same deactivated background; only the tick or add-person
                // icon tells following apart from not following.
                if (user.isFollowing()) {
                    mActionFollow.setBackground(mBgDeActivate);
                    mImageFollow.setImageDrawable(mDrawableFollow);
                } else {
                    mActionFollow.setBackground(mBgDeActivate);
                    mImageFollow.setImageDrawable(mDrawableUnFollow);
                }
            }
        }
    }

    /**
     * A leaderboard entry without a user returns before any view is touched, so the row keeps its
     * previous contents.
     */
    void bindLeaderBoardUser(JsonLeaderBoardUser leaderBoardUser, LeaderBoardSortType sortType) {
        final JsonUser jsonUser = leaderBoardUser.getUser();
        if (jsonUser == null) {
            return;
        }
        setUserDetail(jsonUser);
        showLeaderBoardDetail(leaderBoardUser, sortType);
        updateSubscribeButton(jsonUser);
    }

    /**
     * Shows the rank, form and detail containers that showNoData hides, so calling this after
     * showNoData brings the statistics back; form falls back to 0 when the entry has no user.
     */
    void showLeaderBoardDetail(JsonLeaderBoardUser leaderBoardUser, LeaderBoardSortType sortType) {
        setRankDetail(sortType, leaderBoardUser);
        setTotalPrediction(leaderBoardUser.getTotalTips(), leaderBoardUser.getOpenPrediction());
        setPoint(leaderBoardUser.getHitRate(), leaderBoardUser.getPL(), leaderBoardUser.getUser() == null ? 0f : leaderBoardUser.getUser().getPerformance());
        mRank.setVisibility(View.VISIBLE);
        mFormContainer.setVisibility(View.VISIBLE);
        mDetailContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Same steps as bindViewUser: user details, overall statistics with the rank hidden, then the
     * subscribe panel.
     */
    public void bindViewExtend(JsonUser user) {
        if (user == null) return;
        setUserDetail(user);
        setLeaderBoardDefault(user);
        updateSubscribeButton(user);
    }

    /**
     * A null user returns without changing any view.
     */
    public void bindViewUser(JsonUser user) {
        if (user == null) return;
        setUserDetail(user);
        setLeaderBoardDefault(user);
        updateSubscribeButton(user);
    }

    /**
     * The message depends on the stored open-prediction leaderboard preference and goes in
     * parentheses in the prediction field; the name and avatar are left as they are.
     */
    void showNoData() {
        final String active;
        if (PrefsUtils.isLeaderBoardOpenPrediction(context)) {
            active = context.getString(R.string.sentence_no_active_tips);
        } else {
            active = context.getString(R.string.sentence_no_ranking);
        }
        mPrediction.setText(String.format("(%s)", active));
        mRank.setVisibility(View.GONE);
        mFormContainer.setVisibility(View.GONE);
        mDetailContainer.setVisibility(View.GONE);
    }

    /**
     * The last row (position == size - 1) gets shadow 8 and no bottom divider, and every other row
     * gets shadow 0 and a divider. For example, with size 5 only position 4 counts as last.
     */
    public void updateEntry(int position, int size) {
        int shadow;
        boolean isLast = position == size - 1;
        if (isLast) {
            dividerBottom.setVisibility(View.GONE);
            shadow = 8;
        } else {
            shadow = 0;
            dividerBottom.setVisibility(View.VISIBLE);
        }
        cardView.setShadow(shadow);
    }
}
