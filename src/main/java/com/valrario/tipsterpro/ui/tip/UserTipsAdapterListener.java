/*
 * Callbacks from UserTipsViewHolder for taps on the view-tips link and on the user row.
 */
package com.valrario.tipsterpro.ui.tip;

public interface UserTipsAdapterListener {
  void onClickViewTips(String tipId);

  void onClickUser(String userId);
}
