/*
 * Feeds an expandable RecyclerView list of bettable matches, where each group in mData is either a
 * competition header (TimeCompetitionModel) with its matches as children or a start-time header
 * (StartTimeModel) with no children. A caller fills mData through setSortedData or setTimeData,
 * then the expandable-item base class asks for counts, ids and view types and creates and binds
 * one holder per row. Match rows show the single odds market picked in the app settings, and they
 * set card shadow and bottom padding from their position in the list. Header taps, match taps and
 * odds taps are all passed to the OnBetMatchesListener, which may be null.
 */
package com.valrario.tipsterpro.ui.adapter;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.valrario.android.cardview.CardViewOptional;
import com.valrario.android.common.utils.CollectionsUtils;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.MatchStatus;
import com.valrario.tipsterpro.common.util.TimeFormatUtils;
import com.valrario.tipsterpro.io.api.ImageApi;
import com.valrario.tipsterpro.io.model.JsonAsianHandicapOffer;
import com.valrario.tipsterpro.io.model.JsonDoubleChanceOffer;
import com.valrario.tipsterpro.io.model.JsonDrawNoBetOffer;
import com.valrario.tipsterpro.io.model.JsonOdds;
import com.valrario.tipsterpro.io.model.JsonOddsOffers;
import com.valrario.tipsterpro.io.model.JsonThreeWayOffer;
import com.valrario.tipsterpro.io.model.JsonTotalOffer;
import com.valrario.tipsterpro.io.model.OddsType;
import com.valrario.tipsterpro.io.model.TimeModel;
import com.valrario.tipsterpro.setting.PrefsUtils;
import com.valrario.tipsterpro.ui.main.model.StartTimeModel;
import com.valrario.tipsterpro.ui.main.model.TimeCompetitionModel;
import com.valrario.tipsterpro.ui.main.model.TimeMatchModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Group holders are typed as plain RecyclerView.ViewHolder because two different group layouts
 * exist, while every child row uses the one MatchViewHolder layout.
 */
public class BetMatchesAdapter extends AbstractExpandableItemAdapter<RecyclerView.ViewHolder, BetMatchesAdapter.MatchViewHolder>
{
    // NOTES: two group types for sort/unsort data
    private static final int GROUP_TYPE_TIME = 0;
    /**
     * These values are what getGroupItemViewType returns and what onCreateGroupViewHolder and
     * onBindGroupViewHolder switch on, so all three must stay in step when a type is added.
     */
    private static final int GROUP_TYPE_COMP = 1;
    // NOTES: data
    private ArrayList<Object> mData;
    // NOTES: context
    private Context mContext;
    // NOTES: request option
    private RequestOptions mRequestOptionsTeam;
    // NOTES: layout inflater
    private LayoutInflater mLayoutInflater;
    // NOTES: listener
    private OnBetMatchesListener mAdapterListener;

    /// NOTES: construction ///
    public BetMatchesAdapter(Context ctx, OnBetMatchesListener adapterListener)
    {
        this.mContext = ctx;
        // The inflater is taken once from the constructor context and reused for every holder
        // created later.
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mAdapterListener = adapterListener;

        // NOTES: init request options
        mRequestOptionsTeam = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder_team_min);

