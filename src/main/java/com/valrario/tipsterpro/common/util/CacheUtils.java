/*
 * Works out where cache files go: a named subfolder of the external cache directory when external
 * storage is writable and write permission is granted, otherwise the same subfolder under the
 * internal cache directory.
 */
package com.valrario.tipsterpro.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.valrario.android.common.utils.StorageUtils;
import com.valrario.tipsterpro.io.api.Api;

import java.io.File;

public class CacheUtils {

    public enum CacheType {
        ROOT(""),
        /**
         * DATA's folder name carries the API version header value, so each API version keeps its
         * data cache in a separate "data/" subfolder.
         */
        DATA(getDataCachePath()), IMAGES("images"), TEMP("temp"), FEEDBACK("feedback");

        private String mPath;

        CacheType(String path) {
            mPath = path;
        }

        public String getPath() {
            return mPath;
        }
    }

    public enum ClearOption {
        ALL, IMAGE, DATA
    }

    /**
     * Computed from Api.Header when the class is initialised, so it is not a compile-time
     * constant.
     */
    private static final String FILE_CACHE_DATA = "data/" + Api.Header.VERSION.getValue();
    private static final String FILE_CACHE_IMAGES = "images";
    private static final String FILE_CACHE_TEMP = "temp";
    private static final String FILE_CACHE_FEEDBACK = "feedback";

    static String getDataCachePath() {
        return FILE_CACHE_DATA;
    }

    public static File getCacheDirectory(@NonNull Context context, CacheType type){
        File cacheDirectory;
        // Both conditions must hold; without the permission, the internal cache is used even when
        // external storage is writable.
        if (StorageUtils.isSDCardWritable()
                && ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            cacheDirectory = new File(context.getExternalCacheDir(), type.getPath());
        } else {
            cacheDirectory = new File(context.getCacheDir(), type.getPath());
        }
        // Only builds the path; nothing here creates the directory.
        return cacheDirectory;
    }
}
