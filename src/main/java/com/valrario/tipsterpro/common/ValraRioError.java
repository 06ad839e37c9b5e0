/*
 * Builds a registry of numbered errors, each pairing a code with a string resource id, and turns
 * any code back into text for the user. Every constant in the two holder objects is created
 * through createErrorCode, which stores it in one shared static map keyed by code. valueOf reads
 * that map and falls back to a fresh, unregistered error for unknown codes. getMessage then picks
 * either the resource text or a generic unexpected-error sentence that carries the code. The map
 * must exist before the holder objects are built, because their field initializers fill it.
 */
package com.valrario.tipsterpro.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.SparseArray;

import com.valrario.tipsterpro.R;

/**
 * This class is defined error codes and message id
 */
public class ValraRioError {

    /**
     * Holds the codes raised on the device, all from 10000 up so they cannot collide with the
     * server codes in ResponseError. The fields are per instance, but the private constructor
     * leaves ValraRioError.Client as the only instance.
     */
    public static class ClientError {

        private ClientError() {
        }

        /**
         * Most client errors carry UNKNOWN_ERROR_CODE as their message id, so the user sees the
         * generic unexpected-error sentence with the number appended, for example "(10002)" for
         * TARGET_FRAGMENT_NULL.
         */
        public final ValraRioError UNKNOWN_CLIENT_ERROR = createErrorCode(10000, UNKNOWN_ERROR_CODE);
        public final ValraRioError GOOGLE_PLAY_SERVICE_NOT_AVAILABLE = createErrorCode(10001, UNKNOWN_ERROR_CODE);
        public final ValraRioError TARGET_FRAGMENT_NULL = createErrorCode(10002, UNKNOWN_ERROR_CODE);
        public final ValraRioError SIGN_IN_SUPER_SCORES_SESSION_RESULT_NULL = createErrorCode(10100, UNKNOWN_ERROR_CODE);
        public final ValraRioError AUTH_GOOGLE_CONSENT_FAILED = createErrorCode(10200, UNKNOWN_ERROR_CODE);
        public final ValraRioError AUTH_GOOGLE_GET_AUTH_CODE_AUTH_EXCEPTION = createErrorCode(10201, UNKNOWN_ERROR_CODE);
        public final ValraRioError AUTH_GOOGLE_GET_AUTH_CODE_IO_EXCEPTION = createErrorCode(10202, UNKNOWN_ERROR_CODE);
        public final ValraRioError AUTH_GOOGLE_CLEAR_AUTH_CODE_AUTH_EXCEPTION = createErrorCode(10203, UNKNOWN_ERROR_CODE);
        public final ValraRioError AUTH_GOOGLE_CLEAR_AUTH_CODE_IO_EXCEPTION = createErrorCode(10204, UNKNOWN_ERROR_CODE);
        public final ValraRioError AUTH_GOOGLE_AUTH_CODE_INVALID = createErrorCode(10205, UNKNOWN_ERROR_CODE);
        /**
         * This and the Facebook network failure below are the only client errors with their own
         * text, the no-internet sentence; every other client error shows the generic numbered
         * sentence.
         */
        public final ValraRioError AUTH_GOOGLE_SESSION_RESULT_FAILED_NETWORK = createErrorCode(10206, R.string.sentence_no_internet_connection);
        public final ValraRioError AUTH_FACEBOOK_ACCESS_TOKEN_INVALID = createErrorCode(10300, UNKNOWN_ERROR_CODE);
        public final ValraRioError AUTH_FACEBOOK_SESSION_RESULT_FAILED_NETWORK = createErrorCode(10301, R.string.sentence_no_internet_connection);
        public final ValraRioError AUTH_TWITTER_REQUEST_TOKEN_FAILED = createErrorCode(10400, UNKNOWN_ERROR_CODE);
        public final ValraRioError AUTH_TWITTER_REQUEST_TOKEN_CANCELLED = createErrorCode(10401, UNKNOWN_ERROR_CODE);
        public final ValraRioError AUTH_TWITTER_INVALID_CALLBACK_URL = createErrorCode(10402, UNKNOWN_ERROR_CODE);
        public final ValraRioError AUTH_TWITTER_VERIFY_FAILED = createErrorCode(10403, UNKNOWN_ERROR_CODE);
        public final ValraRioError AUTH_TWITTER_VERIFY_REQUEST_TOKEN_NULL = createErrorCode(10404, UNKNOWN_ERROR_CODE);
        public final ValraRioError AUTH_TWITTER_INVALID_PARAMS = createErrorCode(10405, UNKNOWN_ERROR_CODE);
        public final ValraRioError AUTH_TWITTER_ACCESS_TOKEN_NULL = createErrorCode(10406, UNKNOWN_ERROR_CODE);
        public final ValraRioError AUTH_TWITTER_SESSION_RESULT_FAILED_NETWORK = createErrorCode(10407, UNKNOWN_ERROR_CODE);
        public final ValraRioError UPDATE_PROFILE_PICTURE_CREATE_FILE_FAILED = createErrorCode(10500, UNKNOWN_ERROR_CODE);
        public final ValraRioError UPDATE_PROFILE_PICTURE_INPUT_STREAM_NULL = createErrorCode(10501, UNKNOWN_ERROR_CODE);
        public final ValraRioError UPDATE_PROFILE_PICTURE_OUT_OF_MEMORY = createErrorCode(10502, UNKNOWN_ERROR_CODE);
    }

