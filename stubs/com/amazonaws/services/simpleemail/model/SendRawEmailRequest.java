// Stand-in for AWS SES's SendRawEmailRequest (not served here): a request to send one raw message.
package com.amazonaws.services.simpleemail.model;

public class SendRawEmailRequest {

    private RawMessage mRawMessage;

    public SendRawEmailRequest withRawMessage(RawMessage rawMessage) {
        mRawMessage = rawMessage;
        return this;
    }

    public RawMessage getRawMessage() {
        return mRawMessage;
    }
}
