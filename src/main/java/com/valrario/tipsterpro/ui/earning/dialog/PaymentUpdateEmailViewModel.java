/*
 * Sends a new payment email through UserRepository and mirrors every UiState the request emits
 * into mUpdateStatus. PaymentUpdateEmailLoadingDialogFragment observes that status.
 */
package com.valrario.tipsterpro.ui.earning.dialog;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.UserRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import javax.inject.Inject;

public class PaymentUpdateEmailViewModel extends RxAndroidViewModel {

    private final MutableLiveData<UiState> mUpdateStatus = new MutableLiveData<>();

    private final UserRepository mUserRepository;

    @Inject
    PaymentUpdateEmailViewModel(Application application,
                                UserRepository repository) {
        super(application);
        mUserRepository = repository;
    }

    /**
     * Each call adds a new subscription. mUpdateStatus then carries the latest state of the most
     * recent emission, which callers use as a sign that a submission already exists.
     */
    void submitEmail(String email) {
        addDisposable(mUserRepository.updatePaymentEmail(email)
                .subscribe(uiModel -> {
                    mUpdateStatus.setValue(uiModel.getUiState());
                }, throwable -> {
                    throw new OnErrorNotImplementedException(throwable);
                }));
    }

    LiveData<UiState> getUpdateStatus() {
        return mUpdateStatus;
    }
}
