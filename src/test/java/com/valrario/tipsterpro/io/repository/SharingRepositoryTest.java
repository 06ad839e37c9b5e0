/*
 * Checks profile pictures and link shortening against the backend. A signed-in user first sets an
 * identicon URL, which must come back unchanged. The user then uploads a small file from the cache
 * directory, and the URL stored for it must appear in the user's profile. The short-link test asks
 * twice for the same long link and expects the same short link both times.
 */
package com.valrario.tipsterpro.io.repository;

import android.net.Uri;

import com.valrario.tipsterpro.ui.AccountProvider;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SharingRepositoryTest extends BackendTest {

    @Test
    public void profilePictureByIdenticonAndByUpload() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        UserUpdateProfilePictureRepository repository = new UserUpdateProfilePictureRepository(services.picture);
        String identicon = "https://www.gravatar.com/avatar/0123456789abcdef?s=1080&d=identicon";
        assertEquals(identicon, success(repository.updateProfileIdenticon(AccountProvider.VALRARIO.getName(), identicon)).getProfilePictureUrl());

        File photo = new File(context.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        String uploaded = success(repository.updateProfileMultipart(Uri.fromFile(photo))).getProfilePictureUrl();
        // The uploaded URL serves as the assertion message, so a failure shows what came back.
        assertTrue(uploaded, uploaded.contains("/uploads/files/"));
        // getMe must return the uploaded URL, which shows the upload was saved to the profile and
        // not only returned.
        assertEquals(uploaded, success(new UserRepository(services.user).getMe()).getProfilePictureUrl());
    }

    @Test
    public void shortLink() {
        String link = "https://links.app.example/?link=https://deeplink.example/matches/3011";
        String shortLink = success(new FirebaseRepository(services.firebase).getShortenUrl(link)).shortLink;
        assertEquals(shortLink, success(new FirebaseRepository(services.firebase).getShortenUrl(link)).shortLink);
    }
}