    /**
     * Holds the codes the server returns. Like ClientError it is built once, as
     * ValraRioError.Response, and its fields register themselves in the shared map while that
     * single instance is constructed.
     */
    public static class ResponseError {

        private ResponseError() {
        }

        /**
         * Code 0 is registered like any other, so valueOf(0) returns this shared instance, and its
         * message is the generic sentence followed by "(0)".
         */
        public final ValraRioError UNKNOWN_SERVER_ERROR = createErrorCode(0, UNKNOWN_ERROR_CODE);

        /**
         * Constants are not in numeric order. Lookups go by code alone, so a new constant can go
         * anywhere. Reusing a number, however, makes the later put replace the earlier entry in
         * the map, and valueOf then returns only the later constant.
         */
        public final ValraRioError INVALID_SUPER_SCORES_TOKEN = createErrorCode(1000, R.string.error_sentence_invalid_token);
        public final ValraRioError INVALID_CLIENT_CREDENTIAL = createErrorCode(1001, R.string.error_sentence_invalid_client_credential);
        public final ValraRioError INVALID_EMAIL_OR_PASSWORD = createErrorCode(1006, R.string.sentence_user_email_or_password_incorrect);
        public final ValraRioError EMAIL_NOT_VERIFIED = createErrorCode(1007, R.string.error_sentence_email_is_not_verified);
        public final ValraRioError ACCESS_TOKEN_EXPIRED = createErrorCode(1023, R.string.error_sentence_access_token_has_expired);
        public final ValraRioError SOCIAL_ID_NOT_MATCH_TOKENS = createErrorCode(1026, R.string.error_sentence_social_id_does_not_match_with_the_given_tokens);
        public final ValraRioError INVALID_SOCIAL_ACCESS_TOKEN = createErrorCode(1027, R.string.error_sentence_social_accounts_access_token_is_invalid);
        public final ValraRioError AUTHENTICATION_REQUIRED = createErrorCode(1029, R.string.error_sentence_authentication_required);
        public final ValraRioError INVALID_AUTHORIZATION_CODE = createErrorCode(1032, R.string.error_sentence_invalid_authorization_code);
        public final ValraRioError CURRENT_PASSWORD_INCORRECT = createErrorCode(1036, R.string.sentence_user_password_incorrect);
        public final ValraRioError REQUIRED_PARAMETER_MISSING = createErrorCode(1002, UNKNOWN_ERROR_CODE);
        public final ValraRioError REFERRAL_USER_HAS_BEEN_REFERRED = createErrorCode(1061, R.string.sentence_referral_code_user_was_referred);
        public final ValraRioError REFERRAL_CODE_REVERSE_REFER = createErrorCode(1062, R.string.sentence_referral_code_reverse_referred);
        public final ValraRioError FEATURE_GROUP_UNAVAILABLE = createErrorCode(1066, UNKNOWN_ERROR_CODE);
        public final ValraRioError FEATURE_UNAVAILABLE = createErrorCode(1067, UNKNOWN_ERROR_CODE);
        public final ValraRioError FEATURE_NOT_ENOUGH_COIN = createErrorCode(1068, R.string.sentence_feature_purchase_insufficient_coin);
        public final ValraRioError EARN_COIN_INVALID_COIN_CODE = createErrorCode(1069, UNKNOWN_ERROR_CODE);
        public final ValraRioError FEATURE_INVALID_CODE = createErrorCode(1070, UNKNOWN_ERROR_CODE);
        public final ValraRioError AD_EXPIRED_DATE_EXCEEDS_LIMIT = createErrorCode(1071, R.string.sentence_feature_ad_remove_period_exceeds_limit);
        public final ValraRioError EARN_COIN_FACEBOOK_LIMIT_ONE_TIME_PER_DAY = createErrorCode(1072, R.string.sentence_earn_coin_share_to_facebook_maximum_one_time_per_day);


