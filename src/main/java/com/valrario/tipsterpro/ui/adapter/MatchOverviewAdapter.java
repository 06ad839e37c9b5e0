/*
 * Shows a match overview as a RecyclerView list of up to three cards: match facts, a head-to-head
 * summary and a see-more card. setData stores the overview and team names and rebuilds mData, a
 * flat list of row objects. getItemViewType maps each row's class to a view type, and
 * onCreateViewHolder and onBindViewHolder pick the matching holder and bind that row. The facts
 * card fills text, a flag, a competition image and a season progress bar. The head-to-head card
 * fills a win/draw/loss pie chart with its own legend, goal totals, a bar chart and rows of goal
 * icons scaled to goals per match, using the team names that setData kept. Taps on the competition
 * image and on the see-more card are passed to OnOverviewListener.
 */
package com.valrario.tipsterpro.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.valrario.android.cardview.CardViewOptional;
import com.valrario.android.common.utils.BitmapUtils;
import com.valrario.android.common.utils.CollectionsUtils;
import com.valrario.android.common.utils.DateTimeUtils;
import com.valrario.android.common.utils.WordUtils;
import com.valrario.android.io.model.json.TimestampJsonModel;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.SSPercentFormatter;
import com.valrario.tipsterpro.common.util.ResourcesUtils;
import com.valrario.tipsterpro.io.api.ImageApi;
import com.valrario.tipsterpro.io.model.JsonMatchHead2HeadForm;
import com.valrario.tipsterpro.io.model.JsonMatchHead2HeadFormStat;
import com.valrario.tipsterpro.io.model.JsonMatchHead2HeadFormStatScores;
import com.valrario.tipsterpro.io.model.JsonMatchHead2HeadMatches;
import com.valrario.tipsterpro.io.model.JsonMatchOverview;
import com.valrario.tipsterpro.io.model.JsonMatchOverviewInfo;
import com.valrario.tipsterpro.widget.MatchStatisticsBarChart;
import com.valrario.tipsterpro.widget.SeasonProgress;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

