// Stand-in for the Facebook SDK's CallbackManager (not used here: Facebook login needs the Facebook app or its web
// login): the stand-in login answers its callback directly, with no activity result to route, so onActivityResult
// handles nothing.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
