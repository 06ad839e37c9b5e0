/*
 * Declares three Retrofit calls that set the signed-in user's profile picture. A form PUT sends a
 * provider and a key. A form POST sends a provider and a picture URL. A multipart POST uploads the
 * image with a provider part. The two POST overloads share a path and DefaultParser, giving
 * JsonProfilePicture. The PUT names only an error parser and yields UserInfoModel. All three send
 * the authorization and content-language marker headers.
 */
package com.valrario.tipsterpro.io.api;

import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonProfilePicture;
import com.valrario.tipsterpro.io.model.mvvm.UserInfoModel;
import com.valrario.tipsterpro.io.parser.base.DefaultParser;
import com.valrario.tipsterpro.io.parser.base.ErrorParser;
import com.valrario.tipsterpro.io.parser.base.Parser;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;

public interface UserUpdateProfilePictureService {

    /**
     * This is joined into both POST paths. The PUT spells "users/me/profilePicture" literally, so
     * changing this constant leaves the PUT route as it is.
     */
    String PATH_PROFILE_PICTURE = "profilePicture";

    String PARAM_KEY = "key";
    /**
     * This is a form field in both form-encoded calls and the part name in the multipart upload.
     */
    String PARAM_PROVIDER = "provider";
    String PARAM_PROFILE_PICTURE_URL = "profilePictureUrl";

    @Headers({"retrofit-header-authorization: true",
            "retrofit-header-content-language: false"})
    @Parser(error = ErrorParser.class)
    @FormUrlEncoded
    @PUT("users/me/profilePicture")
    Flowable<ApiResponse<UserInfoModel, ErrorModel>> updateProfilePictureFromKey(@Field(PARAM_PROVIDER) String provider, @Field(PARAM_KEY) String key);

    @Headers({"retrofit-header-authorization: true",
            "retrofit-header-content-language: false"})
    @Parser(error = ErrorParser.class,
            value = DefaultParser.class)
    @FormUrlEncoded
    @POST("users/me/" + PATH_PROFILE_PICTURE)
    Flowable<ApiResponse<JsonProfilePicture, ErrorModel>> updateProfilePicture(@Field(PARAM_PROVIDER) String provider, @Field(PARAM_PROFILE_PICTURE_URL) String profilePictureUrl);


    @Headers({"retrofit-header-authorization: true",
            "retrofit-header-content-language: false"})
    @Parser(error = ErrorParser.class,
            value = DefaultParser.class)
    @Multipart
    @POST("users/me/" + PATH_PROFILE_PICTURE)
    Flowable<ApiResponse<JsonProfilePicture, ErrorModel>> updateProfilePicture(@Part MultipartBody.Part profilePicture, @Part(PARAM_PROVIDER) RequestBody provider);

}
