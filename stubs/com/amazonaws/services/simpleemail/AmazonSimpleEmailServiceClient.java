// Stand-in for the AWS SES client (aws-android-sdk-ses, not served here): sendRawEmail sends nothing; it writes each
// raw MIME message as a file <time>-<id>.eml into the local outbox folder, which is the system property "ses.outbox"
// when set, else ses-outbox in the temporary directory (java.io.tmpdir; on Android the app's cache directory).
package com.amazonaws.services.simpleemail;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.simpleemail.model.SendRawEmailRequest;
import com.amazonaws.services.simpleemail.model.SendRawEmailResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.UUID;

public class AmazonSimpleEmailServiceClient {

    /** Nothing is signed or sent, so the credentials are never asked for (they would cost a Cognito call). */
    public AmazonSimpleEmailServiceClient(AWSCredentialsProvider credentialsProvider) {
    }

    /** A local outbox has no region. */
    public void setRegion(Region region) {
    }

    public static File getOutbox() {
        String outbox = System.getProperty("ses.outbox");
        return outbox != null ? new File(outbox) : new File(System.getProperty("java.io.tmpdir"), "ses-outbox");
    }

    public SendRawEmailResult sendRawEmail(SendRawEmailRequest request) {
        File outbox = getOutbox();
        if (!outbox.isDirectory() && !outbox.mkdirs()) {
            throw new IllegalStateException("Cannot create the SES outbox " + outbox);
        }
        String messageId = UUID.randomUUID().toString();
        ByteBuffer data = request.getRawMessage().getData().duplicate();
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        File file = new File(outbox, System.currentTimeMillis() + "-" + messageId + ".eml");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        return new SendRawEmailResult(messageId);
    }
}
