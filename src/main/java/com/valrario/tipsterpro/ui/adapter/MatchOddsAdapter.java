/*
 * Shows one match's odds in a RecyclerView as a single card, with one section per betting market.
 * The constructor copies the match status and both team names from the metadata, and nothing else
 * in the class reassigns them. setData wraps the odds object in a one-item list. Each bind takes
 * the first offer of every market, then fills that market's section or hides it. Only while the
 * status is FIXTURE do odds cells get click listeners, which report a market type and an outcome
 * index through the optional listener. For any other status the cells get a transparent_black
 * background instead.
 */
package com.valrario.tipsterpro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrario.android.cardview.CardViewOptional;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.MatchStatus;
import com.valrario.tipsterpro.io.model.JsonAsianHandicapOffer;
import com.valrario.tipsterpro.io.model.JsonDoubleChanceOffer;
import com.valrario.tipsterpro.io.model.JsonDrawNoBetOffer;
import com.valrario.tipsterpro.io.model.JsonMatchInfo;
import com.valrario.tipsterpro.io.model.JsonMatchMetadata;
import com.valrario.tipsterpro.io.model.JsonMatchOdds;
import com.valrario.tipsterpro.io.model.JsonOdds;
import com.valrario.tipsterpro.io.model.JsonThreeWayOffer;
import com.valrario.tipsterpro.io.model.JsonTotalOffer;
import com.valrario.tipsterpro.io.model.OddsType;

import java.util.ArrayList;

