/*
 * Pairs each top-tips tab with a string resource and resolves its display title against a given
 * Context.
 */
package com.valrario.tipsterpro.ui.tip;

import android.content.Context;
import android.support.annotation.StringRes;

import com.valrario.tipsterpro.R;

public enum TopTipsType {
  TIPS_FREE(R.string.top_free_tips),
  TIPS_PRO(R.string.top_pro_tips);

  @StringRes private int mTitleRes;

  TopTipsType(@StringRes int titleRes) {
    mTitleRes = titleRes;
  }

  /**
   * Reads the title each call, so it follows the Context's current locale and configuration.
   */
  public String getTitle(Context context) {
    return context.getString(mTitleRes);
  }
}
