/*
 * Checks placeholder layouts built from wrapper children, one per placeholder id, of which one at
 * a time is visible. visibleId walks the children and returns the visible wrapper's id, failing if
 * a second one is visible. The tests switch states through the show methods and check their return
 * values and the retry button.
 */
package com.valrario.android.widget.placeholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.valrario.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimplePlaceholderLayoutTest {

    /**
     * Returns 0 when no wrapper is visible; each child is cast to BasePlaceholderWrapperLayout, so
     * a child of another type fails with a ClassCastException.
     */
    private static int visibleId(PlaceholderLayout layout) {
        int visibleId = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            BasePlaceholderWrapperLayout child = (BasePlaceholderWrapperLayout) layout.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                // A visibleId still at 0 means no earlier child was visible.
                assertEquals(0, visibleId);
                visibleId = child.getPlaceholderId();
            }
        }
        return visibleId;
    }

    @Test
    public void switchesBetweenContentAndTheDefaultPlaceholders() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light);
        // The attribute names the content wrapper as the one shown by default; the content view is
        // added before onFinishInflate is called by hand, as inflation would call it.
        SimplePlaceholderLayout layout = new SimplePlaceholderLayout(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.defaultPlaceholderWrapperId, "@id/placeholder_content").build());
        layout.addNewCustomView(R.id.placeholder_content, new TextView(context));
        layout.onFinishInflate();
        final int[] retries = {0};
        layout.setOnRetryClickListener(new SimplePlaceholderLayout.OnRetryClickListener() {
            @Override
            public void onRetryClicked() {
                retries[0]++;
            }
        });
        // The loading, retry and no-data wrappers are never added here, so the layout supplies
        // them itself.
        assertEquals(R.id.placeholder_content, visibleId(layout));

        assertTrue(layout.showLoading());
        assertEquals(R.id.placeholder_loading, visibleId(layout));
        assertTrue(layout.showRetry());
        assertEquals(R.id.placeholder_retry, visibleId(layout));
        layout.findViewById(R.id.placeholderRetryButton).performClick();
        assertEquals(1, retries[0]);
        assertTrue(layout.showNoData());
        assertEquals(R.id.placeholder_no_data, visibleId(layout));
        assertTrue(layout.showContent());
        // Show methods return whether the state changed, so a second showContent returns false.
        assertFalse(layout.showContent());
        assertEquals(R.id.placeholder_content, visibleId(layout));
    }

    @Test
    public void aLayoutMadeInCodeShowsTheWrappersAddedToIt() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light);
        PlaceholderLayout layout = new PlaceholderLayout(context);
        layout.addNewCustomView(R.id.placeholder_content, new TextView(context));
        layout.addNewCustomView(R.id.placeholder_loading, new TextView(context));
        // Made in code with no attribute, the layout still starts with the content wrapper
        // visible.
        assertEquals(R.id.placeholder_content, visibleId(layout));
        assertTrue(layout.show(R.id.placeholder_loading));
        assertEquals(R.id.placeholder_loading, visibleId(layout));
    }
}
