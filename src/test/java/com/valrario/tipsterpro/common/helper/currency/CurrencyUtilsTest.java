/*
 * Checks that requesting the balance for a signed-in user fills the database-backed LiveData the
 * screens observe. The loop polls up to 200 times at 10 ms each, about two seconds in all. Each
 * pass idles the main looper so that LiveData deliveries posted there run.
 */
package com.valrario.tipsterpro.common.helper.currency;

import android.arch.lifecycle.LiveData;
import android.os.Looper;

import com.valrario.tipsterpro.BaseApplication;
import com.valrario.tipsterpro.db.entity.CurrencyEntity;
import com.valrario.tipsterpro.io.repository.BackendTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@Config(application = BaseApplication.class)
public class CurrencyUtilsTest extends BackendTest {

    @Test
    public void theBalanceIsCachedInTheDatabaseForTheScreens() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        CurrencyUtils.requestCurrency(context);
        LiveData<CurrencyEntity> currency = CurrencyUtils.getCurrency(context);
        // An observer is needed for the LiveData to become active and load its value.
        currency.observeForever(entity -> { });
        for (int i = 0; i < 200 && currency.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(120, currency.getValue().getDiamond(), 0);
    }
}
