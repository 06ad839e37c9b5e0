/*
 * Shows unlocked matches as an expandable RecyclerView list: each group row is a match, its child
 * rows are the tips posted on it, and a loading row can be appended after the matches. setData
 * copies the given matches into mRawData and rebuilds the flat group list mData from it, while an
 * observer on the view model's loading-more flag adds or removes the shared LoadingModel entry in
 * that same list and refreshes the whole adapter. Both view holders read their rows back out of
 * mData by position through getGroup and getChild. Clicks on a row are not handled here but passed
 * to the AdapterListener as a match id, a user id or a group position, and expanding or collapsing
 * a group is left to that listener.
 */
package com.valrario.tipsterpro.ui.unlock;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.valrario.android.cardview.CardViewOptional;
import com.valrario.android.common.utils.CollectionsUtils;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.MatchStatus;
import com.valrario.tipsterpro.common.util.NumberUtils;
import com.valrario.tipsterpro.common.util.TimeFormatUtils;
import com.valrario.tipsterpro.glide.CircleTransformation;
import com.valrario.tipsterpro.io.api.ImageApi;
import com.valrario.tipsterpro.io.model.JsonUnlockedMatch;
import com.valrario.tipsterpro.io.model.JsonUnlockedMatchTips;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.model.LoadingModel;
import com.valrario.tipsterpro.io.model.OddsPlacement;
import com.valrario.tipsterpro.io.model.TimeModel;
import com.valrario.tipsterpro.ui.adapter.LoadingViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

/**
 * Group and child holders are typed only as RecyclerView.ViewHolder, so each bind method casts to
 * the concrete holder that the matching create method built for that view type.
 */
public class UnlockedMatchesAdapter extends AbstractExpandableItemAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder> {

    /**
     * An empty interface that brings ExpandableItemConstants into scope under a short name, so the
     * expand flag can be read as Expandable.STATE_FLAG_IS_EXPANDED.
     */
    private interface Expandable extends ExpandableItemConstants {}
    /**
     * Group view types, taken from the runtime class of the entry in mData; an entry that is
     * neither a match nor a LoadingModel gets the base class's value.
     */
    private static final int TYPE_GROUP_MATCH = 0;
    private static final int TYPE_LOADING = 1;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The rows on screen: the matches copied from mRawData, plus the LoadingModel entry while more
     * data loads. It stays null until setData first runs, and while it is null the group count is
     * 0 and loading events are ignored.
     */
    private ArrayList<Object> mData;
    /**
     * The adapter's own copy of the last list given to setData, used as the source each time
     * buildData rebuilds mData.
     */
    private ArrayList<JsonUnlockedMatch> mRawData;
    private AdapterListener mOnAdapterListener;
    
    @NonNull
    private final UnlockedMatchViewModel mUnlockedMatchViewModel;
    /**
     * The fragment is the lifecycle owner for the loading observer, so that observer is bound to
     * the fragment's lifecycle.
     */
    private final LifecycleOwner mLifecycleOwner;

    /**
     * Form colours are looked up once here and then chosen per tip in bindTip according to its
     * performance value.
     */
    private int mColorFormPro;
    private int mColorFormGood;
    private int mColorFormFair;
    private int mColorFormPoor;
    private int mColorFormDisable;

    /**
     * Glide options are built once and shared: team logos get only a placeholder, while player
     * avatars are center-cropped, clipped to a circle and shown with a vector placeholder.
     */
    private RequestOptions mRequestOptionsTeam;
    private RequestOptions mRequestOptionsPlayer;

