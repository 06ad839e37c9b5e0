/*
 * Shows a dialog listing ways to set the user's profile picture and runs the one chosen. Gallery
 * pick and camera capture start activities for a result after a storage permission check. Any
 * other provider hides this dialog and opens a loading child dialog with the provider's URL. A
 * returned image becomes a file Uri, is kept in mPendingProfilePictureUri, and is passed to a
 * child loading fragment that sends it through its view model. That URI and the camera file path
 * survive recreation through saved state. Child fragments report back through the two result
 * listener interfaces, and this dialog then either shows again with an error or dismisses and
 * notifies the parent fragment.
 */
package com.valrario.tipsterpro.ui.user.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.android.common.utils.InterfaceUtils;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.ValraRioError;
import com.valrario.tipsterpro.common.util.ValraRioLog;
import com.valrario.tipsterpro.io.api.ImageApi;
import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.UserUpdateProfilePictureModel;
import com.valrario.tipsterpro.ui.ProfilePictureProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Dialog fragment to choose from available profile pictures
 */
public class UserUpdateProfilePictureDialogFragment extends DialogFragment implements
    UserUpdateProfilePictureFromUriLoadingDialogFragment.OnUpdateProfilePictureFromUriResultListener,
    UserUpdateProfilePictureLoadingDialogFragment.OnUpdateProfilePictureResultListener {

  /**
   * Codes for the storage permission request. onRequestPermissionsResult uses them to resume the
   * action that needed the permission.
   */
  public static final int REQ_CODE_STORAGE_PERMISSION_FOR_CAMERA = 555;
  public static final int REQ_CODE_STORAGE_PERMISSION_FOR_BROWSE = 666;

  /**
   * Codes that tell a gallery pick from a camera capture in onActivityResult.
   */
  private static final int REQUEST_PICK_PROFILE_UPLOAD = 25;
  private static final int REQUEST_TAKE_PHOTO = 26;

  private static final String EXTRA_PROFILE_PICTURE_URI = "EXTRA_PROFILE_PICTURE_URI";
  private static final String EXTRA_PHOTO_PATH = "EXTRA_PHOTO_PATH";
  /**
   * Absolute path of the file the camera writes into. createImageFile sets it before capture
   * starts, and the capture result reads it. It is saved with the instance state because the
   * fragment may be recreated in between.
   */
  private String mCurrentPhotoPath;

  private TextView mTextErrorMessage;

  /**
   * A picked or captured image waiting to be handed to the loading fragment. It is cleared once
   * that fragment's add has been committed.
   */
  private Uri mPendingProfilePictureUri;

  private OnProfilePictureUpdatedListener mOnProfilePictureUpdatedListener;

  /**
   * Listener interface for profile picture change event
   */
  public interface OnProfilePictureUpdatedListener {
    /**
     * Called upon successfully change of user's profile picture
     */
    void onProfilePictureUpdated(ProfilePictureProvider provider, String pictureUri);
  }

  /**
   * Creates new instance of UserUpdateProfilePictureDialogFragment
   *
   * @return new instance of UserUpdateProfilePictureDialogFragment
   */
  public static UserUpdateProfilePictureDialogFragment newInstance() {
    return new UserUpdateProfilePictureDialogFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The listener is looked up on the parent fragment rather than on the host activity.
    mOnProfilePictureUpdatedListener = InterfaceUtils.attachInterface(this.getParentFragment(), OnProfilePictureUpdatedListener.class);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    //New adapter and data binding
    UserUpdateProfilePictureAdapter adapter = new UserUpdateProfilePictureAdapter(
        getActivity(),
        mOnProfilePictureSelectedListener
    );
    // The list is set before the builder receives the adapter, since setData does not notify the
    // view.
    adapter.setData(getProfilePictureMethod());

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

    // Inflated with a null parent because there is no container here. The error text starts GONE,
    // and setErrorMessage makes it visible.
    final View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.inflate_view_user_update_form_error_message, null);

    mTextErrorMessage = rootView.findViewById(R.id.tvUserUpdateFormErrorMessage);
    mTextErrorMessage.setVisibility(View.GONE);

    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
    builder.title(R.string.profile_picture);
    builder.adapter(adapter, linearLayoutManager);
    builder.negativeText(R.string.cancel);

    MaterialDialog dlg = builder.build();
    // A tap outside the dialog does not close it.
    dlg.setCanceledOnTouchOutside(false);
    return dlg;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restores the values written in onSaveInstanceState, so a picture result or capture path from
    // before recreation is not lost.
    if (savedInstanceState != null) {
      mPendingProfilePictureUri = savedInstanceState.getParcelable(EXTRA_PROFILE_PICTURE_URI);
      mCurrentPhotoPath = savedInstanceState.getString(EXTRA_PHOTO_PATH);
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after the restore in onCreate, so a URI left pending before recreation is sent now.
    // With nothing pending, the call returns at once. It waits until here because the call hides
    // getDialog(), which exists only after onCreateDialog.
    requestUpdateProfilePictureFromFile();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable(EXTRA_PROFILE_PICTURE_URI, mPendingProfilePictureUri);
    outState.putString(EXTRA_PHOTO_PATH, mCurrentPhotoPath);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // uri stays null for a cancelled result or an unknown request code, and the assignment below
    // then clears any pending URI.
    Uri uri = null;

    if (requestCode == REQUEST_PICK_PROFILE_UPLOAD && resultCode == Activity.RESULT_OK) {
      Uri selectedImage = intent.getData();

      String path = getRealPathFromURI(getContext(), selectedImage);
      if (path != null) {
        File file = new File(path);

        uri = Uri.fromFile(file);
      }
    } else if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK)
      uri = Uri.fromFile(new File(mCurrentPhotoPath));

    // For a camera result, the file comes from mCurrentPhotoPath, which may have been restored
    // from saved state. This assignment replaces any earlier pending URI.
    mPendingProfilePictureUri = uri;

    if (mPendingProfilePictureUri != null)
      requestUpdateProfilePictureFromFile();
  }

  /**
   * Returns the DATA column of the first row for the URI, or null if there is no cursor, row or
   * DATA column. The cursor is closed in finally, even if the lookup throws.
   */
  public String getRealPathFromURI(Context context, Uri contentUri){
    Cursor cursor = null;
    try {
      String[] proj = { MediaStore.Images.Media.DATA };
      cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);
      if (cursor == null) {
        return null;
      }
      int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
      if (column_index < 0 || !cursor.moveToFirst()) {
        return null;
      }
      return cursor.getString(column_index);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Only the first result is checked because a single permission is requested. A denial does
    // nothing.
    if (grantResults.length>0
        && grantResults[0]== PackageManager.PERMISSION_GRANTED){
      switch (requestCode) {
        case REQ_CODE_STORAGE_PERMISSION_FOR_BROWSE:
          dispatchUploadPictureIntent();
          break;
        case REQ_CODE_STORAGE_PERMISSION_FOR_CAMERA:
          dispatchTakePictureIntent();
          break;
      }
    }
  }

  @Override
  public void onUpdateProfilePictureFailed(ErrorModel errorModel) {
    ValraRioLog.debug(getClass(), ValraRioLog.LogTag.PROFILE_PICTURE, "error in uploading or commit profile picture");
    // The dialog was hidden when the loading child was shown, so it is shown again before the
    // error text is set.
    getDialog().show();
    // String.valueOf turns a null message into the text "null".
    handleError(String.valueOf(errorModel.getOriginalMessage()));
  }

  @Override
  public void onUpdateProfilePictureFinished(ProfilePictureProvider provider, String url) {
    // Dismisses while allowing state loss because the result can arrive after the host has saved
    // its state, when a plain dismiss would throw.
    dismissAllowingStateLoss();
    mOnProfilePictureUpdatedListener.onProfilePictureUpdated(provider, url);
  }

  @Override
  public void onUpdateProfilePictureFromUriFailed(ErrorModel error) {
    getDialog().show();

    handleError(error.getOriginalMessage());
  }

  @Override
  public void onUpdateProfilePictureFromUriSuccessful(ProfilePictureProvider provider, String url) {
    getDialog().show();

    dismissAllowingStateLoss();
    mOnProfilePictureUpdatedListener.onProfilePictureUpdated(provider, url);
  }

  private File createImageFile() throws IOException {
    // Create an image file name
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
    String imageFileName = "JPEG_" + timeStamp + "_";
    // The file goes in the shared public Pictures directory, which is why WRITE_EXTERNAL_STORAGE
    // is checked first.
    File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    File image = File.createTempFile(imageFileName, ".jpg", storageDir);

    // Recorded before capture starts, because onActivityResult finds the photo through this path
    // rather than through the result intent.
    mCurrentPhotoPath = image.getAbsolutePath();

    return image;
  }

  private void dispatchTakePictureIntent() {

    if (!isStoragePermissionGranted(REQ_CODE_STORAGE_PERMISSION_FOR_CAMERA)) {
      return;
    }

    final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

    // If no app handles the capture intent, nothing happens and no error is shown.
    if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {

      // Create the File where the photo should go
      File photoFile = null;
      try {
        photoFile = createImageFile();
      } catch (IOException ex) {
        // Error occurred while creating the File
      }
      // Continue only if the File was successfully created
      if (photoFile != null) {
        // The camera app writes the full image into this URI.
        Uri photoURI = getSupportUri(photoFile);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
        return;
      }
      // Reached only when createImageFile threw and photoFile stayed null.
      handleError(ValraRioError.Client.UPDATE_PROFILE_PICTURE_CREATE_FILE_FAILED.getMessage(getContext()));
    }
  }

  private void dispatchUploadPictureIntent() {

    if (!isStoragePermissionGranted(REQ_CODE_STORAGE_PERMISSION_FOR_BROWSE)) {
      return;
    }

    Intent pickPhoto = new Intent(Intent.ACTION_PICK,
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    startActivityForResult(pickPhoto, REQUEST_PICK_PROFILE_UPLOAD);
  }
  /**
   * Gets the profile picture method for user to use.
   *
   * @return profile picture methods to list to client
   */
  private ArrayList<UserUpdateProfilePictureModel> getProfilePictureMethod() {
    final ArrayList<UserUpdateProfilePictureModel> methods = new ArrayList<>();
    String urlUser = ImageApi.getDefaultProfilePictureUrl(getActivity());

    UserUpdateProfilePictureModel identicon = new UserUpdateProfilePictureModel(urlUser, ProfilePictureProvider.IDENTICON);
    methods.add(identicon);

    UserUpdateProfilePictureModel upload = new UserUpdateProfilePictureModel(urlUser, ProfilePictureProvider.UPLOAD);
    methods.add(upload);

    boolean cameraAvailable = getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    if (cameraAvailable) {
      if (new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(getActivity().getPackageManager()) != null){
        UserUpdateProfilePictureModel camera = new UserUpdateProfilePictureModel(urlUser, ProfilePictureProvider.CAMERA);
        methods.add(camera);
      }
    }
    return methods;
  }

  private Uri getSupportUri(File photoFile) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // Use Fileprovider instead
      return FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", photoFile);
    } else {
      return Uri.fromFile(photoFile);
    }
  }

  private void handleError(final String message) {
    // Pops the child fragment back stack and runs pending child transactions synchronously before
    // the message is set.
    getChildFragmentManager().popBackStack();
    getChildFragmentManager().executePendingTransactions();
    setErrorMessage(message);
  }

  private boolean isStoragePermissionGranted(int requestId) {
    // Below API 23, permissions are granted at install, so true is returned without asking.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (ContextCompat.checkSelfPermission(getContext(),
          Manifest.permission.WRITE_EXTERNAL_STORAGE)
          != PackageManager.PERMISSION_GRANTED) {
        // Should we show an explanation?
        boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
	        Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // No explanation needed, we can request the permission.
        requestStoragePermission(requestId);
        // Returns false after requesting. The action resumes from onRequestPermissionsResult under
        // the same request code.
        return false;
      } else {
        return true;
      }
    } else {
      return true;
    }
  }

  private void requestStoragePermission(int requestId) {
    // Uses the fragment's own requestPermissions, so the result is delivered to this fragment's
    // onRequestPermissionsResult.
    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestId);
  }

  //region Action listeners

  /**
   * Profile picture method click event listener. Handle any action required corresponding to the target picture method.
   */
  private UserUpdateProfilePictureAdapter.OnProfilePictureSelectedListener mOnProfilePictureSelectedListener = (method) -> {
    ProfilePictureProvider provider = method.getProvider();

    if (provider == ProfilePictureProvider.UPLOAD) {
      dispatchUploadPictureIntent();
    } else if (provider == ProfilePictureProvider.CAMERA) {
      dispatchTakePictureIntent();
    } else {
      // Any other provider, which in the list built here is only IDENTICON, needs no file. The
      // dialog is hidden rather than dismissed so that a failure callback can show it again.
      getDialog().hide();

      UserUpdateProfilePictureLoadingDialogFragment.newInstance(provider, method.getUrl())
          .show(getChildFragmentManager(), null);
    }
  };
  //endregion

  private void requestUpdateProfilePictureFromFile() {
    if (mPendingProfilePictureUri == null) {
      return;
    }

    // Hidden rather than dismissed so that the result callbacks can show it again.
    getDialog().hide();
    try {
      UserUpdateProfilePictureFromUriLoadingDialogFragment dialogFragment = UserUpdateProfilePictureFromUriLoadingDialogFragment.newInstance(mPendingProfilePictureUri);
      FragmentTransaction ft = getChildFragmentManager().beginTransaction();
      ft.add(dialogFragment, "TAG");
      // The commit goes through even after state was saved, in which case the add can be lost on
      // recreation. The URI is cleared only after the commit returns, so a throw leaves it pending
      // for the next onActivityCreated.
      ft.commitAllowingStateLoss();
      mPendingProfilePictureUri = null;
    } catch (IllegalStateException e) {
      e.printStackTrace();
    } catch (Exception e) {
    }
  }

  /**
   * Set error message to display
   *
   * @param errorMessage error message
   */
  private void setErrorMessage(String errorMessage) {
    mTextErrorMessage.setVisibility(View.VISIBLE);
    mTextErrorMessage.setText(errorMessage);
  }
}
