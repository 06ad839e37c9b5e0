/*
 * Collects user feedback and hands it to FeedbackUtils for sending. FeedbackHelper.sendFeedback
 * captures the calling screen into a fixed file in the temp cache and starts the activity.
 * onCreate reads that file back as the optional screenshot and builds an ordered key/value map of
 * feedback data. The user picks a Google account, types a message, can toggle the screenshot,
 * preview the map in a dialog fragment (passed as JSON), and send. Sending with no account opens
 * the picker and sets a pending flag, so onActivityResult resumes the send. The account and the
 * flag are kept in the saved instance state.
 */
package com.valrario.tipsterpro.ui.feedback;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.Gson;
import com.valrario.android.common.helper.ToastHelper;
import com.valrario.android.common.utils.BitmapUtils;
import com.valrario.android.common.utils.ColorUtils;
import com.valrario.android.common.utils.ScreenSizeUtils;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.util.CacheUtils;
import com.valrario.tipsterpro.common.util.ResourcesUtils;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.io.database.FeedbackUtils;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;

/**
 * Serves as the click listener for the screenshot row, whose clicks toggle the checkbox in
 * onClick.
 */
public class FeedbackActivity extends AbstractBaseActivity implements View.OnClickListener {

    /* Intent extras */
    public static final String EXTRA_PAGE_NAME = "EXTRA_PAGE_NAME";

    /* Internal State */
    private static final String STATE_SELECTED_FEEDBACK_ACCOUNT = "STATE_SELECTED_FEEDBACK_ACCOUNT";
    /**
     * Keys for the two values written in onSaveInstanceState and read back in onCreate.
     */
    private static final String STATE_IS_SEND_PENDING = "STATE_IS_SEND_PENDING";

    /* Unique TAGs */
    private static final String TAG_PREVIEW_DIALOG_FRAGMENT = "TAG_PREVIEW_DIALOG_FRAGMENT";

    /**
     * Used both for the account picker intent and for the Play services error dialog, and checked
     * again in onActivityResult.
     */
    private static final int REQUEST_CODE_ACCOUNT_PICKER = 0;

    /* User Feedback */
    private String mPageName;

    /* Feedback Data */
    private LinkedHashMap<String, String> mData;
    /**
     * Null or empty until an account is picked or restored; validateFeedbackForm opens the picker
     * while it is empty.
     */
    private String mSelectedFeedbackAccount;
    /**
     * Read from the temp cache in onCreate; null hides the screenshot row and skips the
     * attachment; recycled in onDestroy.
     */
    private Bitmap mScreenshot;
    /**
     * Set when validation had to open the account picker; onActivityResult sends once an account
     * comes back, then clears it.
     */
    private boolean mIsSendPending = false;

    /* UI Components */
    private ActionBar mActionBar;
    private TextView mTxtFeedbackAccount;
    private EditText mUserMessage;
    private CheckBox mCheckBoxScreenshot;
    /**
     * Holds the written JPEG only when the write succeeded; null means FeedbackUtils.sendFeedback
     * gets no attachment.
     */
    private File screenshotFile = null;

    /**
     * Collect feedback data
     */
    private void initFeedbackData() {
        final Context context = this;
        // The map is a LinkedHashMap, so the preview lists entries in the order they are put here.
        mData = FeedbackUtils.getBaseFeedbackData(context);

        /* Additional data */
        mData.put("Feedback account", mSelectedFeedbackAccount);
        // The account may still be null here; updateDynamicData rewrites this entry with the
        // current choice before each preview and send.
        mData.put("Page name", mPageName);

        /* User data */
        if (UserUtils.isSignIn(getApplicationContext())) {
            // User fields are added only for a signed-in user, so the map has no such keys
            // otherwise.
            mData.put("User ID", UserUtils.getCurrentUserId());
            mData.put("Display name", UserUtils.getCurrentDisplayName());
        }
    }

