/*
 * Flattens a JsonTopTips response into one mixed list of headers, tip rows and popular-match rows,
 * and binds each entry to its own view holder in a RecyclerView. setTips rebuilds mData,
 * getItemViewType classifies each entry by its runtime class, and onCreateViewHolder and
 * onBindViewHolder dispatch on that type. Rows between two headers are drawn as one card: each tip
 * or match row checks its neighbours' types to choose its top and bottom shadow, padding and
 * divider. Clicks go to the TopTipsListener given at construction, which reads the item at the
 * holder's current adapter position.
 */
package com.valrario.tipsterpro.ui.tip;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrario.android.cardview.CardViewOptional;
import com.valrario.android.common.utils.CollectionsUtils;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.MatchStatus;
import com.valrario.tipsterpro.common.util.TimeFormatUtils;
import com.valrario.tipsterpro.io.api.ImageApi;
import com.valrario.tipsterpro.io.model.JsonMatchTips;
import com.valrario.tipsterpro.io.model.JsonPopularMatch;
import com.valrario.tipsterpro.io.model.JsonTipMatchInfo;
import com.valrario.tipsterpro.io.model.JsonTopTips;
import com.valrario.tipsterpro.io.model.TimeModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Adapter class to show top tips and popular matches on list
 */

class TopTipsAdapter extends RecyclerView.Adapter {

    /**
     * getItemViewType picks these types from the class of each mData entry. VIEW_TYPE_TITLE is 0,
     * the value RecyclerView.Adapter's default getItemViewType returns, so any other kind of entry
     * falls back to a plain title row.
     */
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_TIP = 1;
    private static final int VIEW_TYPE_MATCH = 2;
    private static final int VIEW_TYPE_TITLE_SEE_ALL = 3;


    private Context mContext;
    /**
     * Holds String headers, SeeAllModel headers, JsonMatchTips and JsonPopularMatch in display
     * order. It stays null until setTips is first called, and getItemCount treats that as empty.
     */
    private ArrayList<Object> mData;
    private LayoutInflater mInflater;
    private TopTipsListener mListener;

    /**
     * Shared by both team logo loads in every match row, so the placeholder options are built once
     * in the constructor.
     */
    private RequestOptions mRequestOptionsTeam; // Avoid re-create again

    /**
     * DTO to keep view all model data
     */
    class SeeAllModel {
        /**
         * Header entry for a tip section that has a see-all link. It is an inner class so that
         * getTitle can resolve the title with the adapter's context.
         */
        private TopTipsType mTopTipsType;

        SeeAllModel(TopTipsType topTipsType) {
            this.mTopTipsType = topTipsType;
        }

        TopTipsType getTopTipsType() {
            return mTopTipsType;
        }

        public String getTitle() {
            return mTopTipsType.getTitle(mContext);
        }
    }


    TopTipsAdapter(Context context, TopTipsListener listener) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mListener = listener;

