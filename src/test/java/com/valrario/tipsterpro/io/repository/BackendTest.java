package com.valrario.tipsterpro.io.repository;

import android.app.Application;

import com.urbanairship.UAirship;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.io.di.Services;
import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;

import io.reactivex.Flowable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * Starts the backend stand-in, points the app's three base URLs at it and builds the services; the
 * repositories' main-thread deliveries run in place, so a test reads a request's last UiModel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class BackendTest {
    protected Application context;
    protected Services services;
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = startServer();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        context = RuntimeEnvironment.getApplication();
        UAirship.takeOff(context);
        services = new Services(context);
    }

    @After
    public void stopBackend() {
        stopServer(server);
    }

    /** Starts a backend stand-in with a fresh seed and points the app's three base URLs at it. */
    public static BackendServer startServer() throws IOException {
        BackendServer server = BackendServer.start(0);
        System.setProperty("tipster.api.url", server.apiUrl());
        System.setProperty("tipster.upload.url", server.uploadUrl());
        System.setProperty("tipster.links.url", server.firebaseUrl());
        return server;
    }

    /** Stops it and clears the settings, so that a later test in the same JVM starts its own. */
    public static void stopServer(BackendServer server) {
        server.stop();
        System.clearProperty("tipster.api.url");
        System.clearProperty("tipster.upload.url");
        System.clearProperty("tipster.links.url");
    }

    /** Signs in and keeps the session as the sign-in screen does. */
    protected void signIn(String email, String password) {
        UserUtils.updateUserProfile(context, success(new AccountRepository(services.account).signIn(email, password)));
    }

    protected static <D> D success(Flowable<? extends UiModel<D, ?>> request) {
        UiModel<D, ?> model = request.blockingLast();
        assertEquals(String.valueOf(model.getErrorModel()), UiState.SUCCESS, model.getUiState());
        return model.getModel();
    }

    /** The server's error code of a request that fails with an ErrorModel. */
    protected static int errorCode(Flowable<? extends UiModel<?, ErrorModel>> request) {
        UiModel<?, ErrorModel> model = request.blockingLast();
        assertEquals(UiState.ERROR, model.getUiState());
        return model.getErrorModel().getRequestError().getErrorCode();
    }
}
