/*
 * Builds a MIME email in memory and sends it through Amazon SES as a raw message on a background
 * AsyncTask. sendEmail sets the fixed sender, the optional reply-to, the recipients and the
 * subject. It nests the HTML body in an alternative part inside a related multipart and adds at
 * most one file attachment beside it. SendEmailTask turns the message into bytes and calls
 * sendRawEmail with credentials from CognitoSyncClientManager. Results reach the caller only
 * through the listener kept in mListener.
 */
package com.valrario.tipsterpro.ui.feedback;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.simpleemail.AmazonSimpleEmailServiceClient;
import com.amazonaws.services.simpleemail.model.RawMessage;
import com.amazonaws.services.simpleemail.model.SendRawEmailRequest;
import com.valrario.tipsterpro.cognito.CognitoSyncClientManager;
import com.valrario.tipsterpro.common.Const;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.Properties;
import java.util.UUID;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class AmazonEmailService {

    private Regions AWS_REGION = Const.AWS_REGION;
    private String EMAIL_NO_REPLY = "no-reply@mail.example";
    private String EMAIL_FROM = "Feedback Tipster Android <" + EMAIL_NO_REPLY + ">";
    private String EMAIL_CONTENT_TYPE = "text/html; charset=utf-8";

    public interface OnEmailResponseListener {
        void onResponse();
        void onErrorResponse(Exception error);
    }

    private OnEmailResponseListener mListener;
    /**
     * The from argument only becomes the Reply-To address; the visible sender is always
     * EMAIL_FROM. A null listener keeps whatever listener an earlier call stored.
     */
    public void sendEmail(String from, String to, String subject, String bodyHtml, File attachmentFile, OnEmailResponseListener listener) {
        if (listener != null) mListener = listener;

        // Assemble the email.
        Properties props = new Properties();
        // This session only serves to build the MimeMessage; delivery goes through the SES API,
        // not through a mail transport of this session.
        Session session = Session.getDefaultInstance(props);
        try {
            MimeMessage msg = new MimeMessage(session);
            msg.setSubject(subject, "UTF-8");
            msg.setFrom(new InternetAddress(EMAIL_FROM));
            if (!TextUtils.isEmpty(from)) msg.setReplyTo(InternetAddress.parse(from));
            // Address parsing or MIME errors are caught below. Nothing is then sent and the
            // listener's onErrorResponse is called.
            msg.setRecipients(MimeMessage.RecipientType.TO, InternetAddress.parse(to));


            // Create the parent body part.
            MimeBodyPart parentpart = new MimeBodyPart();

            // Add the HTML part to the alternative container.
            MimeMultipart alternativePart = new MimeMultipart("alternative");
            MimeBodyPart textpart = new MimeBodyPart();

            alternativePart.addBodyPart(textpart);
            parentpart.setContent(alternativePart);
            MimeMultipart mp = new MimeMultipart("related");
            msg.setContent(mp);
            mp.addBodyPart(parentpart);

            // A missing path or a directory is left out without failing the send. The attachment
            // gets a fresh random UUID as its Content-ID and keeps the file's own name.
            if (attachmentFile != null && attachmentFile.isFile()) {
                String attachmentName = UUID.randomUUID().toString();
                MimeBodyPart attachment = new MimeBodyPart();
                FileDataSource fds = new FileDataSource(attachmentFile);
                attachment.setDataHandler(new DataHandler(fds));
                attachment.setHeader("Content-ID", "<" + attachmentName + ">");
                attachment.setFileName(fds.getName());
                mp.addBodyPart(attachment);
            }


            // The body is set after the parts are nested; this still works because the containers
            // hold textpart itself, so its later content is included.
            textpart.setContent(
                    "<html>" +
                        "<body>" + bodyHtml + "</body>" +
                    "</html>", EMAIL_CONTENT_TYPE);

            // Errors after this point arrive later from the background thread, not through the
            // catch below.
            new SendEmailTask(msg).execute();

        } catch (MessagingException e) {
            e.printStackTrace();
            if (mListener != null) mListener.onErrorResponse(e);
        }
    }

    class SendEmailTask extends AsyncTask {

        private MimeMessage mMessage;

        public SendEmailTask(MimeMessage message) {
            mMessage = message;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            try {
                AmazonSimpleEmailServiceClient client =
                        new AmazonSimpleEmailServiceClient(CognitoSyncClientManager.getCredentialsProvider());
                // Choose the AWS region of the Amazon SES endpoint.
                Region REGION = Region.getRegion(AWS_REGION);
                client.setRegion(REGION);

                // The message is written twice: once to standard output and once into a byte
                // buffer that becomes the SES raw message data.
                mMessage.writeTo(System.out);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                mMessage.writeTo(outputStream);
                RawMessage rawMessage = new RawMessage();
                rawMessage.withData(ByteBuffer.wrap(outputStream.toByteArray()));

                SendRawEmailRequest request = new SendRawEmailRequest();
                request.withRawMessage(rawMessage);
                client.sendRawEmail(request);

            } catch (Exception e) {
                // Both callbacks run on the AsyncTask's background thread, so a listener that
                // touches views must switch to the main thread itself.
                mListener.onErrorResponse(e);
                return null;
            }
            mListener.onResponse();
            return null;
        }
    }
}
