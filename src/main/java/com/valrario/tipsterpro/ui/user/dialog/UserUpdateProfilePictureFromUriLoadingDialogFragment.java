/*
 * A loading dialog that sends one local picture URI through its view model and reports the outcome
 * to the parent fragment. newInstance stores the URI in the arguments. onCreate reads it back and
 * obtains the view model from the injected factory. bindContent, an override from
 * AbstractLoadingDialogFragment, starts the update and observes the status and error LiveData. A
 * SUCCESS status reports UPLOAD with the local URI string. A non-null error reports failure, and a
 * null error shows a retry toast. Each of these outcomes dismisses the dialog.
 */
package com.valrario.tipsterpro.ui.user.dialog;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.valrario.android.common.utils.InterfaceUtils;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.io.api.UserUpdateProfilePictureService;
import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.ui.ProfilePictureProvider;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class UserUpdateProfilePictureFromUriLoadingDialogFragment extends AbstractLoadingDialogFragment {

  private static final String EXTRA_PICTURE_URI = "EXTRA_PICTURE_URI";
  public interface OnUpdateProfilePictureFromUriResultListener {
    /**
     * Called upon successfully changing user's profile picture
     *
     * @param provider provider of picture
     * @param url      image address of new profile picture
     */
    void onUpdateProfilePictureFromUriSuccessful(final ProfilePictureProvider provider, final String url);

    /**
     * Called upon error changing user's profile picture
     */
    void onUpdateProfilePictureFromUriFailed(ErrorModel error);
  }

  /**
   * Both fields are filled by AndroidSupportInjection in onAttach through
   * UserUpdateProfilePictureFromUriLoadingDialogFragment_MembersInjector.
   */
  @Inject
  ViewModelProvider.Factory viewModelFactory;
  @Inject
  UserUpdateProfilePictureService userService;
  /**
   * Result listener to process profile picture change upon successful or failure if picture change
   */
  private OnUpdateProfilePictureFromUriResultListener mOnUpdateProfilePictureFromUriResultListener;
  @Nullable
  private Uri mPictureUri;

  private UserUpdateProfilePictureFromUriLoadingViewModel mUpdateViewModel;

  /**
   * Creates new instance of this dialog fragment
   *
   * @param pictureUri Uri to local image to upload
   * @return new instance of UserUpdateProfilePictureFromUriLoadingDialogFragment
   */
  public static UserUpdateProfilePictureFromUriLoadingDialogFragment newInstance(final Uri pictureUri) {
    Bundle args = new Bundle();
    args.putParcelable(EXTRA_PICTURE_URI, pictureUri);

    UserUpdateProfilePictureFromUriLoadingDialogFragment fragment = new UserUpdateProfilePictureFromUriLoadingDialogFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach and so before onCreate, which is where viewModelFactory
    // is first used.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
    // The parent fragment supplies the result callbacks.
    mOnUpdateProfilePictureFromUriResultListener = InterfaceUtils.attachInterface(getParentFragment(), OnUpdateProfilePictureFromUriResultListener.class);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Scoped to this fragment, so the same view model instance is returned while the fragment's
    // ViewModelStore lives.
    mUpdateViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserUpdateProfilePictureFromUriLoadingViewModel.class);

    Bundle args = getArguments();
    if (args != null) {
      // mPictureUri stays null when there are no arguments.
      mPictureUri = args.getParcelable(EXTRA_PICTURE_URI);
    }
  }

  @Override
  protected void bindContent() {
    //Start call chain for profile update
    mUpdateViewModel.updateProfilePicture(mPictureUri);

    mUpdateViewModel.getUpdateStatus().observe(this, new Observer<UiState>() {
        @Override
        public void onChanged(@Nullable UiState uiState) {
          // LOADING is ignored. ERROR is handled only through the error LiveData, which the view
          // model sets right after the status.
          if(uiState == UiState.LOADING) {
            return;
          }
          if(uiState == UiState.SUCCESS){
            // The reported URL is the local URI string handed in, not one returned by the update.
            mOnUpdateProfilePictureFromUriResultListener.onUpdateProfilePictureFromUriSuccessful(ProfilePictureProvider.UPLOAD, mPictureUri.toString());
            dismissAllowingStateLoss();
          }
        }
    });

    mUpdateViewModel.getUpdateError().observe(this, new Observer<ErrorModel>() {
      @Override
      public void onChanged(@Nullable ErrorModel errorModel) {
        // The view model stores the model's error as it is, so it can be null. A null error gets a
        // generic retry toast instead of a callback.
        if (errorModel != null){
          mOnUpdateProfilePictureFromUriResultListener.onUpdateProfilePictureFromUriFailed(errorModel);
        } else {
          Toast.makeText(getContext(), R.string.try_again, Toast.LENGTH_SHORT).show();
        }
        dismissAllowingStateLoss();
      }
    });
  }

}
