/*
 * Exercises the older PlaceholderLayout, which swaps its content child for loading, retry and
 * no-data placeholder views. The first test shows that a placeholder asked for during loading
 * waits out a minimum loading time, and that the retry button calls the listener. The second test
 * drives the layout from a data observer and from network changes passed through a
 * NetworkStateHelper. setUp registers the no-data and retry layouts these states show; mCalls
 * counts listener calls within each test.
 */
package com.valrario.android.widget.deprecated_placeholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.view.ContextThemeWrapper;
import android.view.View;

import com.valrario.android.R;
import com.valrario.android.common.helper.NetworkStateHelper;
import com.valrario.android.widget.placeholder.observer.PlaceholderDataObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderLayoutTest {
    private PlaceholderLayout mLayout;
    /**
     * A one-element array so the anonymous listeners can increment it.
     */
    private final int[] mCalls = {0};

    @Before
    public void setUp() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light);
        mLayout = new PlaceholderLayout(context);
        // This child is the content that the content state reveals.
        mLayout.addView(new View(context));
        mLayout.setNoData(R.layout.placeholder_default_no_data);
        mLayout.setRetry(R.layout.placeholder_default_retry, R.id.placeholderRetryButton);
    }

    @Test
    public void switchesStatesAndWaitsOutTheLoadingTime() {
        mLayout.setOnRetryClickListener(new PlaceholderLayout.OnRetryClickListener() {
            @Override
            public void onRetryClicked() {
                mCalls[0]++;
            }
        });
        mLayout.showLoading();
        // Asked for during loading, retry stays hidden until the minimum loading time passes;
        // idling the main looper for 800 ms lets the delayed switch run.
        mLayout.showRetry();
        assertFalse(mLayout.isRetryPlaceholderShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(mLayout.isRetryPlaceholderShowing());
        mLayout.getRetryLayout().findViewById(R.id.placeholderRetryButton).performClick();
        assertEquals(1, mCalls[0]);

        // With the minimum loading time off, later switches take effect at once.
        mLayout.setMinLoadingAnimateEnable(false);
        mLayout.showNoData();
        assertTrue(mLayout.isNoDataPlaceholderShowing());
        assertFalse(mLayout.isRetryPlaceholderShowing());
        mLayout.showContent();
        assertTrue(mLayout.isContentShowing());
        assertEquals(View.GONE, mLayout.getNoDataLayout().getVisibility());
    }

    @Test
    public void observedDataAndNetworkChangesSwitchStates() {
        final boolean[] available = {false};
        final NetworkStateHelper.OnNetworkStateChangedListener[] network = {null};
        mLayout.setMinLoadingAnimateEnable(false);
        mLayout.setDataObserver(new PlaceholderDataObserver() {
            @Override
            public boolean isDataAvailable() {
                return available[0];
            }
        });
        // Setting the observer checks it at once; with no data, the no-data placeholder shows.
        assertTrue(mLayout.isNoDataPlaceholderShowing());
        available[0] = true;
        // While observing is paused, onDataSetChanged leaves the state alone; startObservingData
        // checks again and shows content.
        mLayout.pauseObservingData();
        mLayout.onDataSetChanged();
        assertTrue(mLayout.isNoDataPlaceholderShowing());
        mLayout.startObservingData();
        assertTrue(mLayout.isContentShowing());

        mLayout.registerRefreshOnNetworkStateChangedListener(new NetworkStateHelper() {
            @Override
            public void registerOnNetworkStateChangedListener(OnNetworkStateChangedListener l) {
                network[0] = l;
            }

            @Override
            public void unregisterOnNetworkStateChangedListener(OnNetworkStateChangedListener l) {
            }
        }, new PlaceholderLayout.OnAutoRefreshListener() {
            @Override
            public void onStartRefresh() {
                mCalls[0]++;
            }
        });
        // With content showing, a network change to connected does not start a refresh, so the
        // count stays 0.
        network[0].onNetworkStateChanged(true);
        assertEquals(0, mCalls[0]);
        mLayout.showRetry();
        // From the retry state it does: the listener runs once and the layout leaves retry,
        // showing neither retry nor content.
        network[0].onNetworkStateChanged(true);
        assertEquals(1, mCalls[0]);
        assertFalse(mLayout.isRetryPlaceholderShowing());
        assertFalse(mLayout.isContentShowing());
    }
}
