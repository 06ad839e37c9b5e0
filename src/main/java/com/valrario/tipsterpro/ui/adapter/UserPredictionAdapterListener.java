/*
 * Callbacks given to the prediction adapter and its bet slip rows.
 */
package com.valrario.tipsterpro.ui.adapter;

public interface UserPredictionAdapterListener {
    void onSeeStatement();

    void onClickViewTips(String tipId);

    void onClickMatch(String matchId);
}