        public final ValraRioError INVALID_PARAMETER = createErrorCode(1003, R.string.error_sentence_invalid_token);
        public final ValraRioError EMAIL_IS_ALREADY_VERIFIED = createErrorCode(1015, R.string.error_sentence_email_is_already_verified);
        public final ValraRioError THIS_USER_HAS_ALREADY_REPORTED_THIS_COMMENT = createErrorCode(1021, R.string.error_sentence_this_user_has_already_reported_this_comment);
        public final ValraRioError THIS_USER_HAS_ALREADY_VOTED_THIS_COMMENT = createErrorCode(1028, R.string.error_sentence_this_user_has_already_voted_this_comment);
        public final ValraRioError YOU_HAVE_REACHED_THE_LIMIT_OF_THIS_REQUEST = createErrorCode(1030, R.string.error_sentence_you_have_reached_the_limit_of_this_request);
        public final ValraRioError SOCIAL_ACCOUNT_CANNOT_BE_UNLINKED = createErrorCode(1037, R.string.error_sentence_social_account_cannot_be_unlinked);
        public final ValraRioError YOU_CANNOT_VOTE_FOR_YOUR_OWN_COMMENT = createErrorCode(1040, R.string.error_sentence_you_cannot_vote_for_your_own_comment);
        public final ValraRioError POLL_FOR_THIS_MATCH_IS_NOT_AVAILABLE_AT_THIS_MOMENT = createErrorCode(1041, R.string.error_sentence_poll_for_this_match_is_not_available_at_this_moment);
        public final ValraRioError INVALID_PASSWORD_POLICY = createErrorCode(1049, R.string.error_sentence_invalid_password_policy);
        public final ValraRioError INVALID_DISPLAY_NAME_POLICY = createErrorCode(1050, R.string.error_sentence_invalid_display_name_policy);
        public final ValraRioError INVALID_EMAIL_POLICY = createErrorCode(1051, R.string.error_sentence_invalid_email_policy);
        public final ValraRioError EARN_COIN_NOT_ABLE_TO_EARN_THIS_COIN_CODE = createErrorCode(1065, UNKNOWN_ERROR_CODE);
        public final ValraRioError REFERRAL_CODE_NOT_FOUND = createErrorCode(1060, R.string.sentence_referral_code_invalid);
        /**
         * These server failures have no message of their own, so the user sees the generic
         * sentence with the code, for example "(1013)" for DATABASE_ERROR.
         */
        public final ValraRioError CANNOT_SEND_EMAIL = createErrorCode(1005, UNKNOWN_ERROR_CODE);
        public final ValraRioError CANNOT_GENERATE_PASSWORD_HASHED = createErrorCode(1009, UNKNOWN_ERROR_CODE);
        public final ValraRioError CANNOT_GET_VALRARIO_ID = createErrorCode(1010, UNKNOWN_ERROR_CODE);
        public final ValraRioError UNKNOWN_ERROR_ID_MISSING = createErrorCode(1011, UNKNOWN_ERROR_CODE);
        public final ValraRioError UNKNOWN_ERROR_ACCESS_TOKEN_MISSING = createErrorCode(1012, UNKNOWN_ERROR_CODE);
        public final ValraRioError DATABASE_ERROR = createErrorCode(1013, UNKNOWN_ERROR_CODE);
        public final ValraRioError CANNOT_PARSE_DATA = createErrorCode(1017, UNKNOWN_ERROR_CODE);
        public final ValraRioError CANNOT_UPLOAD_FILE_TO_S3 = createErrorCode(1018, UNKNOWN_ERROR_CODE);
        public final ValraRioError CANNOT_SEND_SQS_MESSAGE = createErrorCode(1019, UNKNOWN_ERROR_CODE);
        public final ValraRioError CANNOT_GET_SOCIAL_PROFILE = createErrorCode(1025, UNKNOWN_ERROR_CODE);
        public final ValraRioError VALIDATE_TOKEN_ERROR = createErrorCode(1034, UNKNOWN_ERROR_CODE);

