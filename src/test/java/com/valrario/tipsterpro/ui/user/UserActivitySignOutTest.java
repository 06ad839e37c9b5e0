/*
 * Checks that signing out from one's own profile clears the stored session, the daily login state
 * and the cached currency, then restarts the main screen in a fresh task. Before signing out, the
 * test creates each piece of state to be cleared: a daily login claim and a loaded currency value.
 * It then opens the profile, waits for its name and uses the sign-out menu item.
 */
package com.valrario.tipsterpro.ui.user;

import android.arch.lifecycle.LiveData;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.helper.DailyLoginHelper;
import com.valrario.tipsterpro.common.helper.currency.CurrencyUtils;
import com.valrario.tipsterpro.db.entity.CurrencyEntity;
import com.valrario.tipsterpro.ui.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 41: signing out from one's own profile. */
public class UserActivitySignOutTest extends AppTest {

    @Test
    public void signOutClearsTheSessionAndRestartsTheMainScreen() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        DailyLoginHelper.INSTANCE.updateDailyLoginSuccessfulClaim(app);
        LiveData<CurrencyEntity> currency = CurrencyUtils.getCurrency(app);
        // An empty observer keeps the LiveData active, so its value follows the stored currency
        // and later shows it cleared.
        currency.observeForever(entity -> { });
        CurrencyUtils.requestCurrency(app);
        await(() -> currency.getValue() != null);

        UserActivity profile = open(UserActivity.class, new UserIntent.Builder(app, "1").build());
        await(() -> "Demo Fan".equals(((TextView) profile.findViewById(R.id.tv_display_name)).getText().toString()));
        // Rebuilding the options menu makes the sign-out item present for the click.
        profile.invalidateOptionsMenu();
        assertTrue(shadowOf(profile).clickMenuItem(R.id.menu_signout));

        assertTrue(app.getSharedPreferences("pref_user", 0).getAll().isEmpty());
        assertTrue(app.getSharedPreferences("dailyLogin", 0).getAll().isEmpty());
        await(() -> currency.getValue() == null);
        Intent main = nextStarted(profile);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the main screen start a new task with nothing left behind
        // it.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(profile.isFinishing());
        assertEquals(View.VISIBLE, open(MainActivity.class, main).findViewById(R.id.tv_signin).getVisibility());
    }
}
