// Stand-in for AWS SES's RawMessage (not served here): the bytes of a raw MIME message.
package com.amazonaws.services.simpleemail.model;

import java.nio.ByteBuffer;

public class RawMessage {

    private ByteBuffer mData;

    public RawMessage withData(ByteBuffer data) {
        mData = data;
        return this;
    }

    public ByteBuffer getData() {
        return mData;
    }
}