        public final ValraRioError EMAIL_ALREADY_EXIST = createErrorCode(1004, R.string.sentence_user_register_email_already_exist);
        public final ValraRioError SOCIAL_CONNECTED_WITH_ANOTHER_ACCOUNT = createErrorCode(1008, R.string.sentence_user_social_account_already_linked);
        public final ValraRioError LIMIT_ONLY_ONE_SOCIAL_ACCOUNT_PER_PROVIDER = createErrorCode(1024, R.string.error_sentence_limit_only_one_social_account_per_provider);

        public final ValraRioError PASSWORD_MUST_DIFFER_FROM_OLD_PASSWORD = createErrorCode(1031, R.string.error_sentence_password_must_differ_from_old_password);
        public final ValraRioError USER_ALREADY_VOTE_FOR_THIS_POLL = createErrorCode(1039, R.string.error_sentence_user_already_vote_for_this_poll);
    }

    /**
     * Serves two roles: it is the code of UNKNOWN_ERROR, and it is the message id that means no
     * specific text, which getMessage tests for. As a compile-time constant it is inlined, so the
     * holder initializers can use it whatever the field order.
     */
    public static final int UNKNOWN_ERROR_CODE = -1;

    /**
     * Built with the constructor rather than createErrorCode, so it is not in the map, and
     * valueOf(-1) yields a new object rather than this one.
     */
    public static final ValraRioError UNKNOWN_ERROR = new ValraRioError(UNKNOWN_ERROR_CODE, UNKNOWN_ERROR_CODE);

    /**
     * Must stay declared above Client and Response. Static fields initialize top to bottom, and
     * building those holders calls createErrorCode, which would put into a null map if this field
     * came later.
     */
    private static final SparseArray<ValraRioError> VALRARIO_ERROR_MAPPING = new SparseArray<>();
    /**
     * Creating this instance runs every ClientError field initializer, registering all client
     * codes before Response registers the server ones.
     */
    public static final ClientError Client = new ClientError();
    public static final ResponseError Response = new ResponseError();

    private final int mErrorCode;
    private final int mMessageId;

    /**
     * Private, so instances come only from createErrorCode, the fallback in valueOf, and
     * UNKNOWN_ERROR.
     */
    private ValraRioError(int errorCode, @StringRes int messageId) {
        this.mErrorCode = errorCode;
        this.mMessageId = messageId;
    }

    /**
     * Called from the holder field initializers. It builds the error and registers it under its
     * code before returning it.
     */
    private static ValraRioError createErrorCode(int errorCode, @StringRes int messageId) {
        final ValraRioError error = new ValraRioError(errorCode, messageId);
        VALRARIO_ERROR_MAPPING.put(errorCode, error);
        return error;
    }

    /**
     * A registered code returns the same shared constant on every call. Any other code, such as
     * 9999, returns a new error on each call whose message id is UNKNOWN_ERROR_CODE, so its text
     * is the generic sentence with "(9999)". The result is never null.
     */
    public static ValraRioError valueOf(int errorCode) {
        final ValraRioError error = VALRARIO_ERROR_MAPPING.get(errorCode);
        return error != null ? error : new ValraRioError(errorCode, UNKNOWN_ERROR_CODE);
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * Example: CURRENT_PASSWORD_INCORRECT (1036) resolves its own resource, while
     * REQUIRED_PARAMETER_MISSING (1002) gives the unexpected-error sentence followed by " (1002)".
     * The context is dereferenced on both paths.
     */
    public String getMessage(Context context) {
        if (mMessageId == UNKNOWN_ERROR_CODE) {
            return context.getString(R.string.sentence_error_unexpected) + " (" + mErrorCode + ")";
        }

        return context.getString(mMessageId);
    }

    /**
     * Unlike toString, this resolves the message through the given Context, so the text follows
     * that Context's locale. For generic messages the code appears twice, once as errorCode and
     * once inside the sentence.
     */
    public String toLocalizedString(@NonNull Context context) {
        return "Error{" +
                "errorCode=" + mErrorCode +
                ", message=" + getMessage(context) +
                '}';
    }

    /**
     * Needs no Context, so it prints the raw resource id, which is -1 for errors without their own
     * message.
     */
    @Override
    public String toString() {
        return "Error{" +
                "mErrorCode=" + mErrorCode +
                ", mMessageId=" + mMessageId +
                '}';
    }
}