public class MatchOddsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives bet taps. The index is the outcome slot: 0 for the first outcome (team A, over,
     * 1X), 1 for the middle one (draw, 12) and 2 for the last (team B, under, X2). Markets with
     * two outcomes use only 0 and 2, so the slot numbers line up with the three-way market.
     */
    public interface OnMatchOddsListener {
        void onClickBet(OddsType type, int index);
    }

    /**
     * The only view type that onCreateViewHolder and onBindViewHolder handle, so every item in
     * mData is expected to be a JsonOdds.
     */
    private final static int TYPE_ODDS = 0;

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Null until setData first succeeds, and getItemCount reports zero items while it is null.
     * After that it holds exactly one JsonOdds.
     */
    private ArrayList<Object> mData;
    /**
     * May be null; notifyClickBet then drops taps silently.
     */
    private OnMatchOddsListener mOnMatchOddsListener;

    /**
     * Read once here; FIXTURE decides whether bind wires click listeners and adds the card's
     * bottom margin.
     */
    private MatchStatus mMatchStatus;

    private String mTeamNameA;
    private String mTeamNameB;

    /**
     * metadata and the JsonMatchInfo returned by getMatch() are dereferenced right away, so
     * neither may be null.
     */
    public MatchOddsAdapter(Context context, OnMatchOddsListener onMatchOddsListener,
                            JsonMatchMetadata metadata) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);

        mOnMatchOddsListener = onMatchOddsListener;

        JsonMatchInfo matchInfo = metadata.getMatch();
        mMatchStatus = matchInfo.getStatus();

        mTeamNameA = matchInfo.getTeamNameA();
        mTeamNameB = matchInfo.getTeamNameB();
    }

    /**
     * The single point through which every section's tap reaches the outside, so the null check
     * here covers all of them.
     */
    private void notifyClickBet(OddsType oddsType, int index) {
        if(mOnMatchOddsListener != null) {
            mOnMatchOddsListener.onClickBet(oddsType, index);
        }
    }


    /**
     * Replaces the items with a fresh one-element list holding matchOdds.getOdds(). A null
     * argument or null odds returns early and leaves any earlier list in place. This method sends
     * no change notification itself.
     */
    public void setData(JsonMatchOdds matchOdds) {
        if(matchOdds == null) {
            return;
        }

        if(matchOdds.getOdds() == null) {
            return;
        }

        mData = new ArrayList<>();
        mData.add(matchOdds.getOdds());
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Starts from the RecyclerView.Adapter default and switches to TYPE_ODDS when the item is
        // a JsonOdds. mData is non-null here because positions exist only when getItemCount is
        // above zero.
        int viewType = super.getItemViewType(position);

        Object dataAtPosition = mData.get(position);
        if(dataAtPosition instanceof JsonOdds) {
            viewType = TYPE_ODDS;
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the item. For a JsonOdds item, onCreateViewHolder built an
        // OddsViewHolder, so the cast below holds.
        int viewType = getItemViewType(position);

        if(viewType == TYPE_ODDS) {
            OddsViewHolder oddsViewHolder = (OddsViewHolder) holder;
            oddsViewHolder.bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if(viewType == TYPE_ODDS) {
            // attachToRoot is false because RecyclerView attaches item views itself; parent is
            // still passed so the root's layout params are built for it.
            View view = mInflater.inflate(R.layout.entry_overview_odd, parent, false);
            viewHolder = new OddsViewHolder(view);
        }

        return viewHolder;
    }


    /**
     * An inner class, so the bind methods can read the adapter's team names, status, context and
     * listener. One holder owns all five market sections. Each bindX call shows its section for a
     * non-null offer or sets it to GONE for null.
     */
    private class OddsViewHolder extends RecyclerView.ViewHolder {

        private View vPaddingTop;
        private CardViewOptional vContainer;

        private View vThreeWayContainer;
        private TextView txtThreeWayTeamNameA;
        private TextView txtThreeWayTeamNameB;
        private TextView txtThreeWayOddsA;
        private TextView txtThreeWayOddsB;
        private TextView txtThreeWayOddsDraw;

        private View vHandicapContainer;
        private TextView txtHandicapTeamNameA;
        private TextView txtHandicapTeamNameB;
        private TextView txtHandicapHandicapA;
        private TextView txtHandicapHandicapB;
        private TextView txtHandicapOddsA;
        private TextView txtHandicapOddsB;

        private View vOverUnderContainer;
        private TextView txtOverUnderTotalGoals;
        private TextView txtOverUnderOddsOver;
        private TextView txtOverUnderOddsUnder;

        private View vDoubleChanceContainer;
        private TextView txtDoubleChanceOdds1X;
        private TextView txtDoubleChanceOddsX2;
        private TextView txtDoubleChanceOdds12;

        private View vDrawNoBetContainer;
        private TextView txtDrawNoBetTeamNameA;
        private TextView txtDrawNoBetTeamNameB;
        private TextView txtDrawNoBetOddsTeamA;
        private TextView txtDrawNoBetOddsTeamB;

        /**
         * Looks up every child view once. Each id must exist in entry_overview_odd, since
         * findViewById returns null otherwise and the first bind would fail on it.
         */
        OddsViewHolder(View itemView) {
            super(itemView);

            vPaddingTop = itemView.findViewById(R.id.vPaddingTop);
            vContainer = (CardViewOptional) itemView.findViewById(R.id.vgMatchOverViewOddContainer);

            vThreeWayContainer = itemView.findViewById(R.id.vgMatchOverviewOddsThreeWayContainer);
            txtThreeWayTeamNameA = (TextView) itemView.findViewById(R.id.txtMatchOverviewOddsThreeWayTeamNameA);
            txtThreeWayTeamNameB = (TextView) itemView.findViewById(R.id.txtMatchOverviewOddsThreeWayTeamNameB);
            txtThreeWayOddsA = (TextView) itemView.findViewById(R.id.txtMatchOverviewOddsThreeWayOddsA);
            txtThreeWayOddsB = (TextView) itemView.findViewById(R.id.txtMatchOverviewOddsThreeWayOddsB);
            txtThreeWayOddsDraw = (TextView) itemView.findViewById(R.id.txtMatchOverviewOddsThreeWayOddsDraw);

            vHandicapContainer = itemView.findViewById(R.id.vgMatchOverviewOddsHandicapContainer);
            txtHandicapTeamNameA = (TextView) itemView.findViewById(R.id.txtMatchOverviewOddsHandicapTeamNameA);
            txtHandicapTeamNameB = (TextView) itemView.findViewById(R.id.txtMatchOverviewOddsHandicapTeamNameB);
            txtHandicapHandicapA = (TextView) itemView.findViewById(R.id.txtMatchOverviewOddsHandicapHandicapA);
            txtHandicapHandicapB = (TextView) itemView.findViewById(R.id.txtMatchOverviewOddsHandicapHandicapB);
            txtHandicapOddsA = (TextView) itemView.findViewById(R.id.txtMatchOverviewOddsHandicapOddsA);
            txtHandicapOddsB = (TextView) itemView.findViewById(R.id.txtMatchOverviewOddsHandicapOddsB);

            vOverUnderContainer = itemView.findViewById(R.id.vgMatchOverviewOddsOverUnderContainer);
            txtOverUnderTotalGoals = (TextView) itemView.findViewById(R.id.txtMatchOverviewOddsOverUnderTotalGoals);
            txtOverUnderOddsOver = (TextView) itemView.findViewById(R.id.txtMatchOverviewOddsOverUnderOddsOver);
            txtOverUnderOddsUnder = (TextView) itemView.findViewById(R.id.txtMatchOverviewOddsOverUnderOddsUnder);

            vDoubleChanceContainer = itemView.findViewById(R.id.vgMatchOverviewOddsDoubleChanceContainer);
            txtDoubleChanceOdds1X = (TextView) itemView.findViewById(R.id.txtMatchOverviewOddsDoubleChanceOdds1X);
            txtDoubleChanceOddsX2 = (TextView) itemView.findViewById(R.id.txtMatchOverviewOddsDoubleChanceOddsX2);
            txtDoubleChanceOdds12 = (TextView) itemView.findViewById(R.id.txtMatchOverviewOddsDoubleChanceOdds12);

            vDrawNoBetContainer = itemView.findViewById(R.id.vgMatchOverviewOddsDrawNoBetContainer);
            txtDrawNoBetTeamNameA = (TextView) itemView.findViewById(R.id.txtMatchOverviewOddsDrawNoBetTeamNameA);
            txtDrawNoBetTeamNameB = (TextView) itemView.findViewById(R.id.txtMatchOverviewOddsDrawNoBetTeamNameB);
            txtDrawNoBetOddsTeamA = (TextView) itemView.findViewById(R.id.txtMatchOverviewOddsDrawNoBetOddsA);
            txtDrawNoBetOddsTeamB = (TextView) itemView.findViewById(R.id.txtMatchOverviewOddsDrawNoBetOddsB);
        }

        private void bindThreeWay(JsonThreeWayOffer threeWayOffer) {
            if(threeWayOffer == null) {
                vThreeWayContainer.setVisibility(View.GONE);
                return;
            }

            // Visibility is set on both paths because a recycled holder may carry the state of an
            // earlier bind.
            vThreeWayContainer.setVisibility(View.VISIBLE);

            txtThreeWayTeamNameA.setText(mTeamNameA);
            txtThreeWayTeamNameB.setText(mTeamNameB);

            txtThreeWayOddsA.setText(threeWayOffer.getTeamA());
            txtThreeWayOddsB.setText(threeWayOffer.getTeamB());
            txtThreeWayOddsDraw.setText(threeWayOffer.getDraw());
            if(mMatchStatus == MatchStatus.FIXTURE) {
                // Team A is slot 0, the draw slot 1 and team B slot 2, although the draw cell is
                // wired between the other two.
                txtThreeWayOddsA.setOnClickListener(v -> notifyClickBet(OddsType.THREE_WAY, 0));
                txtThreeWayOddsDraw.setOnClickListener(v -> notifyClickBet(OddsType.THREE_WAY, 1));
                txtThreeWayOddsB.setOnClickListener(v -> notifyClickBet(OddsType.THREE_WAY, 2));
            } else {
                // No listeners are set for non-fixture matches; the three odds cells only get the
                // transparent_black background.
                txtThreeWayOddsA.setBackgroundResource(R.color.transparent_black);
                txtThreeWayOddsB.setBackgroundResource(R.color.transparent_black);
                txtThreeWayOddsDraw.setBackgroundResource(R.color.transparent_black);
            }
        }

        private void bindHandicap(JsonAsianHandicapOffer handicapOffer) {
            if(handicapOffer == null) {
                vHandicapContainer.setVisibility(View.GONE);
                return;
            }

            vHandicapContainer.setVisibility(View.VISIBLE);

            txtHandicapTeamNameA.setText(mTeamNameA);
            txtHandicapTeamNameB.setText(mTeamNameB);

            txtHandicapOddsA.setText(handicapOffer.getTeamA());
            txtHandicapOddsB.setText(handicapOffer.getTeamB());

            // The sign of the handicap string decides which team it sits beside. For example,
            // "-1.5" contains a minus, so every minus is stripped and "1.5" shows next to team A
            // while team B's label is hidden. "0.5" has no minus, so it shows unchanged next to
            // team B. The string must be non-null for contains to work.
            String handicap = handicapOffer.getHandicap();
            if(handicap.contains("-")) {
                txtHandicapHandicapA.setText(handicap.replaceAll("-", ""));
                txtHandicapHandicapA.setVisibility(View.VISIBLE);
                txtHandicapHandicapB.setVisibility(View.GONE);
            } else {
                txtHandicapHandicapB.setText(handicap);

                txtHandicapHandicapA.setVisibility(View.GONE);
                txtHandicapHandicapB.setVisibility(View.VISIBLE);
            }

            if(mMatchStatus == MatchStatus.FIXTURE) {
                // Two outcomes, so team A is slot 0 and team B slot 2, leaving 1 unused.
                txtHandicapOddsA.setOnClickListener(v -> notifyClickBet(OddsType.ASIAN_HANDICAP, 0));
                txtHandicapOddsB.setOnClickListener(v -> notifyClickBet(OddsType.ASIAN_HANDICAP, 2));
            } else {
                txtHandicapOddsA.setBackgroundResource(R.color.transparent_black);
                txtHandicapOddsB.setBackgroundResource(R.color.transparent_black);
            }
        }

        private void bindOverUnder(JsonTotalOffer totalOffer) {
            if(totalOffer == null) {
                vOverUnderContainer.setVisibility(View.GONE);
                return;
            }

            vOverUnderContainer.setVisibility(View.VISIBLE);

            // The totals section has no team names; it shows the goal line and the over and under
            // prices.
            txtOverUnderTotalGoals.setText(totalOffer.getTotalGoal());
            txtOverUnderOddsOver.setText(totalOffer.getOver());
            txtOverUnderOddsUnder.setText(totalOffer.getUnder());

            if(mMatchStatus == MatchStatus.FIXTURE) {
                txtOverUnderOddsOver.setOnClickListener(v -> notifyClickBet(OddsType.TOTALS, 0));
                txtOverUnderOddsUnder.setOnClickListener(v -> notifyClickBet(OddsType.TOTALS, 2));
            } else {
                txtOverUnderOddsOver.setBackgroundResource(R.color.transparent_black);
                txtOverUnderOddsUnder.setBackgroundResource(R.color.transparent_black);
            }
        }

        private void bindDoubleChance(JsonDoubleChanceOffer doubleChanceOffer) {
            if(doubleChanceOffer == null) {
                vDoubleChanceContainer.setVisibility(View.GONE);
                return;
            }

            vDoubleChanceContainer.setVisibility(View.VISIBLE);

            // The 12 cell takes index 1 and X2 takes index 2, following the 1X, 12, X2 order used
            // below rather than the order of the fields.
            txtDoubleChanceOdds1X.setText(doubleChanceOffer.get1X());
            txtDoubleChanceOdds12.setText(doubleChanceOffer.get12());
            txtDoubleChanceOddsX2.setText(doubleChanceOffer.getX2());

            if(mMatchStatus == MatchStatus.FIXTURE) {
                txtDoubleChanceOdds1X.setOnClickListener(v -> notifyClickBet(OddsType.DOUBLE_CHANCE, 0));
                txtDoubleChanceOdds12.setOnClickListener(v -> notifyClickBet(OddsType.DOUBLE_CHANCE, 1));
                txtDoubleChanceOddsX2.setOnClickListener(v -> notifyClickBet(OddsType.DOUBLE_CHANCE, 2));
            } else {
                txtDoubleChanceOdds1X.setBackgroundResource(R.color.transparent_black);
                txtDoubleChanceOdds12.setBackgroundResource(R.color.transparent_black);
                txtDoubleChanceOddsX2.setBackgroundResource(R.color.transparent_black);
            }
        }

        private void bindDrawNoBet(JsonDrawNoBetOffer drawNoBetOffer) {
            if(drawNoBetOffer == null) {
                vDrawNoBetContainer.setVisibility(View.GONE);
                return;
            }

            vDrawNoBetContainer.setVisibility(View.VISIBLE);

            txtDrawNoBetTeamNameA.setText(mTeamNameA);
            txtDrawNoBetTeamNameB.setText(mTeamNameB);

            // As with the handicap, the two outcomes report slots 0 and 2.
            txtDrawNoBetOddsTeamA.setText(drawNoBetOffer.getTeamA());
            txtDrawNoBetOddsTeamB.setText(drawNoBetOffer.getTeamB());

            if(mMatchStatus == MatchStatus.FIXTURE) {
                txtDrawNoBetOddsTeamA.setOnClickListener(v -> notifyClickBet(OddsType.DRAW_NO_BET, 0));
                txtDrawNoBetOddsTeamB.setOnClickListener(v -> notifyClickBet(OddsType.DRAW_NO_BET, 2));
            } else {
                txtDrawNoBetOddsTeamA.setBackgroundResource(R.color.transparent_black);
                txtDrawNoBetOddsTeamB.setBackgroundResource(R.color.transparent_black);
            }
        }

        /**
         * Reads the single JsonOdds at this position. For each market, a null market passes null
         * and hides its section; otherwise only the first entry of getOffers() is shown, so a
         * non-null market is expected to hold at least one offer. A null jsonOdds skips all five
         * sections but still applies the spacing below.
         */
        void bind(int position) {
            JsonOdds jsonOdds =  (JsonOdds) mData.get(position);

            if(jsonOdds != null) {

                JsonThreeWayOffer threeWayOffer = jsonOdds.getThreeWayOdds() == null ? null : jsonOdds.getThreeWayOdds().getOffers().get(0);
                bindThreeWay(threeWayOffer);

                JsonAsianHandicapOffer handicapOffer = jsonOdds.getAsianHandicapOdds() == null ? null : jsonOdds.getAsianHandicapOdds().getOffers().get(0);
                bindHandicap(handicapOffer);

                JsonTotalOffer totalOffer = jsonOdds.getTotalOdds() == null ? null : jsonOdds.getTotalOdds().getOffers().get(0);
                bindOverUnder(totalOffer);

                JsonDoubleChanceOffer doubleChanceOffer = jsonOdds.getDoubleChanceOdds() == null ? null : jsonOdds.getDoubleChanceOdds().getOffers().get(0);
                bindDoubleChance(doubleChanceOffer);

                JsonDrawNoBetOffer drawNoBetOffer = jsonOdds.getDrawNoBetOdds() == null ? null : jsonOdds.getDrawNoBetOdds().getOffers().get(0);
                bindDrawNoBet(drawNoBetOffer);
            }

            // Only the card at adapter position 0 loses its top spacer.
            vPaddingTop.setVisibility(getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);

            // Fixture matches get a bottom margin equal to the button_normal_include_margin
            // dimension. getDimension returns pixels as a float, and the cast truncates it, so
            // 56.7 becomes 56. Other statuses get 0.
            int paddingBottom = mMatchStatus == MatchStatus.FIXTURE
                    ? (int) mContext.getResources().getDimension(R.dimen.button_normal_include_margin)
                    : 0;

            // The cast requires vContainer's parent in the layout to be a LinearLayout. Calling
            // setLayoutParams again makes the changed margin take effect with a new layout pass.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vContainer.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, paddingBottom);
            vContainer.setLayoutParams(layoutParams);

            vContainer.setShadow((15));
        }

    }
}
