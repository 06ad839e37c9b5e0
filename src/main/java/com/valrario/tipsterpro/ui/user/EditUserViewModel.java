/*
 * Loads the current user from UserRepository and publishes the outcome through three LiveData
 * values: the user, the loading state and a refreshing flag. Each request subscribes to the
 * repository stream and maps every emitted UiModel into these values. The subscription is
 * registered through addDisposable from the base class. LiveData.setValue must run on the main
 * thread, so the stream must deliver there.
 */
package com.valrario.tipsterpro.ui.user;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.UserRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import javax.inject.Inject;

public class EditUserViewModel extends RxAndroidViewModel {
	private final MutableLiveData<JsonUser> mUserInfo = new MutableLiveData<>();
	private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();
	private final MutableLiveData<Boolean> mIsRefreshing = new MutableLiveData<>();
	private UserRepository mUserRepository;

	@Inject
	EditUserViewModel(Application application,
	                  UserRepository userRepository) {
		super(application);

		mUserRepository = userRepository;
	}

	/**
	 * Each emitted item carries a UiState and, on success, the user model.
	 */
	private Observable<UiModel<JsonUser, Void>> getUserInfoRequest() {
		return mUserRepository.getMe().toObservable();
	}

	private void requestUserInfo(boolean refresh) {
		addDisposable(getUserInfoRequest()
				              .subscribe(result -> {
					              final UiState uiState = result.getUiState();
					              // Example: a pull-to-refresh emitting LOADING only sets
					              // mIsRefreshing true, leaving loading status unchanged. The same
					              // LOADING with refresh false sets mIsRefreshing false and
					              // loading status LOADING. SUCCESS always clears the spinner,
					              // then sets the status and the user.
					              if (refresh && uiState == UiState.LOADING) {
						              mIsRefreshing.setValue(true);
					              } else {
						              mIsRefreshing.setValue(false);

						              // For any state other than SUCCESS only the status changes,
						              // so mUserInfo keeps its last user.
						              if (uiState != UiState.SUCCESS) {
							              mLoadingStatus.setValue(uiState);
							              return;
						              }

						              mLoadingStatus.setValue(UiState.SUCCESS);
						              mUserInfo.setValue(result.getModel());
					              }
				              }, error -> {
					              // Stream errors are rethrown wrapped rather than turned into a
					              // UiState.
					              throw new OnErrorNotImplementedException(error);
				              }));
	}

	void refreshUserInfo(boolean refresh) {
		requestUserInfo(refresh);
	}

	LiveData<JsonUser> getUserInfo() {
		return mUserInfo;
	}

	public LiveData<UiState> getLoadingStatus() {
		return mLoadingStatus;
	}

	public LiveData<Boolean> isRefreshing() {
		return mIsRefreshing;
	}

	public void startFetch() {
		// Any earlier status means a request was already started, so only the first call loads.
		if (mLoadingStatus.getValue() != null) {
			return;
		}
		requestUserInfo(false);
	}
}
