/*
 * Caches the signed-in user's currency in the local database under one fixed row and reads it back
 * as LiveData. requestCurrency fetches the currency through UserRepository and, on a SUCCESS
 * state, hands the model to insertCurrency, which writes it on the io scheduler. getCurrency
 * observes that same row, so observers see the stored value once the write lands. clearCurrency
 * deletes all rows on the io scheduler. Both injected fields are filled in the constructor, so
 * every method can use them as soon as the object exists.
 */
package com.valrario.tipsterpro.common.helper.currency;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LiveData;
import android.content.Context;

import com.valrario.tipsterpro.BaseApplication;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.db.dao.CurrencyDao;
import com.valrario.tipsterpro.db.entity.CurrencyEntity;
import com.valrario.tipsterpro.io.model.JsonCurrency;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.UserRepository;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CurrencyHelper
{
    /**
     * The single key used both to write and to read the currency, so the store is only ever read
     * at row 1.
     */
    private static final int ROW_ID = 1;

    @Inject
    UserRepository userRepository;

    @Inject
    CurrencyDao currencyDao;

    CurrencyHelper(Context context)
    {
        // Injection runs here, before any method can run; until inject returns, userRepository and
        // currencyDao are still null.
        BaseApplication.get(context).getAppComponent()
                .getSubcomponentBuilders(CurrencyHelperComponent.Builder.class).build().inject(this);
    }

    private void insertCurrency(final JsonCurrency currency)
    {
        // fromAction defers the DAO call, and subscribeOn moves it onto the io scheduler so the
        // database write does not run on the calling thread.
        Completable.fromAction(() -> currencyDao.insertCurrency(new CurrencyEntity(ROW_ID, currency)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public void clearCurrency()
    {
        // Removes every row rather than just ROW_ID, so getCurrency observers then see no entity.
        Completable.fromAction(() -> currencyDao.deleteAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public LiveData<CurrencyEntity> getCurrency()
    {
        return currencyDao.getCurrency(ROW_ID);
    }

    @SuppressLint ("CheckResult")
    public void requestCurrency(Context context)
    {
        // Signed-out users get no request and no write, and nothing is reported back to the
        // caller.
        if (!UserUtils.isSignIn(context)) return;
        userRepository.getCurrency().toObservable()
                .subscribe(model -> {
                    // Only a SUCCESS state is stored; any other UiState is dropped, so the cached
                    // row keeps its previous value.
                    if (model.getUiState() == UiState.SUCCESS)
                    {
                        insertCurrency(model.getModel());
                    }
                }, e -> {
                    // Errors are wrapped and rethrown from the error callback rather than handled
                    // here.
                    throw new OnErrorNotImplementedException(e);
                });
    }
}
