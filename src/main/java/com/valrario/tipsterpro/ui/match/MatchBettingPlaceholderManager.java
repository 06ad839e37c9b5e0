/*
 * Adds a match-specific empty state to the align-top placeholder manager: a place-bet button and a
 * pull-to-refresh of its own. The content layout and retry listener go to the superclass. The
 * action listener is kept here and called only from the empty view's button.
 */
package com.valrario.tipsterpro.ui.match;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrario.android.common.utils.ColorUtils;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.base.SimplePlaceholderManager;

public class MatchBettingPlaceholderManager extends SimpleAlignTopPlaceholderManager {

    private OnActionListener mActionListener;

    MatchBettingPlaceholderManager(@NonNull View contentLayout,
                                   @NonNull SimplePlaceholderManager.OnRetryListener retryListener,
                                   @NonNull OnActionListener actionListener) {
        super(contentLayout, retryListener);
        this.mActionListener = actionListener;
    }

    @Override
    public View onCreateEmptyPlaceholder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.placeholder_place_bet, container, false);
        view.findViewById(R.id.placeholderPlaceBet).setOnClickListener(v -> {
            // The button does nothing when no action listener is set.
            if (mActionListener != null) mActionListener.onPlaceholderButton();
        });

        final SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.srlPlaceholderNoData);
        swipeRefreshLayout.setColorSchemeColors(
                ColorUtils.getColors(swipeRefreshLayout.getContext(), ColorUtils.ColorType.ACCENT));
        // The empty view has its own SwipeRefreshLayout because it stands in for the content. A
        // pull forwards to the inherited retryListener, and the spinner is stopped right away, so
        // any later progress shows through whatever that retry triggers.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (retryListener != null) {
                retryListener.onPlaceholderRetry();
            }
            swipeRefreshLayout.setRefreshing(false);
        });
        return view;
    }

    public interface OnActionListener {
        void onPlaceholderButton();
    }

}
