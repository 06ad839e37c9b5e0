package com.valrario.tipsterpro;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.valrario.tipsterpro.common.helper.GsonHelper;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.io.api.AccountService;
import com.valrario.tipsterpro.io.model.JsonSignInUser;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.repository.AccountRepository_Factory;
import com.valrario.tipsterpro.retrofit.RequestInterceptor;
import com.valrario.tipsterpro.retrofit.ValraRioGsonConverterFactory;
import com.valrario.tipsterpro.retrofit.adapter.callerror.CallErrorAwareAdapterFactory;
import com.valrario.tipsterpro.retrofit.adapter.rxjava2.RxJava2CallAdapterFactory;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** The server stand-in and the app's Retrofit set-up (as NetworkModule builds it) pointed at it. */
public final class TestBackend {
    public final BackendServer server;
    public final Retrofit retrofit;

    public TestBackend() throws IOException {
        server = BackendServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = GsonHelper.INSTANCE.getGson();
        retrofit = new Retrofit.Builder()
                .baseUrl(server.apiUrl())
                .client(new OkHttpClient.Builder().addInterceptor(new RequestInterceptor(context)).build())
                .addConverterFactory(ValraRioGsonConverterFactory.create(context, gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create(context, gson))
                .addCallAdapterFactory(new CallErrorAwareAdapterFactory(context, gson))
                .build();
    }

    public <T> T service(Class<T> type) {
        return retrofit.create(type);
    }

    /** Signs in through the app's account repository and stores the session as the sign-in screen does. */
    public void signIn(String email, String password) {
        UiModel<JsonSignInUser, ?>[] last = new UiModel[1];
        AccountRepository_Factory.newAccountRepository(service(AccountService.class))
                .signIn(email, password).subscribe(model -> last[0] = model);
        await(() -> last[0] != null && last[0].getModel() != null);
        UserUtils.updateUserProfile(RuntimeEnvironment.getApplication(), last[0].getModel());
    }

    /** Runs the main looper, where the repositories deliver, until done holds (at most 10 s). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public void stop() {
        server.stop();
    }
}
