/*
 * Shows a modal dialog of diamond information with a title, fixed text and one close button; it
 * takes no arguments and keeps no state.
 */
package com.valrario.tipsterpro.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.tipsterpro.R;

public class DiamondInfoDialogFragment extends DialogFragment {
    public static final String TAG = DiamondInfoDialogFragment.class.getName();

    public static DiamondInfoDialogFragment newInstance() {
        return new DiamondInfoDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Building the dialog in onCreateDialog lets the fragment manager rebuild it after
        // recreation, and with outside taps ignored a stray touch cannot close it before it is
        // read.
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.diamond_info)
                .content(R.string.sentence_diamond_info)
                .positiveText(R.string.close)
                .canceledOnTouchOutside(false)
                .build();
    }
}
