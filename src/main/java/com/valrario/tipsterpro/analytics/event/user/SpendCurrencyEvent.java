/*
 * Logs the predefined spend-virtual-currency event, describing what was unlocked, which currency
 * paid for it and how much. The item and currency come from the UnlockedType and Currency enums.
 */
package com.valrario.tipsterpro.analytics.event.user;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.event.model.Currency;
import com.valrario.tipsterpro.analytics.event.model.UnlockedType;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class SpendCurrencyEvent extends AnalyticsEvent {

    private UnlockedType mUnlockedType;
    private Currency mCurrency;
    private float mDiamondAmount;

    public SpendCurrencyEvent(UnlockedType type, Currency currency, float diamondAmount) {
        mUnlockedType = type;
        mCurrency = currency;
        mDiamondAmount = diamondAmount;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        // String.valueOf gives the constant's name, such as TIP or DIAMOND, and yields "null" for
        // a missing value rather than throwing.
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, String.valueOf(mUnlockedType));
        params.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, String.valueOf(mCurrency));
        // The amount is sent unchanged as a float under the value key.
        params.putFloat(FirebaseAnalytics.Param.VALUE, mDiamondAmount);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SPEND_VIRTUAL_CURRENCY, params);
    }
}
