// Stand-in for the Facebook SDK's FacebookException (not used here: Facebook login needs the Facebook app or its web
// login): a failed Facebook call.
package com.facebook;

public class FacebookException extends RuntimeException {
}
