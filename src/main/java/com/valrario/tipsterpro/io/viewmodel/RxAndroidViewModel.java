/*
 * Base view model that collects RxJava subscriptions from subclasses through addDisposable and
 * disposes all of them in onCleared, when the view model is cleared.
 */
package com.valrario.tipsterpro.io.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxAndroidViewModel extends AndroidViewModel {

    private CompositeDisposable mCompositeDisposable;

    public RxAndroidViewModel(Application application) {
        super(application);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.dispose();
    }

    /**
     * Call this for each subscription a subclass starts. Once onCleared has run, RxJava disposes
     * any newly added subscription at once.
     */
    protected void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

}
