/*
 * Shows a progress dialog built only from a custom layout, with no title or buttons, so whoever
 * shows it must also dismiss it.
 */
package com.valrario.tipsterpro.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.tipsterpro.R;

public class LoadingDialogFragment extends DialogFragment {
    public static final String TAG = LoadingDialogFragment.class.getName();

    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with a null parent because the dialog window does not exist yet;
        // the builder attaches the view.
        View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fragment_loading, null);
        // Passing false to customView keeps the view out of a scroll wrapper, and outside taps do
        // not close it.
        return new MaterialDialog.Builder(getActivity())
                .customView(dialogLayout, false)
                .canceledOnTouchOutside(false)
                .build();
    }
}
