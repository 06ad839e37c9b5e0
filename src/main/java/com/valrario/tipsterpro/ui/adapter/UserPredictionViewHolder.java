/*
 * Binds one bet slip into a list row: the match title, a time, status or score line, a form rating
 * coloured by band, and either an underlined "view tips" link or the bet details with an amount
 * coloured by outcome. The static create inflates the row and is the only way to build a holder,
 * because the constructor is private. The constructor resolves all views, drawables and colours
 * once, so each later bindView call only assigns them. The listener is not stored; each bind
 * replaces the click handlers, and the handlers check the listener for null only when clicked.
 */
package com.valrario.tipsterpro.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrario.android.cardview.CardViewOptional;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.MatchStatus;
import com.valrario.tipsterpro.common.util.NumberUtils;
import com.valrario.tipsterpro.common.util.TimeFormatUtils;
import com.valrario.tipsterpro.io.model.BetStatus;
import com.valrario.tipsterpro.io.model.JsonBetSlip;
import com.valrario.tipsterpro.io.model.JsonTipInfo;
import com.valrario.tipsterpro.io.model.JsonTipMatchInfo;
import com.valrario.tipsterpro.io.model.OddsPlacement;

import java.util.Locale;

/**
 * Holds the views of one bet row; the row's look depends entirely on the JsonBetSlip last passed
 * to bindView.
 */
@SuppressWarnings("ALL")
public class UserPredictionViewHolder extends RecyclerView.ViewHolder {

    /**
     * These three views are package-visible, and bindView never changes them, unlike the private
     * views below.
     */
    CardViewOptional container;

    View paddingBottom;

    View dividerLine;

    protected Context context;

    private View betDetail;

    /**
     * Row background that shows the outcome; bindView's local MatchStatus variable is also named
     * status, so the view is reached through this.status.
     */
    private View status;

    private TextView tvFormText;

    private TextView tvFormValue;

    /**
     * A local String in the tip branch of bindView has the same name, so this view is written
     * through this.betOn.
     */
    private TextView betOn;

    private TextView tvAmount;

    private TextView tvPredict;

    private TextView title;

    private TextView tvTimeStatus;

    private View vViewTipsContainer;

    private TextView tvViewTips;

    private TextView tvOddType;

    /**
     * Looks up every view and resolves the status drawables and colours once per holder, so
     * binding a recycled row does no resource lookups.
     */
    private UserPredictionViewHolder(Context context, View view) {
        super(view);
        this.context = context;

        container = view.findViewById(R.id.ll_container);
        paddingBottom = view.findViewById(R.id.vPaddingBottom);
        dividerLine = view.findViewById(R.id.vDividerLine);
        betDetail = view.findViewById(R.id.ll_bet_detail);
        status = view.findViewById(R.id.ll_status);

        tvFormText = view.findViewById(R.id.tvFormText);
        tvFormValue = view.findViewById(R.id.tvFormValue);

        betOn = view.findViewById(R.id.txt_bet_on);
        tvAmount = view.findViewById(R.id.txt_bet_amount);
        tvPredict = view.findViewById(R.id.txt_bet_amount_predict);

        title = view.findViewById(R.id.txt_title);
        tvTimeStatus = view.findViewById(R.id.tv_match_time);

        vViewTipsContainer = view.findViewById(R.id.llViewTipContainer);
        tvViewTips = view.findViewById(R.id.txt_view_tip);

        tvOddType = view.findViewById(R.id.tvOddType);

        mDrawableWin = ContextCompat.getDrawable(context, R.drawable.bg_bet_status_win);
        mDrawableDraw = ContextCompat.getDrawable(context, R.drawable.bg_bet_status_draw);
        mDrawableLose = ContextCompat.getDrawable(context, R.drawable.bg_bet_status_lose);
        mDrawableError = ContextCompat.getDrawable(context, R.drawable.bg_bet_status_error);

        mColorWin = ContextCompat.getColor(context, R.color.bet_status_win);
        mColorDraw = ContextCompat.getColor(context, R.color.bet_status_draw);
        mColorLose = ContextCompat.getColor(context, R.color.bet_status_lose);

        mColorFormPro = ContextCompat.getColor(context, R.color.form_pro);
        mColorFormGood = ContextCompat.getColor(context, R.color.form_good);
        mColorFormFair = ContextCompat.getColor(context, R.color.form_fair);
        mColorFormPoor = ContextCompat.getColor(context, R.color.form_poor);
        mColorFormDisable = ContextCompat.getColor(context, R.color.light_gray);
    }

