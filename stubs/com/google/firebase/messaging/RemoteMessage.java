// Stand-in for Firebase Messaging's RemoteMessage (not served here): a received message, its id and data.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final String mMessageId;
    private final Map<String, String> mData;

    public RemoteMessage(String messageId, Map<String, String> data) {
        mMessageId = messageId;
        mData = data == null ? Collections.<String, String>emptyMap() : new HashMap<>(data);
    }

    public String getMessageId() {
        return mMessageId;
    }

    public Map<String, String> getData() {
        return mData;
    }
}
