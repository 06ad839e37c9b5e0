/*
 * Swaps the three placeholder layouts of SimplePlaceholderManager for their "_wrap" variants. The
 * tag-to-view mapping, the switch to loading when attached to a layout, and the retry wiring all
 * stay the same. The retry button again forwards clicks to the listener given to the constructor,
 * here through this class's own protected field.
 */
package com.valrario.tipsterpro.common.base;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valrario.tipsterpro.R;

public class SimpleAlignTopPlaceholderManager extends SimplePlaceholderManager {
    /**
     * Holds the same listener passed to super, in a protected field so subclasses can reach it,
     * since the parent's copy is private.
     */
    protected OnRetryListener retryListener;

    public SimpleAlignTopPlaceholderManager(@NonNull View content,
                                            @NonNull OnRetryListener listener) {
        super(content, listener);
        this.retryListener = listener;
    }

    @Override
    protected View createLoadingView(@NonNull LayoutInflater inflater,
                                     @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.placeholder_loading_wrap, container, false);
    }

    @Override
    protected View createRetryView(@NonNull LayoutInflater inflater,
                                   @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.placeholder_retry_with_icon_wrap,
                container, false);
        // The inflated layout must contain btnPlaceholderRetry; otherwise findViewById returns
        // null and setting the click listener throws.
        Button btnRetry = (Button) view.findViewById(R.id.btnPlaceholderRetry);
        btnRetry.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onPlaceholderRetry();
            }
        });
        return view;
    }

    @Override
    protected View onCreateEmptyPlaceholder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.placeholder_no_data_available_with_icon_wrap,
                container, false);
    }
}
