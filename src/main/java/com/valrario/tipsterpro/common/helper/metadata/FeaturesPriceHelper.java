/*
 * Keeps the diamond prices of the tip and subscription features in private shared preferences so
 * they can be read back without a network call. init must run first: it fills the injected
 * repository through a subcomponent and then starts a request whose successful result overwrites
 * the stored prices. getFeaturesPrices only reads whatever was last stored, so before the first
 * successful request it sees nothing this class has saved.
 */
package com.valrario.tipsterpro.common.helper.metadata;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.valrario.tipsterpro.BaseApplication;
import com.valrario.tipsterpro.io.model.JsonFeatures;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.UnlockRepository;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import javax.inject.Inject;

/**
 * A single-constant enum, so INSTANCE is the one shared helper and its injected field is shared by
 * every caller.
 */
public enum FeaturesPriceHelper {
    INSTANCE;

    /**
     * These two names are also the preference keys that saveFeaturesPrice writes the prices under.
     */
    public static final String FEATURE_USER_TIP = "userTip";
    public static final String FEATURE_USER_SUBSCRIPTION = "userSubscription";

    private static final String PREF_PRICE = "prefFeaturePrice";
    /**
     * Null until init has run; requestPrice dereferences it, so calling it earlier would throw.
     */
    @Inject
    UnlockRepository unlockRepository;

    private JsonFeatures createFromSharePref(Context context){
        return JsonFeatures.from(getSharedPref(context));
    }

    private static SharedPreferences getSharedPref(Context context) {
        return context.getSharedPreferences(PREF_PRICE, Context.MODE_PRIVATE);
    }

    @SuppressLint("CheckResult")
    private void requestPrice(final Context context){

        unlockRepository.getFeaturesPrice().toObservable()
                .subscribe(input -> {
                    // Only a SUCCESS state is stored; any other state leaves the previously saved
                    // prices unchanged.
                    if(input.getUiState() == UiState.SUCCESS) {
                        FeaturesPriceHelper.INSTANCE.saveFeaturesPrice(context, input.getModel());
                    }
                }, throwable -> {
                    throw new OnErrorNotImplementedException(throwable);
                });
    }

    void saveFeaturesPrice(Context context, JsonFeatures featuresPrice){

        final SharedPreferences.Editor editor = getSharedPref(context).edit();
        // Only the diamond value of each feature is kept, stored as a float.
        editor.putFloat(FEATURE_USER_SUBSCRIPTION, featuresPrice.getUserSubscription().getDiamond())
                .putFloat(FEATURE_USER_TIP, featuresPrice.getUserTip().getDiamond());
        editor.apply();
    }

    public JsonFeatures getFeaturesPrices(Context context){
        return createFromSharePref(context);
    }

    public void init(Context context){

        // Injection has to come before requestPrice because requestPrice uses unlockRepository.
        BaseApplication.get(context).getAppComponent().getSubcomponentBuilders(FeaturesPriceHelperComponent.Builder.class).build().inject(this);

        requestPrice(context);
    }
}
