/*
 * Shows a read-only preview of the feedback data in a MaterialDialog. newInstance stores the JSON
 * map and a screenshot flag in the fragment arguments. onCreate parses them back into an ordered
 * map, and onCreateDialog lists the entries through FeedbackPreviewAdapter. When the flag is set,
 * it adds the screenshot, read again from the temp cache, as a list footer.
 */
package com.valrario.tipsterpro.ui.feedback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.helper.GsonHelper;
import com.valrario.tipsterpro.io.model.FeedbackItem;
import com.valrario.tipsterpro.ui.base.AbstractBaseDialogFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A stand alone support DialogFragment to show Feedback preview
 */
public class FeedbackPreviewDialogFragment extends AbstractBaseDialogFragment {

    /* Intent Extras */
    private static final String EXTRA_FEEDBACK_DATA = "EXTRA_FEEDBACK_DATA";
    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    private static final String EXTRA_SHOW_SCREENSHOT = "EXTRA_SHOW_SCREENSHOT";

    /* Preview Data */
    private LinkedHashMap<String, String> mData;
    /**
     * Starts empty and is replaced by the JSON from the arguments in onCreate.
     */
    private String mFeedbackDataString = "";
    private boolean mIsShowScreenshot = false;

    /**
     * This method can be called to create a new instance of
     * {@link FeedbackPreviewDialogFragment}
     *
     * @param feedbackData     is the {@link String} represents all feedback data
     * @param isShowScreenshot is whether to show screenshot or not
     * @return a {@link FeedbackPreviewDialogFragment} instance
     */
    public static FeedbackPreviewDialogFragment newInstance(final String feedbackData, final boolean isShowScreenshot) {
        Bundle bundle = new Bundle();
        // The values go into the arguments bundle, which is kept when the fragment is recreated,
        // so onCreate can parse them again.
        bundle.putString(EXTRA_FEEDBACK_DATA, feedbackData);
        bundle.putBoolean(EXTRA_SHOW_SCREENSHOT, isShowScreenshot);

        FeedbackPreviewDialogFragment feedbackPreviewDialogFragment = new FeedbackPreviewDialogFragment();
        feedbackPreviewDialogFragment.setArguments(bundle);

        return feedbackPreviewDialogFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Retrieve dialog args */
        Bundle args = getArguments();
        if (args != null) {
            mFeedbackDataString = args.getString(EXTRA_FEEDBACK_DATA);
            // A missing argument becomes an empty string before parsing.
            if (mFeedbackDataString == null) mFeedbackDataString = "";
            mIsShowScreenshot = args.getBoolean(EXTRA_SHOW_SCREENSHOT, false);
        }

        /* Parse */
        FeedbackActivity.FeedbackData feedbackData = GsonHelper.INSTANCE.fromJson(mFeedbackDataString, FeedbackActivity.FeedbackData.class);
        // If parsing gives no object the map stays null, and onCreateDialog then shows an empty
        // list.
        mData = feedbackData == null ? null : feedbackData.mFeedbackData;
    }

    @NonNull
    @Override
    @SuppressLint("InflateParams")
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        MaterialDialog.Builder dialogBuilder;

        /* Inflate layout of custom view and search for its subviews */
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        /* Feedback preview view */
        View view = layoutInflater.inflate(R.layout.inflate_view_feedback_preview, null);

        /* ListView to show all feedback */
        ListView lvFeedbackPreview = (ListView) view.findViewById(R.id.lvFeedbackPreview);

        /* Screenshot footer */
        if (mIsShowScreenshot) {
            // The footer is built only when the screenshot was requested, and added only if the
            // cache file can be read.
            View viewFeedbackScreenshot = layoutInflater.inflate(R.layout.inflate_view_feedback_screenshot, null);
            ImageView ivFeedbackPreviewScreenshot = (ImageView) viewFeedbackScreenshot.findViewById(R.id.ivFeedbackPreviewScreenshot);
            Bitmap screenshot = FeedbackActivity.FeedbackHelper.getScreenshot(getActivity());

            /* Make sure the screenshot is exist */
            if (screenshot != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivFeedbackPreviewScreenshot.getLayoutParams();
                // One third of the bitmap size, truncated: a 1080 × 1857 capture shows at 356 ×
                // 612 pixels.
                layoutParams.width = (int) (screenshot.getWidth() * 0.33);
                layoutParams.height = (int) (screenshot.getHeight() * 0.33);
                layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.grid_normal), 0, 0);

                ivFeedbackPreviewScreenshot.setImageBitmap(screenshot);

                // Added before setAdapter below; older Android versions need footers to be added
                // before the adapter is set.
                lvFeedbackPreview.addFooterView(viewFeedbackScreenshot, null, true);
            }
        }

        FeedbackPreviewAdapter feedbackPreviewAdapter = new FeedbackPreviewAdapter(getActivity());
        lvFeedbackPreview.setAdapter(feedbackPreviewAdapter);
        // The preview is for reading only, so rows do not react to clicks.
        lvFeedbackPreview.setClickable(false);

        /* Prepare feedback data */
        ArrayList<FeedbackItem> arrayList = new ArrayList<>(mData == null ? 0 : mData.size());
        if (mData != null) {
            // Iterating the LinkedHashMap keeps the order in which the activity put the entries.
            for (Map.Entry<String, String> entry : mData.entrySet()) {
                arrayList.add(new FeedbackItem(entry.getKey(), entry.getValue()));
            }
        }

        feedbackPreviewAdapter.setData(arrayList);
        // Needed because setData only stores the list.
        feedbackPreviewAdapter.notifyDataSetChanged();

        /* Show dialog */
        dialogBuilder = new MaterialDialog.Builder(getActivity());
        // The false argument stops the dialog from wrapping the view in a ScrollView, since the
        // ListView scrolls by itself.
        dialogBuilder.customView(view, false);
        dialogBuilder.title(getString(R.string.preview));
        dialogBuilder.negativeText(R.string.dismiss);

        // The dialog has only a dismiss button, so closing it leaves the feedback form unchanged.
        return dialogBuilder.build();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
