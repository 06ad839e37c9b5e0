// Stand-in for Urban Airship's PushMessage (not served here): a received push and its extras.
package com.urbanairship.push;

import android.os.Bundle;

public class PushMessage {

    private final Bundle mPushBundle;

    public PushMessage(Bundle pushBundle) {
        mPushBundle = pushBundle;
    }

    public Bundle getPushBundle() {
        return mPushBundle;
    }
}
