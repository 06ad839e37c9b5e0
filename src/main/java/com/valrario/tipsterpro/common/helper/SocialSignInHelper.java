/*
 * Holds one Facebook SDK CallbackManager, created once when the enum singleton is initialized.
 */
package com.valrario.tipsterpro.common.helper;

import com.facebook.CallbackManager;

public enum SocialSignInHelper {
    INSTANCE;

    private CallbackManager mCallbackManager;

    SocialSignInHelper() {
        mCallbackManager = CallbackManager.Factory.create();
    }

    private void signInWithFacebook() {

    }
}
