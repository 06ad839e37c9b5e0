package com.valrario.tipsterpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.io.di.Services;
import com.valrario.tipsterpro.io.repository.BackendTest;
import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonSignInUser;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.repository.AccountRepository_Factory;

import io.reactivex.subscribers.TestSubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The whole app under Robolectric, as the manifest joins it (BaseApplication and its graph), with its
 * base URLs pointed at a backend stand-in started for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BaseApplication app;
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendTest.startServer();
        app = (BaseApplication) RuntimeEnvironment.getApplication();
        clearSessionCache();
    }

    /**
     * Ends the process as far as the session goes: UserUtils keeps it in a static field, which
     * outlives the test (and the Application) that stored it.
     */
    protected static void clearSessionCache() throws ReflectiveOperationException {
        Field user = UserUtils.class.getDeclaredField("sUser");
        user.setAccessible(true);
        user.set(null, null);
    }

    @After
    public void stopBackend() {
        BackendTest.stopServer(server);
    }

    /** Signs in through the account API and keeps the session as the sign-in screen does. */
    protected void signIn(String email, String password) throws InterruptedException {
        // The repository delivers on the main looper, so it is run here rather than blocked on.
        TestSubscriber<UiModel<JsonSignInUser, ErrorModel>> signIn = AccountRepository_Factory
                .newAccountRepository(new Services(app).account).signIn(email, password).test();
        await(signIn::isTerminated);
        UserUtils.updateUserProfile(app, signIn.values().get(signIn.valueCount() - 1).getModel());
    }

    /** Creates, starts and resumes an activity with the intent the app would send. */
    protected <A extends Activity> A open(Class<A> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /**
     * Runs the main looper, its clock moving with real time, until done holds (network answers arrive
     * on other threads), for at most 10 s.
     */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The activity that the given one started last, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
