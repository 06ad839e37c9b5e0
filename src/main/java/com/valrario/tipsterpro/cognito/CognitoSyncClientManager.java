package com.valrario.tipsterpro.cognito;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.CognitoCredentialsProvider;
import com.valrario.tipsterpro.common.Const;

/**
 * Holds the one Cognito credentials provider that signs the feedback e-mails sent through SES.
 */
public class CognitoSyncClientManager {

    /**
     * Left out of the sources, like the other keys of the app.
     */
    private static final String IDENTITY_POOL_ID = "YOUR_COGNITO_IDENTITY_POOL_ID";

    private static AWSCredentialsProvider sCredentialsProvider;

    private CognitoSyncClientManager() {
        throw new AssertionError("This class is non-instantiable");
    }

    /**
     * Built on first use; the provider asks Cognito for credentials only when a request is signed.
     */
    public static synchronized AWSCredentialsProvider getCredentialsProvider() {
        if (sCredentialsProvider == null) {
            sCredentialsProvider = new CognitoCredentialsProvider(IDENTITY_POOL_ID, Const.AWS_REGION);
        }
        return sCredentialsProvider;
    }
}
