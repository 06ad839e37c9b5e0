/*
 * Builds and sends user feedback emails and queues them in the local database when they cannot go
 * out. sendFeedback collects device, locale, network and id details into an ordered map, renders
 * that map and the user's message as a simple HTML body, and hands it to the email service. If the
 * device is offline, or the send reports an error, the email is stored through DatabaseHelper as a
 * FeedbackEntity for the current user. sendPendingFeedback later re-sends each stored row for that
 * user and deletes the row, and its attachment, once the send succeeds. Each database access gets
 * the shared helper from OpenHelperManager and releases it again.
 */
package com.valrario.tipsterpro.io.database;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.valrario.android.common.utils.NetworkUtils;
import com.valrario.android.common.utils.SystemUtils;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.io.database.table.FeedbackEntity;
import com.valrario.tipsterpro.location.LocationHelper;
import com.valrario.tipsterpro.setting.PrefsUtils;
import com.valrario.tipsterpro.setting.SettingsUtils;
import com.valrario.tipsterpro.ui.feedback.AmazonEmailService;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;

import java.io.File;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class FeedbackUtils {

    /**
     * These strings are the labels shown in bold in the HTML body, one label per line.
     */
    public static final String KEY_FEEDBACK_ACCOUNT = "Feedback account";
    public static final String KEY_PAGE_NAME = "Page name";

    public static final String KEY_PACKAGE_NAME = "Package name";
    public static final String KEY_PACKAGE_VERSION = "Package version";
    public static final String KEY_PACKAGE_CODE = "Package code";

    public static final String KEY_RUNTIME = "Runtime";
    public static final String KEY_ANDROID_SDK = "Android SDK";
    public static final String KEY_ANDROID_RELEASE = "Android release";
    public static final String KEY_ANDROID_INCREMENTAL = "Android incremental";
    public static final String KEY_MANUFACTURER = "Manufacturer";
    public static final String KEY_BUILD_ID = "Build ID";
    public static final String KEY_BUILD_TYPE = "Build type";
    public static final String KEY_MODEL = "Model";
    public static final String KEY_DEVICE = "Device";
    public static final String KEY_PRODUCT = "Product";
    public static final String KEY_BOARD = "Board";
    public static final String KEY_BRAND = "Brand";
    public static final String KEY_FINGERPRINT = "Fingerprint";

    public static final String KEY_COUNTRY = "Country";
    public static final String KEY_APP_LANGUAGE = "App Language";
    public static final String KEY_CONTENT_LANGUAGE = "Content Language";
    public static final String KEY_NEWS_LANGUAGE = "News Language";

    public static final String KEY_CARRIER_NAME = "Carrier name";
    public static final String KEY_NETWORK_TYPE = "Network type";

    public static final String KEY_TIME = "Time";
    public static final String KEY_INSTALLATION_ID = "Installation ID";
    public static final String KEY_CHANNEL_ID = "Channel ID";
    public static final String KEY_NOTIFICATION_ID = "Notification ID";
    public static final String KEY_USER_ID = "User ID";
    public static final String KEY_DISPLAY_NAME = "Display name";
    public static final String KEY_DEBUG = "Debug";
    public static final String KEY_SYNC_ID = "Sync ID";

    /**
     * Gathers a snapshot of app, device, locale, network and id details. The LinkedHashMap keeps
     * insertion order, so the email lists the fields in the order they are put here. Callers can
     * add or overwrite keys before sending.
     */
    public static LinkedHashMap<String, String> getBaseFeedbackData(Context context) {
        // The time is written with US day names as an abbreviated weekday, then day/month/year, a
        // 24-hour clock and the time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EE, dd/MM/yyyy HH:mm:ss z", Locale.US);
        String time = simpleDateFormat.format(new Date());

        // These defaults remain whenever a lookup below throws, so the email still carries a value
        // for each field.
        String carrierName = "Unknown";
        String networkType = "Unknown";
        String networkSpeed = "Unknown";

        PushManager pushManager = UAirship.shared().getPushManager();

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            carrierName = telephonyManager.getNetworkOperatorName();
        } catch (Exception e) {
            AnalyticsHelper.INSTANCE.sendException(e, false);
        }

        // If getConnectionType succeeds but isConnectedFast throws, the fetched type is kept and
        // the speed stays "Unknown". If both fail, the field reads "Unknown (Unknown)".
        try {
            networkType = NetworkUtils.getConnectionType(context);
            networkSpeed = NetworkUtils.isConnectedFast(context) ? "Fast" : "Slow";
        } catch (Exception e) {
            AnalyticsHelper.INSTANCE.sendException(e, false);
        }

        LinkedHashMap<String, String> data = new LinkedHashMap<>();

        data.put(KEY_FEEDBACK_ACCOUNT, "Anonymous");
        data.put(KEY_PAGE_NAME, "Unknown");

        data.put(KEY_PACKAGE_NAME, context.getPackageName());
        data.put(KEY_PACKAGE_VERSION, "1.0.2");
        data.put(KEY_PACKAGE_CODE, Integer.toString(1000203));

        data.put(KEY_RUNTIME, SystemUtils.getCurrentRuntime());

        data.put(KEY_ANDROID_SDK, Integer.toString(Build.VERSION.SDK_INT));
        data.put(KEY_ANDROID_RELEASE, Build.VERSION.RELEASE);
        data.put(KEY_ANDROID_INCREMENTAL, Build.VERSION.INCREMENTAL);

        data.put(KEY_MANUFACTURER, Build.MANUFACTURER);
        data.put(KEY_BUILD_ID, Build.ID);
        data.put(KEY_BUILD_TYPE, Build.TYPE);
        data.put(KEY_MODEL, Build.MODEL);
        data.put(KEY_DEVICE, Build.DEVICE);
        data.put(KEY_PRODUCT, Build.PRODUCT);
        data.put(KEY_BOARD, Build.BOARD);
        data.put(KEY_BRAND, Build.BRAND);
        data.put(KEY_FINGERPRINT, Build.FINGERPRINT);

        data.put(KEY_COUNTRY, LocationHelper.INSTANCE.getDeviceCountryCode(context));
        data.put(KEY_APP_LANGUAGE, SettingsUtils.getAppLocale(context).getDisplayLanguage());
        data.put(KEY_CONTENT_LANGUAGE, SettingsUtils.getDataLanguageCode(context));
        data.put(KEY_NEWS_LANGUAGE, SettingsUtils.getNewsEditionLanguageCode(context));

        data.put(KEY_CARRIER_NAME, carrierName);
        data.put(KEY_NETWORK_TYPE, networkType + " (" + networkSpeed + ")");

        data.put(KEY_TIME, time);
        data.put(KEY_INSTALLATION_ID, PrefsUtils.getInstallationId(context));
        data.put(KEY_CHANNEL_ID, pushManager.getChannelId());
        data.put(KEY_NOTIFICATION_ID, FirebaseInstanceId.getInstance().getToken());

        return data;
    }

    /**
     * Returns only the rows stored under the current user id, so feedback queued by another user
     * is never re-sent here. On an SQLException it returns an empty, immutable list instead of
     * throwing.
     */
    public static List<FeedbackEntity> getFeedback(DatabaseHelper databaseHelper) {
        try {
            String userId = UserUtils.getCurrentUserId();
            QueryBuilder<FeedbackEntity, String> queryBuilder = databaseHelper.getFeedbackDao().queryBuilder();
            queryBuilder.where().eq("userId", userId);
            return queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     * Stores one email row tagged with the current user id. It returns true whenever the create
     * call returns, and a failure surfaces as an SQLException.
     */
    public static boolean insertFeedbackInTransaction(DatabaseHelper databaseHelper,
                                                      String email,
                                                      String to,
                                                      String subject,
                                                      String html,
                                                      String attachment) throws SQLException {
        String userId = UserUtils.getCurrentUserId();
        FeedbackEntity feedbackEntity = new FeedbackEntity("", email, to, subject, html, attachment, userId);
        databaseHelper.getFeedbackDao().create(feedbackEntity);
        return true;
    }

    /**
     * Queues an email that could not be sent. The attachment is stored as an absolute path, or as
     * null when there is no file, and sendPendingFeedback relies on that null to send without an
     * attachment.
     */
    private static void pendingFeedback(Context context,
                                        String email,
                                        String to,
                                        String subject,
                                        String html,
                                        File autoFile) {
        DatabaseHelper databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        try {
            insertFeedbackInTransaction(
                    databaseHelper,
                    email,
                    to,
                    subject,
                    html,
                    autoFile == null ? null : autoFile.getAbsolutePath());
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // Releasing in finally keeps the helper's acquire and release calls balanced even when
            // the insert throws.
            OpenHelperManager.releaseHelper();
        }
    }

    /**
     * Matches on attachment path, user id and the row id, so only the given row is deleted.
     */
    public static boolean removeFeedback(DatabaseHelper databaseHelper, FeedbackEntity feedbackEntity) {
        try {
            DeleteBuilder<FeedbackEntity, String> deleteBuilder = databaseHelper.getFeedbackDao().deleteBuilder();
            // SQL "= NULL" matches no row, so a row without an attachment must be matched with
            // isNull; using eq with null here would delete nothing.
            Where<FeedbackEntity, String> where = deleteBuilder.where();
            (feedbackEntity.getAttachment() == null ? where.isNull("attachment") : where.eq("attachment", feedbackEntity.getAttachment())).and().eq("userId", feedbackEntity.getUserId())
                    .and().idEq(databaseHelper.getFeedbackDao(), feedbackEntity);
            deleteBuilder.delete();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Send feedback to the default support email.
     *
     * @param context The context of activity or application.
     * @param subject {@link String} for the subject of email. Leave {@code null} to use default value.
     * @param message {@link String} for the user message.
     */
    public static void sendFeedback(Context context, String subject, String message) {
        // Passes null as the sender, so the default sender is used, and null as the file, so no
        // attachment is sent. The body is built from the base data plus the message.
        FeedbackUtils.sendFeedback(context, null, subject, FeedbackUtils.getBaseFeedbackData(context), message, null);
    }

    /**
     * Send feedback to the default support email with a custom sender email.
     *
     * @param context   The context of activity or application.
     * @param email     {@link String} for the sender email. Leave {@code null} to use default value.
     * @param subject   {@link String} for the subject of email. Leave {@code null} to use default value.
     * @param html      {@link String} for the body of email.
     * @param autoFile  {@link File} to attach to the email.
     */
    public static void sendFeedback(Context context, String email, String subject, String html, File autoFile) {
        // Default values
        email = email == null ? "support@feedback.example" : email;
        String to = "support@feedback.example";
        subject = subject == null ? "Feedback from user" : subject;

        // When there is no connection, no send is tried at all and the email goes straight to the
        // queue.
        if (!NetworkUtils.isConnected(context)) {
            // If device is offline, save the feedback into the database
            pendingFeedback(context, email, to, subject, html, autoFile);
            return;
        }

        // email and subject were reassigned above, so they are not effectively final and cannot be
        // captured by the listener below; these copies can.
        final String finalEmail = email;
        final String finalSubject = subject;

        AmazonEmailService emailService = new AmazonEmailService();
        // The send is asynchronous, so this method returns before the outcome is known. On success
        // the attachment file is deleted; on error the same email is queued for a later retry.
        emailService.sendEmail(email, to, subject, html, autoFile, new AmazonEmailService.OnEmailResponseListener() {
            @Override
            public void onResponse() {
                if (autoFile != null && autoFile.isFile()) {
                    autoFile.delete();
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                // The queued row uses the same values as the failed send, so a retry reproduces it
                // exactly.
                pendingFeedback(context, finalEmail, "support@feedback.example", finalSubject, html, autoFile);
            }
        });
    }

    /**
     * Renders the message and the data map into HTML and then sends it through the overload above.
     */
    public static void sendFeedback(Context context,
                                    String email,
                                    String subject,
                                    LinkedHashMap<String, String> data,
                                    String message,
                                    File autoFile) {
        String html = "";

        // TextUtils.isEmpty is true for both null and "", so in either case the body has no user
        // message line.
        if (!TextUtils.isEmpty(message)) {
            html += "<b>User message</b>: " + message + "<br/><br/>";
        }

        // For example, message "Hi" and a single entry Time=x give "<html><b>User message</b>:
        // Hi<br/><br/><b>Time</b>: x<br/></html>". Keys and values are inserted without escaping.
        for (String key : data.keySet()) {
            html += "<b>" + key + "</b>: " + data.get(key) + "<br/>";
        }
        html = "<html>" + html + "</html>";

        FeedbackUtils.sendFeedback(context, email, subject, html, autoFile);
    }

    /**
     * Re-sends every queued row for the current user, one asynchronous send per row.
     */
    public static void sendPendingFeedback(Context context) {
        DatabaseHelper databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        List<FeedbackEntity> feedbackEntities = getFeedback(databaseHelper);
        // The helper is released before any send starts; each success callback gets and releases
        // its own helper when it runs.
        OpenHelperManager.releaseHelper();

        if (feedbackEntities != null) {
            for (final FeedbackEntity feedbackEntity : feedbackEntities) {
                String email = feedbackEntity.getFrom();
                String to = feedbackEntity.getTo();
                String subject = feedbackEntity.getSubject();
                String html = feedbackEntity.getHtml();
                String attachment = feedbackEntity.getAttachment();
                // Feedback saved without a file has no attachment path
                File tempFile = attachment == null ? null : new File(attachment);
                // If the stored file no longer exists, the email is still sent, just without the
                // attachment.
                final File output = tempFile != null && tempFile.isFile() ? tempFile : null;

                AmazonEmailService emailService = new AmazonEmailService();
                emailService.sendEmail(email, to, subject, html, output, new AmazonEmailService.OnEmailResponseListener() {
                    @Override
                    public void onResponse() {
                        DatabaseHelper databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
                        // The file is deleted only after its row has been removed, so a row that
                        // is still queued never points to a file that has already been deleted.
                        boolean isSuccess = FeedbackUtils.removeFeedback(databaseHelper, feedbackEntity);
                        OpenHelperManager.releaseHelper();

                        if (isSuccess && output != null && output.isFile()) {
                            output.delete();
                        }
                    }

                    // On failure the row stays in the database, so the next call of
                    // sendPendingFeedback tries it again.
                    @Override
                    public void onErrorResponse(Exception exception) {

                    }
                });
            }
        }
    }

    /**
     * Gson maps this field to the JSON key "notification", with its content shaped by
     * NotificationDebug.
     */
    private static class DebugInfo {

        @SerializedName("notification")
        private NotificationDebug mNotificationDebug;

        public DebugInfo(NotificationDebug notificationDebug) {
            mNotificationDebug = notificationDebug;
        }
    }

    /**
     * Gson maps these fields to the JSON keys "enable", "mute" and "tag".
     */
    private static class NotificationDebug {

        @SerializedName("enable")
        private boolean mIsEnable;

        @SerializedName("mute")
        private boolean mIsMute;

        @SerializedName("tag")
        private String mTag;

        public NotificationDebug(boolean isEnable, boolean isMute, String tag) {
            mIsEnable = isEnable;
            mIsMute = isMute;
            mTag = tag;
        }
    }
}