        mRequestOptionsTeam = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder_team_min);
    }

    /**
     * Assign new data to adapter
     */
    void setTips(JsonTopTips topTips) {
        // A fresh list replaces the old one before the null check, so a null response leaves an
        // empty list and zero items. setTips does not notify the RecyclerView; the caller must
        // call notifyDataSetChanged afterwards.
        mData = new ArrayList<>();

        if (topTips == null) {
            return;
        }

        // Sections are appended in a fixed order: free tips, pro tips, then popular matches. A
        // header is added only when its list is non-empty. For example, 2 free tips, no pro tips
        // and 1 match give [free header, tip, tip, popular header, match].
        List<JsonMatchTips> topFreeTips = topTips.getTopFreeTips();
        if (!CollectionsUtils.isEmpty(topFreeTips)) {
            mData.add(new SeeAllModel(TopTipsType.TIPS_FREE));
            mData.addAll(topFreeTips);
        }

        List<JsonMatchTips> topProTips = topTips.getTopProTips();
        if (!CollectionsUtils.isEmpty(topProTips)) {
            mData.add(new SeeAllModel(TopTipsType.TIPS_PRO));
            mData.addAll(topProTips);
        }

        List<JsonPopularMatch> popularMatches = topTips.getPopularMatches();
        if (!CollectionsUtils.isEmpty(popularMatches)) {
            // Popular matches get a plain String header with no see-all link, which
            // getItemViewType maps to VIEW_TYPE_TITLE.
            mData.add(mContext.getString(R.string.popular_matches));
            mData.addAll(popularMatches);
        }
    }

    @Override
    public int getItemCount() {
        // Covers the time before setTips has run, when mData is still null.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries are classified by runtime class. Any other object gets the default type 0 and is
        // shown as a title through String.valueOf.
        Object o = mData.get(position);

        if (o instanceof String) {
            return VIEW_TYPE_TITLE;
        } else if (o instanceof SeeAllModel) {
            return VIEW_TYPE_TITLE_SEE_ALL;
        } else if (o instanceof JsonMatchTips) {
            return VIEW_TYPE_TIP;
        } else if (o instanceof JsonPopularMatch) {
            return VIEW_TYPE_MATCH;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below hold only because onCreateViewHolder builds exactly one holder class per
        // view type, so the two methods must stay in step.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_TITLE) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            titleHolder.bind(position);
        } else if (viewType == VIEW_TYPE_TITLE_SEE_ALL) {
            TitleSeeAllViewHolder titleSeeAllViewHolder = (TitleSeeAllViewHolder) holder;
            titleSeeAllViewHolder.bind(position);
        } else if (viewType == VIEW_TYPE_MATCH) {
            PopularMatchViewHolder matchHolder = (PopularMatchViewHolder) holder;
            matchHolder.bind(position);
        } else if (viewType == VIEW_TYPE_TIP) {
            UserTipsViewHolder userTipsHolder = (UserTipsViewHolder) holder;
            // Tip rows hand content binding to UserTipsViewHolder; only the card layout is decided
            // here.
            userTipsHolder.bindView((JsonMatchTips) mData.get(position), mListener);

            // Checking for padding and shadow
            int shadow = 0;
            boolean isFirstOfCard;
            boolean isLastOfCard;

            // A tip opens a card when it sits at index 0 or follows either kind of header, and
            // closes the card when it is the last item or comes before a header. With [header,
            // tipA, tipB, header, tipC], tipA is first only, tipB is last only, and tipC is both,
            // so tipC gets SHADOW_TOP | SHADOW_BOTTOM.
            if (position == 0) {
                isFirstOfCard = true;
            } else {
                int viewTypePrevious = getItemViewType(position - 1);
                isFirstOfCard = (viewTypePrevious == VIEW_TYPE_TITLE
                        || viewTypePrevious == VIEW_TYPE_TITLE_SEE_ALL);
            }

            if (position == getItemCount() - 1) {
                isLastOfCard = true;
            } else {
                int viewTypeNext = getItemViewType(position + 1);
                isLastOfCard = (viewTypeNext == VIEW_TYPE_TITLE
                        || viewTypeNext == VIEW_TYPE_TITLE_SEE_ALL);
            }

            if (isFirstOfCard) {
                shadow |= CardViewOptional.SHADOW_TOP;
                userTipsHolder.paddingTop.setVisibility(View.VISIBLE);
            } else {
                userTipsHolder.paddingTop.setVisibility(View.GONE);
            }

            if (isLastOfCard) {
                shadow |= CardViewOptional.SHADOW_BOTTOM;
                userTipsHolder.paddingBottom.setVisibility(View.VISIBLE);
                // The divider only separates rows inside a card, so the closing row hides it and
                // every other row shows it again. This also resets holders that were recycled from
                // a closing position.
                userTipsHolder.dividerLine.setVisibility(View.GONE);
            } else {
                userTipsHolder.paddingBottom.setVisibility(View.GONE);
                userTipsHolder.dividerLine.setVisibility(View.VISIBLE);
            }

            // A middle row keeps shadow 0, so it draws neither a top nor a bottom edge.
            userTipsHolder.container.setShadow(shadow);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Anything not matched here, including type 0, becomes a TitleViewHolder, which mirrors
        // how onBindViewHolder casts.
        if (viewType == VIEW_TYPE_TIP) {
            return UserTipsViewHolder.createViewHolder(mContext, parent);
        } else if (viewType == VIEW_TYPE_MATCH) {
            View view = mInflater.inflate(R.layout.list_entry_match_vs, parent, false);
            return new PopularMatchViewHolder(view);
        } else if (viewType == VIEW_TYPE_TITLE_SEE_ALL) {
            View view = mInflater.inflate(R.layout.list_entry_title_see_all, parent, false);
            return new TitleSeeAllViewHolder(view);
        } else { // Default: VIEW_TYPE_TITLE
            View view = mInflater.inflate(R.layout.list_entry_title_small, parent, false);
            return new TitleViewHolder(view);
        }
    }


    private class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        TitleViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_title);
        }

        void bind(int position){
            // String.valueOf accepts any entry, so fallback-typed objects show their toString
            // text.
            String titleText = String.valueOf(mData.get(position));
            title.setText(titleText);
        }
    }

    private class TitleSeeAllViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView seeAll;

        TitleSeeAllViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_title);
            seeAll = itemView.findViewById(R.id.vSeeAll);
        }

        void bind(int position){
            SeeAllModel seeAllModel = (SeeAllModel) mData.get(position);
            title.setText(seeAllModel.getTitle());

            // The whole see-all label is underlined, since the span runs from 0 to the string's
            // length.
            SpannableString spannableString = new SpannableString(mContext.getString(R.string.see_all));
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            seeAll.setText(spannableString);

            // The click looks up the model at the holder's current adapter position, not the
            // position it was bound at, so it stays correct after the list shifts. It does nothing
            // while the holder has no position, as after notifyDataSetChanged and before the next
            // layout.
            seeAll.setOnClickListener(v -> {
                if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    SeeAllModel adapterSeeAllModel = (SeeAllModel) mData.get(getAdapterPosition());
                    mListener.onClickSeeAll(adapterSeeAllModel.getTopTipsType());
                }
            });
        }
    }

    private class PopularMatchViewHolder extends RecyclerView.ViewHolder {

        CardViewOptional container;
        TextView txtMatchStartTime;
        TextView txtMatchTime;
        TextView tvTipsAmount;  // number of tips for the popular match
        TextView txtTeamA;
        TextView txtTeamB;
        ImageView imgTeamA;
        ImageView imgTeamB;
        View paddingBottom;

        PopularMatchViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            imgTeamA = itemView.findViewById(R.id.img_team_a);
            imgTeamB = itemView.findViewById(R.id.img_team_b);
            txtTeamA = itemView.findViewById(R.id.txt_team_a);
            txtTeamB = itemView.findViewById(R.id.txt_team_b);
            txtMatchTime = itemView.findViewById(R.id.txt_match_time);
            tvTipsAmount = itemView.findViewById(R.id.tvTipsAmount);
            txtMatchStartTime = itemView.findViewById(R.id.txt_match_start_time);
            paddingBottom = itemView.findViewById(R.id.vPaddingBottom);
        }

        void bind(int position) {
            JsonPopularMatch popularMatch = (JsonPopularMatch) mData.get(position);
            JsonTipMatchInfo match = popularMatch.getMatch();

            String tipsAmountPopularMatch = String.valueOf(popularMatch.getTipsAmount());

            String teamIdA = match.getTeamIdA();
            String teamIdB = match.getTeamIdB();

            String teamNameA = match.getTeamNameA();
            String teamNameB = match.getTeamNameB();

            MatchStatus status = match.getStatus();

            long ms = match.getMilliSec();

            if (!TextUtils.isEmpty(tipsAmountPopularMatch)) {
                tvTipsAmount.setText(tipsAmountPopularMatch);
            }

            LongSparseArray<TimeModel> sparseArray = new LongSparseArray<>();
            // GregorianCalendar uses the device's default time zone, so the start time shown is
            // local to the device.
            Calendar calendar = new GregorianCalendar();
            TimeModel time = sparseArray.get(ms, null);
            if (time == null) {
                calendar.setTimeInMillis(ms);

                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                time = new TimeModel(hour, minute);

                sparseArray.put(ms, time);
            }

            String timeShow;
            // Postponed and cancelled matches show a dash instead of a time. Otherwise the time is
            // zero-padded with Locale.US so the digits stay ASCII; for example, hour 9 and minute
            // 5 give "09:05".
            if (status == MatchStatus.POSTPONED || status == MatchStatus.CANCELLED) {
                timeShow = "-";
            } else {
                timeShow = String.format(Locale.US, "%02d:%02d", time.getHours(),
                        time.getMinutes());
            }
            txtMatchStartTime.setText(timeShow);

            // Visibility is reset first because holders are recycled, and an earlier bind may have
            // hidden this view in the default branch.
            txtMatchTime.setVisibility(View.VISIBLE);
            if (status == MatchStatus.FIXTURE) {
                // The difference is positive for a match still ahead; a kickoff two hours away
                // gives 7,200,000 ms. A fixture whose start has already passed gives a negative
                // value.
                long difference = ms - System.currentTimeMillis();
                String timeDiff = TimeFormatUtils.getMatchTimeDiffString(mContext, difference);
                txtMatchTime.setText(timeDiff);

            } else if (status == MatchStatus.PLAYING) {
                txtMatchTime.setText(R.string.playing);

            } else if (status == MatchStatus.PLAYED) {
                txtMatchTime.setText(R.string.full_time);

            } else if (status == MatchStatus.POSTPONED) {
                txtMatchTime.setText(R.string.match_postponed);

            } else if (status == MatchStatus.SUSPENDED) {
                txtMatchTime.setText(R.string.match_suspended);

            } else if (status == MatchStatus.CANCELLED) {
                txtMatchTime.setText(R.string.match_cancelled);

            } else { // Default hide it
                txtMatchTime.setVisibility(View.GONE);
            }

            // Empty names are bound as "" explicitly, so a recycled holder never keeps the
            // previous match's team name.
            if (!TextUtils.isEmpty(teamNameA)) {
                txtTeamA.setText(teamNameA);
            } else {
                txtTeamA.setText("");
            }

            if (!TextUtils.isEmpty(teamNameB)) {
                txtTeamB.setText(teamNameB);
            } else {
                txtTeamB.setText("");
            }

            // Image Logo
            Glide.with(mContext)
                    .load(ImageApi.getTeam(teamIdA, ImageApi.ImageSize.DEFAULT))
                    .apply(mRequestOptionsTeam).into(imgTeamA);
            Glide.with(mContext)
                    .load(ImageApi.getTeam(teamIdB, ImageApi.ImageSize.DEFAULT))
                    .apply(mRequestOptionsTeam).into(imgTeamB);


            // A new listener is set on every bind. Like the see-all link, it finds the match by
            // current adapter position and passes on only its match id.
            itemView.setOnClickListener(v -> {
                if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    JsonPopularMatch adapterPopularMatchPrediction
                            = (JsonPopularMatch) mData.get(getAdapterPosition());
                    JsonTipMatchInfo matchInfo = adapterPopularMatchPrediction.getMatch();

                    mListener.onClickMatch(matchInfo.getMatchId());
                }
            });

            // Checking for padding and shadow
            boolean isFirstOfCard;
            boolean isLastOfCard;

            // Same card rule as tip rows, except that match rows only toggle bottom padding; they
            // have no top padding or divider to manage.
            if (position == 0) {
                isFirstOfCard = true;
            } else {
                int viewTypePrevious = TopTipsAdapter.this.getItemViewType(position - 1);
                isFirstOfCard = (viewTypePrevious == VIEW_TYPE_TITLE
                        || viewTypePrevious == VIEW_TYPE_TITLE_SEE_ALL);
            }

            if (position == getItemCount() - 1) {
                isLastOfCard = true;
            } else {
                int viewTypeNext = TopTipsAdapter.this.getItemViewType(position + 1);
                isLastOfCard = (viewTypeNext == VIEW_TYPE_TITLE
                        || viewTypeNext == VIEW_TYPE_TITLE_SEE_ALL);
            }

            int shadow = 0;
            if (isFirstOfCard) {
                shadow |= CardViewOptional.SHADOW_TOP;
            }

            if (isLastOfCard) {
                shadow |= CardViewOptional.SHADOW_BOTTOM;
                paddingBottom.setVisibility(View.VISIBLE);
            } else {
                paddingBottom.setVisibility(View.GONE);
            }

            container.setShadow(shadow);
        }
    }

    /**
     * Adds match and see-all navigation to the tip callbacks inherited from
     * UserTipsAdapterListener. The same listener object is also passed to each UserTipsViewHolder.
     */
    interface TopTipsListener extends UserTipsAdapterListener {

        void onClickMatch(String matchId);

        void onClickSeeAll(TopTipsType topTipsType);
    }
}
