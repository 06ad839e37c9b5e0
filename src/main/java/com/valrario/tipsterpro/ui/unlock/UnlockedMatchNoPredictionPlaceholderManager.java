/*
 * Supplies the empty-state view for unlocked matches that have no prediction. The view is a layout
 * wrapped in a SwipeRefreshLayout, and its pull gesture forwards to the retry listener given to
 * the constructor. It is inflated without attaching, so the caller adds it to the content view.
 */
package com.valrario.tipsterpro.ui.unlock;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrario.android.common.utils.ColorUtils;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.base.SimplePlaceholderManager;

public class UnlockedMatchNoPredictionPlaceholderManager extends SimpleAlignTopPlaceholderManager {

    UnlockedMatchNoPredictionPlaceholderManager(@NonNull View target, @NonNull SimplePlaceholderManager.OnRetryListener retryListener) {
        super(target, retryListener);
    }

    @Override
    public View onCreateEmptyPlaceholder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup content) {
        View view = layoutInflater.inflate(R.layout.placeholder_unlocked_no_prediction, content, false);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srlPlaceholderNoData);
        refreshLayout.setColorSchemeColors(ColorUtils.getColors(refreshLayout.getContext(), ColorUtils.ColorType.ACCENT));
        // The spinner is stopped right after the callback returns, so it never waits for the retry
        // to finish. Any further progress has to be shown by whoever handles onPlaceholderRetry.
        refreshLayout.setOnRefreshListener(() -> {
            if (retryListener != null) {
                retryListener.onPlaceholderRetry();
            }
            refreshLayout.setRefreshing(false);
        });

        return view;
    }
}
