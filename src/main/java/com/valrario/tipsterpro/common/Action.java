/*
 * Holds one string constant, the action key for refreshing the profile.
 */
package com.valrario.tipsterpro.common;

public class Action {
    public final static String ACTION_REFRESH_PROFILE = "refreshProfile";
}
