/*
 * Reports whether external storage is mounted with read and write access.
 */
package com.valrario.android.common.utils;

import android.os.Environment;

public class StorageUtils {

    private StorageUtils() {
        throw new AssertionError("Instantiate of this class is not allow.");
    }

    public static boolean isSDCardWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
