/*
 * Holds the SDK version string as a shared, unchangeable constant.
 */
package com.valrario.android.common;

public class Const {

    public static final String SDK_VERSION = "valrario-sdk-android-v1.0";

}