        // NOTES: set has stable ids
        setHasStableIds(true);
    }

    /// NOTES: helper method ///
    private Object getGroup(int groupPosition) {
        // When CollectionsUtils.isEmpty reports the data empty this returns null instead of
        // indexing; on a non-empty list a position past the end still throws
        // IndexOutOfBoundsException from ArrayList.get.
        if(CollectionsUtils.isEmpty(this.mData)) return null;
        return this.mData.get(groupPosition);
    }

    /// NOTES: override method ///
    @Override
    public int getChildCount(int groupPosition) {
        // Only competition groups have children: a StartTimeModel header, or a competition whose
        // matches list is null, reports zero rows, while a competition holding 3 matches reports
        // 3.
        Object groupObj = getGroup(groupPosition);
        if(groupObj==null) return 0;

        int matchSize = 0;
        if(groupObj instanceof TimeCompetitionModel) {
            ArrayList<TimeMatchModel> matches = ((TimeCompetitionModel) groupObj).getMatches();
            if(matches==null) return 0;
            matchSize = matches.size();
        }
        return matchSize;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is just the index inside its group, so the first match of every group gets
        // id 0.
        return childPosition;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // Defers to the base class; onCreateChildViewHolder inflates the same match layout
        // whatever viewType it receives.
        return super.getChildItemViewType(groupPosition, childPosition);
    }

    @Override
    public int getGroupCount() {
        // Both a null list and an empty list give zero groups.
        if(this.mData==null) return 0;
        return this.mData.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is the position, so ids shift whenever the list is replaced with a
        // different order.
        return groupPosition;
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        Object obj = getGroup(groupPosition);
        // instanceof is false for null, so a missing entry or any other object type falls through
        // to the base type, which neither the create nor the bind switch handles.
        if(obj instanceof TimeCompetitionModel)
            return GROUP_TYPE_COMP;
        else if(obj instanceof StartTimeModel)
            return GROUP_TYPE_TIME;
        else
            return super.getGroupItemViewType(groupPosition);
    }

    @Override
    public void onBindChildViewHolder(MatchViewHolder holder, int groupPosition, int childPosition,
                                      @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        // Content is bound first; the rest of this method only adjusts padding and shadow by
        // position.
        holder.bind(groupPosition, childPosition);
        final int group_count = getGroupCount();
        // NOTES: card shadow flags
        int shadow = 13;
        // The final child of the last group shows the bottom padding view, and all others hide it.
        // Both branches set visibility because holders are recycled.
        if(group_count==groupPosition+1 && getChildCount(groupPosition)==childPosition+1) {
            holder.paddingNavView.setVisibility(View.VISIBLE);
        } else {
            holder.paddingNavView.setVisibility(View.GONE);

            // Only a child that is not the last in its group drops to 5; the last child of every
            // group keeps 13. In a group of 3 children, positions 0 and 1 get 5 and position 2
            // gets 13, and if that is the last group its padding view is shown as well.
            if (getChildCount(groupPosition)!=childPosition+1)
                shadow = 5;
        }
        // The shadow is applied on every bind because a recycled card may still carry the value
        // from its previous row.
        holder.wrapper.setShadow(shadow);
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition,
                                      @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        // The casts hold because onCreateGroupViewHolder built the matching holder class for the
        // same viewType; any other viewType is left unbound.
        if(viewType==GROUP_TYPE_TIME) {
            TimeViewHolder timeViewHolder = (TimeViewHolder) holder;
            timeViewHolder.bind(groupPosition);
        } else if(viewType==GROUP_TYPE_COMP) {
            CompetitionViewHolder competitionViewHolder = (CompetitionViewHolder) holder;
            competitionViewHolder.bind(groupPosition);
        }
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(RecyclerView.ViewHolder viewHolder, int groupPosition,
                                                   int x, int y, boolean expand) {
        // A group may expand or collapse only when its row is both enabled and clickable;
        // CompetitionViewHolder.bind sets clickable, while TimeViewHolder never touches it, so a
        // time header follows whatever its layout declares.
        return viewHolder.itemView.isEnabled() && viewHolder.itemView.isClickable();
    }

    @Override
    public MatchViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed so layout params resolve, with attachToRoot false because
        // RecyclerView attaches the row itself.
        View match = this.mLayoutInflater.inflate(R.layout.list_entry_bettable_match, viewGroup, false);
        return new MatchViewHolder(match);
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup viewGroup, int viewType) {
        if(viewType==GROUP_TYPE_TIME) {
            View time = this.mLayoutInflater.inflate(R.layout.list_entry_bettable_time, viewGroup, false);
            return new TimeViewHolder(time);
        } else if(viewType==GROUP_TYPE_COMP) {
            View competition = this.mLayoutInflater.inflate(R.layout.list_entry_bettable_competition, viewGroup, false);
            return new CompetitionViewHolder(competition);
        }
        // Returns null for any viewType other than the two group types.
        return null;
    }

    /// NOTES: interface method ///
    public interface OnBetMatchesListener {
        /**
         * The adapter does not expand or collapse groups itself; a competition header tap passes
         * the group position captured at bind time to this callback.
         */
        void toggleGroup(int groupPosition);
           /**
            * offerIndex is 0 for the first outcome, 1 for the middle one and 2 for the last;
            * two-outcome markets (handicap, totals, draw no bet) send only 0 and 2.
            */
           void onClickBet(OddsType oddsType, int offerIndex, String competitionId, TimeMatchModel matchModel);
           void onClickMatch(TimeMatchModel matchModel);
    }

    /// NOTES: public methods ///
    public void setSortedData(List<TimeCompetitionModel> data) {
        // Replaces mData with a new list holding the given competitions, so a null or empty input
        // leaves an empty list rather than null. Nothing is notified here, so the caller must
        // refresh the adapter afterward.
        this.mData = new ArrayList<>();
        if(CollectionsUtils.isEmpty(data)) return;
        this.mData.addAll(data);
    }

    /**
     * Same replacement as setSortedData, but the list may interleave StartTimeModel headers with
     * TimeCompetitionModel groups.
     */
    public void setTimeData(ArrayList<Object> data) {
        this.mData = new ArrayList<>();
        if(CollectionsUtils.isEmpty(data)) return;
        this.mData.addAll(data);
    }

    /// NOTES: inner class for group - competition ///
    private class CompetitionViewHolder extends AbstractExpandableItemViewHolder {
        ImageView iconImage;
        TextView nameText;
        CardViewOptional cardView;
        View dividerView;
        View paddingBottomView;

        CompetitionViewHolder(View itemView) {
            super(itemView);
            this.iconImage = itemView.findViewById(R.id.img_competition_icon);
            this.nameText = itemView.findViewById(R.id.txt_competition_name);
            this.cardView = itemView.findViewById(R.id.container);
            this.dividerView = itemView.findViewById(R.id.v_divider);
            this.paddingBottomView = itemView.findViewById(R.id.vPaddingBottom);
        }

        void bind(final int groupPosition) {
            // The cast assumes the group at this position is a competition, which
            // getGroupItemViewType guarantees for this holder; null only comes back when the data
            // is empty.
            TimeCompetitionModel compModel = (TimeCompetitionModel) getGroup(groupPosition);
            if(compModel == null) return;

            // NOTES: get competition data
            String competitionId = compModel.getCompetitionId();
            String competitionName = compModel.getDisplayName();

            // NOTES: display image and name
            if(!TextUtils.isEmpty(competitionName))
                this.nameText.setText(competitionName);
            // An empty name or id skips the update, so the view keeps whatever text or image it
            // already shows.
            if(!TextUtils.isEmpty(competitionId)) {
                Glide.with(mContext)
                        .load(ImageApi.getCompetition(competitionId, ImageApi.ImageSize.DEFAULT))
                        .apply(mRequestOptionsTeam)
                        .into(this.iconImage);
            }

            // NOTES: set listener
            this.itemView.setOnClickListener(v -> {
                // The position is captured when the row is bound, so the callback receives the
                // position as it was at that bind.
                if(mAdapterListener != null)
                    mAdapterListener.toggleGroup(groupPosition);
            });

            // NOTES: is expanded
            this.itemView.setClickable(true);
            // Expand state comes from the base holder's flags, and the expanded bit is tested with
            // a mask.
            int expandState = getExpandStateFlags();
            boolean isExpand = (expandState & Expandable.STATE_FLAG_IS_EXPANDED) != 0;

            // NOTES: padding and shadow
            boolean needPadding = false;
            // Shadow and divider follow the expand state: expanded gives 7 with the divider shown;
            // collapsed gives 15 with it hidden. Only a collapsed last group gets bottom padding,
            // e.g. with 4 groups, position 3 matches getGroupCount()==3+1 and shows it.
            int shadow = 7;
            if(isExpand) {
                this.dividerView.setVisibility(View.VISIBLE);
            } else {
                shadow = 15;
                this.dividerView.setVisibility(View.GONE);

                if(getGroupCount()==groupPosition+1)
                    needPadding = true;
            }
            // Both visibilities are set explicitly because the holder may be recycled from a row
            // with a different state.
            if(needPadding)
                this.paddingBottomView.setVisibility(View.VISIBLE);
            else
                this.paddingBottomView.setVisibility(View.GONE);
            this.cardView.setShadow(shadow);
        }
    }

    /// NOTES: inner class for group - time ///
    private class TimeViewHolder extends AbstractExpandableItemViewHolder {
        View containerView;
        View paddingBottomView;
        TextView timeText;

        TimeViewHolder(View itemView) {
            super(itemView);
            this.containerView = itemView.findViewById(R.id.container);
            this.paddingBottomView = itemView.findViewById(R.id.vPaddingBottom);
            this.timeText = itemView.findViewById(R.id.textTime);
        }

        void bind(int groupPosition) {
            // The text is set only when a StartTimeModel exists at this position; otherwise the
            // view keeps its old text.
            StartTimeModel timeModel = (StartTimeModel) getGroup(groupPosition);
            if(timeModel!=null) {
                String timeText = timeModel.getStartTimeText();
                this.timeText.setText(timeText);
            }
        }
    }

    /// NOTES: this class consist of matches that displayed under group ///
    class MatchViewHolder extends AbstractExpandableItemViewHolder {
        /**
         * Card whose shadow value is set by onBindChildViewHolder, not by bind, after the content
         * has been filled.
         */
        CardViewOptional wrapper;
        View threeWayLayout;
        View handicapLayout;
        View overUnderLayout;
        View doubleChanceLayout;
        View drawNoBetLayout;
        View oddEvenLayout;

        View betNotAvailableText;

        /**
         * Each market reuses up to three slots a, b and c; the field names say which outcome a
         * slot carries in that market.
         */
        TextView threeWayAText;
        TextView threeWayDrawText;
        TextView threeWayBText;
        TextView handicapAOdds;
        TextView handicapBOdds;
        TextView handicapAText;
        TextView handicapBText;
        TextView handicapCText;
        TextView overUnderAText;
        TextView overUnderTotalText;
        TextView overUnderBText;
        TextView doubleChanceAText;
        TextView doubleChanceBText;
        TextView doubleChanceCText;
        TextView drawNoBetAText;
        TextView drawNoBetBText;
        TextView drawNoBetCText;

        View handicapAContainer;
        View handicapBContainer;
        View threeWayAContainer;
        View threeWayBContainer;
        View threeWayCContainer;
        View overUnderAContainer;
        View overUnderCContainer;
        View doubleChanceAContainer;
        View doubleChanceBContainer;
        View doubleChanceCContainer;
        View drawNoBetAContainer;
        View drawNoBetBContainer;

        ImageView teamAImage;
        ImageView teamBImage;
        TextView teamANameText;
        TextView teamBNameText;
        TextView matchTimeText;
        TextView matchStartTimeText;
        /**
         * Extra padding view that onBindChildViewHolder shows only under the last child of the
         * last group.
         */
        View paddingNavView;

        MatchViewHolder(View v) {
            super(v);

            this.wrapper = v.findViewById(R.id.ll_wrapper);

            this.threeWayLayout = v.findViewById(R.id.ll_odd_threeway);
            this.handicapLayout = v.findViewById(R.id.ll_odd_handicap);
            this.overUnderLayout = v.findViewById(R.id.ll_odd_over_under);
            this.doubleChanceLayout = v.findViewById(R.id.ll_odd_double_chance);
            this.drawNoBetLayout = v.findViewById(R.id.ll_odd_draw_no_bet);
            this.oddEvenLayout = v.findViewById(R.id.ll_odd_odd_even);

            this.betNotAvailableText = v.findViewById(R.id.tv_bet_not_available);

            this.handicapAContainer = v.findViewById(R.id.vHandicapAContainer);
            this.handicapBContainer = v.findViewById(R.id.vHandicapBContainer);
            this.threeWayAContainer = v.findViewById(R.id.vThreeWayAContainer);
            this.threeWayBContainer = v.findViewById(R.id.vThreeWayBContainer);
            this.threeWayCContainer = v.findViewById(R.id.vThreeWayCContainer);
            this.overUnderAContainer = v.findViewById(R.id.vOverUnderAContainer);
            this.overUnderCContainer = v.findViewById(R.id.vOverUnderCContainer);
            this.doubleChanceAContainer = v.findViewById(R.id.vDoubleChanceAContainer);
            this.doubleChanceBContainer = v.findViewById(R.id.vDoubleChanceBContainer);
            this.doubleChanceCContainer = v.findViewById(R.id.vDoubleChanceCContainer);
            this.drawNoBetAContainer = v.findViewById(R.id.vDrawNoBetAContainer);
            this.drawNoBetBContainer = v.findViewById(R.id.vDrawNoBetBContainer);

            // The handicap line labels exist only in the handicap layout, and handleHandicap shows
            // one of them at a time.
            this.handicapAOdds = this.handicapLayout.findViewById(R.id.tv_handicap_a_odds);
            this.handicapBOdds = this.handicapLayout.findViewById(R.id.tv_handicap_b_odds);

            // All five market layouts use the same ids tv_handicap_a, b and c, so each lookup is
            // scoped to its own layout; findViewById from the root would return the first match
            // for every market.
            this.threeWayAText = this.threeWayLayout.findViewById(R.id.tv_handicap_a);
            this.handicapAText = this.handicapLayout.findViewById(R.id.tv_handicap_a);
            this.overUnderAText = this.overUnderLayout.findViewById(R.id.tv_handicap_a);
            this.doubleChanceAText = this.doubleChanceLayout.findViewById(R.id.tv_handicap_a);
            this.drawNoBetAText = this.drawNoBetLayout.findViewById(R.id.tv_handicap_a);

            this.threeWayDrawText = this.threeWayLayout.findViewById(R.id.tv_handicap_b);
            this.handicapBText = this.handicapLayout.findViewById(R.id.tv_handicap_b);
            this.overUnderTotalText = this.overUnderLayout.findViewById(R.id.tv_handicap_b);
            this.doubleChanceBText = this.doubleChanceLayout.findViewById(R.id.tv_handicap_b);
            this.drawNoBetBText = this.drawNoBetLayout.findViewById(R.id.tv_handicap_b);

            this.threeWayBText = this.threeWayLayout.findViewById(R.id.tv_handicap_c);
            this.handicapCText = this.handicapLayout.findViewById(R.id.tv_handicap_c);
            this.overUnderBText = this.overUnderLayout.findViewById(R.id.tv_handicap_c);
            this.doubleChanceCText = this.doubleChanceLayout.findViewById(R.id.tv_handicap_c);
            this.drawNoBetCText = this.drawNoBetLayout.findViewById(R.id.tv_handicap_c);

            this.teamAImage = v.findViewById(R.id.img_team_a);
            this.teamBImage = v.findViewById(R.id.img_team_b);
            this.teamANameText = v.findViewById(R.id.txt_team_a);
            this.teamBNameText = v.findViewById(R.id.txt_team_b);
            this.matchTimeText = v.findViewById(R.id.txt_match_time);
            this.matchStartTimeText = v.findViewById(R.id.txt_match_start_time);
            this.paddingNavView = v.findViewById(R.id.view_padding_nav);
        }

        void bind(final int groupPosition, final int childPosition) {
            TimeCompetitionModel compModel = getCompetition(groupPosition);
            // getMatch returns Object, so the result is cast here; a null result ends the bind
            // before any view changes.
            TimeMatchModel matchModel = (TimeMatchModel) getMatch(groupPosition, childPosition);
            if(matchModel == null) return;

            // compModel is non-null here, because getMatch returns null whenever the competition
            // is missing.
            String competitionId = compModel.getCompetitionId();
            String teamAId = matchModel.getTeamAId();
            String teamBId = matchModel.getTeamBId();
            String teamAName = matchModel.getTeamAName();
            String teamBName = matchModel.getTeamBName();
            long millis = matchModel.getTimestamp();
            MatchStatus matchStatus = matchModel.getStatus();
            boolean unknownStartTime = matchModel.isUnknownStartTime();

            // NOTES: display team names
            if(!TextUtils.isEmpty(teamAName))
                this.teamANameText.setText(teamAName);
            if(!TextUtils.isEmpty(teamBName))
                this.teamBNameText.setText(teamBName);

            // NOTES: hide all odds blocks and show "not available" by default
            this.betNotAvailableText.setVisibility(View.VISIBLE);
            // Every market block is hidden and "not available" is shown first, so a recycled row
            // never keeps an old market. A handler then reveals its own block and hides the notice
            // only when an offer exists.
            this.threeWayLayout.setVisibility(View.GONE);
            this.handicapLayout.setVisibility(View.GONE);
            this.overUnderLayout.setVisibility(View.GONE);
            this.doubleChanceLayout.setVisibility(View.GONE);
            this.drawNoBetLayout.setVisibility(View.GONE);

            // NOTES: display the odds type chosen in settings
            OddsType usingOdds = PrefsUtils.getUsingOddsType(mContext);
            // The market comes from saved settings on each bind; for any other setting no handler
            // runs and the "not available" notice stays.
            if(usingOdds == OddsType.ASIAN_HANDICAP)
                handleHandicap(matchModel, competitionId, usingOdds);
            else if(usingOdds == OddsType.DOUBLE_CHANCE)
                handleDoubleChance(matchModel, competitionId, usingOdds);
            else if(usingOdds == OddsType.DRAW_NO_BET)
                handleDrawNoBet(matchModel, competitionId, usingOdds);
            else if(usingOdds == OddsType.THREE_WAY)
                handleThreeWay(matchModel, competitionId, usingOdds);
            else if(usingOdds == OddsType.TOTALS)
                handleTotal(matchModel, competitionId, usingOdds);

            // NOTES: hours and minutes of the start time
            LongSparseArray<TimeModel> timeCached = new LongSparseArray<>();
            Calendar calendar = new GregorianCalendar();
            TimeModel timeModel = timeCached.get(millis, null);
            if (timeModel==null) {
                // The timestamp is converted to hour and minute in the device's default time zone
                // through GregorianCalendar.
                calendar.setTimeInMillis(millis);
                final int hours = calendar.get(Calendar.HOUR_OF_DAY);
                final int minutes = calendar.get(Calendar.MINUTE);
                timeModel = new TimeModel(hours, minutes);
                timeCached.put(millis, timeModel);
            }

            //  NOTES: display times
            String startTimeText;
            // Postponed and cancelled matches show "-", whatever the timestamp; otherwise an
            // unknown start time shows "?".
            if(matchStatus==MatchStatus.POSTPONED || matchStatus==MatchStatus.CANCELLED) {
                    startTimeText = "-";
            } else {
                if (!unknownStartTime) {
                    final int hours = timeModel.getHours();
                    final int minutes = timeModel.getMinutes();
                    // Locale.US keeps ASCII digits, and %02d pads to two places, so hours 9 and
                    // minutes 5 give "09:05".
                    startTimeText = String.format(Locale.US,"%02d:%02d", hours, minutes);
                } else {
                    startTimeText = "?";
                }
            }
            this.matchStartTimeText.setText(startTimeText);

            // NOTES: time left before start, or match status
            this.matchTimeText.setVisibility(View.VISIBLE);
            // The label is made visible just above because a recycled row may have been hidden by
            // the final else. For a fixture the remaining time is the start minus now, which is
            // negative once the start has passed, and TimeFormatUtils turns it into text.
            if(matchStatus==MatchStatus.FIXTURE) {
                long current_millis = System.currentTimeMillis(); // current
                long timeDiffMillis = millis - current_millis;
                String matchTimeFormat = TimeFormatUtils.getMatchTimeDiffString(mContext, timeDiffMillis);
                this.matchTimeText.setText(matchTimeFormat);
            } else {
                // Every other known status maps to a fixed string; any status not listed hides the
                // label.
                if(matchStatus==MatchStatus.PLAYING)
                    this.matchTimeText.setText(R.string.playing);
                else if(matchStatus==MatchStatus.PLAYED)
                    this.matchTimeText.setText(R.string.full_time);
                else if(matchStatus==MatchStatus.POSTPONED)
                    this.matchTimeText.setText(R.string.match_postponed);
                else if(matchStatus==MatchStatus.SUSPENDED)
                    this.matchTimeText.setText(R.string.match_suspended);
                else if(matchStatus==MatchStatus.CANCELLED)
                    this.matchTimeText.setText(R.string.match_cancelled);
                else
                    this.matchTimeText.setVisibility(View.GONE);
            }

            // NOTES: display team images
            Glide.with(mContext)
                    .load(ImageApi.getTeam(teamAId, ImageApi.ImageSize.DEFAULT))
                    .apply(mRequestOptionsTeam)
                    .into(this.teamAImage);
            // Both team icons use the shared placeholder options, and their image URLs are built
            // by ImageApi from the team ids.
            Glide.with(mContext)
                    .load(ImageApi.getTeam(teamBId, ImageApi.ImageSize.DEFAULT))
                    .apply(mRequestOptionsTeam)
                    .into(this.teamBImage);

            // NOTES: set on click listener for this child
            this.itemView.setOnClickListener(v -> {
                // The lambda captures this match model, so a tap reports the match that was bound
                // last.
                if(mAdapterListener!=null)
                    mAdapterListener.onClickMatch(matchModel);
            });
        }

        /// NOTES: helper methods ///
        private TimeCompetitionModel getCompetition(int groupPosition) {
            // A null result means the data was empty; the cast assumes a competition is stored at
            // this position.
            return (TimeCompetitionModel) getGroup(groupPosition);
        }

        /**
         * Returns null when the competition is missing or its match list is empty; a child index
         * past the end of a non-empty list throws from List.get.
         */
        private Object getMatch(int groupPosition, int childPosition) {
            TimeCompetitionModel compModel = getCompetition(groupPosition);
            if(compModel == null) return null;

            List<TimeMatchModel> matches = compModel.getMatches();
            if(CollectionsUtils.isEmpty(matches)) return null;

            // NOTES: a child is a match
            return matches.get(childPosition);
        }

        /// NOTES: odds methods ///
        private void handleHandicap(TimeMatchModel matchModel, String competitionId, OddsType oddsType) {
            // A match without odds, or without handicap offers, returns early and leaves the "not
            // available" notice visible.
            JsonOdds odds = matchModel.getOdds();
            JsonOddsOffers<JsonAsianHandicapOffer> oddsOffers = (odds == null) ? null : odds.getAsianHandicapOdds();
            // NOTES: check null
            if(oddsOffers==null) return;

            // NOTES: only the first offer is shown
            List<JsonAsianHandicapOffer> offers = oddsOffers.getOffers();
            // An empty offers list also keeps the notice; otherwise the notice is hidden before
            // the block is filled.
            if(offers.size() <= 0) return;
            this.betNotAvailableText.setVisibility(View.GONE);

            // NOTES: display handicap odds
            this.handicapLayout.setVisibility(View.VISIBLE);
            JsonAsianHandicapOffer offer = offers.get(0);
            // Both prices are parsed and printed again with two decimals, so "1.9" becomes "1.90";
            // a string that is not a number makes Float.valueOf throw NumberFormatException.
            float teamA = Float.valueOf(offer.getTeamA());
            float teamB = Float.valueOf(offer.getTeamB());
            this.handicapAText.setText(String.format(Locale.US, "%.2f", teamA));
            this.handicapBText.setText(String.format(Locale.US, "%.2f", teamB));

            // NOTES: handicap header
            String handicap = offer.getHandicap();
            // The sign of the line picks the side: "-0.5" has every minus removed and shows "0.5"
            // over team A, while "0.5" shows as is over team B. INVISIBLE, not GONE, keeps the
            // unused label's space so the layout does not shift.
            if (handicap.contains("-")) {
                handicap = handicap.replaceAll("-", "");
                this.handicapAOdds.setText(handicap);
                this.handicapAOdds.setVisibility(View.VISIBLE);
                this.handicapBOdds.setVisibility(View.INVISIBLE);
            } else {
                this.handicapBOdds.setText(handicap);
                this.handicapAOdds.setVisibility(View.INVISIBLE);
                this.handicapBOdds.setVisibility(View.VISIBLE);
            }

            // NOTES: click listener
            this.handicapAContainer.setOnClickListener(v -> {
                if(mAdapterListener!=null)
                    mAdapterListener.onClickBet(oddsType, 0, competitionId, matchModel);
            });
            this.handicapBContainer.setOnClickListener(v -> {
                if(mAdapterListener!=null)
                    mAdapterListener.onClickBet(oddsType, 2, competitionId, matchModel);
            });
        }

        private void handleThreeWay(TimeMatchModel matchModel, String competitionId, OddsType oddsType) {
            JsonOdds odds = matchModel.getOdds();
            JsonOddsOffers<JsonThreeWayOffer> oddsOffers = (odds == null) ? null : odds.getThreeWayOdds();
            // NOTES: check null
            if(oddsOffers==null) return;

            // NOTES: only the first offer is shown
            List<JsonThreeWayOffer> offers = oddsOffers.getOffers();
            if(offers.size() <= 0) return;
            this.betNotAvailableText.setVisibility(View.GONE);

            // NOTES: display three way odds
            this.threeWayLayout.setVisibility(View.VISIBLE);
            // Three-way prices are shown as the strings received, with no parsing or formatting.
            JsonThreeWayOffer offer = offers.get(0);
            this.threeWayAText.setText(offer.getTeamA());
            this.threeWayDrawText.setText(offer.getDraw());
            this.threeWayBText.setText(offer.getTeamB());

            // NOTES: click listener
            this.threeWayAContainer.setOnClickListener(v -> {
                if(mAdapterListener!=null)
                    mAdapterListener.onClickBet(oddsType, 0, competitionId, matchModel);
            });
            this.threeWayBContainer.setOnClickListener(v -> {
                if(mAdapterListener!=null)
                    mAdapterListener.onClickBet(oddsType, 1, competitionId, matchModel);
            });
            this.threeWayCContainer.setOnClickListener(v -> {
                if(mAdapterListener!=null)
                    mAdapterListener.onClickBet(oddsType, 2, competitionId, matchModel);
            });
        }

        private void handleTotal(TimeMatchModel matchModel, String competitionId, OddsType oddsType) {
            JsonOdds odds = matchModel.getOdds();
            JsonOddsOffers<JsonTotalOffer> oddsOffers = (odds == null) ? null : odds.getTotalOdds();
            // NOTES: check null
            if(oddsOffers==null) return;

            // NOTES: only the first offer is shown
            List<JsonTotalOffer> offers = oddsOffers.getOffers();
            if(offers.size() <= 0) return;
            this.betNotAvailableText.setVisibility(View.GONE);

            // NOTES: display over under offer odds and listener
            this.overUnderLayout.setVisibility(View.VISIBLE);
            // Over, total goals and under fill slots a, b and c; only the over and under slots
            // accept taps.
            JsonTotalOffer offer = offers.get(0);
            this.overUnderAText.setText(offer.getOver());
            this.overUnderTotalText.setText(offer.getTotalGoal());
            this.overUnderBText.setText(offer.getUnder());

            // NOTES: click listener
            this.overUnderAContainer.setOnClickListener(v -> {
                if(mAdapterListener!=null)
                    mAdapterListener.onClickBet(oddsType, 0, competitionId, matchModel);
            });
            this.overUnderCContainer.setOnClickListener(v -> {
                if(mAdapterListener!=null)
                    mAdapterListener.onClickBet(oddsType, 2, competitionId, matchModel);
            });
        }

        private void handleDoubleChance(TimeMatchModel matchModel, String competitionId, OddsType oddsType) {
            JsonOdds odds = matchModel.getOdds();
            JsonOddsOffers<JsonDoubleChanceOffer> oddsOffers = (odds == null) ? null : odds.getDoubleChanceOdds();
            // NOTES: check null
            if(oddsOffers==null) return;

            // NOTES: only the first offer is shown
            List<JsonDoubleChanceOffer> offers = oddsOffers.getOffers();
            if(offers.size() <= 0) return;
            this.betNotAvailableText.setVisibility(View.GONE);

            // NOTES: display double chance offer odds and listener
            this.doubleChanceLayout.setVisibility(View.VISIBLE);
            // The 1X, 12 and X2 prices fill slots a, b and c, in the order the tap indices 0, 1
            // and 2 follow.
            JsonDoubleChanceOffer offer = offers.get(0);
            this.doubleChanceAText.setText(offer.get1X());
            this.doubleChanceBText.setText(offer.get12());
            this.doubleChanceCText.setText(offer.getX2());

            // NOTES: click listener
            this.doubleChanceAContainer.setOnClickListener(v -> {
                if(mAdapterListener!=null)
                    mAdapterListener.onClickBet(oddsType, 0, competitionId, matchModel);
            });
            this.doubleChanceBContainer.setOnClickListener(v -> {
                if(mAdapterListener!=null)
                    mAdapterListener.onClickBet(oddsType, 1, competitionId, matchModel);
            });
            this.doubleChanceCContainer.setOnClickListener(v -> {
                if(mAdapterListener!=null)
                    mAdapterListener.onClickBet(oddsType, 2, competitionId, matchModel);
            });
        }

        private void handleDrawNoBet(TimeMatchModel matchModel, String competitionId, OddsType oddsType) {
            JsonOdds odds = matchModel.getOdds();
            JsonOddsOffers<JsonDrawNoBetOffer> oddsOffers = (odds == null) ? null : odds.getDrawNoBetOdds();
            // NOTES: check null
            if(oddsOffers==null) return;

            // NOTES: only the first offer is shown
            List<JsonDrawNoBetOffer> offers = oddsOffers.getOffers();
            if(offers.size() <= 0) return;
            this.betNotAvailableText.setVisibility(View.GONE);

            // NOTES: display draw no bet offer odds and listener
            this.drawNoBetLayout.setVisibility(View.VISIBLE);
            // Only slots a and b are filled; the c text view of this layout is not set here.
            JsonDrawNoBetOffer offer = offers.get(0);
            this.drawNoBetAText.setText(offer.getTeamA());
            this.drawNoBetBText.setText(offer.getTeamB());

            // NOTES: click listener
            this.drawNoBetAContainer.setOnClickListener(v -> {
                if(mAdapterListener!=null)
                    mAdapterListener.onClickBet(oddsType, 0, competitionId, matchModel);
            });
            this.drawNoBetBContainer.setOnClickListener(v -> {
                if(mAdapterListener!=null)
                    mAdapterListener.onClickBet(oddsType, 2, competitionId, matchModel);
            });
        }
    }

    /**
     * Local alias that gives short access to the library's expand-state constants such as
     * STATE_FLAG_IS_EXPANDED.
     */
    private interface Expandable extends ExpandableItemConstants {}
}
