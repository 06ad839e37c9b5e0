/*
 * Callback for requests that carry no body: any error shows a short connection-failed toast using
 * the context passed to the constructor, and any response calls the subclass's onRequestSucceeded.
 */
package com.valrario.tipsterpro.ui.base;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.superscores.NetworkResponseWrapper;
import com.android.volley.superscores.Response;
import com.valrario.tipsterpro.R;

public abstract class AbstractRequestHandler implements Response<Void, Void> {

    private Context mContext;

    protected abstract void onRequestSucceeded();

    public AbstractRequestHandler(Context context) {
        mContext = context;
    }

    @Override
    public void onErrorResponse(NetworkResponseWrapper<Void> error) {
        Toast.makeText(
                mContext,
                R.string.sentence_connection_failed_try_again,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(NetworkResponseWrapper<Void> response) {
        // The response content is ignored; only its arrival counts as success.
        onRequestSucceeded();
    }
}