    /**
     * Send user feedback
     */
    private void sendFeedback() {

        /* First, validate the form */
        boolean isReadyToSend = validateFeedbackForm();
        // On failure validation has already shown a toast or opened the account picker, so nothing
        // is sent now.
        if (!isReadyToSend) return;

        /* Update any dynamic data */
        updateDynamicData();

        // The attachment needs both the checkbox ticked and a screenshot loaded; the checkbox
        // alone is not enough when the row is hidden.
        if (mCheckBoxScreenshot.isChecked() && mScreenshot != null) {

            /* Get cache directory */
            boolean dirAvailable = false;
            File cacheDir = CacheUtils.getCacheDirectory(FeedbackActivity.this, CacheUtils.CacheType.FEEDBACK);
            if (cacheDir != null) {

                /* Make sure the directory exists and it's usable */
                if (cacheDir.exists()) {
                    dirAvailable = true;
                } else {
                    // mkdirs also creates missing parent directories; if it fails, dirAvailable
                    // stays false and the feedback goes out without the screenshot.
                    if (cacheDir.mkdirs()) {
                        dirAvailable = true;
                    }
                }
            }

            /* Make sure cache directory is available */
            if (dirAvailable) {
                // The file is named after the current time in milliseconds, so repeated sends
                // write separate files in the feedback cache.
                try {

                    /* Create the screenshot file */
                    screenshotFile = new File(cacheDir, System.currentTimeMillis() + ".jpg");

                    /* Write the screenshot to the file */
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(screenshotFile));
                    try {
                        // Quality 85 for the attached copy, well above the quality 25 used for the
                        // temp capture it was read from.
                        mScreenshot.compress(Bitmap.CompressFormat.JPEG, 85, bos);
                        bos.flush();
                    } finally {
                        // Closing in finally releases the stream even when compress or flush
                        // throws; that exception is then caught below.
                        bos.close();
                    }

                } catch (Exception ex) {
                    // A write failure drops the screenshot; the feedback is still sent.
                    screenshotFile = null;
                    ex.printStackTrace();
                }
            }
        }

        /* Prepare email subject */
        String feedbackAccount = mData.get("Feedback account");
        // Gives "[TipsterPro] <account> / <notification id>"; if the map has no "Notification ID"
        // entry, StringBuilder appends the text "null".
        String emailSubject = new StringBuilder()
            .append("[TipsterPro]").append(" ")
            .append(feedbackAccount).append(" / ")
            .append(mData.get("Notification ID"))
            .toString();

        /* Get user message */
        String userMessage = mUserMessage.getText().toString().replace("\n", "<br/>");

        /* Send user feedback */
        FeedbackUtils.sendFeedback(this, feedbackAccount, emailSubject, mData, userMessage, screenshotFile);

