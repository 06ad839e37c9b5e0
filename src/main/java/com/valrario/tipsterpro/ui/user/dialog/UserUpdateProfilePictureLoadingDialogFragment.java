/*
 * Loading dialog that, once its content is bound, has UserUpdateProfilePictureLoadingViewModel
 * apply a picture URL for a provider and waits for the outcome. newInstance packs the provider and
 * URL into arguments, and onAttach injects the factory and looks up the parent fragment's
 * listener. onCreate obtains the view model and reads the arguments back, and bindContent starts
 * the update and observes status and error. Success and a reported error go to the listener, and
 * each outcome dismisses the dialog.
 */
package com.valrario.tipsterpro.ui.user.dialog;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.valrario.android.common.utils.InterfaceUtils;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.ui.ProfilePictureProvider;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * Sets a provider's picture, chosen by URL, as the profile picture and reports success or failure
 * to the parent fragment.
 */
public class UserUpdateProfilePictureLoadingDialogFragment extends AbstractLoadingDialogFragment {

  /**
   * Argument keys shared by newInstance and onCreate; if only one side is renamed, mProvider or
   * mUrl stays null.
   */
  private static final String EXTRA_PROVIDER = "EXTRA_PROVIDER";
  private static final String EXTRA_URL = "EXTRA_URL";

  public interface OnUpdateProfilePictureResultListener {
    void onUpdateProfilePictureFinished(ProfilePictureProvider provider, String url);

    void onUpdateProfilePictureFailed(ErrorModel errorModel);
  }

  /**
   * Package-private so UserUpdateProfilePictureLoadingDialogFragment_MembersInjector can assign it
   * directly.
   */
  @Inject
  ViewModelProvider.Factory viewModelFactory;

  private OnUpdateProfilePictureResultListener mOnUpdateProfilePictureResultListener;
  private ProfilePictureProvider mProvider;
  private String mUrl;

  private UserUpdateProfilePictureLoadingViewModel mUpdateViewModel;

  public static UserUpdateProfilePictureLoadingDialogFragment newInstance(ProfilePictureProvider provider, String url) {
    Bundle args = new Bundle();
    // putSerializable requires ProfilePictureProvider to be Serializable; onCreate casts it back.
    args.putSerializable(EXTRA_PROVIDER, provider);
    args.putString(EXTRA_URL, url);

    UserUpdateProfilePictureLoadingDialogFragment fragment = new UserUpdateProfilePictureLoadingDialogFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    // Injects before super.onAttach so viewModelFactory is set before onCreate uses it.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
    mOnUpdateProfilePictureResultListener = InterfaceUtils.attachInterface(getParentFragment(), OnUpdateProfilePictureResultListener.class);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mUpdateViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserUpdateProfilePictureLoadingViewModel.class);

    Bundle args = getArguments();
    // Without arguments both fields stay null and are passed on to the view model as null.
    if (args != null) {
      mProvider = (ProfilePictureProvider) args.getSerializable(EXTRA_PROVIDER);
      mUrl = args.getString(EXTRA_URL);
    }
  }

  @Override
  protected void bindContent() {
    // The update starts before the observers are added; LiveData hands a late observer its latest
    // value, so a result set in between still arrives.
    mUpdateViewModel.updateProfilePicture(mProvider, mUrl);

    mUpdateViewModel.getUpdateStatus().observe(this, uiState -> {
      // LOADING keeps the dialog open, and ERROR is left to the error observer below.
      if (uiState == UiState.SUCCESS) {
        mOnUpdateProfilePictureResultListener.onUpdateProfilePictureFinished(mProvider, mUrl);
        dismissAllowingStateLoss();
      }
    });

    mUpdateViewModel.getUpdateError().observe(this, errorModel -> {
      // On ERROR the view model sets the status first, which the status observer ignores, so this
      // branch does the dismissing; a null model means no details came with the error and only a
      // retry toast is shown.
      if (errorModel != null) {
        mOnUpdateProfilePictureResultListener.onUpdateProfilePictureFailed(errorModel);
      } else {
        Toast.makeText(getContext(), R.string.try_again, Toast.LENGTH_SHORT).show();
      }
      dismissAllowingStateLoss();
    });
  }
}
