/*
 * Reports memory figures: the per-app heap limit in megabytes and the device's total RAM in bytes.
 * On API 16 and later, total RAM comes from ActivityManager.MemoryInfo. Otherwise it is parsed
 * from the MemTotal line of /proc/meminfo, which gives kilobytes and is converted to bytes.
 */
package com.valrario.tipsterpro.common.util;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.valrario.android.common.utils.TextUtils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemoryUtils {
    /**
     * Binary multiples; PB_IN_BYTES is 2^50, well within long range.
     */
    public static final long KB_IN_BYTES = 1024;
    public static final long MB_IN_BYTES =  KB_IN_BYTES * KB_IN_BYTES;
    public static final long GB_IN_BYTES =  MB_IN_BYTES * KB_IN_BYTES;
    public static final long TB_IN_BYTES =  GB_IN_BYTES * KB_IN_BYTES;
    public static final long PB_IN_BYTES =  TB_IN_BYTES * KB_IN_BYTES;

    /**
     * Get maximum heap size of the application
     *
     * @param context
     * @return maximum heap size in megabytes
     */
    public static long getMaxHeap(Context context) {
        ActivityManager mgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass is in megabytes (for example 256), unlike getTotalRam, which returns
        // bytes.
        return mgr.getMemoryClass();
    }

    private static long getTotalRam() {
        RandomAccessFile reader = null;
        String line = null;
        // Stays -1 if the file cannot be read or has no MemTotal line.
        long totalRam = -1;  // bytes

        try {
            reader = new RandomAccessFile("/proc/meminfo", "r");
            line = reader.readLine();

            // Find the MemTotal line
            while ((line != null) && (!line.toUpperCase(Locale.US).startsWith("MEMTOTAL"))) {
                line = reader.readLine();
            }

            if (line != null && line.toUpperCase(Locale.US).startsWith("MEMTOTAL")) {
                // Closed as soon as the line is found; the finally block closes the reader again
                // on every path.
                reader.close();
                // Get the Number value from the string
                Pattern p = Pattern.compile("[0-9]+");
                Matcher m = p.matcher(line);
                String value = "";
                while (m.find()) {
                    value = m.group();
                    if (TextUtils.isInteger(value)) {
                        totalRam = Integer.parseInt(value);
                        totalRam *= KB_IN_BYTES;  // KB to bytes
                        break;
                    }
                }
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return totalRam;
    }

    /**
     * Get total RAM of device
     *
     * @param context
     * @return total RAM in bytes
     */
    public static long getTotalRam(Context context) {
        // MemoryInfo.totalMem exists only from API 16, so older devices use the /proc/meminfo
        // parser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return getTotalRam_JELLY_BEAN(context);
        }
        return getTotalRam();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static long getTotalRam_JELLY_BEAN(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memInfo);
        return memInfo.totalMem;
    }
}