        /* Finish this activity */
        finish();
    }

    /**
     * Show system account picker to reply to the user
     */
    private void showAccountPicker() {
        // The account picker comes from Play services, so it is only started when they report
        // SUCCESS.
        int availableCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(FeedbackActivity.this);
        if (availableCode == ConnectionResult.SUCCESS) {
            // Offers only accounts of type "com.google"; the false argument means the picker is
            // not forced to prompt when the choice is already clear.
            Intent intent = AccountPicker.newChooseAccountIntent(null, null, new String[]{"com.google"}, false, null, null, null, null);
            startActivityForResult(intent, REQUEST_CODE_ACCOUNT_PICKER);
        } else {
            // The cancel listener does nothing, so cancelling leaves the account unset and any
            // pending send still pending.
            GooglePlayServicesUtil.showErrorDialogFragment(availableCode, FeedbackActivity.this, REQUEST_CODE_ACCOUNT_PICKER, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                }
            });
        }
    }

    /**
     * Show preview dialog
     */
    private void showPreviewDialog() {

        /* Update any dynamic data */
        updateDynamicData();

        /* Dismiss any existing preview dialog */
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking the dialog up by tag and dismissing it keeps a single preview on screen when the
        // menu item is tapped again.
        DialogFragment dialogFragment = (DialogFragment) fragmentManager.findFragmentByTag(TAG_PREVIEW_DIALOG_FRAGMENT);
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }

        /* Show preview dialog */
        dialogFragment = FeedbackPreviewDialogFragment.newInstance(new Gson().toJson(new FeedbackData(mData)), mCheckBoxScreenshot.isChecked());
        // The map is sent as JSON of a FeedbackData wrapper, the same class the fragment parses it
        // back into; the tag lets the next call find it.
        dialogFragment.show(fragmentManager, TAG_PREVIEW_DIALOG_FRAGMENT);
    }

    /**
     * Update any dynamic data that is selected by the user
     */
    private void updateDynamicData() {

        /* Current feedback account */
        mData.put("Feedback account", mSelectedFeedbackAccount);
    }

    /**
     * Validate user feedback form
     *
     * @return true if all validation has passed
     */
    private boolean validateFeedbackForm() {

        /* Value of every input fields */
        String userMessage = mUserMessage.getText().toString();

        /* Validate minimum length of user message */
        if (userMessage.length() < 20) {
            // For example, a 12-character message fails here and the toast is formatted with 12.
            ToastHelper.INSTANCE.show(getApplicationContext(), getString(R.string.replace_feedback_warning, userMessage.length()), Toast.LENGTH_LONG);
            return false;
        }

        /* Validate user account */
        if (TextUtils.isEmpty(mSelectedFeedbackAccount)) {
            // The picker result arrives later in onActivityResult, so the send cannot continue
            // here and the flag marks it for resumption.
            showAccountPicker();
            mIsSendPending = true; // This will trigger a call to sendFeedback() later
            return false;
        }

        /* Everything went just fine */
        return true;
    }

    /* == AbstractBaseActivity == */

    @Override
    protected int getActivityTheme() {
        return R.style.Theme_ValraRio_Light_DarkActionBar_NoActionBar_Transparent;
    }

    @Override
    protected void onUserStateChanged() {
        // EMPTY
    }

    /**
     * Initialize all UI components
     */
    protected void initViews() {
        // Runs after setContentView and before initFeedbackData; all four lookups depend on the
        // activity_feedback layout.
        ViewGroup vgFeedbackAccountContainer = (ViewGroup) findViewById(R.id.vgFeedbackAccountContainer);
        mTxtFeedbackAccount = (TextView) findViewById(R.id.txtFeedbackAccount);
        mUserMessage = (EditText) findViewById(R.id.etFeedbackMessage);
        mCheckBoxScreenshot = (CheckBox) findViewById(R.id.cbFeedbackScreenshot);

        /* Feedback account */
        if (!TextUtils.isEmpty(mSelectedFeedbackAccount)) {
            // Shows an account restored from saved state; otherwise the label keeps the layout's
            // own text.
            mTxtFeedbackAccount.setText(mSelectedFeedbackAccount);
        }

        /* Feedback account container */
        vgFeedbackAccountContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAccountPicker();
            }
        });

        /* Screenshot container */
        View llFeedbackScreenshotContainer = findViewById(R.id.llFeedbackScreenshotContainer);
        // The whole row is clickable; onClick flips the checkbox, so the row and the box behave as
        // one control.
        llFeedbackScreenshotContainer.setOnClickListener(this);

        /* No screenshot */
        if (mScreenshot == null) {
            // With no screenshot the row is hidden, and sendFeedback also checks mScreenshot, so
            // nothing is attached.
            llFeedbackScreenshotContainer.setVisibility(View.GONE);
        }

        /* Keep the soft keyboard hidden when the screen opens */
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_ACCOUNT_PICKER) {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK the picker puts the chosen account name under KEY_ACCOUNT_NAME.
                String email = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                mTxtFeedbackAccount.setText(email);
                mSelectedFeedbackAccount = email;

                // sendFeedback validates again, this time with an account set; if it succeeds it
                // finishes the activity, and the flag is cleared afterwards either way.
                if (mIsSendPending) {
                    sendFeedback();
                    mIsSendPending = false;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the screenshot row registers this listener, so this is the only id handled.
        int id = view.getId();
        if (id == R.id.llFeedbackScreenshotContainer) {
            mCheckBoxScreenshot.setChecked(!mCheckBoxScreenshot.isChecked());
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Retrieve data from extras */
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mPageName = extras.getString(EXTRA_PAGE_NAME);
        }
        // An absent extra becomes an empty string, so the "Page name" entry is never null.
        if (mPageName == null) mPageName = "";

        /* Restore saved state */
        if (savedInstanceState != null) {
            // Restored before initViews, which shows the account label, and before
            // initFeedbackData, which puts it in the map.
            mSelectedFeedbackAccount = savedInstanceState.getString(STATE_SELECTED_FEEDBACK_ACCOUNT);
            mIsSendPending = savedInstanceState.getBoolean(STATE_IS_SEND_PENDING);
        }

        /* Get screenshot */
        mScreenshot = FeedbackHelper.getScreenshot(this);

        /* Set a content view */
        setContentView(R.layout.activity_feedback);

        /* The Toolbar was included in the layout */
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        /* Get a support ActionBar corresponding to this toolbar */
        if (toolbar != null) {
            // The layout supplies its own Toolbar because the activity theme has no action bar.
            setSupportActionBar(toolbar);
        }

        // Kept because onCreateOptionsMenu uses its themed context to tint the menu icons.
        mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setTitle(R.string.send_feedback);
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setHomeButtonEnabled(true);
        }

        initViews();
        initFeedbackData();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        /* Inflate menu resource file */
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_feedback, menu);

        /* Tint menu icons */
        MenuItem preview = menu.findItem(R.id.menu_feedback_preview);
        // Both icons are tinted with the action bar theme's control-normal colour so they match
        // the toolbar.
        preview.setIcon(ResourcesUtils.getTintedDrawable(this, R.drawable.ic_visibility_black_24dp, ColorUtils.getColor(mActionBar.getThemedContext(), ColorUtils.ColorType.CONTROL_NORMAL)));

        MenuItem send = menu.findItem(R.id.menu_feedback_send);
        send.setIcon(ResourcesUtils.getTintedDrawable(this, R.drawable.ic_send_black_24dp, ColorUtils.getColor(mActionBar.getThemedContext(), ColorUtils.ColorType.CONTROL_NORMAL)));

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        /* Recycle screenshot image */
        if (mScreenshot != null) {
            // Frees the bitmap's pixel memory; the preview fragment reads its own copy from the
            // cache file.
            mScreenshot.recycle();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.menu_feedback_preview) {
            showPreviewDialog();

        } else if (itemId == R.id.menu_feedback_send) {
            // A successful send finishes the activity; a failed validation leaves it open.
            sendFeedback();

        } else if (itemId == android.R.id.home) {
            // The toolbar's up button simply closes the feedback page.
            finish();
            return true;
        }

        // The preview and send branches fall through and return whatever the base class returns.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the account and the pending flag lets a send started before recreation still
        // complete when the picker result arrives.
        outState.putString(STATE_SELECTED_FEEDBACK_ACCOUNT, mSelectedFeedbackAccount);
        outState.putBoolean(STATE_IS_SEND_PENDING, mIsSendPending);
    }

    /**
     * Wraps the map so Gson can turn it into JSON and back; the field name is the JSON key both
     * sides rely on.
     */
    public static class FeedbackData {

        public LinkedHashMap<String, String> mFeedbackData;

        public FeedbackData(final LinkedHashMap<String, String> feedbackData) {
            mFeedbackData = feedbackData;
        }
    }

    public static class FeedbackHelper {

        /**
         * Starts with a slash because it is appended to the cache directory's path as a string.
         */
        private static final String SCREENSHOT_NAME = "/feedback_screenshot.jpg";

        /**
         * Get a screenshot from the temp cache dir
         * The screenshot could be obtained by calling {@link #sendFeedback(Activity, View)}.
         *
         * @return the latest screenshot {@link Bitmap} if available
         */
        public static Bitmap getScreenshot(final Context context) {
            // Reads the fixed file that sendFeedback below writes, so it returns the most recent
            // capture.
            return BitmapUtils.readBitmap(CacheUtils.getCacheDirectory(context, CacheUtils.CacheType.TEMP) + SCREENSHOT_NAME);
        }

        /**
         * Save a screenshot of the given view's root (or remove the old one
         * when the view is null) and open {@link FeedbackActivity}.
         *
         * @param parentActivity is the Activity that opens the feedback page
         * @param parentView     is the view whose root is captured, or null
         */
        public static void sendFeedback(final Activity parentActivity, final View parentView) {

            // With a null view no screenshot is taken, and the old file is deleted in the else
            // branch so the activity cannot show a stale one.
            if (parentView != null) {
                View rootView = parentView.getRootView();
                // The drawing cache must be on for getDrawingCache to return a bitmap; it is
                // switched off again after the capture.
                rootView.setDrawingCacheEnabled(true);

                /* Get status bar height to avoid including it in the screenshot */
                int statusBarHeight = ScreenSizeUtils.getStatusBarHeight(parentActivity);

                /* Get view bitmap without status bar */
                Bitmap bitmap = rootView.getDrawingCache();
                if (bitmap != null) {
                    // Crops the status bar off the top: a 1920-pixel-high capture with a 63-pixel
                    // bar becomes 1857 pixels high, starting at y = 63.
                    bitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight, bitmap.getWidth(), bitmap.getHeight() - statusBarHeight);
                }

                if (bitmap != null && !bitmap.isRecycled()) {
                    try {
                        boolean isCacheDirAvailable;
                        File cacheDir;

                        cacheDir = CacheUtils.getCacheDirectory(parentActivity, CacheUtils.CacheType.TEMP);
                        if (cacheDir != null) {
                            if (cacheDir.exists()) {
                                isCacheDirAvailable = true;
                            } else {
                                // mkdir creates only the last directory level, unlike the mkdirs
                                // used for the feedback cache.
                                if (cacheDir.mkdir()) {
                                    isCacheDirAvailable = true;
                                } else {
                                    isCacheDirAvailable = false;
                                }
                            }
                        } else {
                            isCacheDirAvailable = false;
                        }

                        if (isCacheDirAvailable) {
                            /* Compress & save to a cache directory */
                            FileOutputStream fos = new FileOutputStream(CacheUtils.getCacheDirectory(parentActivity, CacheUtils.CacheType.TEMP) + SCREENSHOT_NAME);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 25, fos);
                            fos.close();
                        }
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                    /* Recycle screenshot image */
                    bitmap.recycle();
                }

                rootView.setDrawingCacheEnabled(false);

            } else {
                /* Remove existing screenshot */
                File screenshot = new File(CacheUtils.getCacheDirectory(parentActivity, CacheUtils.CacheType.TEMP) + SCREENSHOT_NAME);
                // The result of delete is ignored, so a missing file is not an error.
                screenshot.delete();
            }

            /* Navigate to the feedback page */
            Intent intent = new Intent(parentActivity, FeedbackActivity.class);
            // The page name passed on is the "send feedback" string resource, whichever activity
            // opened the page.
            intent.putExtra(FeedbackActivity.EXTRA_PAGE_NAME, parentActivity.getString(R.string.send_feedback));
            parentActivity.startActivity(intent);
        }
    }
}
