/*
 * Tests the edit-profile screen: the dialogs for display name, email and password, and the three
 * ways to set the profile picture. Each test starts signed in on the screen once the current
 * display name has loaded. Dialog tests type into fields through submit, read client-side errors
 * from the TextInputLayouts, then send a value the server refuses and one it accepts. When the
 * server refuses, the dialog is shown again, so its error and the next submit use the dialog
 * looked up anew by tag. Picture tests pick from the dialog's choice list and wait for the stored
 * profile picture URL to change.
 */
package com.valrario.tipsterpro.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.io.api.ImageApi;
import com.valrario.tipsterpro.io.di.Services;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import static com.valrario.tipsterpro.ui.user.UserActivityTest.dialog;
import static com.valrario.tipsterpro.ui.user.UserActivityTest.shownDialog;
import static com.valrario.tipsterpro.ui.user.UserActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditUserActivityTest extends AppTest {
    /**
     * The screen opened by the before-step, shared by the helpers and by each test.
     */
    private EditUserActivity activity;

    @Before
    public void openEditProfile() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        activity = open(EditUserActivity.class, new Intent(app, EditUserActivity.class));
        // Waiting for the loaded name ensures the profile data is in place before any dialog is
        // opened.
        await(() -> "Demo Fan".equals(text(activity, R.id.etDisplayName)));
    }

    /** Types the values into the dialog's fields and taps its positive button. */
    private static void submit(MaterialDialog dialog, int[] fields, String... values) {
        // Fields and values pair up by index; values needs at least as many entries as fields.
        for (int i = 0; i < fields.length; i++) ((EditText) dialog.findViewById(fields[i])).setText(values[i]);
        // The positive button runs the checks and, if they pass, sends the request to the server.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static String error(MaterialDialog dialog, int layout) {
        CharSequence error = ((TextInputLayout) dialog.findViewById(layout)).getError();
        // Null when the layout shows no error, so a field that passes compares as null.
        return error == null ? null : error.toString();
    }

    /** The server's message shown in the dialog opened again under tag. */
    private String serverError(String tag, int view) throws InterruptedException {
        // Repeats the check until a dialog is shown under tag with its error view visible, which
        // happens only after the server's reply.
        await(() -> shownDialog(activity, tag) != null && shownDialog(activity, tag).findViewById(view).getVisibility() == View.VISIBLE);
        return ((TextView) dialog(activity, tag).findViewById(view)).getText().toString();
    }

    @Test
    public void displayNameWithItsChecksAndTheServersError() throws Exception {
        int[] name = {R.id.etUserUpdateDisplayName};
        String tag = "TAG_DIALOG_UPDATE_DISPLAY_NAME";
        activity.findViewById(R.id.vEditDisplayName).performClick();
        MaterialDialog dialog = dialog(activity, tag);
        // Each submit reuses the same dialog instance while the client-side checks keep it open.
        submit(dialog, name, "");
        assertEquals(activity.getString(R.string.sentence_error_field_cannot_be_empty), error(dialog, R.id.tilUserUpdateDisplayName));
        submit(dialog, name, "ab");
        // Two letters miss the minimum of 3.
        assertEquals(activity.getString(R.string.replace_field_length_at_least, 3), error(dialog, R.id.tilUserUpdateDisplayName));
        submit(dialog, name, "abcdefghijklmnopqrstu");
        // 21 letters, a to u, exceed the limit of 20.
        assertEquals(activity.getString(R.string.replace_field_length_at_most, 20), error(dialog, R.id.tilUserUpdateDisplayName));
        // Long enough here, one letter once the server trims it.
        submit(dialog, name, "  x  ");
        assertTrue(serverError(tag, R.id.tvUserFormErrorMessage).contains("display name"));
        // Looked up again by tag, since the dialog carrying the server's error is the reopened
        // one.
        submit(dialog(activity, tag), name, "Demo Champion");
        await(() -> "Demo Champion".equals(text(activity, R.id.etDisplayName)));
    }

    @Test
    public void emailWithTheCurrentPasswordThenTheVerificationMessage() throws Exception {
        int[] fields = {R.id.actvUserInfoUpdateEmail, R.id.etUserInfoUpdateEmailPassword};
        String tag = "TAG_DIALOG_UPDATE_EMAIL";
        activity.findViewById(R.id.vEditEmail).performClick();
        MaterialDialog dialog = dialog(activity, tag);
        // One submit shows both errors at once: a malformed address and an empty password.
        submit(dialog, fields, "not-an-email", "");
        assertEquals(activity.getString(R.string.sentence_error_field_invalid_email), error(dialog, R.id.tilUserInfoUpdateEmail));
        assertEquals(activity.getString(R.string.sentence_error_field_cannot_be_empty), error(dialog, R.id.tilUserInfoUpdateEmailPassword));
        submit(dialog, fields, "fan@tipster.example", "wrong-password");
        // The address is now valid, so the request reaches the server, which rejects the wrong
        // password.
        assertTrue(serverError(tag, R.id.tvUserInfoUpdateEmailError).contains("password"));
        submit(dialog(activity, tag), fields, "fan@tipster.example", "demo1234");
        // Success shows a separate dialog whose text includes the verification email message.
        await(() -> ShadowDialog.getLatestDialog() != null && UserActivityTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(activity.getString(R.string.sentence_user_register_verification_email_sent)));
    }

    @Test
    public void passwordWithItsChecksAndTheServersError() throws Exception {
        int[] fields = {R.id.etUserUpdateCurrentPassword, R.id.etUserUpdateNewPassword, R.id.etUserUpdateNewPasswordConfirm};
        String tag = "TAG_DIALOG_UPDATE_PASSWORD";
        activity.findViewById(R.id.vEditPassword).performClick();
        MaterialDialog dialog = dialog(activity, tag);
        // The empty current password and the 5-letter new one fail together; the differing
        // confirmation is not asserted here.
        submit(dialog, fields, "", "short", "other");
        assertEquals(activity.getString(R.string.sentence_error_field_cannot_be_empty), error(dialog, R.id.tilUserChangePassword));
        assertEquals(activity.getString(R.string.replace_field_length_at_least, 6), error(dialog, R.id.tilUserNewPassword));
        submit(dialog, fields, "demo1234", "a-new-password", "another-password");
        // Both new passwords pass the length checks, so only the mismatch is reported.
        assertEquals(activity.getString(R.string.sentence_error_field_passwords_not_match), error(dialog, R.id.tilUserConfirmPassword));
        // 34 characters, over the limit of 32.
        submit(dialog, fields, "demo1234", "0123456789012345678901234567890123", "0123456789012345678901234567890123");
        assertEquals(activity.getString(R.string.replace_field_length_at_most, 32), error(dialog, R.id.tilUserNewPassword));
        submit(dialog, fields, "wrong-password", "a-new-password", "a-new-password");
        // All client checks pass with a wrong current password, so the server answers.
        assertTrue(serverError(tag, R.id.tvUserUpdatePasswordError).contains("password incorrect"));
        submit(dialog(activity, tag), fields, "demo1234", "a-new-password", "a-new-password");
        // The change is proven by signing in to the backend with the new password, retried until
        // it succeeds.
        await(() -> new Services(app).account.signIn("demo@tipster.example", "a-new-password").blockingFirst().isSuccessful());
    }
    /** The gallery's answer to the picker: the picked image's file path. */
    public static class PickedImages extends ContentProvider {
        /**
         * Set by the test before the provider is queried; it is static because Robolectric creates
         * the provider instance itself.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Any query, whatever its uri or projection, gets one row whose single DATA column
            // holds path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        /**
         * Returning true reports a successful start, so the provider can be registered.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    /**
     * Taps the picture control and returns the choice list of the dialog shown under its tag, once
     * at least two choices are laid out.
     */
    private RecyclerView pictureChoices() throws InterruptedException {
        activity.findViewById(R.id.vUserProfileChange).performClick();
        RecyclerView choices = dialog(activity, "TAG_DIALOG_UPDATE_PROFILE_PICTURE").getRecyclerView();
        await(() -> choices.getChildCount() >= 2);
        return choices;
    }

    @Test
    public void identiconPicture() throws Exception {
        UserActivityTest.startUp(app);
        // The default URL is read before the tap so the wait can compare it with the stored user.
        String identicon = ImageApi.getDefaultProfilePictureUrl(app);
        // The first choice is expected to store that default URL as the profile picture.
        pictureChoices().getChildAt(0).performClick();
        await(() -> identicon.equals(UserUtils.getUser(app).getProfilePictureUrl()));
    }

    @Test
    public void uploadAPickedImage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File image = File.createTempFile("picked", ".jpg");
        // The temp file gets a few bytes so the upload has content.
        Files.write(image.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        PickedImages.path = image.getPath();
        // Registers the provider under the authority picked.images, which the result URI below
        // uses.
        Robolectric.buildContentProvider(PickedImages.class).create("picked.images");
        pictureChoices().getChildAt(1).performClick();
        // The second choice must start a pick activity for a result; its intent is read back so
        // the test can answer it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The answer carries a content URI of the provider, whose query yields the temp file's
        // path for the upload.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked.images/1")));
        // A URL under the server's uploads path shows that the upload reached the server and was
        // stored on the user.
        await(() -> UserUtils.getUser(app).getProfilePictureUrl().startsWith(server.baseUrl() + "/uploads/files/"));
    }
    @Test
    public void uploadAPhotoFromTheCamera() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The camera feature, plus an activity that handles ACTION_IMAGE_CAPTURE in the default
        // category, gives the capture intent an activity to resolve to.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The pictures folder is created so the app's photo file can be placed there.
        pictures.mkdirs();
        // Robolectric's public folders and its external storage root (where FileProvider looks) differ.
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        RecyclerView choices = pictureChoices();
        // The test waits for the third child, the camera choice, before tapping it.
        await(() -> choices.getChildCount() == 3);
        choices.getChildAt(2).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera writes its photo to the file the app named.
        File[] photos = pictures.listFiles();
        // Plays the camera's part by writing a few bytes into the last file listed in the pictures
        // folder.
        Files.write(photos[photos.length - 1].toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // RESULT_OK with an empty intent ends the capture.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        await(() -> UserUtils.getUser(app).getProfilePictureUrl().startsWith(server.baseUrl() + "/uploads/files/"));
    }
}
