/*
 * Checks the work the application sets off when it starts, using the app instance AppTest
 * provides. The tests cover the started AppInitService, a balance refresh, the SIM country
 * fallback and the scheduled app-info job. Each test picks up what start-up already queued, either
 * the next started service or the next scheduled alarm, and then drives it by hand. Where the work
 * runs on another thread, the test waits with AppTest's await until the expected value shows.
 */
package com.valrario.tipsterpro;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.crashlytics.android.Crashlytics;
import com.valrario.tipsterpro.common.helper.currency.CurrencyUtils;
import com.valrario.tipsterpro.db.entity.CurrencyEntity;
import com.valrario.tipsterpro.io.background.AppInitService;
import com.valrario.tipsterpro.location.LocationHelper;
import com.valrario.tipsterpro.setting.PrefsUtils;
import com.valrario.tipsterpro.setting.SettingsUtils;
import com.valrario.tipsterpro.sync.job.AppJobService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The work BaseApplication starts: jobs 2-6. */
public class StartUpWorkTest extends AppTest {

    @Test
    public void appInitServiceLoadsTheUnlockPricesAndTheMetadata() throws InterruptedException {
        // The service is read from the shadow's queue of started services rather than started by
        // the test, so the assertion also proves that start-up asked for it.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AppInitService.class.getName(), started.getComponent().getClassName());

        // As on Android, the service hands the intent to its worker thread.
        Robolectric.buildIntentService(AppInitService.class, started).create().get().onStartCommand(started, 0, 1);

        // The user-tip and subscription prices both land in the prefFeaturePrice preferences. The
        // test waits only on the first and checks the second right after, so both must be written
        // by the time the first appears.
        await(() -> app.getSharedPreferences("prefFeaturePrice", Context.MODE_PRIVATE).getFloat("userTip", 0) == 10f);
        assertEquals(50f, app.getSharedPreferences("prefFeaturePrice", Context.MODE_PRIVATE).getFloat("userSubscription", 0), 0);
        assertFalse(PrefsUtils.getInstallationId(app).isEmpty());
        // The metadata step sets the installation id and the three language settings as
        // Crashlytics keys. Each key is compared with what the settings helpers report.
        assertEquals(PrefsUtils.getInstallationId(app), Crashlytics.KEYS.get("installation_id"));
        assertEquals(SettingsUtils.getAppLocale(app).toString(), Crashlytics.KEYS.get("settings_app_lang"));
        assertEquals(SettingsUtils.getDataLanguageCode(app), Crashlytics.KEYS.get("settings_content_lang"));
        assertEquals(SettingsUtils.getNewsEditionLanguageCode(app), Crashlytics.KEYS.get("settings_news_lang"));
    }

    @Test
    public void theBalanceIsRefreshed() throws InterruptedException {
        // The balance request needs a signed-in session.
        signIn("demo@tipster.example", "demo1234");
        AtomicReference<CurrencyEntity> balance = new AtomicReference<>();
        // observeForever keeps the LiveData active without a lifecycle owner, and each value it
        // emits is stored in balance.
        CurrencyUtils.getCurrency(app).observeForever(balance::set);

        CurrencyUtils.requestCurrency(app);

        // The wait holds until a value arrives whose diamond count is 120, the balance the backend
        // gives this account in these tests.
        await(() -> balance.get() != null && balance.get().getDiamond() == 120);
    }

    @Test
    public void withoutALocationTheCountryIsTheSims() {
        // No location is set in the test, so getDeviceCountryCode has to fall back to the SIM
        // country ISO set here.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("th");

        assertEquals("th", LocationHelper.INSTANCE.getDeviceCountryCode(app));
    }

    @Test
    public void theOverdueJobRunsFinishesAndStampsItsRun() {
        // Scheduled at start as an alarm of the dispatcher's driver.
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The PendingIntent of the first queued alarm carries the job's service intent, which is
        // then delivered straight to AppJobService.
        Intent job = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        // The time is taken before the run so that the stamped run time can be checked against it.
        long before = System.currentTimeMillis();

        AppJobService service = Robolectric.buildService(AppJobService.class, job).create().startCommand(0, 1).get();

        // The service must stop itself once its work is done, with no stop call from outside.
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The job stores its run time under last_sync_app_info in the sync preferences. The
        // default of 0 stands for no stamp and fails the check.
        long lastRun = app.getSharedPreferences("com.valrario.tipsterpro.pref.sync", Context.MODE_PRIVATE).getLong("last_sync_app_info", 0);
        assertTrue(lastRun >= before);
    }
}
