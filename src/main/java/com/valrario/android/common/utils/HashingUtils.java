/*
 * Static helper that turns a string into its MD5 digest text; the private constructor keeps the
 * class from being instantiated.
 */
package com.valrario.android.common.utils;

import android.support.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class HashingUtils {

    private HashingUtils() {
        throw new AssertionError("Instantiate of this class is not allow.");
    }

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits.
     */
    @NonNull
    public static String md5(@NonNull String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            // The MD5 digest is 16 bytes, and each byte becomes two hex characters, so the builder
            // is sized for exactly 32.
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff maps a signed byte into 0..255, so a byte of -1 prints as ff
                // rather than ffffffff.
                builder.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5.
            throw new AssertionError(e);
        }
    }
}
