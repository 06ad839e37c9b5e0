package com.valrario.android.common.helper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * Shows one toast at a time: a new toast cancels the one still showing instead of queueing
 * behind it.
 */
public enum ToastHelper {
    INSTANCE;

    private Toast mToast;

    public void show(@NonNull Context context, @StringRes int messageId, int duration) {
        show(context, context.getString(messageId), duration);
    }

    public void show(@NonNull Context context, String message, int duration) {
        if (mToast != null) {
            mToast.cancel();
        }
        // The application context keeps the toast from holding on to an activity.
        mToast = Toast.makeText(context.getApplicationContext(), message, duration);
        mToast.show();
    }
}
