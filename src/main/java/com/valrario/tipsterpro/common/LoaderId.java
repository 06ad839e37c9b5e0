/*
 * Numeric loader ids grouped in ranges: user operations in the 1000s and comments from 2000.
 * Within the user block, sign-in steps for each social provider take their own group of ten, and
 * profile operations start at 1100.
 */
package com.valrario.tipsterpro.common;

/**
 * Contains the loader id definition of each entity.
 */
public class LoaderId {

    // User:
    public static final int USER_REGISTER = 1000;
    /**
     * Every id in this class is distinct. Keep new ones distinct so that two operations never
     * share a loader id.
     */
    public static final int USER_SIGN_IN = 1001;
    public static final int USER_UNLINK_SOCIAL_ACCOUNT = 1002;
    public static final int USER_SIGN_OUT = 1003;
    public static final int USER_GOOGLE_REQUEST_AUTH_CODE = 1010;
    public static final int USER_GOOGLE_REQUEST_SESSION = 1011;
    public static final int USER_GOOGLE_CLEAR_AUTH_CODE = 1012;
    public static final int USER_FACEBOOK_REQUEST_SESSION = 1020;
    public static final int USER_TWITTER_REQUEST_SESSION = 1030;
    public static final int USER_PROFILE_INFO = 1100;
    public static final int USER_REQUEST_RESET_PASSWORD = 1101;
    public static final int USER_UPDATE_DISPLAY_NAME = 1102;
    public static final int USER_UPDATE_EMAIL = 1103;
    public static final int USER_UPDATE_PASSWORD = 1104;
    public static final int USER_REQUEST_VERIFICATION_EMAIL = 1105;
    public static final int USER_REQUEST_SOCIAL_INFO = 1106;
    public static final int USER_UPDATE_PROFILE_PICTURE = 1107;
    public static final int USER_UPDATE_PROFILE_PICTURE_FROM_FILE = 1108;

    /**
     * Starts a separate block at 2000, clear of the user range.
     */
    public static final int COMMENT_LIST = 2000;
}
