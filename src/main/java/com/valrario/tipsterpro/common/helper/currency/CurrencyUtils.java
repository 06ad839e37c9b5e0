/*
 * Static entry points to the currency cache. Each call builds a new CurrencyHelper through
 * getHelper, so injection runs again on every call and no helper state carries over between calls.
 */
package com.valrario.tipsterpro.common.helper.currency;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import com.valrario.tipsterpro.db.entity.CurrencyEntity;

public class CurrencyUtils
{
    public static final int DELAY_REQUEST_MILLIS = 300;

    public static void clearCurrency(Context context)
    {
        getHelper(context).clearCurrency();
    }

    public static LiveData<CurrencyEntity> getCurrency(Context context)
    {
        return getHelper(context).getCurrency();
    }

    private static CurrencyHelper getHelper(Context context)
    {
        // No instance is kept; the caller's context is used to reach the application component for
        // injection.
        return new CurrencyHelper(context);
    }

    public static void requestCurrency(Context context)
    {
        getHelper(context).requestCurrency(context);
    }
}
