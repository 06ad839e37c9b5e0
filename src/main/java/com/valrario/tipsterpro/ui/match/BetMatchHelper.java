/*
 * Drives a match-betting screen: a content view with four confidence icons, five odds-type tab
 * buttons and five per-type layouts, each with three bet buttons (columns A, B, C) and their value
 * labels, plus a confirm view that sums up the choice. The helper keeps no selection of its own.
 * Bet side, odds type, confidence and the odds all live behind BetMatchListener; click handlers
 * write to it and every redraw reads back from it. The caller feeds odds through setMatchOdds,
 * gates placing a bet with isValidBet, and fills the confirm panel with updateConfirmView. For
 * each market, only the first offer in its list is ever shown or used.
 */
package com.valrario.tipsterpro.ui.match;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.util.ResourcesUtils;
import com.valrario.tipsterpro.io.model.ConfidenceType;
import com.valrario.tipsterpro.io.model.JsonAsianHandicapOffer;
import com.valrario.tipsterpro.io.model.JsonBetInfo;
import com.valrario.tipsterpro.io.model.JsonDoubleChanceOffer;
import com.valrario.tipsterpro.io.model.JsonDrawNoBetOffer;
import com.valrario.tipsterpro.io.model.JsonMatchOdds;
import com.valrario.tipsterpro.io.model.JsonOddEvenOffer;
import com.valrario.tipsterpro.io.model.JsonOdds;
import com.valrario.tipsterpro.io.model.JsonOddsOffers;
import com.valrario.tipsterpro.io.model.JsonThreeWayOffer;
import com.valrario.tipsterpro.io.model.JsonTotalOffer;
import com.valrario.tipsterpro.io.model.OddsType;

/**
 * Package-private helper built with a fragment, its content view, its confirm view and a listener.
 * It only holds view references and two text colours.
 */
class BetMatchHelper {
    /**
     * Taken from the fragment in the constructor and used for colours, toasts and the odds-type
     * string in the confirm view.
     */
    private Context mContext;
    /**
     * One icon per ConfidenceType from CON25 to CON100. updateViewConfident gives at most one of
     * them its active drawable.
     */
    private ImageView mConfidence25;
    private ImageView mConfidence50;
    private ImageView mConfidence75;
    private ImageView mConfidence100;

    /**
     * Tab buttons that pick the odds type. All five share mOnClickOddsButton, which maps the view
     * id to an OddsType.
     */
    private TextView    mOdds3WaysBtn;
    private TextView    mOddsHandicapBtn;
    private TextView    mOddsOverUnderBtn;
    private TextView    mOddsDoubleChanceBtn;
    private TextView    mOddsDrawNoBetBtn;
    /**
     * One layout per odds type. invalidateType hides all five and then shows the one matching the
     * selected type.
     */
    private View        mOdds3WaysLayout;
    private View        mOddsHandicapLayout;
    private View        mOddsOverUnderLayout;
    private View        mOddsDoubleChanceLayout;
    private View        mOddsDrawNoBetLayout;
    /**
     * mSelectingOddsText shows the selected type's name. mSelectingView remembers the tab button
     * currently highlighted so it can be reset when another tab is chosen.
     */
    private TextView    mSelectingOddsText;
    private TextView    mSelectingView;

    //confirm
    private TextView    mConfirmOddsType;
    /**
     * Shows the active confidence icon, tinted with mTextColorNormal by updateConfirmView.
     */
    private ImageView   mConfirmConfident;

    /**
     * Confirm rows for sides 0, 1 and 2. Row B is hidden for two-way markets.
     */
    private View        mConfirmContainerA;
    private View        mConfirmContainerB;
    private View        mConfirmContainerC;

    /**
     * Titles of the confirm rows (home, draw, over and so on); setConfirmActivate highlights the
     * one for the bet side. The mConfirmHandicap labels hold the offer values.
     */
    private TextView    mConfirmOddA;
    private TextView    mConfirmOddB;
    private TextView    mConfirmOddC;
    private TextView    mConfirmHandicapA;
    private TextView    mConfirmHandicapB;
    private TextView    mConfirmHandicapC;

    /**
     * Column A bet buttons, one per layout, each found by the same id tv_odd_a inside its own
     * layout. A click selects side 0.
     */
    private TextView mOdds3WaysBetBtnA;
    private TextView mOddsHandicapBetBtnA;
    private TextView mOddsOverUnderBetBtnA;
    private TextView mOddsDoubleChanceBetBtnA;
    private TextView mOddsDrawNoBetBetBtnA;

    /**
     * Column B bet buttons (side 1), found by id tv_odd_b in each layout.
     */
    private TextView mOdds3WaysBetBtnB;
    private TextView mOddsHandicapBetBtnB;
    private TextView mOddsOverUnderBetBtnB;
    private TextView mOddsDoubleChanceBetBtnB;
    private TextView mOddsDrawNoBetBetBtnB;

    /**
     * Column C bet buttons (side 2), found by id tv_odd_c in each layout.
     */
    private TextView mOdds3WaysBetBtnC;
    private TextView mOddsHandicapBetBtnC;
    private TextView mOddsOverUnderBetBtnC;
    private TextView mOddsDoubleChanceBetBtnC;
    private TextView mOddsDrawNoBetBetBtnC;

    /**
     * Value labels beside the bet buttons. Only the three-way and double-chance layouts get a B
     * value label, since the other markets are two-sided.
     */
    private TextView mOdds3WaysHandicapA;
    private TextView mOdds3WaysHandicapB;

    private TextView mOddsHandicapHandicapA;
    private TextView mOddsOverUnderHandicapA;
    private TextView mOddsHandicapHandicapC;
    private TextView mOddsOverUnderHandicapC;

    private TextView mOddsDoubleChanceHandicapA;
    private TextView mOddsDoubleChanceHandicapB;
    private TextView mOddsDrawNoBetHandicapA;
    private TextView mOddsDrawNoBetHandicapC;
    private TextView mOdds3WaysHandicapC;
    private TextView mOddsDoubleChanceHandicapC;