    /**
     * Passing the parent with attachToRoot false gives the row its layout params while leaving
     * RecyclerView to attach it.
     */
    static UserPredictionViewHolder create(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_entry_user_bet_v2, viewGroup, false);
        return new UserPredictionViewHolder(context, view);
    }

    /**
     * Resolved in the constructor and reused on every bind, each holder keeping its own instances.
     */
    private Drawable mDrawableWin, mDrawableDraw, mDrawableLose, mDrawableError;
    private int mColorWin, mColorDraw, mColorLose;
    private int mColorFormPro, mColorFormGood, mColorFormFair, mColorFormPoor, mColorFormDisable;

    /**
     * The match must be non-null because its fields are read at once; a null tip info selects the
     * "view tips" layout instead of the bet details.
     */
    public void bindView(final JsonBetSlip item, UserPredictionAdapterListener listener) {
        JsonTipMatchInfo matchInfo = item.getMatch();
        JsonTipInfo tipInfo = item.getTipInfo();

        String teamA = matchInfo.getTeamNameA();
        String teamB = matchInfo.getTeamNameB();
        // The title is set only when both team names are non-empty, and cleared otherwise.
        if (!TextUtils.isEmpty(teamA) && !TextUtils.isEmpty(teamB)) {
            title.setText(String.format("%s vs %s", teamA, teamB));
        } else {
            title.setText("");
        }

        // A status not in this chain, including null, leaves tvTimeStatus showing whatever the
        // previous bind set.
        MatchStatus status = matchInfo.getStatus();
        if (status == MatchStatus.FIXTURE) {
            // A kickoff 90 minutes ahead gives 5,400,000 ms, which TimeFormatUtils formats; if
            // kickoff has passed but the match is still a fixture, the row shows "playing".
            long diffTime = matchInfo.getTimestamp().getMilliSec() - System.currentTimeMillis();
            String playTime = (diffTime > 0) ?
                    TimeFormatUtils.getMatchTimeDiffString(context, diffTime)
                    : context.getString(R.string.playing);

            tvTimeStatus.setText(playTime);
        } else if (status == MatchStatus.PLAYING) {
            this.tvTimeStatus.setText(R.string.playing);
        } else if (status == MatchStatus.CANCELLED) {
            this.tvTimeStatus.setText(R.string.cancelled);
        } else if (status == MatchStatus.POSTPONED) {
            this.tvTimeStatus.setText(R.string.postponed);
        } else if (status == MatchStatus.SUSPENDED) {
            this.tvTimeStatus.setText(R.string.suspended);
        } else if (status == MatchStatus.PLAYED) {
            // A negative score counts as unknown, so both scores must be at least zero; scores 2
            // and 1 show as "2 - 1", otherwise "n/a".
            if (matchInfo.getScoreA() >= 0 && matchInfo.getScoreB() >= 0) {
                this.tvTimeStatus.setText(String.format(
                        "%s - %s",
                        matchInfo.getScoreA(),
                        matchInfo.getScoreB())
                );
            } else {
                this.tvTimeStatus.setText("n/a");
            }

        }

        // Sets the neutral background first, so a recycled row keeps no win or lose background
        // when there is no tip info or its status is null.
        this.status.setBackground(mDrawableDraw);
        // Bands are checked from the top down: 7 and above is pro, 5.1 up to 7 is good, 3.1 up to
        // 5.1 is fair, 0 up to 3.1 is poor, and any negative value is disabled; for example 5.05
        // falls to fair.
        float performance = item.getPerformance();
        if (performance >= 7) {
            tvFormText.setTextColor(mColorFormPro);
            this.tvFormValue.setBackgroundResource(R.drawable.bg_form_pro);
        } else if (performance >= 5.1f) {
            tvFormText.setTextColor(mColorFormGood);
            this.tvFormValue.setBackgroundResource(R.drawable.bg_form_good);
        } else if (performance >= 3.1f) {
            tvFormText.setTextColor(mColorFormFair);
            this.tvFormValue.setBackgroundResource(R.drawable.bg_form_fair);
        } else if (performance >= 0f) {
            tvFormText.setTextColor(mColorFormPoor);
            this.tvFormValue.setBackgroundResource(R.drawable.bg_form_poor);
        } else {
            tvFormText.setTextColor(mColorFormDisable);
            this.tvFormValue.setBackgroundResource(R.drawable.bg_form_disable);
        }

        // A negative performance means no rating; otherwise Locale.US keeps a dot as the decimal
        // mark whatever the app locale, so 5.1 shows as "5.1".
        if (performance >= 0) {
            this.tvFormValue.setText(String.format(Locale.US, "%.1f", performance));
        } else {
            this.tvFormValue.setText("n/a");
        }

        if (tipInfo == null) {
            // Without tip info the bet details are hidden and only the link to the tips is shown.
            betDetail.setVisibility(View.GONE);
            vViewTipsContainer.setVisibility(View.VISIBLE);

            SpannableString spanString = new SpannableString(context.getString(R.string.view_tips));
            // The underline spans the whole localized text.
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
            tvViewTips.setText(spanString);

            // The suffix reads " (name)"; otherwise it is cleared so a recycled row does not show
            // a stale odds type.
            if (item.getOddsName() != null) {
                String oddsName = item.getOddsName().getString(context);
                tvOddType.setText(String.format(Locale.US, " (%s)", oddsName));
            } else {
                tvOddType.setText("");
            }

            // Reads the listener and tip id captured in this bind when tapped, and does nothing if
            // the listener is null.
            vViewTipsContainer.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClickViewTips(item.getTipId());
                }
            });
        } else {
            betDetail.setVisibility(View.VISIBLE);
            vViewTipsContainer.setVisibility(View.GONE);

            // oddsName | placement (handicap)
            OddsPlacement placement = tipInfo.getPlacement();
            String oddsName = context.getString(tipInfo.getOddsName().getStringResource());
            // The placement text is built from both team names, which may be empty here even
            // though the title check above treats them as optional.
            String stringPlacement = placement.getString(context, teamA, teamB);
            String odds = tipInfo.getOdds();
            String handicap = tipInfo.getHandicap();

            String tipTextTmp = String.format("%s | %s", oddsName, stringPlacement);
            // With odds name "X", placement "Y" and handicap "-0.5" this gives "X | Y (-0.5)"; an
            // empty or null handicap gives "X | Y".
            String betOn = !TextUtils.isEmpty(handicap) ?
                    String.format("%s (%s)", tipTextTmp, handicap)
                    :
                    tipTextTmp;

            this.betOn.setText(betOn);

            double value = tipInfo.getValue();
            // Formatted once here because the lose, cancelled, deleted and fallback branches all
            // display it.
            String netValue = NumberUtils.commaNumberWithTwoDigit(tipInfo.getNetValue());
            // With odds "1.95" this reads "| (1.95) | " followed by the comma-formatted value.
            this.tvPredict.setText(String.format(Locale.US, "| (%s) | %s",
                    odds,
                    NumberUtils.commaNumberWithTwoDigit(value)));

            BetStatus betStatus = tipInfo.getStatus();
            // When the status is null, the background from above is kept and tvAmount is
            // cleared.
            if (betStatus != null) {
                // Only a win gets a "+" prefix; a loss shows the net value as formatted.
                if (betStatus == BetStatus.WIN) {
                    this.status.setBackground(mDrawableWin);
                    this.tvAmount.setTextColor(mColorWin);
                    this.tvAmount.setText(String.format(Locale.US, "+%s", netValue));
                } else if (betStatus == BetStatus.LOSE) {
                    this.status.setBackground(mDrawableLose);
                    this.tvAmount.setTextColor(mColorLose);
                    this.tvAmount.setText(String.format(Locale.US, "%s", netValue));
                } else if (betStatus == BetStatus.DRAW) {
                    this.status.setBackground(mDrawableDraw);
                    this.tvAmount.setTextColor(mColorDraw);
                    // Formatting the float 0.0f with %s always prints "0.0", whatever the net
                    // value is.
                    this.tvAmount.setText(String.format(Locale.US, "%s", 0.0f));
                } else if (betStatus == BetStatus.PENDING) {
                    this.status.setBackground(mDrawableDraw);
                    this.tvAmount.setTextColor(mColorDraw);
                    this.tvAmount.setText(context.getString(R.string.pending));
                } else if (betStatus == BetStatus.CANCELLED) {
                    this.status.setBackground(mDrawableDraw);
                    this.tvAmount.setTextColor(mColorDraw);
                    this.tvAmount.setText(String.format(Locale.US, "%s", netValue));
                    // Overrides the match-status text written earlier in this method, so this
                    // block must run after the status chain.
                    this.tvTimeStatus.setText(R.string.cancelled);
                } else if (betStatus == BetStatus.DELETED) {
                    this.status.setBackground(mDrawableDraw);
                    // A deleted bet pairs the lose text colour with the neutral background.
                    this.tvAmount.setTextColor(mColorLose);
                    this.tvAmount.setText(String.format(Locale.US, "%s", netValue));
                    this.tvTimeStatus.setText(R.string.deleted);
                } else {
                    // Any status value not matched above gets the error background with the
                    // neutral text colour.
                    this.status.setBackground(mDrawableError);
                    this.tvAmount.setTextColor(mColorDraw);
                    this.tvAmount.setText(String.format(Locale.US, "%s", netValue));
                }
            } else {
                this.tvAmount.setText("");
            }
        }

        // Replaced on every bind; the match id is read from the item when tapped, and a null
        // listener makes the tap do nothing.
        itemView.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onClickMatch(item.getMatch().getMatchId());
            }
        });
    }
}