    /**
     * The lifecycle owner and view model have to be assigned before initLoadMoreListener runs,
     * because registering the observer reads both fields.
     */
    UnlockedMatchesAdapter(UnlockedMatchesFragment fragment, @Nonnull UnlockedMatchViewModel unlockedMatchViewModel,
                           AdapterListener adapterListener) {
        mContext = fragment.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        mOnAdapterListener = adapterListener;

        mLifecycleOwner = fragment;
        mUnlockedMatchViewModel = unlockedMatchViewModel;

        initLoadMoreListener();
        mColorFormPro = ContextCompat.getColor(mContext, R.color.form_pro);
        mColorFormGood = ContextCompat.getColor(mContext, R.color.form_good);
        mColorFormFair = ContextCompat.getColor(mContext, R.color.form_fair);
        mColorFormPoor = ContextCompat.getColor(mContext, R.color.form_poor);
        mColorFormDisable = ContextCompat.getColor(mContext, R.color.light_gray);

        mRequestOptionsTeam = new RequestOptions().placeholder(R.drawable.ic_placeholder_team_min);
        VectorDrawableCompat placeholderPlayer = VectorDrawableCompat.create(mContext.getResources(),
                                                                             R.drawable.ic_placeholder_person_blue,
                                                                             mContext.getTheme());

        mRequestOptionsPlayer = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new CircleTransformation(mContext)))
                                              .placeholder(placeholderPlayer);

        // Ids come from getGroupId and getChildId, which return positions, so an id belongs to a
        // slot in the list and not to a particular match or tip.
        setHasStableIds(true);
    }

    /**
     * Builds a new list on each call, so any loading row that was in the old mData is dropped.
     * Empty or null raw data gives an empty, non-null list, to which the loading observer can
     * still add its row.
     */
    private void buildData() {
        mData = new ArrayList<>();
        if (!CollectionsUtils.isEmpty(mRawData)) {
            mData.addAll(mRawData);
        }
    }

    /**
     * Returns null when the group is a loading row or the match has no tips. Otherwise it indexes
     * the tip list directly, so childPosition must be below the size that getChildCount reported.
     */
    private JsonUnlockedMatchTips getChild(int groupPosition, int childPosition) {
        Object entry = getGroup(groupPosition);
        if (!(entry instanceof JsonUnlockedMatch))
            return null;

        JsonUnlockedMatch unlockedMatch = (JsonUnlockedMatch) entry;
        List<JsonUnlockedMatchTips> tipsList = unlockedMatch.getTipsList();
        if (CollectionsUtils.isEmpty(tipsList))
            return null;

        return tipsList.get(childPosition);
    }

    /**
     * Returns null only when mData is null or empty; in every other case groupPosition must be a
     * valid index into mData.
     */
    private Object getGroup(int groupPosition) {
        if (CollectionsUtils.isEmpty(mData))
            return null;

        return mData.get(groupPosition);
    }

    /**
     * When the flag is true the LoadingModel singleton is appended to the end of mData. When it is
     * false, the first occurrence of that singleton is removed. After either change the whole list
     * is refreshed with notifyDataSetChanged.
     */
    private void initLoadMoreListener(){
        mUnlockedMatchViewModel.isLoadingMore().observe(mLifecycleOwner, isLoadingMore -> {
            if(isLoadingMore == null || mData == null){
                return;
            }
            if(isLoadingMore){
                mData.add(LoadingModel.getInstance());
            }else {
                int index = mData.indexOf(LoadingModel.getInstance());
                // If the flag is false and no loading row is present, the method returns before
                // notifyDataSetChanged, so that case causes no refresh.
                if(index == -1){
                    return;
                }
                mData.remove(LoadingModel.getInstance());
            }
            notifyDataSetChanged();
        });
    }


    /**
     * Loading rows have no children. A match whose tip list is null also reports 0, and an empty
     * tip list reports 0 through size().
     */
    @Override
    public int getChildCount(int groupPosition) {
        Object entry = getGroup(groupPosition);
        if (!(entry instanceof JsonUnlockedMatch)) {
            return 0;
        }

        JsonUnlockedMatch unlockedMatch = (JsonUnlockedMatch) entry;
        List<JsonUnlockedMatchTips> tipsList = unlockedMatch.getTipsList();
        if (tipsList == null) {
            return 0;
        } else {
            return tipsList.size();
        }
    }

    /**
     * Returns the child position itself, for example 0, 1 and 2 for a match with three tips.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        if (mData == null) {
            return 0;
        } else {
            return mData.size();
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        Object entry = getGroup(groupPosition);
        if(entry instanceof JsonUnlockedMatch){
            return TYPE_GROUP_MATCH;
        }else if(entry instanceof LoadingModel){
            return TYPE_LOADING;
        }

        return super.getGroupItemViewType(groupPosition);
    }

    /**
     * There is only one child layout, so every child holder here is a TipsViewHolder created by
     * onCreateChildViewHolder.
     */
    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder,
                                      int groupPosition,
                                      int childPosition,
                                      int viewType) {

        TipsViewHolder tipsViewHolder = (TipsViewHolder) holder;
        tipsViewHolder.bindTip(groupPosition, childPosition);
    }

    /**
     * Only match rows need data bound to them. A loading row shows its inflated layout without any
     * binding.
     */
    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int viewType) {
        switch (viewType){
            case TYPE_GROUP_MATCH:
                MatchViewHolder matchViewHolder = (MatchViewHolder) holder;
                matchViewHolder.bindMatch(groupPosition);
                break;
        }

    }

    /**
     * Expanding or collapsing is allowed only when the row view is both enabled and clickable.
     * bindMatch marks every match row as clickable.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(RecyclerView.ViewHolder holder, int groupPosition,
                                                   int x, int y, boolean expand) {
        return holder.itemView.isEnabled() && holder.itemView.isClickable();
    }

    /**
     * The view type is ignored because every child row uses the same tip layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View entry = mLayoutInflater.inflate(R.layout.list_entry_child_user_bet, parent, false);
        return new TipsViewHolder(entry);
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View entry;

        switch (viewType) {
            case TYPE_GROUP_MATCH:
                entry = mLayoutInflater.inflate(R.layout.list_entry_group_match, parent, false);
                holder = new MatchViewHolder(entry);
                break;

            // The default branch covers TYPE_LOADING and any other group type, so every entry that
            // is not a match is shown with the loading layout.
            default:
                entry = mLayoutInflater.inflate(R.layout.list_entry_loading, parent, false);
                holder = new LoadingViewHolder(entry);
                break;
        }

        return holder;
    }

    /**
     * Copies the list, so later changes to the caller's list do not change the rows, and a null
     * list counts as empty. This method only rebuilds mData and sends no notification itself.
     */
    public void setData(List<JsonUnlockedMatch> data){
        mRawData = new ArrayList<>();
        if(data != null){
            mRawData.addAll(data);
        }

        buildData();
    }

    /**
     * The adapter never expands or collapses a group on its own. Group rows and tip rows send
     * their group position here, and the listener decides what happens.
     */
    public interface AdapterListener {

        // match click event
        public void onClickMatch(String matchId);

        // user bet item click event
        public void onClickUser(String userId);

        // toggle group expand
        public void expandGroup(int groupPosition);

        // toggle group collapse
        public void collapseGroup(int groupPosition);
    }

    /**
     * Matches -----------------------------------------------------------------------------------
     */
    class MatchViewHolder extends AbstractExpandableItemViewHolder {

        CardViewOptional container;
        View matchDetailContainer;
        View collapseContainer;
        TextView matchBetAmount;
        View betNotAvailable;
        ImageView teamAImage;
        ImageView teamBImage;
        TextView teamAName;
        TextView teamBName;
        TextView matchTime;
        TextView matchStartTime;
        View paddingTop;
        View navPadding;

        MatchViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.vContainer);
            matchDetailContainer = itemView.findViewById(R.id.vMatchDetailContainer);
            collapseContainer = itemView.findViewById(R.id.vCollapseContainer);
            matchBetAmount = itemView.findViewById(R.id.tvMatchBetAmount);
            betNotAvailable = itemView.findViewById(R.id.tv_bet_not_available);
            teamAImage = itemView.findViewById(R.id.img_team_a);
            teamBImage = itemView.findViewById(R.id.img_team_b);
            teamAName = itemView.findViewById(R.id.txt_team_a);
            teamBName = itemView.findViewById(R.id.txt_team_b);
            matchTime = itemView.findViewById(R.id.txt_match_time);
            matchStartTime = itemView.findViewById(R.id.txt_match_start_time);
            paddingTop = itemView.findViewById(R.id.vPaddingTop);
            navPadding = itemView.findViewById(R.id.view_padding_nav);
        }

        /**
         * Fills a match card from the group at groupPosition. It sets team names, the start time,
         * a status line, team logos, click handlers, the tip count and the card shadow. A null
         * entry returns early, before any view is touched.
         */
        void bindMatch(int groupPosition) {
            final JsonUnlockedMatch m = (JsonUnlockedMatch) getGroup(groupPosition);
            if (m == null) {
                return;
            }

            String teamIdA = m.getTeamIdA();
            String teamIdB = m.getTeamIdB();
            String teamNameA = m.getTeamNameA();
            String teamNameB = m.getTeamNameB();
            long timestamp = m.getTimestampMillisec();
            MatchStatus matchStatus = m.getStatus();

            // Missing names are set to empty text so that a recycled holder does not keep the
            // previous row's team name.
            if (!TextUtils.isEmpty(teamNameA)) {
                teamAName.setText(teamNameA);
            } else {
                teamAName.setText("");
            }

            if (!TextUtils.isEmpty(teamNameB)) {
                teamBName.setText(teamNameB);
            } else {
                teamBName.setText("");
            }

            // The map is created anew on each bind, so the time is always computed here from the
            // timestamp in the device's default time zone. For example, a kickoff at 18:05 local
            // time gives TimeModel(18, 5) and is shown as "18:05".
            LongSparseArray<TimeModel> timeMap = new LongSparseArray<>();
            Calendar cal = new GregorianCalendar();
            TimeModel time = timeMap.get(timestamp, null);
            if (time == null) {
                cal.setTimeInMillis(timestamp);
                time = new TimeModel(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
                timeMap.put(timestamp, time);
            }

            // Postponed and cancelled matches show "-" in place of a start time. All other
            // statuses show a zero-padded 24-hour HH:mm, formatted with Locale.US.
            String matchStartTimeString = matchStatus != MatchStatus.POSTPONED
                                          && matchStatus != MatchStatus.CANCELLED
                                          ? String.format(Locale.US, "%02d:%02d", time.getHours(), time.getMinutes())
                                          : "-";
            matchStartTime.setText(matchStartTimeString);
            // Visibility is reset to VISIBLE before the status branches, because a recycled holder
            // may still be hidden by the final else branch from an earlier row.
            matchTime.setVisibility(View.VISIBLE);

            // build match status text to display
            if (matchStatus == MatchStatus.FIXTURE) {
                // The time left is kickoff minus now in milliseconds, and becomes negative if the
                // kickoff has passed while the status is still FIXTURE. Turning it into text is
                // done by TimeFormatUtils.
                final long timeLeft = timestamp - System.currentTimeMillis();
                String matchTimeString = TimeFormatUtils.getMatchTimeDiffString(mContext, timeLeft);
                matchTime.setText(matchTimeString);

            } else if (matchStatus == MatchStatus.PLAYING) {
                matchTime.setText(R.string.playing);

            } else if (matchStatus == MatchStatus.PLAYED) {
                matchTime.setText(R.string.full_time);

            } else if (matchStatus == MatchStatus.POSTPONED) {
                matchTime.setText(R.string.match_postponed);

            } else if (matchStatus == MatchStatus.SUSPENDED) {
                matchTime.setText(R.string.match_suspended);

            } else if (matchStatus == MatchStatus.CANCELLED) {
                matchTime.setText(R.string.match_cancelled);

            } else {
                // don't display match status
                matchTime.setVisibility(View.GONE);
            }

            // Logos are loaded by team id at the default size, with the team placeholder shown
            // until each image arrives.
            Glide.with(mContext).load(ImageApi.getTeam(teamIdA, ImageApi.ImageSize.DEFAULT))
                    .apply(mRequestOptionsTeam)
                    .into(teamAImage);
            Glide.with(mContext).load(ImageApi.getTeam(teamIdB, ImageApi.ImageSize.DEFAULT))
                    .apply(mRequestOptionsTeam)
                    .into(teamBImage);

            // Listeners are set again on every bind and capture this bind's match and position, so
            // a recycled holder reports the row it shows now.
            matchDetailContainer.setOnClickListener(view -> {
                if (mOnAdapterListener != null) {
                    mOnAdapterListener.onClickMatch(m.getMatchId());
                }
            });

            // Tapping the strip below a collapsed card asks the listener to expand this group.
            collapseContainer.setOnClickListener((view) -> {
                if (mOnAdapterListener != null) {
                    mOnAdapterListener.expandGroup(groupPosition);
                }
            });

            // Setting the row clickable is what lets onCheckCanExpandOrCollapseGroup allow a
            // toggle on this row.
            itemView.setClickable(true);

            // update bottom side of group view in case match was expanded
            final boolean expanded = (getExpandStateFlags() & Expandable.STATE_FLAG_IS_EXPANDED) != 0;
            if (expanded) {
                collapseContainer.setVisibility(View.GONE);

            } else {
                collapseContainer.setVisibility(View.VISIBLE);

                // update match bet amount text
                final int betAmount = m.getTipsList() == null ? 0 : m.getTipsList().size();
                String matchBet = mContext.getResources().getQuantityString(R.plurals.active_tips_number,
                                                                            betAmount,
                                                                            betAmount);
                matchBetAmount.setText(matchBet);
            }

            // add padding at top in all adapter items except the first one
            if (groupPosition != 0) {
                paddingTop.setVisibility(View.VISIBLE);
            } else {
                paddingTop.setVisibility(View.GONE);
            }

            // The shadow code passed to CardViewOptional depends on the expand state: 15 when
            // collapsed and 7 when expanded.
            int shadow;
            if (!expanded) {
                shadow = 15;

            } else {
                shadow = 7;
            }
            // bind shadow border type
            container.setShadow(shadow);
        }
    }

    /**
     * User Bets --------------------------------------------------------------------------------------
     */

    private class TipsViewHolder extends RecyclerView.ViewHolder {

        CardViewOptional container;
        View paddingBottom;
        View dividerLine;
        ImageView userAvatar;
        TextView title;
        TextView betOn;
        TextView betAmountPredict;
        TextView formText;
        TextView formValue;
        View userBetContainer;
        View itemHide;

        TipsViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.vContainer);
            paddingBottom = itemView.findViewById(R.id.vPaddingBottom);
            dividerLine = itemView.findViewById(R.id.vDividerLine);
            userAvatar = itemView.findViewById(R.id.img_user_avatar);
            title = itemView.findViewById(R.id.txt_title);
            betOn = itemView.findViewById(R.id.txt_bet_on);
            betAmountPredict = itemView.findViewById(R.id.txt_bet_amount_predict);
            formText = itemView.findViewById(R.id.tvFormText);
            formValue = itemView.findViewById(R.id.tvFormValue);
            userBetContainer = itemView.findViewById(R.id.vUserBetContainer);
            itemHide = itemView.findViewById(R.id.vItemHide);
        }

        /**
         * Shows the tipster's display name and loads their avatar using the circular avatar
         * options. A null user returns at once.
         */
        private void handleUserData(JsonUser user) {
            if (user == null) {
                return;
            }

            title.setText(user.getDisplayName());

            Glide.with(mContext).load(user.getProfilePictureUrl())
                    .apply(mRequestOptionsPlayer)
                    .into(userAvatar);
        }

        /**
         * The team names are read first because the placement text may include them; for a
         * non-match group they are empty strings. If no tip exists at this position, the method
         * returns and leaves the views unchanged.
         */
        void bindTip(final int groupPosition, final int childPosition) {
            Object entry = getGroup(groupPosition);
            JsonUnlockedMatch unlockedMatch;
            if (entry instanceof JsonUnlockedMatch) {
                unlockedMatch = (JsonUnlockedMatch) entry;
            } else {
                unlockedMatch = null;
            }

            String teamNameA = unlockedMatch == null ? "" : unlockedMatch.getTeamNameA();
            String teamNameB = unlockedMatch == null ? "" : unlockedMatch.getTeamNameB();

            JsonUnlockedMatchTips matchTips = getChild(groupPosition, childPosition);
            if (matchTips == null) {
                return;
            }

            handleUserData(matchTips.getUser());

            // update form value colour highlighting based on form points value
            float form = matchTips.getPerformance();
            if (form >= 7f) {
                formText.setTextColor(mColorFormPro);
                formValue.setBackgroundResource(R.drawable.bg_form_pro);

            } else if (form >= 5.1f) {
                formText.setTextColor(mColorFormGood);
                formValue.setBackgroundResource(R.drawable.bg_form_good);

            } else if (form >= 3.1f) {
                formText.setTextColor(mColorFormFair);
                formValue.setBackgroundResource(R.drawable.bg_form_fair);

            } else if (form >= 0) {
                formText.setTextColor(mColorFormPoor);
                formValue.setBackgroundResource(R.drawable.bg_form_poor);

            } else {
                // form not available - show as disabled
                formText.setTextColor(mColorFormDisable);
                formValue.setBackgroundResource(R.drawable.bg_form_disable);
            }

            // in case we received form value we display it to UI, otherwise we display "n/a"
            if (form >= 0) {
                formValue.setText(String.format(Locale.US, "%.1f", form));

            } else {
                formValue.setText("n/a");
            }

            // build bet predict text -------------------------------------------------------------

            final OddsPlacement placement = matchTips.getPlacement();
            // The odds name gives a string resource id, while the placement builds its own label
            // from the context and the two team names.
            final String tipsName = mContext.getString(matchTips.getOddsName().getStringResource());
            final String placementText = placement.getString(mContext, teamNameA, teamNameB);
            final String odds = matchTips.getOdds();
            final String handicapStr = matchTips.getHandicap();

            // construct bet on text and bet value out of various fields
            String text = String.format("%s | %s", tipsName, placementText);
            if (!TextUtils.isEmpty(handicapStr)) {
                text = String.format("%s (%s)", text, handicapStr);
            }

            betOn.setText(text);

            // This builds the odds in brackets followed by the tip value as formatted by
            // NumberUtils, giving "(odds) | value".
            text = String.format(Locale.US,
                                 "(%s) | %s",
                                 odds,
                                 NumberUtils.commaNumberWithTwoDigit(matchTips.getValue()));
            betAmountPredict.setText(text);

            // The user is checked when the row is tapped, so a tip without a user ignores taps on
            // this area.
            userBetContainer.setOnClickListener((view) -> {
                if (mOnAdapterListener != null && matchTips.getUser() != null) {
                    mOnAdapterListener.onClickUser(matchTips.getUser().getUserId());
                }
            });

            // Tapping the hide item asks the listener to collapse this tip's group.
            itemHide.setOnClickListener((view) -> {
                if (mOnAdapterListener != null) {
                    mOnAdapterListener.collapseGroup(groupPosition);
                }
            });

            int shadow;
            // Only the last tip in a group shows the hide item and gets shadow code 13; every
            // other tip gets 5. With three tips, only child position 2 gets the hide item.
            if (childPosition == getChildCount(groupPosition) - 1) {
                // last tip in the group
                shadow = 13;

                // display bet collapse item to hide item
                itemHide.setVisibility(View.VISIBLE);

            } else {
                shadow = 5;

                // hide collapse bet item again
                itemHide.setVisibility(View.GONE);
            }

            // bind shadow border type
            container.setShadow(shadow);
        }
    }
}
