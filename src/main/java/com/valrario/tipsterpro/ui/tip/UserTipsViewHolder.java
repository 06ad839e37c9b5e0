/*
 * Fills one list row from a JsonMatchTips entry: the match title, the user's name and avatar, a
 * colour-coded form score, and either a "view tips" link or the full bet line. createViewHolder
 * inflates the row once, and the constructor caches views, colours and image options for reuse.
 * bindView then fills them for each item; bindViewWithMatchInfo first sets team names from a
 * separate match for items that carry none. Taps go to an optional UserTipsAdapterListener.
 */
package com.valrario.tipsterpro.ui.tip;

import android.content.Context;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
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
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.util.NumberUtils;
import com.valrario.tipsterpro.glide.CircleTransformation;
import com.valrario.tipsterpro.io.model.JsonMatchInfo;
import com.valrario.tipsterpro.io.model.JsonMatchTips;
import com.valrario.tipsterpro.io.model.JsonTipInfo;
import com.valrario.tipsterpro.io.model.JsonTipMatchInfo;
import com.valrario.tipsterpro.io.model.JsonUser;

import java.util.Locale;

public class UserTipsViewHolder extends RecyclerView.ViewHolder {

  private View vViewTipsContainer;
  private TextView tvViewTips;
  public View paddingTop;
  public View paddingBottom;
  public View dividerLine;
  public CardViewOptional container;
  protected Context context;
  private ImageView profile;
  private TextView name;
  private TextView title;
  private View betDetail;
  private TextView betOn;
  private TextView tvPredict;
  private TextView tvFormText;
  private TextView tvFormValue;
  private TextView tvOddType;
  /**
   * Colours are resolved once in the constructor so that binding does no resource lookups.
   */
  private int mColorFormPro;
  private int mColorFormGood;
  private int mColorFormFair;
  private int mColorFormPoor;
  private int mColorFormDisable;
  /**
   * Built once and reused for every avatar load: center-crop, then circle, with the vector
   * placeholder shown until the image arrives.
   */
  private RequestOptions mRequestOptionsPlayer;

  /**
   * Team names outlive a single bind and are used to word the bet placement; bindView overwrites
   * them only when the item has its own match, so otherwise the last values set stay in use.
   */
  private String mTeamNameA;
  private String mTeamNameB;

  private UserTipsViewHolder(Context context, View root) {
    super(root);
    this.context = context;
    container = root.findViewById(R.id.container);
    paddingTop = root.findViewById(R.id.vPaddingTop);
    paddingBottom = root.findViewById(R.id.vPaddingBottom);
    dividerLine = root.findViewById(R.id.vDividerLine);

    betDetail = root.findViewById(R.id.ll_bet_detail);
    profile = root.findViewById(R.id.ivProfile);
    tvFormText = root.findViewById(R.id.tvFormText);
    tvFormValue = root.findViewById(R.id.tvFormValue);
    name = root.findViewById(R.id.txt_name);
    title = root.findViewById(R.id.txt_title);
    betOn = root.findViewById(R.id.txt_bet_on);
    tvPredict = root.findViewById(R.id.txt_bet_amount_predict);
    vViewTipsContainer = root.findViewById(R.id.llViewTipContainer);
    tvViewTips = root.findViewById(R.id.txt_view_tip);
    tvOddType = root.findViewById(R.id.tvOddType);

    mColorFormPro = ContextCompat.getColor(context, R.color.form_pro);
    mColorFormGood = ContextCompat.getColor(context, R.color.form_good);
    mColorFormFair = ContextCompat.getColor(context, R.color.form_fair);
    mColorFormPoor = ContextCompat.getColor(context, R.color.form_poor);
    mColorFormDisable = ContextCompat.getColor(context, R.color.light_gray);

    // The vector resource is loaded through VectorDrawableCompat, so it can serve as Glide's
    // placeholder drawable.
    VectorDrawableCompat vPlaceHolderPlayer = VectorDrawableCompat.create(
      context.getResources(), R.drawable.ic_placeholder_person_blue, context.getTheme());
    mRequestOptionsPlayer = RequestOptions
      .bitmapTransform(new MultiTransformation<>(new CenterCrop(), new CircleTransformation(context)))
      .placeholder(vPlaceHolderPlayer);
  }

  public static UserTipsViewHolder createViewHolder(Context context, ViewGroup parent) {
    // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
    // only so the layout params resolve.
    final View rootView = LayoutInflater.from(context).inflate(R.layout.list_entry_user_tips, parent, false);
    return new UserTipsViewHolder(context, rootView);
  }

  public void bindViewWithMatchInfo(
    final JsonMatchTips item,
    final UserTipsAdapterListener listener,
    final JsonMatchInfo match) {
    // The names are set before bindView so that the placement text can use them when the item has
    // no match; when it does have one, bindView replaces them with the item's own names.
    mTeamNameA = match.getTeamNameA();
    mTeamNameB = match.getTeamNameB();
    bindView(item, listener);
  }