public class MatchOverviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids that getItemViewType picks from the class of each row; onCreateViewHolder
     * inflates one layout for each id.
     */
    private static final int VIEW_TYPE_FACTS = 0;
    private static final int VIEW_TYPE_HEAD_TO_HEAD = 1;
    private static final int VIEW_TYPE_SEE_MORE = 2;

    /**
     * The overview last passed to setData; the competition click listener reads its match info
     * when tapped, not when bound.
     */
    private JsonMatchOverview mOverview;

    private LayoutInflater mInflater;
    /**
     * Mixed-class rows built by buildData: at most one JsonMatchOverviewInfo, one
     * JsonMatchHead2HeadMatches and one SeeMoreObject marker, in that order.
     */
    private ArrayList<Object> mData = new ArrayList<>();
    private OnOverviewListener mListener;
    private Context mContext;

    /**
     * Placeholder options are built once in the constructor and reused for every flag and
     * competition image load.
     */
    private RequestOptions mRequestOptionsFlag;
    private RequestOptions mRequestOptionsComp;

    /**
     * Copied from the match info in setData and used as the win and loss labels of the
     * head-to-head legend; they keep their old values when an overview has no match info.
     */
    private String mTeamNameA;
    private String mTeamNameB;

    public MatchOverviewAdapter(Context context, OnOverviewListener listener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mListener = listener;
        mRequestOptionsFlag = new RequestOptions().placeholder(R.drawable.ic_placeholder_flag);
        mRequestOptionsComp = new RequestOptions().placeholder(R.drawable.ic_placeholder_competition);
    }

    @Override
    public int getItemViewType(int position) {
        // The row's class alone decides its view type, so each model class must map to a single
        // layout.
        Object object = mData.get(position);

        if (object instanceof JsonMatchOverviewInfo) {
            return VIEW_TYPE_FACTS;
        } else if (object instanceof JsonMatchHead2HeadMatches) {
            return VIEW_TYPE_HEAD_TO_HEAD;
        } else if (object instanceof SeeMoreObject) {
            return VIEW_TYPE_SEE_MORE;
        }

        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    /**
     * Rows come in the order info, matches, then see-more; a missing part adds no row. The see-more row is added only when the
     * overview added rows, so it never shows on its own. Observers are not notified here.
     */
    private void buildData() {
        mData.clear();
        if (mOverview != null) {
            if (mOverview.getMatchInfo() != null) {
                mData.add(mOverview.getMatchInfo());
            }
            if (mOverview.getMatches() != null) {
                mData.add(mOverview.getMatches());
            }

        }
        if (!CollectionsUtils.isEmpty(mData)) {
            mData.add(new SeeMoreObject());
        }
    }

    /**
     * Replaces the whole list from the overview. Nothing here notifies observers, so the
     * RecyclerView redraws only after the caller notifies the adapter.
     */
    public void setData(@Nonnull JsonMatchOverview overview) {
        mOverview = overview;

        JsonMatchOverviewInfo matchOverviewInfo = overview.getMatchInfo();
        if (matchOverviewInfo != null) {
            mTeamNameA = matchOverviewInfo.getTeamAName();
            mTeamNameB = matchOverviewInfo.getTeamBName();
        }

        buildData();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated with attachToRoot false, because RecyclerView attaches holder
        // views itself.
        if (viewType == VIEW_TYPE_FACTS) {
            View factsView = mInflater.inflate(R.layout.list_entry_match_overview_facts, parent, false);
            return new FactViewHolder(factsView);
        } else if (viewType == VIEW_TYPE_HEAD_TO_HEAD) {
            View headToHeadGoalView = mInflater.inflate(R.layout.list_entry_match_overview_head_2_head, parent, false);
            return new HeadToHeadViewHolder(mContext, headToHeadGoalView);
        } else if (viewType == VIEW_TYPE_SEE_MORE) {
            View seeMoreView = mInflater.inflate(R.layout.list_entry_match_overview_more, parent, false);
            return new MoreViewHolder(seeMoreView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below depend on getItemViewType having chosen the holder from this same row's
        // class, so each holder type gets the model class it expects.
        Object object = mData.get(position);

        if (holder instanceof FactViewHolder) {
            FactViewHolder factViewHolder = (FactViewHolder) holder;

            JsonMatchOverviewInfo jsonMatchOverviewInfo = (JsonMatchOverviewInfo) object;
            factViewHolder.bindInfo(jsonMatchOverviewInfo);

        } else if (holder instanceof HeadToHeadViewHolder) {
            HeadToHeadViewHolder headToHeadViewHolder = (HeadToHeadViewHolder) holder;

            JsonMatchHead2HeadMatches jsonMatchHead2HeadMatches = (JsonMatchHead2HeadMatches) object;
            headToHeadViewHolder.bindMatches(jsonMatchHead2HeadMatches);

        } else if (holder instanceof MoreViewHolder) {
            MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
            moreViewHolder.bind();
        }
    }

    /**
     * Returns the localized no-data text for null or empty values; other values pass through
     * unchanged.
     */
    private static String getDataString(Context context, String value) {
        return TextUtils.isEmpty(value) ? context.getString(R.string.no_data) : value;
    }

    /**
     * Binds the match facts card: kickoff, round, area, competition, season texts, two remote
     * images and a season progress bar.
     */
    private class FactViewHolder extends RecyclerView.ViewHolder {
        private SeasonProgress mSpMatchOverviewFactsSeasonProgress;
        private ImageView mImgMatchOverviewFactsCountry;
        private ImageView mImgMatchOverviewFactsCompetition;
        private CardViewOptional vContainer;

        private TextView mTvMatchOverviewFactsStart;
        private TextView mTvMatchOverviewFactsRound;
        private TextView mTvMatchOverviewFactsCountry;
        private TextView mTvMatchOverviewFactsCompetition;
        private TextView mTvMatchOverviewFactsSeason;
        private TextView mTvMatchOverviewFactsSeasonStart;
        private TextView mTvMatchOverviewFactsSeasonEnd;
        private TextView mTvMatchOverviewFactsAggr;

        private View mVMatchOverviewFactsAggrContainer;

        FactViewHolder(View itemView) {
            super(itemView);
            vContainer = itemView.findViewById(R.id.vFactsContainer);

            mTvMatchOverviewFactsStart = itemView.findViewById(R.id.tvMatchOverviewFactsStart);
            mTvMatchOverviewFactsRound = itemView.findViewById(R.id.tvMatchOverviewFactsRound);
            mTvMatchOverviewFactsCountry = itemView.findViewById(R.id.tvMatchOverviewFactsCountry);
            mImgMatchOverviewFactsCompetition = itemView.findViewById(R.id.ivMatchOverviewFactsCompetition);
            mTvMatchOverviewFactsCompetition = itemView.findViewById(R.id.tvMatchOverviewFactsCompetition);
            mTvMatchOverviewFactsSeason = itemView.findViewById(R.id.tvMatchOverviewFactsSeason);
            mTvMatchOverviewFactsSeasonStart = itemView.findViewById(R.id.tvMatchOverviewFactsSeasonStart);
            mTvMatchOverviewFactsSeasonEnd = itemView.findViewById(R.id.tvMatchOverviewFactsSeasonEnd);
            mVMatchOverviewFactsAggrContainer = itemView.findViewById(R.id.vMatchOverviewFactsAggrContainer);
            mImgMatchOverviewFactsCountry = itemView.findViewById(R.id.imgMatchOverviewFactsCountry);
            mTvMatchOverviewFactsAggr = itemView.findViewById(R.id.tvMatchOverviewFactsAggr);
            mSpMatchOverviewFactsSeasonProgress = itemView.findViewById(R.id.spMatchOverviewFacts);
        }

        /**
         * Sets the bar to the number of season days reached at kickoff, out of the season's length
         * in days.
         */
        private void setSeasonProgress(SeasonProgress seasonProgress, JsonMatchOverviewInfo info) {

            TimestampJsonModel startTime = info.getTimestamp();
            // With no timestamp or an unknown start time, the kickoff instant falls back to zero
            // milliseconds.
            long ms = (startTime == null || info.isUnknownStartTime()) ? 0 : startTime.getMilliSec();

            // Both season bounds are parsed as ISO 8601 dates; a value that fails to parse gives
            // null.
            Date startDate = DateTimeUtils.convertStringToDate(info.getSeasonStartDate(), DateTimeUtils.getISO8601DateFormat());
            Date endDate = DateTimeUtils.convertStringToDate(info.getSeasonEndDate(), DateTimeUtils.getISO8601DateFormat());

            int max = 0;
            int progress = 0;

            // TimeUnit.DAYS.convert truncates to whole days, and +1 counts the start day itself.
            // For example, a kickoff 10 days and some hours after season start gives progress 11,
            // and a season whose end is 300 days after its start gives max 301.
            if (startDate != null && endDate != null) {
                progress = (int) TimeUnit.DAYS.convert(ms - startDate.getTime(), TimeUnit.MILLISECONDS) + 1;
                max = (int) TimeUnit.DAYS.convert(endDate.getTime() - startDate.getTime(), TimeUnit.MILLISECONDS) + 1;
            }

            // If either date failed to parse, both values stay at zero.
            seasonProgress.setProgress(progress);
            seasonProgress.setMax(max);
        }

        void bindInfo(JsonMatchOverviewInfo info) {

            setSeasonProgress(mSpMatchOverviewFactsSeasonProgress, info);

            // Missing text fields are shown as the no-data string; the competition id stays raw
            // because it is used for the image URL and the visibility check.
            String roundName = getDataString(mContext, info.getRoundName());
            String areaName = getDataString(mContext, info.getAreaName());
            String seasonName = getDataString(mContext, info.getSeasonName());
            String competitionId = info.getCompetitionId();
            String competitionName = getDataString(mContext, info.getCompetitionName());
            String startDate = getDataString(mContext, info.getKickOffDate(mContext));

            mTvMatchOverviewFactsStart.setText(startDate);
            mTvMatchOverviewFactsRound.setText(roundName);
            mTvMatchOverviewFactsCountry.setText(areaName);
            mTvMatchOverviewFactsCompetition.setText(competitionName);
            mTvMatchOverviewFactsSeason.setText(seasonName);
            // Season start and end are shown as the raw strings from the model, without the
            // no-data fallback.
            mTvMatchOverviewFactsSeasonStart.setText(info.getSeasonStartDate());
            mTvMatchOverviewFactsSeasonEnd.setText(info.getSeasonEndDate());

            // Glide shows the placeholder from the shared options until the remote image arrives.
            Glide.with(mContext)
                    .load(ImageApi.getFlag(info.getAreaId()))
                    .apply(mRequestOptionsFlag)
                    .into(mImgMatchOverviewFactsCountry);

            Glide.with(mContext)
                    .load(ImageApi.getCompetition(competitionId, ImageApi.ImageSize.DEFAULT))
                    .apply(mRequestOptionsComp)
                    .into(mImgMatchOverviewFactsCompetition);

            vContainer.setShadow(15);

            // The competition image is hidden when there is no competition id, which also makes
            // its click listener unreachable.
            mImgMatchOverviewFactsCompetition.setVisibility(TextUtils.isEmpty(info.getCompetitionId()) ? View.GONE : View.VISIBLE);

            // The id and name are read from mOverview at tap time, so a tap after a later setData
            // opens the newest competition.
            mImgMatchOverviewFactsCompetition.setOnClickListener(v -> {

                JsonMatchOverviewInfo matchInfo = mOverview.getMatchInfo();
                String clickedCompetitionId = matchInfo.getCompetitionId();
                String clickedCompetitionName = matchInfo.getCompetitionName();

                if (mListener != null) {
                    mListener.onOpenValraRioCompetition(clickedCompetitionId, clickedCompetitionName);
                }
            });

        }
    }

    /**
     * Binds the head-to-head card from the first form's total statistics: pie chart and legend,
     * match count, goal split, bar chart and goal-icon rows.
     */
    private class HeadToHeadViewHolder extends RecyclerView.ViewHolder {

        private CardViewOptional mContainer;
        private TextView mTvMatchHeadToHeadFormCenterText;
        private TextView mTvMatchHeadToHeadFormCenterUnit;
        private TextView mTvMatchHeadToHeadFilterHeader;

        private PieChart mFormPieChart;

        private TextView mTvMatchHeadToHeadWinCode;
        private TextView mTvMatchHeadToHeadWinValue;
        private TextView mTvMatchHeadToHeadWinPercent;
        private TextView mTvMatchHeadToHeadDrawCode;
        private TextView mTvMatchHeadToHeadDrawValue;
        private TextView mTvMatchHeadToHeadDrawPercent;
        private TextView mTvMatchHeadToHeadLoseCode;
        private TextView mTvMatchHeadToHeadLoseValue;
        private TextView mTvMatchHeadToHeadLosePercent;

        private LinearLayout mLlMatchHeadToHeadGoalAvgBarChartContainer;

        private TextView mTvMatchHeadToHeadGoalTeamAValue;
        private TextView mTvMatchHeadToHeadGoalTeamBValue;
        private TextView mTvMatchHeadToHeadGoalPerMatch;
        private TextView mTvMatchHeadToHeadGoalTeamAPerMatchAmount;
        private TextView mTvMatchHeadToHeadGoalTeamBPerMatchAmount;
        private LinearLayout mTvMatchHeadToHeadGoalTeamAPerMatchShowImage;
        private LinearLayout mTvMatchHeadToHeadGoalTeamBPerMatchShowImage;

        private int mColorWin;
        private int mColorDraw;
        private int mColorLose;

        HeadToHeadViewHolder(Context context, View itemView) {
            super(itemView);

            mContainer = itemView.findViewById(R.id.llMatchHeadToHeadContainer);
            mTvMatchHeadToHeadFormCenterText = itemView.findViewById(R.id.tvMatchHeadToHeadFormCenterText);
            mTvMatchHeadToHeadFormCenterUnit = itemView.findViewById(R.id.tvMatchHeadToHeadFormCenterUnit);
            mTvMatchHeadToHeadFilterHeader = itemView.findViewById(R.id.tvLegendFilterHeader);

            mFormPieChart = itemView.findViewById(R.id.pcMatchHeadToHeadFormPieChart);

            mTvMatchHeadToHeadWinCode = itemView.findViewById(R.id.tvLegendWinCode);
            mTvMatchHeadToHeadWinValue = itemView.findViewById(R.id.tvLegendWinValue);
            mTvMatchHeadToHeadWinPercent = itemView.findViewById(R.id.tvLegendWinPercent);
            mTvMatchHeadToHeadDrawCode = itemView.findViewById(R.id.tvLegendDrawCode);
            mTvMatchHeadToHeadDrawValue = itemView.findViewById(R.id.tvLegendDrawValue);
            mTvMatchHeadToHeadDrawPercent = itemView.findViewById(R.id.tvLegendDrawPercent);
            mTvMatchHeadToHeadLoseCode = itemView.findViewById(R.id.tvLegendLoseCode);
            mTvMatchHeadToHeadLoseValue = itemView.findViewById(R.id.tvLegendLoseValue);
            mTvMatchHeadToHeadLosePercent = itemView.findViewById(R.id.tvLegendLosePercent);

            mLlMatchHeadToHeadGoalAvgBarChartContainer = itemView.findViewById(R.id.llMatchHeadToHeadGoalAvgBarChartContainer);

            mTvMatchHeadToHeadGoalTeamAValue = itemView.findViewById(R.id.tvMatchHeadToHeadGoalTeamAValue);
            mTvMatchHeadToHeadGoalTeamBValue = itemView.findViewById(R.id.tvMatchHeadToHeadGoalTeamBValue);

            mTvMatchHeadToHeadGoalPerMatch = itemView.findViewById(R.id.tvMatchHeadToHeadGoalPerMatch);
            mTvMatchHeadToHeadGoalTeamAPerMatchAmount = itemView.findViewById(R.id.tvMatchHeadToHeadGoalTeamAPerMatchAmount);
            mTvMatchHeadToHeadGoalTeamBPerMatchAmount = itemView.findViewById(R.id.tvMatchHeadToHeadGoalTeamBPerMatchAmount);

            mTvMatchHeadToHeadGoalTeamAPerMatchShowImage = itemView.findViewById(R.id.tvMatchHeadToHeadGoalTeamAPerMatchShowImage);
            mTvMatchHeadToHeadGoalTeamBPerMatchShowImage = itemView.findViewById(R.id.tvMatchHeadToHeadGoalTeamBPerMatchShowImage);

            // The pie uses percent values and a hole of 60 percent radius; the transparent circle
            // has the same radius, so no translucent ring shows around the hole.
            mFormPieChart.setDescription("");
            mFormPieChart.setRotationEnabled(false);
            mFormPieChart.setDrawSliceText(true);
            mFormPieChart.setUsePercentValues(true);
            mFormPieChart.setDrawHoleEnabled(true);
            mFormPieChart.setHoleRadius(60f);
            mFormPieChart.setTransparentCircleRadius(60f);

            // Team A, draw and team B colors. The same win and lose colors are reused for the goal
            // bar chart and goal icons, so each team keeps one color across the card.
            mColorWin = ContextCompat.getColor(context, R.color.chart_result_5);
            mColorDraw = ContextCompat.getColor(context, R.color.chart_result_3);
            mColorLose = ContextCompat.getColor(context, R.color.chart_result_1);
        }

        /**
         * Percentages are shares of the match count, with a zero guard. For example, 10 matches
         * with 5 A wins, 2 draws and 3 B wins give 50, 20 and 30 percent.
         */
        private void setPieData(JsonMatchHead2HeadFormStat formTypeModel) {
            float winPercent = formTypeModel.getMatchCount() == 0 ? 0 : formTypeModel.getTeamAWon() * 100f / formTypeModel.getMatchCount();
            float drawPercent = formTypeModel.getMatchCount() == 0 ? 0 : formTypeModel.getDraw() * 100f / formTypeModel.getMatchCount();
            float losePercent = formTypeModel.getMatchCount() == 0 ? 0 : formTypeModel.getTeamBWon() * 100f / formTypeModel.getMatchCount();

            mTvMatchHeadToHeadWinCode.setText(mTeamNameA);
            mTvMatchHeadToHeadWinValue.setText(String.valueOf(formTypeModel.getTeamAWon()));
            mTvMatchHeadToHeadWinPercent.setText(getPercentTwoPointFormat(winPercent));

            mTvMatchHeadToHeadDrawCode.setText(mContext.getText(R.string.draw));
            mTvMatchHeadToHeadDrawValue.setText(String.valueOf(formTypeModel.getDraw()));
            mTvMatchHeadToHeadDrawPercent.setText(getPercentTwoPointFormat(drawPercent));

            mTvMatchHeadToHeadLoseCode.setText(mTeamNameB);
            mTvMatchHeadToHeadLoseValue.setText(String.valueOf(formTypeModel.getTeamBWon()));
            mTvMatchHeadToHeadLosePercent.setText(getPercentTwoPointFormat(losePercent));

            // With no matches, one grey slice fills the whole pie in place of the three results.
            if (formTypeModel.getMatchCount() > 0) {
                setPieValue(winPercent, losePercent, drawPercent, 0, formTypeModel);
            } else {
                setPieValue(0, 0, 0, 100f, formTypeModel);
            }
        }

        /**
         * Adds slices in the order team B, draw, team A, then the not-played filler. Zero-valued
         * categories are skipped, and each slice's label is the raw count, not the percentage.
         */
        private void setPieValue(float matchAWon, float matchBWon, float matchDraw, float matchNonPlay, JsonMatchHead2HeadFormStat formTypeGoal) {
            ArrayList<String> xVals = new ArrayList<>();
            ArrayList<Entry> yVals = new ArrayList<>();
            ArrayList<Integer> colorVal = new ArrayList<>();

            // Value labels stay visible unless the grey not-played slice is drawn.
            boolean showLabel = true;

            if (matchBWon > 0) {
                xVals.add(String.valueOf(formTypeGoal.getTeamBWon()));
                yVals.add(new Entry(matchBWon, 0));
                colorVal.add(mColorLose);
            }

            if (matchDraw > 0) {
                xVals.add(String.valueOf(formTypeGoal.getDraw()));
                yVals.add(new Entry(matchDraw, 1));
                colorVal.add(mColorDraw);
            }

            if (matchAWon > 0) {
                xVals.add(String.valueOf(formTypeGoal.getTeamAWon()));
                yVals.add(new Entry(matchAWon, 2));
                colorVal.add(mColorWin);
            }
            // The not-played slice has an empty label and the chart_disable color; drawing it also
            // hides every value label.
            if (matchNonPlay > 0) {
                showLabel = false;

                xVals.add("");
                yVals.add(new Entry(matchNonPlay, 3));
                colorVal.add(ContextCompat.getColor(mContext, R.color.chart_disable));
            }

            setPieChart(mFormPieChart, xVals, yVals, colorVal, showLabel);
        }

        /**
         * Builds a new data set on each bind, with no slice gaps and no selection shift, so tapped
         * slices do not pop out.
         */
        private void setPieChart(PieChart pieChart, ArrayList<String> xVals, ArrayList<Entry> yVals, ArrayList<Integer> colors, boolean showLabel) {
            PieDataSet set = new PieDataSet(yVals, "");
            set.setSliceSpace(0f);
            set.setSelectionShift(0f);
            set.setColors(colors);

            PieData data = new PieData(xVals, set);

            data.setValueFormatter(new SSPercentFormatter());
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(10f);

            // Hidden labels are drawn transparent instead of being removed, so only the color
            // changes.
            if (!showLabel) {
                data.setValueTextColor(Color.TRANSPARENT);
            }

            pieChart.setData(data);
            pieChart.invalidate();

            // The chart's own legend is turned off because the card's legend text views, filled in
            // setPieData, take its place.
            Legend legend = pieChart.getLegend();
            legend.setEnabled(false);
        }

        /**
         * Splits the total goals between the teams and spreads them over the match count. For
         * example, 6 A goals and 4 B goals in 5 matches show 60 and 40 percent, and 1.2 and 0.8
         * goals per match.
         */
        private void setGoalData(JsonMatchHead2HeadFormStat jsonMatchHead2HeadFormStat) {

            JsonMatchHead2HeadFormStatScores scores = jsonMatchHead2HeadFormStat.getScores();
            float perMatchGoalA = (scores.getTeamA() * 1f) / jsonMatchHead2HeadFormStat.getMatchCount();
            float perMatchGoalB = (scores.getTeamB() * 1f) / jsonMatchHead2HeadFormStat.getMatchCount();

            int total = scores.getTeamA() + scores.getTeamB();
            float goalAPercent = total == 0 ? 0 : (scores.getTeamA() * 100f) / total;
            float goalBPercent = total == 0 ? 0 : (scores.getTeamB() * 100f) / total;

            mTvMatchHeadToHeadGoalTeamAValue.setText(scores.getTeamA() + " " + getPercentTwoPointFormat(goalAPercent));
            mTvMatchHeadToHeadGoalTeamBValue.setText(scores.getTeamB() + " " + getPercentTwoPointFormat(goalBPercent));

            // Per-match text falls back to 0.0 goals when there are no matches.
            if (jsonMatchHead2HeadFormStat.getMatchCount() > 0) {
                mTvMatchHeadToHeadGoalTeamAPerMatchAmount.setText(getGoalsFormat(perMatchGoalA));
                mTvMatchHeadToHeadGoalTeamBPerMatchAmount.setText(getGoalsFormat(perMatchGoalB));
            } else {
                mTvMatchHeadToHeadGoalTeamAPerMatchAmount.setText(getGoalsFormat(0));
                mTvMatchHeadToHeadGoalTeamBPerMatchAmount.setText(getGoalsFormat(0));
            }

            // The bar chart gets the raw goal totals, while the icon rows get the per-match
            // averages.
            setGoalValue(scores.getTeamA(), scores.getTeamB());
            setGoalImage(perMatchGoalA, perMatchGoalB);
        }

        /**
         * One decimal in the default locale followed by the goals string; for example, 1.2 gives
         * "1.2" and a space before that word.
         */
        private String getGoalsFormat(float goal) {
            return String.format("%.1f", goal) + " " + mContext.getString(R.string.goals);
        }

        /**
         * Zero-padded to width five with two decimals, inside parentheses. For example, 5.5 gives
         * "(05.50", then the percentage symbol resource, then ")"; 100 gives "(100.00". The
         * separator follows the default locale.
         */
        private String getPercentTwoPointFormat(float percent) {
            return "(" + String.format("%05.2f", percent) + mContext.getString(R.string.symbol_percentage) + ")";
        }

        /**
         * Creates a new bar chart on each bind and replaces the container's contents, so a
         * recycled holder never keeps an old chart.
         */
        private void setGoalValue(int matchHomeTotalGoal, int matchAwayTotalGoal) {
            MatchStatisticsBarChart goalBarChart = new MatchStatisticsBarChart(mContext,
                    matchHomeTotalGoal, matchAwayTotalGoal, mColorWin, mColorLose);

            mLlMatchHeadToHeadGoalAvgBarChartContainer.removeAllViews();
            mLlMatchHeadToHeadGoalAvgBarChartContainer.addView(goalBarChart);
        }

        private void setGoalImage(float perMatchGoalA, float perMatchGoalB) {
            inflateGoalImage(mTvMatchHeadToHeadGoalTeamAPerMatchShowImage, perMatchGoalA, mColorWin, true);
            inflateGoalImage(mTvMatchHeadToHeadGoalTeamBPerMatchShowImage, perMatchGoalB, mColorLose, false);
        }

        /**
         * Draws one icon per whole goal and a partly filled icon for the fraction. For example,
         * 2.4 gives two full icons plus one icon 40 percent filled, and 2.05 gives only two icons,
         * because fractions below 0.1 are dropped.
         */
        private void inflateGoalImage(LinearLayout container, float totalGoal, int color, boolean reverse) {
            int numOfFullGoal = (int) Math.floor(totalGoal);
            float restGoal = totalGoal % 1;

            // The work is posted to the container's message queue so it runs after binding;
            // isAvailableWidth reads the container's width, which is zero until the container has
            // been laid out.
            container.post(() -> {

                Drawable goalIcon = getGoalScoreIconWithColor(color);

                if (goalIcon != null) {
                    // mutate() keeps later state changes to this drawable from reaching other
                    // drawables loaded from the same resource.
                    goalIcon.mutate();
                }

                // Recycled holders still hold the previous rows, so they are cleared before
                // rebuilding.
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }

                LinearLayout lineGoal = newHorizontalLinearLayout(reverse);

                // Full icons fill the current row; when the next icon does not fit, that row is
                // added to the container and a new row starts, which wraps the icons.
                for (int i = 0; i < numOfFullGoal; i++) {

                    View view = getGoalEntryView(container);
                    ImageView img2 = view.findViewById(R.id.image2);
                    img2.setImageDrawable(goalIcon);

                    if (!isAvailableWidth(container, lineGoal, view)) {
                        container.addView(lineGoal);
                        lineGoal = newHorizontalLinearLayout(reverse);
                    }
                    lineGoal.addView(view);
                }

                // The partial icon stacks a full icon in image1 under a cropped copy in image2, so
                // the cropped part shows the fraction.
                if (restGoal >= 0.1f) {
                    View view = getGoalEntryView(container);
                    ImageView img1 = view.findViewById(R.id.image1);
                    ImageView img2 = view.findViewById(R.id.image2);

                    img1.setImageDrawable(goalIcon);
                    img2.setImageDrawable(goalIcon);

                    cropImageBitmap(img2, color, restGoal, reverse);

                    // For reversed (team A) rows the partial icon is inserted at index 0, so it
                    // sits at the start of an end-aligned row.
                    if (isAvailableWidth(container, lineGoal, view)) {
                        if (!reverse) {
                            lineGoal.addView(view);
                        } else {
                            lineGoal.addView(view, 0);
                        }
                    } else {
                        container.addView(lineGoal);
                        lineGoal = newHorizontalLinearLayout(reverse);
                        if (!reverse) {
                            lineGoal.addView(view);
                        } else {
                            lineGoal.addView(view, 0);
                        }
                    }
                }

                // Adds the last, unfinished row only if it has content, so a zero average leaves
                // the container empty.
                if (lineGoal.getChildCount() > 0) {
                    container.addView(lineGoal);
                }
            });
        }

        /**
         * Subtracts the row's measured width from the container's inner width (width minus left
         * and right padding) and reports whether the new entry is strictly narrower than what
         * remains.
         */
        private boolean isAvailableWidth(LinearLayout container, LinearLayout lineGoal, View view) {
            int goalEntryViewWidth = lineGoal.getWidth();
            int goalEntryViewHeight = lineGoal.getHeight();
            int containerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();

            lineGoal.measure(goalEntryViewWidth, goalEntryViewHeight);

            containerWidth -= lineGoal.getMeasuredWidth();

            view.measure(goalEntryViewWidth, goalEntryViewHeight);

            return containerWidth > view.getMeasuredWidth();
        }

        /**
         * Rows fill the container's width; reversed rows align their icons to the end, so team A's
         * icons gather on the side away from team B's.
         */
        private LinearLayout newHorizontalLinearLayout(boolean reverse) {
            LinearLayout lineGoal = new LinearLayout(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lineGoal.setOrientation(LinearLayout.HORIZONTAL);
            if (reverse) {
                lineGoal.setGravity(Gravity.END);
            }
            lineGoal.setLayoutParams(layoutParams);
            return lineGoal;
        }

        /**
         * Keeps the left part of the tinted icon bitmap, in proportion to the fraction. For
         * example, a 48 px wide icon with 0.4 keeps 19 px, since the cast truncates.
         */
        private void cropImageBitmap(ImageView imgForCrop, int color, float restGoal, boolean reverse) {

            Drawable drawable = getGoalScoreIconWithColor(color);
            Bitmap resource_bitmap = BitmapUtils.getBitmapFromDrawable(drawable);

            int widthCrop = (int) (resource_bitmap.getWidth() * restGoal);
            // A zero width would make Bitmap.createBitmap throw, so in that case no bitmap is
            // created and image2 keeps the drawable it already has.
            if (widthCrop <= 0) {
                return;
            }
            Bitmap bitmapCrop = Bitmap.createBitmap(resource_bitmap, 0, 0, widthCrop, resource_bitmap.getHeight());
            // Reversed rows rotate the crop by 180 degrees, so the kept part sits on the opposite
            // side and mirrors team B's layout.
            if (reverse) {
                imgForCrop.setImageBitmap(bitmapCrop);
                ViewCompat.setRotation(imgForCrop, 180);
            } else {
                imgForCrop.setImageBitmap(bitmapCrop);
            }
        }

        /**
         * Inflated without attaching; the caller adds the view to a row after checking its width.
         */
        private View getGoalEntryView(LinearLayout container) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            return inflater.inflate(R.layout.entry_head_to_head_goal, container, false);
        }

        private Drawable getGoalScoreIconWithColor(int color) {
            return ResourcesUtils.getTintedDrawable(mContext, R.drawable.ic_goal_score_tran, color);
        }

        /**
         * Only the first form's total statistics are shown, so the forms list must contain at
         * least one entry.
         */
        void bindMatches(JsonMatchHead2HeadMatches matches) {
            List<JsonMatchHead2HeadForm> forms = matches.getForms();
            JsonMatchHead2HeadForm form = forms.get(0);
            JsonMatchHead2HeadFormStat jsonMatchHead2HeadFormStat = form.getTotalForm();

            mTvMatchHeadToHeadFilterHeader.setText(R.string.matches);

            int matchCount = jsonMatchHead2HeadFormStat.getMatchCount();

            mTvMatchHeadToHeadFormCenterText.setText(String.valueOf(matchCount));

            // Takes the text after the last space of the plural string and capitalizes it. For
            // example, a plural that read "3 matches" would give "Matches" under the count.
            String matchNumberWithThisTeams = mContext.getResources().getQuantityString(R.plurals.match_number, matchCount, matchCount);
            String matchString = matchNumberWithThisTeams.substring(matchNumberWithThisTeams.lastIndexOf(" ") + 1);
            String matchStringTitleCased = WordUtils.capitalize(matchString);

            mTvMatchHeadToHeadFormCenterUnit.setText(matchStringTitleCased);

            JsonMatchHead2HeadFormStatScores scores = jsonMatchHead2HeadFormStat.getScores();
            // Average goals per match over both teams. For example, 10 goals in 4 matches gives
            // 2.5.
            float goalPerMatch = (scores.getTeamA() + scores.getTeamB()) * 1f / matchCount;
            // Locale.US fixes the decimal point in this summary, unlike the default-locale formats
            // used by the legend helpers.
            String goalSummary = String.format(Locale.US, "%s / %s", mContext.getString(R.string.goals), mContext.getString(R.string.match));

            // The average is added only when it is positive, so a goalless record shows just the
            // goals-per-match label.
            if (goalPerMatch > 0) {
                goalSummary = String.format(Locale.US, "%s (%.1f)", goalSummary, goalPerMatch);
            }

            mTvMatchHeadToHeadGoalPerMatch.setText(goalSummary);

            setPieData(jsonMatchHead2HeadFormStat);
            setGoalData(jsonMatchHead2HeadFormStat);

            mContainer.setShadow(15);
        }
    }

    /**
     * Binds the see-more card, whose only job is to forward taps to the listener.
     */
    private class MoreViewHolder extends RecyclerView.ViewHolder {

        CardViewOptional container;

        MoreViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
        }

        /**
         * The listener is set again on each bind; a null listener makes taps do nothing.
         */
        void bind() {

            container.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onOpenValraRioMatch();
                    }
                }
            });
            container.setShadow(15);
        }
    }

    /**
     * Marker row placed at the end by buildData; it carries no data and only selects the see-more
     * view type.
     */
    private class SeeMoreObject {
    }

    /**
     * Callbacks for the two taps this adapter forwards: the competition image on the facts card
     * and the see-more card.
     */
    public interface OnOverviewListener {
        void onOpenValraRioCompetition(String competitionId, String competitionName);

        void onOpenValraRioMatch();
    }
}
