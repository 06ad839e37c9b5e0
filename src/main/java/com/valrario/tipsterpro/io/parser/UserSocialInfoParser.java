/*
 * Builds the list of profile picture choices for a user from their linked social accounts. The
 * body is read as JsonUserSocialInfo, and the list is assembled in a fixed order: identicon,
 * Google, Facebook, upload, then camera. The Google and Facebook entries carry that account's
 * image URL and appear only when the body includes that account. The identicon, upload and camera
 * entries all reuse the default profile picture URL.
 */
package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.api.ImageApi;
import com.valrario.tipsterpro.io.model.JsonUserSocialInfo;
import com.valrario.tipsterpro.io.model.UserUpdateProfilePictureModel;
import com.valrario.tipsterpro.io.parser.base.ApiParser;
import com.valrario.tipsterpro.ui.ProfilePictureProvider;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class UserSocialInfoParser implements ApiParser<ArrayList<UserUpdateProfilePictureModel>> {

    @Override
    public ArrayList<UserUpdateProfilePictureModel> parse(@NonNull Context context, @NonNull Gson gson,
                                                          @NonNull JsonReader reader, @NonNull Type type) {

        final JsonUserSocialInfo jsonUserSocialInfo = gson.fromJson(reader, JsonUserSocialInfo.class);

        final JsonUserSocialInfo.JsonUserSocialInfoGoogle google = jsonUserSocialInfo.getGoogle();
        final JsonUserSocialInfo.JsonUserSocialInfoFacebook facebook = jsonUserSocialInfo.getFacebook();

        final ArrayList<UserUpdateProfilePictureModel> list = new ArrayList<>();

        final String picUrl = ImageApi.getDefaultProfilePictureUrl(context);

        // Identicon and upload are always added, so the list holds between two and five entries.
        list.add(new UserUpdateProfilePictureModel(picUrl, ProfilePictureProvider.IDENTICON));

        if (google != null) {
            list.add(new UserUpdateProfilePictureModel(google.getImageUrl(), ProfilePictureProvider.GOOGLE));
        }

        if (facebook != null) {
            list.add(new UserUpdateProfilePictureModel(facebook.getImageUrl(), ProfilePictureProvider.FACEBOOK));
        }

        list.add(new UserUpdateProfilePictureModel(picUrl, ProfilePictureProvider.UPLOAD));

        // The camera option needs both camera hardware and an installed app that answers
        // ACTION_IMAGE_CAPTURE. If either is missing, the list ends at the upload entry.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // Check if we will actually be able to handle the intent
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                list.add(new UserUpdateProfilePictureModel(picUrl, ProfilePictureProvider.CAMERA));
            }
        }

        return list;
    }
}