    /**
     * Not set in the constructor. invalidateType captures it from the newly chosen tab button and
     * updateConfirmView from a confirm label. Deselected buttons and the confirm icon tint use it.
     */
    @ColorInt
    private int mTextColorNormal;
    /**
     * Set to white in the constructor and applied to every highlighted tab or bet button.
     */
    @ColorInt
    private int mTextColorSelected;

    /**
     * Side indices are 0, 1 and 2 for columns A, B and C. invalidateBetButton treats -1 as no side
     * chosen.
     */
    private View.OnClickListener    mOnClickBetA = v -> setBetSide(0);
    private View.OnClickListener    mOnClickBetB = v -> setBetSide(1);
    private View.OnClickListener    mOnClickBetC = v -> setBetSide(2);
    /**
     * Roots searched by initView: mContent for the selection UI and mConfirm for the summary.
     */
    private View                    mContent;
    private View                    mConfirm;

    /**
     * Owns all selection state. The helper calls its setters on clicks and its getters on every
     * redraw.
     */
    private BetMatchListener mListener;
    /**
     * Maps the clicked tab's id to a type. An unknown id leaves oddsType null and returns without
     * touching the listener or the views.
     */
    private View.OnClickListener mOnClickOddsButton = v -> {
        OddsType oddsType = null;
        switch (v.getId()) {
            case R.id.tv_three_way_button:
                oddsType = OddsType.THREE_WAY;
                break;
            case R.id.tv_handicap_button:
                oddsType = OddsType.ASIAN_HANDICAP;
                break;
            case R.id.tv_over_under_button:
                oddsType = OddsType.TOTALS;
                break;
            case R.id.tv_double_chance_button:
                oddsType = OddsType.DOUBLE_CHANCE;
                break;
            case R.id.tv_draw_no_bet_button:
                oddsType = OddsType.DRAW_NO_BET;
                break;
        }
        if (oddsType == null)
            return;

        invalidateType(oddsType);
    };

    /**
     * Order matters. The listener must be assigned before initView, because initView draws the
     * confidence icons from listener state. initView must run before setupOddsView, because
     * setupOddsView searches inside the layouts that initView finds. No init step reads
     * mTextColorSelected, so setting it last is enough.
     */
    BetMatchHelper(Fragment fragment, View content, View confirm, BetMatchListener listener) {
        mContext = fragment.getContext();
        mContent = content;
        mConfirm = confirm;

        mListener = listener;

        initView();
        setupOddsView();
        mTextColorSelected = ContextCompat.getColor(mContext, R.color.white);
    }

    /**
     * Redraws the tab and layout for the type already stored in the listener, then fills the value
     * labels. The listener must already hold a non-null type, since invalidateType switches on it.
     */
    void setMatchOdds(JsonMatchOdds matchOdd) {
        invalidateType();
        setupOdds(matchOdd.getOdds());
    }

