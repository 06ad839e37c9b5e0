/*
 * Holds the string keys for the two social sign-in providers, along with an empty marker
 * annotation.
 */
package com.valrario.tipsterpro.ui.user.signin;

public class SocialAccount {

    public static final String PROVIDER_GOOGLE = "google";
    public static final String PROVIDER_FACEBOOK = "facebook";

    public @interface ProviderPlatform {}

}
