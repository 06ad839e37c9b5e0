/*
 * Declares Retrofit endpoints for email sign-in, social sign-in, registration and password reset,
 * each posting a form-encoded body. Each call returns a Flowable of ApiResponse whose body and
 * error types come from the parsers named in the Parser annotation. Sign-in calls yield a
 * JsonSignInUser and the others yield no body, and all of them decode errors through ErrorParser.
 * Only the three sign-in calls carry the retrofit-header-sign-in marker header.
 */
package com.valrario.tipsterpro.io.api;

import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonSignInUser;
import com.valrario.tipsterpro.io.parser.SignInUserParser;
import com.valrario.tipsterpro.io.parser.base.ErrorParser;
import com.valrario.tipsterpro.io.parser.base.Parser;
import com.valrario.tipsterpro.io.parser.base.VoidParser;
import com.valrario.tipsterpro.ui.user.signin.SocialAccount;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AccountService {

    /**
     * These form field names are shared by the methods below, so changing one changes the request
     * the server receives.
     */
    String PARAM_EMAIL = "email";
    String PARAM_PASSWORD = "password";
    String PARAM_DISPLAY_NAME = "displayName";
    String PARAM_PROVIDER = "provider";
    String PARAM_ACCESS_TOKEN = "accessToken";
    String PARAM_AUTHORIZATION_CODE = "authorizationCode";

    @FormUrlEncoded
    @POST("signIn")
    @Headers("retrofit-header-sign-in: true")
    @Parser(value = SignInUserParser.class, error = ErrorParser.class)
    Flowable<ApiResponse<JsonSignInUser, ErrorModel>> signIn(@Field(PARAM_EMAIL) String email,
                                                                    @Field(PARAM_PASSWORD) String password);

    /**
     * Shares the socialSignIn path with the token variant. The only difference is whether the
     * authorizationCode or the accessToken field is sent. The provider is limited to
     * SocialAccount.ProviderPlatform values.
     */
    @FormUrlEncoded
    @POST("socialSignIn")
    @Headers("retrofit-header-sign-in: true")
    @Parser(value = SignInUserParser.class, error = ErrorParser.class)
    Flowable<ApiResponse<JsonSignInUser, ErrorModel>> socialSignInWithAuthCode(
            @Field(PARAM_PROVIDER) @SocialAccount.ProviderPlatform String providerPlatform,
            @Field(PARAM_AUTHORIZATION_CODE) String authCode);

    @FormUrlEncoded
    @POST("socialSignIn")
    @Headers("retrofit-header-sign-in: true")
    @Parser(value = SignInUserParser.class, error = ErrorParser.class)
    Flowable<ApiResponse<JsonSignInUser, ErrorModel>> socialSignInWithToken(
            @Field(PARAM_PROVIDER) @SocialAccount.ProviderPlatform String providerPlatform,
            @Field(PARAM_ACCESS_TOKEN) String accessToken);

    /**
     * The body is Void, so success can only be read from isSuccessful or the HTTP status.
     */
    @FormUrlEncoded
    @POST("register")
    @Parser(value = VoidParser.class, error = ErrorParser.class)
    Flowable<ApiResponse<Void, ErrorModel>> register(@Field(PARAM_DISPLAY_NAME) String name,
                                                            @Field(PARAM_EMAIL) String email,
                                                            @Field(PARAM_PASSWORD) String password);

    @FormUrlEncoded
    @POST("forgotPassword")
    @Parser(value = VoidParser.class, error = ErrorParser.class)
    Flowable<ApiResponse<Void, ErrorModel>> forgotPassword(@Field(PARAM_EMAIL) String email);
}