    /**
     * Checks run in order: side, then confidence, then the side's value and offer id. Each failure
     * shows one toast and returns false. The offer id is looked up only when a value was found,
     * and one unknown-error toast covers either missing result. Example: side 1 under
     * ASIAN_HANDICAP has no key, so the bet-side toast appears.
     */
    boolean isValidBet() {
        if (!isValidPlaceBetOn())
            return false;

        if (!isValidValue())
            return false;

        String teamName = getSelectedBetTeam();
        String offerId = teamName == null ? null : getSelectedOfferId();

        if (offerId == null || teamName == null) {
            Toast.makeText(mContext, R.string.error_sentence_unknown_error, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Used only on the confirm row titles, to mark the row matching the bet side.
     */
    private void activateButton(TextView tvTeam) {
        tvTeam.setBackgroundResource(R.drawable.bg_odds_button_unpress_selected);
        tvTeam.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }

    /**
     * Relies on mTextColorNormal, which updateConfirmView refreshes before calling
     * setConfirmActivate.
     */
    private void deActivateButton(TextView tvTeam) {
        tvTeam.setBackgroundResource(R.drawable.bg_odds_button_unpress_desecleted);
        tvTeam.setTextColor(mTextColorNormal);
    }

    /**
     * These getters go straight to the listener with no cached copy, so each call reflects the
     * listener's current state.
     */
    private JsonBetInfo getBetInfo() {
        return mListener.getBetInfo();
    }

    private int getBetSide() {
        return mListener.getBetSide();
    }

    private JsonOdds getOdds() {
        return mListener.getOdds();
    }

    private ConfidenceType getSelectedConfidenceType() {
        return mListener.getSelectedConfidenceType();
    }

    private OddsType getSelectedOddsType() {
        return mListener.getSelectedOddsType();
    }

    /**
     * Finds the confidence icons, tabs, layouts and label in mContent and the summary views in
     * mConfirm, and wires the confidence and tab clicks. It draws the icons once for whatever
     * confidence the listener already holds.
     */
    private void initView() {
        mConfidence25 = (ImageView) mContent.findViewById(R.id.ivConfidence25);
        mConfidence50 = (ImageView) mContent.findViewById(R.id.ivConfidence50);
        mConfidence75 = (ImageView) mContent.findViewById(R.id.ivConfidence75);
        mConfidence100 = (ImageView) mContent.findViewById(R.id.ivConfidence100);
        mConfidence25.setOnClickListener(v -> {
            setSelectedConfidenceType(ConfidenceType.CON25);
        });
        mConfidence50.setOnClickListener(v -> {
            setSelectedConfidenceType(ConfidenceType.CON50);
        });
        mConfidence75.setOnClickListener(v -> {
            setSelectedConfidenceType(ConfidenceType.CON75);
        });
        mConfidence100.setOnClickListener(v -> {
            setSelectedConfidenceType(ConfidenceType.CON100);
        });

        updateViewConfident();

        mOdds3WaysBtn = (TextView) mContent.findViewById(R.id.tv_three_way_button);
        mOddsHandicapBtn = (TextView) mContent.findViewById(R.id.tv_handicap_button);
        mOddsOverUnderBtn = (TextView) mContent.findViewById(R.id.tv_over_under_button);
        mOddsDoubleChanceBtn = (TextView) mContent.findViewById(R.id.tv_double_chance_button);
        mOddsDrawNoBetBtn = (TextView) mContent.findViewById(R.id.tv_draw_no_bet_button);
        mOdds3WaysLayout = mContent.findViewById(R.id.ll_odd_threeway);
        mOddsHandicapLayout = mContent.findViewById(R.id.ll_odd_handicap);
        mOddsOverUnderLayout = mContent.findViewById(R.id.ll_odd_over_under);
        mOddsDoubleChanceLayout = mContent.findViewById(R.id.ll_odd_double_chance);
        mOddsDrawNoBetLayout = mContent.findViewById(R.id.ll_odd_draw_no_bet);
        mSelectingOddsText = (TextView) mContent.findViewById(R.id.tv_selected_odds);

        mOdds3WaysBtn.setOnClickListener(mOnClickOddsButton);
        mOddsHandicapBtn.setOnClickListener(mOnClickOddsButton);
        mOddsOverUnderBtn.setOnClickListener(mOnClickOddsButton);
        mOddsDoubleChanceBtn.setOnClickListener(mOnClickOddsButton);
        mOddsDrawNoBetBtn.setOnClickListener(mOnClickOddsButton);

        mConfirmOddsType = (TextView) mConfirm.findViewById(R.id.tvConfirmOddsType);
        mConfirmConfident = (ImageView) mConfirm.findViewById(R.id.ivConfirmConfidence);

        mConfirmContainerA = mConfirm.findViewById(R.id.vOddContainerA);
        mConfirmContainerB = mConfirm.findViewById(R.id.vOddContainerB);
        mConfirmContainerC = mConfirm.findViewById(R.id.vOddContainerC);

        mConfirmOddA = (TextView) mConfirm.findViewById(R.id.tvOddA);
        mConfirmOddB = (TextView) mConfirm.findViewById(R.id.tvOddB);
        mConfirmOddC = (TextView) mConfirm.findViewById(R.id.tvOddC);
        mConfirmHandicapA = (TextView) mConfirm.findViewById(R.id.tvHandicapA);
        mConfirmHandicapB = (TextView) mConfirm.findViewById(R.id.tvHandicapB);
        mConfirmHandicapC = (TextView) mConfirm.findViewById(R.id.tvHandicapC);
    }

    /**
     * Builds two arrays. The five buttons of the chosen column, one per layout, are selected and
     * the other ten are deselected. Because all layouts are updated, switching tabs keeps the same
     * column highlighted. Side -1 deselects all fifteen buttons, and any other value changes
     * nothing.
     */
    private void invalidateBetButton() {
        switch (getBetSide()) {
            case -1:

                invalidateBetButton(new TextView[]{
                }, new TextView[]{
                        mOdds3WaysBetBtnA, mOddsHandicapBetBtnA, mOddsOverUnderBetBtnA, mOddsDoubleChanceBetBtnA,
                        mOddsDrawNoBetBetBtnA, mOdds3WaysBetBtnB, mOddsHandicapBetBtnB, mOddsOverUnderBetBtnB,
                        mOddsDoubleChanceBetBtnB, mOddsDrawNoBetBetBtnB, mOdds3WaysBetBtnC, mOddsHandicapBetBtnC,
                        mOddsOverUnderBetBtnC, mOddsDoubleChanceBetBtnC, mOddsDrawNoBetBetBtnC,
                });
                break;
            case 0:
                invalidateBetButton(new TextView[]{
                        mOdds3WaysBetBtnA, mOddsHandicapBetBtnA, mOddsOverUnderBetBtnA, mOddsDoubleChanceBetBtnA,
                        mOddsDrawNoBetBetBtnA
                }, new TextView[]{
                        mOdds3WaysBetBtnB, mOddsHandicapBetBtnB, mOddsOverUnderBetBtnB, mOddsDoubleChanceBetBtnB,
                        mOddsDrawNoBetBetBtnB, mOdds3WaysBetBtnC, mOddsHandicapBetBtnC, mOddsOverUnderBetBtnC,
                        mOddsDoubleChanceBetBtnC, mOddsDrawNoBetBetBtnC
                });
                break;
            case 1:
                invalidateBetButton(new TextView[]{
                        mOdds3WaysBetBtnB, mOddsHandicapBetBtnB, mOddsOverUnderBetBtnB, mOddsDoubleChanceBetBtnB,
                        mOddsDrawNoBetBetBtnB
                }, new TextView[]{
                        mOdds3WaysBetBtnA, mOddsHandicapBetBtnA, mOddsOverUnderBetBtnA, mOddsDoubleChanceBetBtnA,
                        mOddsDrawNoBetBetBtnA, mOdds3WaysBetBtnC, mOddsHandicapBetBtnC, mOddsOverUnderBetBtnC,
                        mOddsDoubleChanceBetBtnC, mOddsDrawNoBetBetBtnC
                });
                break;
            case 2:
                invalidateBetButton(new TextView[]{
                        mOdds3WaysBetBtnC, mOddsHandicapBetBtnC, mOddsOverUnderBetBtnC, mOddsDoubleChanceBetBtnC,
                        mOddsDrawNoBetBetBtnC,
                }, new TextView[]{
                        mOdds3WaysBetBtnA, mOddsHandicapBetBtnA, mOddsOverUnderBetBtnA, mOddsDoubleChanceBetBtnA,
                        mOddsDrawNoBetBetBtnA, mOdds3WaysBetBtnB, mOddsHandicapBetBtnB, mOddsOverUnderBetBtnB,
                        mOddsDoubleChanceBetBtnB, mOddsDrawNoBetBetBtnB
                });
                break;
        }
    }

    /**
     * Selected buttons get the active background and white text; unselected ones get the plain
     * background and mTextColorNormal. The view's selected flag is kept in step with the look.
     */
    private void invalidateBetButton(TextView[] selects, TextView[] unSelects) {
        for (TextView tv : selects) {
            tv.setSelected(true);
            tv.setBackgroundResource(R.drawable.bg_odds_button_active);
            tv.setTextColor(mTextColorSelected);
        }

        for (TextView tv : unSelects) {
            tv.setSelected(false);
            tv.setBackgroundResource(R.drawable.bg_odds_button);
            tv.setTextColor(mTextColorNormal);
        }
    }

    /**
     * Redraws for the type stored in the listener, as used by setMatchOdds.
     */
    private void invalidateType() {
        invalidateType(getSelectedOddsType());
    }

    /**
     * Stores the type in the listener first, then picks its tab button. Types without a case here,
     * such as ODD_EVEN, leave oddButton and root null. In that case no tab changes and every
     * layout stays hidden, but the label still shows the type's name.
     */
    private void invalidateType(OddsType oddsType) {

        setSelectedOddsType(oddsType);
        TextView oddButton = null;
        switch (oddsType) {
            case ASIAN_HANDICAP:
                oddButton = mOddsHandicapBtn;
                break;
            case TOTALS:
                oddButton = mOddsOverUnderBtn;
                break;
            case THREE_WAY:
                oddButton = mOdds3WaysBtn;
                break;
            case DOUBLE_CHANCE:
                oddButton = mOddsDoubleChanceBtn;
                break;
            case DRAW_NO_BET:
                oddButton = mOddsDrawNoBetBtn;
                break;
        }

        // Acts only when the tab actually changes. The normal colour is read from the new button
        // before it turns white, because it is not yet the highlighted one. The previous tab is
        // then reset using that colour.
        if (mSelectingView != oddButton && oddButton != null) {
            mTextColorNormal = oddButton.getCurrentTextColor();
            if (mSelectingView != null) {
                mSelectingView.setSelected(false);
                mSelectingView.setBackgroundResource(R.drawable.bg_odds_button);
                mSelectingView.setTextColor(mTextColorNormal);
            }

            mSelectingView = oddButton;

            // Only an unselected button is switched to selected with the active background and
            // white text, so the state is never toggled back off.
            if (!mSelectingView.isSelected()) {
                mSelectingView.setSelected(!mSelectingView.isSelected());
                mSelectingView.setBackgroundResource(R.drawable.bg_odds_button_active);
                mSelectingView.setTextColor(mTextColorSelected);
            }

        }

        // All five layouts are hidden before one is shown, so at most one is visible at a time.
        mOdds3WaysLayout.setVisibility(View.GONE);
        mOddsHandicapLayout.setVisibility(View.GONE);
        mOddsOverUnderLayout.setVisibility(View.GONE);
        mOddsDoubleChanceLayout.setVisibility(View.GONE);
        mOddsDrawNoBetLayout.setVisibility(View.GONE);

        mSelectingOddsText.setVisibility(View.VISIBLE);
        mSelectingOddsText.setText(oddsType.getStringResource());

        View root = null;
        switch (oddsType) {
            case ASIAN_HANDICAP:
                root = mOddsHandicapLayout;
                break;
            case TOTALS:
                root = mOddsOverUnderLayout;
                break;
            case THREE_WAY:
                root = mOdds3WaysLayout;
                break;
            case DOUBLE_CHANCE:
                root = mOddsDoubleChanceLayout;
                break;
            case DRAW_NO_BET:
                root = mOddsDrawNoBetLayout;
                break;
        }

        if (root == null)
            return;


        root.setVisibility(View.VISIBLE);
    }

    /**
     * A side needs both an index and a key. getBetSideKey returns null for side 1 on two-sided
     * markets, so picking the middle column there fails this check.
     */
    private boolean isValidPlaceBetOn() {
        if (getBetSide() == -1 || TextUtils.isEmpty(getBetSideKey())) {
            Toast.makeText(mContext, R.string.sentence_please_select_bet_side, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * getConfidenceValue returns "" when no confidence is chosen, so a null selection fails this
     * check.
     */
    private boolean isValidValue() {
        if (TextUtils.isEmpty(getConfidenceValue())) {
            Toast.makeText(mContext, R.string.sentence_please_select_confidence, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Stores the side in the listener first, so that invalidateBetButton reads the new value when
     * it repaints all three columns.
     */
    private void setBetSide(int betSide) {
        mListener.setBetSide(betSide);
        invalidateBetButton();
    }

    /**
     * Resets all three row titles, then highlights the one for the bet side. A side outside 0 to 2
     * leaves all three reset.
     */
    private void setConfirmActivate() {
        deActivateButton(mConfirmOddA);
        deActivateButton(mConfirmOddB);
        deActivateButton(mConfirmOddC);

        int betSide = getBetSide();
        TextView tvTeam = null;
        if (betSide == 0) {
            tvTeam = mConfirmOddA;
        } else if (betSide == 1) {
            tvTeam = mConfirmOddB;
        } else if (betSide == 2) {
            tvTeam = mConfirmOddC;
        }

        if (tvTeam == null)
            return;

        activateButton(tvTeam);
    }

    /**
     * Stores the choice first, so that updateViewConfident reads the new value back from the
     * listener.
     */
    private void setSelectedConfidenceType(ConfidenceType confidence) {
        mListener.setSelectedConfidenceType(confidence);
        updateViewConfident();
    }

    private void setSelectedOddsType(OddsType oddsType) {
        mListener.setSelectedOddsType(oddsType);
    }

    /**
     * With null odds, nothing changes and the labels keep their earlier text. For each market, its
     * tab is shown only when it has at least one offer, and the labels take that first offer's
     * values. Markets without offers keep their old label text but lose their tab.
     */
    private void setupOdds(JsonOdds odds) {
        if (odds == null)
            return;

        JsonOddsOffers<JsonAsianHandicapOffer> asianHandicapOffers = odds.getAsianHandicapOdds();
        JsonOddsOffers<JsonTotalOffer> overUnerOffers = odds.getTotalOdds();
        JsonOddsOffers<JsonDoubleChanceOffer> doubleChanceOffers = odds.getDoubleChanceOdds();
        JsonOddsOffers<JsonDrawNoBetOffer> drawNoBetOffer = odds.getDrawNoBetOdds();
        JsonOddsOffers<JsonThreeWayOffer> threeWayOdds = odds.getThreeWayOdds();


        // The handicap appears next to whichever side carries the minus sign. For example,
        // handicap "-0.5" with team A "1.90" gives "1.90 (0.5)" on side A and team B alone on side
        // C.
        if (asianHandicapOffers != null && asianHandicapOffers.getOffers().size() > 0) {
            JsonAsianHandicapOffer offer = asianHandicapOffers.getOffers().get(0);
            mOddsHandicapHandicapA.setText(formatAsianHandicapTeamA(offer));
            mOddsHandicapHandicapC.setText(formatAsianHandicapTeamB(offer));
            mOddsHandicapBtn.setVisibility(View.VISIBLE);
        } else {
            mOddsHandicapBtn.setVisibility(View.GONE);
        }

        if (doubleChanceOffers != null && doubleChanceOffers.getOffers().size() > 0) {
            JsonDoubleChanceOffer offer = doubleChanceOffers.getOffers().get(0);
            mOddsDoubleChanceHandicapA.setText(offer.get1X());
            mOddsDoubleChanceHandicapB.setText(offer.get12());
            mOddsDoubleChanceHandicapC.setText(offer.getX2());
            mOddsDoubleChanceBtn.setVisibility(View.VISIBLE);
        } else {
            mOddsDoubleChanceBtn.setVisibility(View.GONE);
        }

        if (drawNoBetOffer != null && drawNoBetOffer.getOffers().size() > 0) {
            JsonDrawNoBetOffer offer = drawNoBetOffer.getOffers().get(0);
            mOddsDrawNoBetHandicapA.setText(offer.getTeamA());
            mOddsDrawNoBetHandicapC.setText(offer.getTeamB());
            mOddsDrawNoBetBtn.setVisibility(View.VISIBLE);
        } else {
            mOddsDrawNoBetBtn.setVisibility(View.GONE);
        }

        if (threeWayOdds != null && threeWayOdds.getOffers().size() > 0) {
            JsonThreeWayOffer offer = threeWayOdds.getOffers().get(0);
            mOdds3WaysHandicapA.setText(offer.getTeamA());
            mOdds3WaysHandicapB.setText(offer.getDraw());
            mOdds3WaysHandicapC.setText(offer.getTeamB());
            mOdds3WaysBtn.setVisibility(View.VISIBLE);
        } else {
            mOdds3WaysBtn.setVisibility(View.GONE);
        }

        // The over label carries the total line through formatOverUnder; the under label shows
        // only its own value.
        if (overUnerOffers != null && overUnerOffers.getOffers().size() > 0) {
            JsonTotalOffer offer = overUnerOffers.getOffers().get(0);
            mOddsOverUnderHandicapA.setText(formatOverUnder(offer));
            mOddsOverUnderHandicapC.setText(offer.getUnder());
            mOddsOverUnderBtn.setVisibility(View.VISIBLE);
        } else {
            mOddsOverUnderBtn.setVisibility(View.GONE);
        }

        // Repaints the bet buttons, which also applies the stored side to the freshly filled
        // layouts.
        invalidateBetButton();
    }

    /**
     * All five layouts reuse the ids tv_odd_a/b/c and tv_handicap_a/b/c, so each lookup is scoped
     * to its own layout. Calling findViewById on mContent would return only one of them.
     */
    private void setupOddsView() {
        mOdds3WaysBetBtnA = (TextView) mOdds3WaysLayout.findViewById(R.id.tv_odd_a);
        mOddsHandicapBetBtnA = (TextView) mOddsHandicapLayout.findViewById(R.id.tv_odd_a);
        mOddsOverUnderBetBtnA = (TextView) mOddsOverUnderLayout.findViewById(R.id.tv_odd_a);
        mOddsDoubleChanceBetBtnA = (TextView) mOddsDoubleChanceLayout.findViewById(R.id.tv_odd_a);
        mOddsDrawNoBetBetBtnA = (TextView) mOddsDrawNoBetLayout.findViewById(R.id.tv_odd_a);


        mOdds3WaysBetBtnB = (TextView) mOdds3WaysLayout.findViewById(R.id.tv_odd_b);
        mOddsHandicapBetBtnB = (TextView) mOddsHandicapLayout.findViewById(R.id.tv_odd_b);
        mOddsOverUnderBetBtnB = (TextView) mOddsOverUnderLayout.findViewById(R.id.tv_odd_b);
        mOddsDoubleChanceBetBtnB = (TextView) mOddsDoubleChanceLayout.findViewById(R.id.tv_odd_b);
        mOddsDrawNoBetBetBtnB = (TextView) mOddsDrawNoBetLayout.findViewById(R.id.tv_odd_b);


        mOdds3WaysBetBtnC = (TextView) mOdds3WaysLayout.findViewById(R.id.tv_odd_c);
        mOddsHandicapBetBtnC = (TextView) mOddsHandicapLayout.findViewById(R.id.tv_odd_c);
        mOddsOverUnderBetBtnC = (TextView) mOddsOverUnderLayout.findViewById(R.id.tv_odd_c);
        mOddsDoubleChanceBetBtnC = (TextView) mOddsDoubleChanceLayout.findViewById(R.id.tv_odd_c);
        mOddsDrawNoBetBetBtnC = (TextView) mOddsDrawNoBetLayout.findViewById(R.id.tv_odd_c);


        mOdds3WaysHandicapA = (TextView) mOdds3WaysLayout.findViewById(R.id.tv_handicap_a);
        mOddsHandicapHandicapA = (TextView) mOddsHandicapLayout.findViewById(R.id.tv_handicap_a);
        mOddsOverUnderHandicapA = (TextView) mOddsOverUnderLayout.findViewById(R.id.tv_handicap_a);
        mOddsDoubleChanceHandicapA = (TextView) mOddsDoubleChanceLayout.findViewById(R.id.tv_handicap_a);
        mOddsDrawNoBetHandicapA = (TextView) mOddsDrawNoBetLayout.findViewById(R.id.tv_handicap_a);


        mOdds3WaysHandicapB = (TextView) mOdds3WaysLayout.findViewById(R.id.tv_handicap_b);
        mOddsDoubleChanceHandicapB = (TextView) mOddsDoubleChanceLayout.findViewById(R.id.tv_handicap_b);


        mOdds3WaysHandicapC = (TextView) mOdds3WaysLayout.findViewById(R.id.tv_handicap_c);
        mOddsHandicapHandicapC = (TextView) mOddsHandicapLayout.findViewById(R.id.tv_handicap_c);
        mOddsOverUnderHandicapC = (TextView) mOddsOverUnderLayout.findViewById(R.id.tv_handicap_c);
        mOddsDoubleChanceHandicapC = (TextView) mOddsDoubleChanceLayout.findViewById(R.id.tv_handicap_c);
        mOddsDrawNoBetHandicapC = (TextView) mOddsDrawNoBetLayout.findViewById(R.id.tv_handicap_c);

        // Every column-A button in every layout shares one listener, so the chosen side does not
        // depend on which odds type is showing.
        mOdds3WaysBetBtnA.setOnClickListener(mOnClickBetA);
        mOddsHandicapBetBtnA.setOnClickListener(mOnClickBetA);
        mOddsOverUnderBetBtnA.setOnClickListener(mOnClickBetA);
        mOddsDoubleChanceBetBtnA.setOnClickListener(mOnClickBetA);
        mOddsDrawNoBetBetBtnA.setOnClickListener(mOnClickBetA);

        mOdds3WaysBetBtnB.setOnClickListener(mOnClickBetB);
        mOddsHandicapBetBtnB.setOnClickListener(mOnClickBetB);
        mOddsOverUnderBetBtnB.setOnClickListener(mOnClickBetB);
        mOddsDoubleChanceBetBtnB.setOnClickListener(mOnClickBetB);
        mOddsDrawNoBetBetBtnB.setOnClickListener(mOnClickBetB);


        mOdds3WaysBetBtnC.setOnClickListener(mOnClickBetC);
        mOddsHandicapBetBtnC.setOnClickListener(mOnClickBetC);
        mOddsOverUnderBetBtnC.setOnClickListener(mOnClickBetC);
        mOddsDoubleChanceBetBtnC.setOnClickListener(mOnClickBetC);
        mOddsDrawNoBetBetBtnC.setOnClickListener(mOnClickBetC);
    }

    /**
     * All four icons are reset to inactive first, so a changed choice never leaves two active. A
     * null confidence leaves all four inactive.
     */
    private void updateViewConfident() {
        mConfidence25.setImageResource(R.drawable.ic_con_25_inactive);
        mConfidence50.setImageResource(R.drawable.ic_con_50_inactive);
        mConfidence75.setImageResource(R.drawable.ic_con_75_inactive);
        mConfidence100.setImageResource(R.drawable.ic_con_100_inactive);
        ConfidenceType confidence = getSelectedConfidenceType();

        if(confidence == ConfidenceType.CON25) {
            mConfidence25.setImageResource(R.drawable.ic_con_25_active);
        }
        if(confidence == ConfidenceType.CON50) {
            mConfidence50.setImageResource(R.drawable.ic_con_50_active);
        }
        if(confidence == ConfidenceType.CON75) {
            mConfidence75.setImageResource(R.drawable.ic_con_75_active);
        }
        if(confidence == ConfidenceType.CON100) {
            mConfidence100.setImageResource(R.drawable.ic_con_100_active);
        }
    }

    /**
     * When the handicap string contains "-", every minus sign is stripped and the result is
     * appended to team A. For example, "-0.25" with team A "1.95" gives "1.95 (0.25)". Otherwise
     * team A is returned alone. The handicap must be non-null.
     */
    String formatAsianHandicapTeamA(JsonAsianHandicapOffer offerHandicap) {
        String handicap = offerHandicap.getHandicap();
        String teamA = offerHandicap.getTeamA();
        if(handicap.contains("-")) {
            handicap = handicap.replace("-", "");
            return String.format("%s (%s)", teamA, handicap);
        } else {
            return String.format("%s", teamA);
        }
    }

    /**
     * Mirrors the team-A format: with a minus sign team B stands alone; without one the handicap
     * is appended as is. For example, "0.25" with team B "2.05" gives "2.05 (0.25)". Together the
     * two methods place the handicap on exactly one side.
     */
    String formatAsianHandicapTeamB(JsonAsianHandicapOffer offerHandicap) {
        String handicap = offerHandicap.getHandicap();
        String teamB = offerHandicap.getTeamB();
        if(handicap.contains("-")) {
            return String.format("%s", teamB);
        } else {
            return String.format("%s (%s)", teamB, handicap);
        }
    }

    /**
     * Joins the over value with the total line. For example, over "1.85" and total goal "2.5" give
     * "1.85 (2.5)".
     */
    String formatOverUnder(JsonTotalOffer offerHandicap) {
        return String.format("%s (%s)", offerHandicap.getOver(), offerHandicap.getTotalGoal());
    }

    /**
     * Returns the offer id of the first offer in the market for the selected type, or null when
     * there are no odds or the type has no case here. isValidBet calls it only after
     * getSelectedBetTeam returned non-null, which for the five shown types means the market exists
     * and has an offer.
     */
    String getSelectedOfferId() {
        JsonOdds odds = getOdds();
        if (odds == null)
            return null;

        switch (getSelectedOddsType()) {
            case THREE_WAY:
                JsonOddsOffers<JsonThreeWayOffer> threeWayOffers = odds.getThreeWayOdds();
                JsonThreeWayOffer threeWay = threeWayOffers.getOffers().get(0);
                return threeWay.getOfferId();
            case ASIAN_HANDICAP:
                JsonOddsOffers<JsonAsianHandicapOffer> asianHandicapOffers = odds.getAsianHandicapOdds();
                JsonAsianHandicapOffer asianHandicap = asianHandicapOffers.getOffers().get(0);
                return asianHandicap.getOfferId();
            case TOTALS:
                JsonOddsOffers<JsonTotalOffer> totalOffers = odds.getTotalOdds();
                JsonTotalOffer totalOffer = totalOffers.getOffers().get(0);
                return totalOffer.getOfferId();
            case DOUBLE_CHANCE:
                JsonOddsOffers<JsonDoubleChanceOffer> doubleChanceOffers = odds.getDoubleChanceOdds();
                JsonDoubleChanceOffer  doubleChanceOffer = doubleChanceOffers.getOffers().get(0);
                return  doubleChanceOffer.getOfferId();
            case DRAW_NO_BET:
                JsonOddsOffers<JsonDrawNoBetOffer> drawNoBetOffers = odds.getDrawNoBetOdds();
                JsonDrawNoBetOffer drawNoBetOffer = drawNoBetOffers.getOffers().get(0);
                return drawNoBetOffer.getOfferId();
            case ODD_EVEN:
                JsonOddsOffers<JsonOddEvenOffer> oddEvenOffers = odds.getOddEvenOdds();
                JsonOddEvenOffer oddEvenOffer = oddEvenOffers.getOffers().get(0);
                return oddEvenOffer.getOfferId();
        }

        return null;
    }

    /**
     * Returns the string that the first offer holds for the chosen side. For example,
     * DOUBLE_CHANCE with side 1 gives get12(). It returns null when there are no odds, the market
     * is missing or empty, the side does not exist for that market (such as side 1 on TOTALS), or
     * the type falls to the default branch. ODD_EVEN always falls there.
     */
    String getSelectedBetTeam() {
        JsonOdds odds = getOdds();
        if (odds == null)
            return null;

        int selectedSide = getBetSide();

        switch (getSelectedOddsType()) {
            case THREE_WAY:
                JsonOddsOffers<JsonThreeWayOffer> threeWayOffers = odds.getThreeWayOdds();
                if (threeWayOffers == null)
                    return null;
                if(threeWayOffers.getOffers().size() > 0) {
                    JsonThreeWayOffer offerThreeWay = threeWayOffers.getOffers().get(0);
                    if (selectedSide == 0) {
                        return offerThreeWay.getTeamA();
                    } else if (selectedSide == 1) {
                        return offerThreeWay.getDraw();
                    } else if (selectedSide == 2) {
                        return offerThreeWay.getTeamB();
                    }
                } else {
                    return null;
                }
                break;
            case ASIAN_HANDICAP:
                JsonOddsOffers<JsonAsianHandicapOffer> asianHandicapOffers = odds.getAsianHandicapOdds();
                if (asianHandicapOffers == null)
                    return null;
                if(asianHandicapOffers.getOffers().size() > 0) {
                    JsonAsianHandicapOffer offerAsianHandicap = asianHandicapOffers.getOffers().get(0);
                    if (selectedSide == 0) {
                        return offerAsianHandicap.getTeamA();
                    } else if (selectedSide == 2) {
                        return offerAsianHandicap.getTeamB();
                    }
                } else {
                    return null;
                }

                break;
            case TOTALS:
                JsonOddsOffers<JsonTotalOffer> totalOffers = odds.getTotalOdds();
                if (totalOffers == null)
                    return null;
                if(totalOffers.getOffers().size() > 0) {
                    JsonTotalOffer totalOffer = totalOffers.getOffers().get(0);
                    if (selectedSide == 0) {
                        return totalOffer.getOver();
                    } else if (selectedSide == 2) {
                        return totalOffer.getUnder();
                    }
                } else {
                    return null;
                }

                break;
            case DOUBLE_CHANCE:
                JsonOddsOffers<JsonDoubleChanceOffer> doubleChanceOffers = odds.getDoubleChanceOdds();
                if (doubleChanceOffers == null)
                    return null;

                if(doubleChanceOffers.getOffers().size() > 0) {
                    JsonDoubleChanceOffer doubleChanceOffer = doubleChanceOffers.getOffers().get(0);
                    if (selectedSide == 0) {
                        return doubleChanceOffer.get1X();
                    } else if (selectedSide == 1) {
                        return doubleChanceOffer.get12();
                    } else if (selectedSide == 2) {
                        return doubleChanceOffer.getX2();
                    }
                } else {
                    return null;
                }

                break;
            case DRAW_NO_BET:
                JsonOddsOffers<JsonDrawNoBetOffer> drawNoBetOffers = odds.getDrawNoBetOdds();
                if (drawNoBetOffers == null)
                    return null;

                if(drawNoBetOffers.getOffers().size() > 0) {
                    JsonDrawNoBetOffer drawNoBetOffer = drawNoBetOffers.getOffers().get(0);
                    if (selectedSide == 0) {
                        return drawNoBetOffer.getTeamA();
                    } else if (selectedSide == 2) {
                        return drawNoBetOffer.getTeamB();
                    }
                } else {
                    return null;
                }

                break;
            default:
                return null;
        }

        return null;
    }

    /**
     * Maps the type and side to a fixed key string. Three-sided markets accept 0, 1 and 2;
     * two-sided ones accept only 0 and 2. For example, DOUBLE_CHANCE with side 1 gives "12", while
     * TOTALS with side 1 breaks out to null. ODD_EVEN has keys here even though no tab selects it.
     */
    String getBetSideKey() {
        int selectedSide = getBetSide();

        switch (getSelectedOddsType()) {
            case THREE_WAY:
                if (selectedSide == 0) {
                    return "teamA";
                } else if (selectedSide == 1) {
                    return "draw";
                } else if (selectedSide == 2) {
                    return "teamB";
                }
                break;
            case ASIAN_HANDICAP:
                if (selectedSide == 0) {
                    return "teamA";
                } else if (selectedSide == 2) {
                    return "teamB";
                }
                break;
            case TOTALS:
                if (selectedSide == 0) {
                    return "over";
                } else if (selectedSide == 2) {
                    return "under";
                }
                break;
            case DOUBLE_CHANCE:
                if (selectedSide == 0) {
                    return "1X";
                } else if (selectedSide == 1) {
                    return "12";
                } else if (selectedSide == 2) {
                    return "X2";
                }
                break;
            case DRAW_NO_BET:
                if (selectedSide == 0) {
                    return "teamA";
                } else if (selectedSide == 2) {
                    return "teamB";
                }
                break;
            case ODD_EVEN:
                if (selectedSide == 0) {
                    return "odd";
                } else if (selectedSide == 2) {
                    return "even";
                }
                break;
            default:
                return null;
        }
        return null;
    }

    /**
     * An empty string rather than null stands for "no confidence", matching the TextUtils.isEmpty
     * check in isValidValue.
     */
    String getConfidenceValue() {
        ConfidenceType confidenceType = getSelectedConfidenceType();
        if (confidenceType == null)
            return "";

        return confidenceType.getValue();
    }

    /**
     * Updates the confirm view with the selected odds type, confidence, offer values and bet side
     */
    void updateConfirmView() {

        // Reads the unhighlighted colour from a confirm value label. Both the icon tint and
        // deActivateButton in setConfirmActivate depend on it.
        mTextColorNormal = mConfirmHandicapA.getCurrentTextColor();

        JsonOdds odds = getOdds();

        // The type's localized name heads the summary and also picks which branch fills the rows
        // below.
        OddsType oddsType = getSelectedOddsType();
        mConfirmOddsType.setText(oddsType.getString(mContext));

        ConfidenceType confidenceType = getSelectedConfidenceType();

        // Defaults to the 100 icon, so both CON100 and a null confidence show it. For example,
        // CON50 picks ic_con_50_active, which is then tinted with mTextColorNormal.
        int startRes = R.drawable.ic_con_100_active;

        if (confidenceType == ConfidenceType.CON25)
            startRes = R.drawable.ic_con_25_active;
        else if (confidenceType == ConfidenceType.CON50)
            startRes = R.drawable.ic_con_50_active;
        else if (confidenceType == ConfidenceType.CON75)
            startRes = R.drawable.ic_con_75_active;

        Drawable startDrawable = ResourcesUtils.getTintedDrawable(mContext, startRes, mTextColorNormal);

        mConfirmConfident.setImageDrawable(startDrawable);

        // All three rows are made visible on every call and two-sided branches hide row B
        // afterwards. Without this reset, row B would stay hidden after moving from a two-sided
        // type to a three-sided one.
        mConfirmContainerA.setVisibility(View.VISIBLE);
        mConfirmContainerB.setVisibility(View.VISIBLE);
        mConfirmContainerC.setVisibility(View.VISIBLE);

        // Titles are home, draw and away, and the values come from the first offer. If the market
        // has no offer, the value labels keep their earlier text.
        if (oddsType == OddsType.THREE_WAY) {
            mConfirmOddA.setText(R.string.home_as_a_team_side);
            mConfirmOddB.setText(R.string.draw);
            mConfirmOddC.setText(R.string.away);

            JsonOddsOffers<JsonThreeWayOffer> offers = odds.getThreeWayOdds();
            if (offers != null && offers.getOffers().size() > 0) {
                JsonThreeWayOffer offer = offers.getOffers().get(0);
                mConfirmHandicapA.setText(offer.getTeamA());
                mConfirmHandicapB.setText(offer.getDraw());
                mConfirmHandicapC.setText(offer.getTeamB());
            }

        } else if (oddsType == OddsType.DOUBLE_CHANCE) {

            // Double chance uses the 1X, 12 and X2 titles with the matching values from the first
            // offer.
            mConfirmOddA.setText(R.string.bet_1X);
            mConfirmOddB.setText(R.string.bet_12);
            mConfirmOddC.setText(R.string.bet_X2);

            JsonOddsOffers<JsonDoubleChanceOffer> offers = odds.getDoubleChanceOdds();
            if (offers != null && offers.getOffers().size() > 0) {
                JsonDoubleChanceOffer offer = offers.getOffers().get(0);
                mConfirmHandicapA.setText(offer.get1X());
                mConfirmHandicapB.setText(offer.get12());
                mConfirmHandicapC.setText(offer.getX2());
            }

        } else if (oddsType == OddsType.DRAW_NO_BET) {

            // Draw no bet shows only home and away; the middle row is hidden below.
            mConfirmOddA.setText(R.string.home_as_a_team_side);
            mConfirmOddC.setText(R.string.away);

            JsonOddsOffers<JsonDrawNoBetOffer> offers = odds.getDrawNoBetOdds();
            if (offers != null && offers.getOffers().size() > 0) {
                JsonDrawNoBetOffer offer = offers.getOffers().get(0);
                mConfirmHandicapA.setText(offer.getTeamA());
                mConfirmHandicapC.setText(offer.getTeamB());
            }

            mConfirmContainerB.setVisibility(View.GONE);


        } else if (oddsType == OddsType.ASIAN_HANDICAP) {

            // The Asian handicap values reuse the team-A and team-B formats, so the handicap sits
            // on the same side here as in the selection layout.
            mConfirmOddA.setText(R.string.home_as_a_team_side);
            mConfirmOddC.setText(R.string.away);

            JsonOddsOffers<JsonAsianHandicapOffer> offers = odds.getAsianHandicapOdds();
            if (offers != null && offers.getOffers().size() > 0) {
                JsonAsianHandicapOffer offer = offers.getOffers().get(0);
                mConfirmHandicapA.setText(formatAsianHandicapTeamA(offer));
                mConfirmHandicapC.setText(formatAsianHandicapTeamB(offer));
            }

            mConfirmContainerB.setVisibility(View.GONE);

        } else if (oddsType == OddsType.TOTALS) {
            // Totals show over with its line and under plain, the same as the selection layout.
            mConfirmOddA.setText(R.string.bet_over);
            mConfirmOddC.setText(R.string.bet_under);

            JsonOddsOffers<JsonTotalOffer> offers = odds.getTotalOdds();
            if (offers != null && offers.getOffers().size() > 0) {
                JsonTotalOffer offer = offers.getOffers().get(0);
                mConfirmHandicapA.setText(formatOverUnder(offer));
                mConfirmHandicapC.setText(offer.getUnder());
            }

            mConfirmContainerB.setVisibility(View.GONE);
        }

        // Runs after all row titles are set, so the highlight for the stored bet side lands on the
        // final labels.
        setConfirmActivate();
    }

    /**
     * Implemented by the screen that owns the state. The setters are called from this helper's
     * click handlers, and the getters are read again on every redraw, so their results should
     * reflect the latest setter calls.
     */
    interface BetMatchListener {
        /**
         * Receives 0, 1 or 2 from the bet-button clicks. getBetSide may also return -1 to mean
         * none.
         */
        void setBetSide(int betSide);

        void setSelectedConfidenceType(ConfidenceType confidence);

        void setSelectedOddsType(OddsType oddsType);

        /**
         * Must not return null when a redraw or validation runs, since several methods here switch
         * on the result.
         */
        OddsType getSelectedOddsType();

        int getBetSide();

        ConfidenceType getSelectedConfidenceType();

        /**
         * May return null; setupOdds and the lookup methods treat null as "no odds".
         */
        JsonOdds getOdds();

        JsonBetInfo getBetInfo();
    }

}
