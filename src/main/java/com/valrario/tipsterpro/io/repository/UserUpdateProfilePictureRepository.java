package com.valrario.tipsterpro.io.repository;

import android.net.Uri;

import com.valrario.tipsterpro.io.api.ApiResponse;
import com.valrario.tipsterpro.io.api.UserUpdateProfilePictureService;
import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonProfilePicture;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UserInfoModel;
import com.valrario.tipsterpro.ui.AccountProvider;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Updates the profile picture in two endpoint calls: the picture is sent first, then the
 * provider and key from that response are used to set it on the user.
 */
@Singleton
public class UserUpdateProfilePictureRepository {

    private UserUpdateProfilePictureService mUpdateProfilePictureService;

    @Inject
    UserUpdateProfilePictureRepository(UserUpdateProfilePictureService service) {
        mUpdateProfilePictureService = service;
    }

    /**
     * Instantiates a service call to update the user profile picture to a specific identicon
     *
     * @param providerName : String, the account provider name
     * @param profilePictureUrl : String, the identicon's picture url
     * @return an observable of UiModel which eventually signals completion
     */
    public Flowable<UiModel<UserInfoModel, ErrorModel>> updateProfileIdenticon(String providerName,
                                                                               String profilePictureUrl) {
        // startWith sits before observeOn, so the loading state is also delivered on the main
        // thread, ahead of the single result.
        return mUpdateProfilePictureService.updateProfilePicture(providerName, profilePictureUrl)
                .subscribeOn(Schedulers.io())
                .flatMap(this::setPictureFrom)
                .startWith(UiModel.loading())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Instantiates a service call to update the user profile picture to a gallery photo
     *
     * @param photoUri : Uri
     * @return an observable of UiModel which eventually signals completion
     */
    public Flowable<UiModel<UserInfoModel, ErrorModel>> updateProfileMultipart(Uri photoUri) {
        // getPath() must name a readable file. new File throws NullPointerException on a null path
        // before any request is built, and the file itself is read only when the body is written.
        File file = new File(photoUri.getPath());
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("profilePicture",
                file.getName(), requestBody);

        // Form field carrying the account provider name, sent alongside the picture part.
        RequestBody providerName =
                RequestBody.create(MultipartBody.FORM, AccountProvider.VALRARIO.getName());
        return mUpdateProfilePictureService.updateProfilePicture(part, providerName)
                .subscribeOn(Schedulers.io())
                // Same two-step flow as updateProfileIdenticon.
                .flatMap(this::setPictureFrom)
                .startWith(UiModel.loading())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * If the first call failed or returned no body, its error is reported and the second call is
     * not made. Otherwise the second response decides between success and error.
     */
    private Flowable<UiModel<UserInfoModel, ErrorModel>> setPictureFrom(
            ApiResponse<JsonProfilePicture, ErrorModel> response) {
        JsonProfilePicture picture = response.getBody();
        if (!response.isSuccessful() || picture == null) {
            return Flowable.just(UiModel.<UserInfoModel, ErrorModel>error(response.getErrorBody()));
        }
        return mUpdateProfilePictureService.updateProfilePictureFromKey(picture.getProvider(), picture.getKey())
                .map(result -> {
                    if (result.isSuccessful()) {
                        return UiModel.<UserInfoModel, ErrorModel>success(result.getBody());
                    } else {
                        return UiModel.<UserInfoModel, ErrorModel>error(result.getErrorBody());
                    }
                });
    }

}
