// Stand-in for AWS SES's SendRawEmailResult (not served here): the id given to a sent message.
package com.amazonaws.services.simpleemail.model;

public class SendRawEmailResult {

    private final String mMessageId;

    public SendRawEmailResult(String messageId) {
        mMessageId = messageId;
    }

    public String getMessageId() {
        return mMessageId;
    }
}