  public void bindView(
    final JsonMatchTips item,
    final UserTipsAdapterListener listener) {

    final JsonUser user = item.getUser();
    final JsonTipInfo tipInfo = item.getTipInfo();
    final JsonTipMatchInfo match = item.getMatch();

    // Without a match the title is hidden, but the team names from the earlier bind are left in
    // place.
    if (match == null) {
      title.setVisibility(View.GONE);
    } else {
      mTeamNameA = match.getTeamNameA();
      mTeamNameB = match.getTeamNameB();
      title.setVisibility(View.VISIBLE);
      title.setText(String.format("%s vs %s", mTeamNameA, mTeamNameB));
    }

    // A null or empty name writes an empty string, which clears text left behind by the previous
    // item on a recycled row.
    if (!TextUtils.isEmpty(user.getDisplayName())) {
      name.setText(user.getDisplayName());
    } else {
      name.setText("");
    }

    Glide.with(context)
      .load(user.getProfilePictureUrl())
      .apply(mRequestOptionsPlayer)
      .into(profile);

    // Bands are checked from the top down: 7 and above is pro, 5.1 up to 7 is good, 3.1 up to 5.1
    // is fair, 0 up to 3.1 is poor. For example, 5.05 falls into fair. Negative values, and NaN
    // because every comparison fails, get the disabled style.
    final float formValue = item.getPerformance();
    if (formValue >= 7f) {//pro
      tvFormText.setTextColor(mColorFormPro);
      tvFormValue.setBackgroundResource(R.drawable.bg_form_pro);
    } else if (formValue >= 5.1f) {//good
      tvFormText.setTextColor(mColorFormGood);
      tvFormValue.setBackgroundResource(R.drawable.bg_form_good);
    } else if (formValue >= 3.1f) {//fair
      tvFormText.setTextColor(mColorFormFair);
      tvFormValue.setBackgroundResource(R.drawable.bg_form_fair);
    } else if (formValue >= 0) {//poor
      tvFormText.setTextColor(mColorFormPoor);
      tvFormValue.setBackgroundResource(R.drawable.bg_form_poor);
    } else {//disable
      tvFormText.setTextColor(mColorFormDisable);
      tvFormValue.setBackgroundResource(R.drawable.bg_form_disable);
    }

    // The same zero boundary decides the text: negative or NaN shows "n/a". Otherwise the value is
    // shown with one decimal and a US dot separator, so 6.84 shows as "6.8".
    if (formValue >= 0) {
      tvFormValue.setText(String.format(Locale.US, "%.1f", formValue));
    } else {
      tvFormValue.setText("n/a");
    }

    // Without tip details the bet line is hidden and only the underlined "view tips" link is
    // shown.
    if (tipInfo == null) {
      betDetail.setVisibility(View.GONE);
      vViewTipsContainer.setVisibility(View.VISIBLE);
      final SpannableString viewTipsText = new SpannableString(context.getString(R.string.view_tips));
      viewTipsText.setSpan(new UnderlineSpan(), 0, viewTipsText.length(), 0);
      tvViewTips.setText(viewTipsText);
      // The odds name, when present, is appended in parentheses; otherwise the text is cleared so
      // that a recycled row does not keep the previous item's suffix.
      if (item.getOddsName() != null) {
        tvOddType.setText(String.format(Locale.US, " (%s)", item.getOddsName().getString(context)));
      } else {
        tvOddType.setText("");
      }

      // The listener is checked for null when the tap happens, and the tip id is read from the
      // item bound here.
      vViewTipsContainer.setOnClickListener((view) -> {
        if (listener != null) {
          listener.onClickViewTips(item.getTipId());
        }
      });

    } else {
      betDetail.setVisibility(View.VISIBLE);
      vViewTipsContainer.setVisibility(View.GONE);

      // The placement wording is built with mTeamNameA and mTeamNameB, which may come from
      // bindViewWithMatchInfo or an earlier bind when the item has no match.
      final String betType = context.getString(tipInfo.getOddsName().getStringResource());
      final String placement = tipInfo.getPlacement().getString(context, mTeamNameA, mTeamNameB);
      final String rate = tipInfo.getOdds();
      final String spread = tipInfo.getHandicap();
      String betOnText = String.format("%s | %s", betType, placement);
      // The handicap is added only when it is non-empty. For example, bet type "X", placement "Y"
      // and spread "-0.5" give "X | Y (-0.5)".
      if (!TextUtils.isEmpty(spread))
        betOnText = String.format("%s (%s)", betOnText, spread);

      betOn.setText(betOnText);

      final double betAmount = tipInfo.getValue();
      // The odds string is shown in parentheses, followed by the stake formatted by NumberUtils:
      // odds "1.95" gives "(1.95) | " and then the formatted amount.
      tvPredict.setText(String.format(Locale.US, "(%s) | %s", rate, NumberUtils.commaNumberWithTwoDigit(betAmount)));
    }

    // The row listener is set again on every bind, so a recycled row reports the user of the item
    // it currently shows.
    itemView.setOnClickListener(v -> {
      if (listener != null) {
        listener.onClickUser(item.getUser().getUserId());
      }
    });
  }

}
