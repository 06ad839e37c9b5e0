/*
 * Shows the user's profile picture, display name and email, and lets each be edited through child
 * dialog fragments. The view model is created in onCreate and starts loading in onActivityCreated.
 * Its user LiveData fills the form, its loading-state LiveData drives the placeholder, and its
 * refreshing flag drives the swipe-to-refresh spinner. When an update dialog reports success the
 * fragment reloads the user. When one reports failure it reopens the same dialog with the error
 * message. Injection in onAttach must come before onCreate, which reads viewModelFactory.
 */
package com.valrario.tipsterpro.ui.user;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valrario.android.common.utils.ColorUtils;
import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.databinding.FragmentEditUserBinding;
import com.valrario.tipsterpro.glide.CircleTransformation;
import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.ui.ProfilePictureProvider;
import com.valrario.tipsterpro.ui.base.AbstractBaseFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateDisplayNameDialogFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateDisplayNameLoadingDialogFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateEmailDialogFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateEmailLoadingDialogFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdatePasswordDialogFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdatePasswordLoadingDialogFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureDialogFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class EditUserFragment extends AbstractBaseFragment implements UserUpdateDisplayNameLoadingDialogFragment.OnUpdateDisplayNameResultListener, UserUpdateEmailLoadingDialogFragment.OnUpdateEmailResultListener, UserUpdatePasswordLoadingDialogFragment.OnUpdatePasswordResultListener, UserUpdateProfilePictureDialogFragment.OnProfilePictureUpdatedListener {
	/**
	 * Tags under which each dialog is added to the child fragment manager.
	 */
	private static final String TAG_DIALOG_UPDATE_DISPLAY_NAME  = "TAG_DIALOG_UPDATE_DISPLAY_NAME";
	private static final String TAG_DIALOG_UPDATE_EMAIL         = "TAG_DIALOG_UPDATE_EMAIL";
	private static final String TAG_DIALOG_UPDATE_PASSWORD      = "TAG_DIALOG_UPDATE_PASSWORD";
	private static final String TAG_DIALOG_UPDATE_PROFILE_PICTURE = "TAG_DIALOG_UPDATE_PROFILE_PICTURE";

	/**
	 * Set in onCreateView, so mBinding.get() is only valid from there on; every init method below
	 * relies on that order.
	 */
	private AutoClearedValue<FragmentEditUserBinding> mBinding;
	private EditUserViewModel mEditUserViewModel;

	/**
	 * View references cached by initView for setFormData and updateProfilePicture.
	 */
	ImageView profileImage;
	TextView displayNameText;
	TextView emailText;
	protected SimpleAlignTopPlaceholderManager placeholderManager;
	/**
	 * Built once in onCreate and reused for every profile picture load: center crop, then circle
	 * crop, with the person vector as placeholder.
	 */
	private RequestOptions mRequestOptionsPlayer;

	@Inject
	ViewModelProvider.Factory viewModelFactory;



	public static EditUserFragment newInstance() {
		return new EditUserFragment();
	}



	@Override
	protected void onUserSignInStateChanged() {
	}

	@Override
	public void onAttach(Context context) {
		// Runs before super.onAttach so viewModelFactory is already set when onCreate asks
		// ViewModelProviders for the view model.
		AndroidSupportInjection.inject(this);

		super.onAttach(context);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Scoped to this fragment through ViewModelProviders, so the same instance and its
		// LiveData values survive a configuration change.
		mEditUserViewModel = ViewModelProviders.of(this, viewModelFactory).get(EditUserViewModel.class);

		VectorDrawableCompat placeholder = VectorDrawableCompat.create(getContext().getResources(),
		                                                               R.drawable.ic_placeholder_person_blue,
		                                                               getContext().getTheme());
		// Order matters: CenterCrop fills the square first, so the circle transformation crops a
		// full square rather than a letterboxed image.
		mRequestOptionsPlayer = RequestOptions
				.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new CircleTransformation(getContext())))
				.placeholder(placeholder);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		FragmentEditUserBinding binding = FragmentEditUserBinding.inflate(inflater, container, false);
		mBinding = new AutoClearedValue<>(getLifecycle(), binding);
		return binding.getRoot();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// startFetch does nothing if the loading status already has a value. After a recreate, the
		// observers registered below get the retained values instead of a new request.
		mEditUserViewModel.startFetch();
		initView();
		initRefreshLayout();
		initPlaceholder();

	}

	/**
	 * One handler for the three edit buttons, chosen by view id. It reads the latest user held by
	 * the view model and passes the current value as the dialog's starting text. A null
	 * errorMessage opens the dialog without an error.
	 */
	private View.OnClickListener mOnClickListener = view -> {
		JsonUser user = mEditUserViewModel.getUserInfo().getValue();
		switch (view.getId()){
			case R.id.vEditDisplayName:
				showUpdateDisplayNameDialog(user.getDisplayName(), null);
				break;
			case R.id.vEditEmail:
				showUpdateEmailDialog(user.getEmail(), null);
				break;
			case R.id.vEditPassword:
				// The password dialog gets no current value, only the error slot.
				showUpdatePasswordDialog(null);
				break;
		}
	};

	/**
	 * The chooser reports back through onProfilePictureUpdated, which this fragment implements by
	 * reloading the user.
	 */
	private void chooseProfilePicture() {
		UserUpdateProfilePictureDialogFragment dialogFragment = UserUpdateProfilePictureDialogFragment.newInstance();
		dialogFragment.show(getChildFragmentManager(), TAG_DIALOG_UPDATE_PROFILE_PICTURE);
	}

	private void initPlaceholder(){
		PlaceholderLayout plEditUser = mBinding.get().plEditUser;
		// The placeholder's retry action reloads with refresh false, so progress shows through the
		// placeholder rather than the swipe spinner.
		placeholderManager = new SimpleAlignTopPlaceholderManager(
				mBinding.get().srlFragmentEditUser, () -> refreshUserInfo(false));
		plEditUser.setPlaceholderManager(placeholderManager);
		// Every loading-state change from the view model is forwarded to the placeholder manager.
		mEditUserViewModel.getLoadingStatus().observe(this, placeholderManager::showPlaceholder);
	}

	private void initRefreshLayout() {
		SwipeRefreshLayout srlFragmentEditUser = mBinding.get().srlFragmentEditUser;

		srlFragmentEditUser.setColorSchemeColors(ColorUtils.getColors(srlFragmentEditUser.getContext(), ColorUtils.ColorType.ACCENT));
		// A pull passes true, so while the request is LOADING the view model raises the spinner
		// instead of switching the placeholder.
		srlFragmentEditUser.setOnRefreshListener(() -> refreshUserInfo(true));

		mEditUserViewModel.isRefreshing().observe(this, isRefreshing -> {
			// Unboxing a null Boolean into setRefreshing would throw, so null values are ignored.
			if (isRefreshing != null) {
				srlFragmentEditUser.setRefreshing(isRefreshing);
			}
		});
	}

	private void initView() {
		profileImage = mBinding.get().included.ivUserProfile;
		displayNameText = mBinding.get().included.etDisplayName;
		emailText = mBinding.get().included.tvEmailValue;
		View editDisplayNameBtn = mBinding.get().included.vEditDisplayName;
		View editEmailBtn = mBinding.get().included.vEditEmail;
		View editPasswordBtn = mBinding.get().included.vEditPassword;
		editDisplayNameBtn.setOnClickListener(mOnClickListener);
		editEmailBtn.setOnClickListener(mOnClickListener);
		editPasswordBtn.setOnClickListener(mOnClickListener);

		// The picture-change view has its own listener instead of the shared mOnClickListener.
		mBinding.get().included.vUserProfileChange.setOnClickListener(v -> chooseProfilePicture());

		mEditUserViewModel.getUserInfo().observe(this, jsonUser -> {
			setFormData(jsonUser);
			// invalidateOptionsMenu makes the activity rebuild its menu after each user update.
			getActivity().invalidateOptionsMenu();
		});
	}

	public void setFormData(JsonUser jsonUser) {
		// A null user leaves the form as it is.
		if (jsonUser == null) {
			return;
		}

		UserUtils.updateUserProfile(getContext(), jsonUser, true);

		String profileUrl = jsonUser.getProfilePictureUrl();
		updateProfilePicture(profileUrl);
		String displayName = jsonUser.getDisplayName();
		displayNameText.setText(displayName);
		String email = jsonUser.getEmail();
		emailText.setText(email);
	}

	private void updateProfilePicture(String url) {

		// Each load into profileImage replaces any earlier Glide request on that view, so a later
		// refresh overrides a slower earlier one.
		Glide.with(getContext())
				.load(url)
				.apply(mRequestOptionsPlayer)
				.into(profileImage);
	}

	/**
	 * The failure callbacks pass a non-null errorMessage and the old value, reopening the dialog
	 * with the server message.
	 */
	private void showUpdateDisplayNameDialog(String oldDisplayName, String errorMessage) {
		UserUpdateDisplayNameDialogFragment dialogFragment = UserUpdateDisplayNameDialogFragment.newInstance(oldDisplayName, errorMessage);
		dialogFragment.show(getChildFragmentManager(), TAG_DIALOG_UPDATE_DISPLAY_NAME);
	}

	public void showUpdateEmailDialog(String oldEmail, String errorMessage) {
		UserUpdateEmailDialogFragment dialogFragment = UserUpdateEmailDialogFragment.newInstance(oldEmail, errorMessage);
		dialogFragment.show(getChildFragmentManager(), TAG_DIALOG_UPDATE_EMAIL);
	}

	private void showUpdatePasswordDialog(String errorMessage) {
		UserUpdatePasswordDialogFragment dialogFragment = UserUpdatePasswordDialogFragment.newInstance(errorMessage);
		dialogFragment.show(getChildFragmentManager(), TAG_DIALOG_UPDATE_PASSWORD);
	}

	/**
	 * With true, a LOADING result only shows the spinner and the content stays. With false, the
	 * view model publishes LOADING to the placeholder.
	 */
	private void refreshUserInfo(boolean refresh) {
		mEditUserViewModel.refreshUserInfo(refresh);
	}

	@Override
	public void onUpdateDisplayNameFinished() {
		// After a successful change the user is fetched again, so the form shows the server's new
		// value.
		refreshUserInfo(true);
	}

	@Override
	public void onUpdateDisplayNameFailed(String oldDisplayName, ErrorModel errorModel) {
		// Reopens the dialog with the value it was opened with and the server's message.
		showUpdateDisplayNameDialog(oldDisplayName, errorModel.getOriginalMessage());
	}

	@Override
	public void onUpdateEmailFinished() {
		// Tapping outside cannot dismiss this notice that a verification email was sent.
		MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

		builder.title(R.string.update_email);
		builder.content(R.string.sentence_user_register_verification_email_sent);
		builder.positiveText(R.string.ok);
		builder.canceledOnTouchOutside(false);

		builder.show();
		// show() does not block, so the reload starts while the notice is still open.
		refreshUserInfo(true);
	}

	@Override
	public void onUpdateEmailFailed(String oldEmail, ErrorModel errorModel) {
		showUpdateEmailDialog(oldEmail, errorModel.getOriginalMessage());
	}

	@Override
	public void onUpdatePasswordFinished() {
		refreshUserInfo(true);

	}

	@Override
	public void onUpdatePasswordFailed(ErrorModel errorModel) {
		showUpdatePasswordDialog(errorModel.getOriginalMessage());
	}

	@Override
	public void onProfilePictureUpdated(ProfilePictureProvider profilePictureProvider, String key) {
		// The provider and key are not used; reloading the user brings in the new picture URL.
		refreshUserInfo(true);
	}

}
