/*
 * Builds the app's Retrofit service interfaces without Dagger by calling NetworkModule's provider
 * methods directly, in dependency order. Each instance builds one OkHttpClient and one Retrofit,
 * the latter made with AppModule's Gson. All nine services share that Retrofit, and the
 * profile-picture service also receives the client itself.
 */
package com.valrario.tipsterpro.io.di;

import android.content.Context;

import com.valrario.tipsterpro.io.api.AccountService;
import com.valrario.tipsterpro.io.api.FirebaseService;
import com.valrario.tipsterpro.io.api.LeaderBoardService;
import com.valrario.tipsterpro.io.api.MatchService;
import com.valrario.tipsterpro.io.api.NoticeService;
import com.valrario.tipsterpro.io.api.ShopService;
import com.valrario.tipsterpro.io.api.UnlockService;
import com.valrario.tipsterpro.io.api.UserService;
import com.valrario.tipsterpro.io.api.UserUpdateProfilePictureService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The app's services built as its Dagger graph builds them, from NetworkModule and AppModule.
 */
public final class Services {
    /**
     * Each field is set once in the constructor, and the repository tests reach the backend
     * through these fields.
     */
    public final AccountService account;
    public final UserService user;
    public final MatchService match;
    public final LeaderBoardService leaderBoard;
    public final UnlockService unlock;
    public final NoticeService notice;
    public final ShopService shop;
    public final UserUpdateProfilePictureService picture;
    public final FirebaseService firebase;

    public Services(Context context) {
        NetworkModule network = new NetworkModule();
        // Built first because both the Retrofit instance and the picture service need it.
        OkHttpClient client = network.provideOkHttpClient(context);
        Retrofit retrofit = network.provideRetrofit(context, client, new AppModule().provideGson());
        account = network.provideAccountService(retrofit);
        user = network.provideUserService(retrofit);
        match = network.provideMatchService(retrofit);
        leaderBoard = network.provideLeaderBoardService(retrofit);
        unlock = network.provideUnlockService(retrofit);
        notice = network.provideNoticeService(retrofit);
        shop = network.provideShopService(retrofit);
        // Unlike the other providers, this one also takes the client.
        picture = network.provideUpdateProfilePictureService(retrofit, client);
        firebase = network.provideFirebaseService(retrofit);
    }
}
