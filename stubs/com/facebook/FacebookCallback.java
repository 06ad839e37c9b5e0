// Stand-in for the Facebook SDK's FacebookCallback (not used here: Facebook login needs the Facebook app or its web
// login): how a login ends.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
