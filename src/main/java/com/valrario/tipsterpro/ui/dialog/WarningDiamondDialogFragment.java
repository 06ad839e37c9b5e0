/*
 * Tells the user they lack diamonds and offers a button that opens the shop screen. The dialog
 * takes no arguments and is built entirely in onCreateDialog.
 */
package com.valrario.tipsterpro.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ui.shop.ShopActivity;

public class WarningDiamondDialogFragment extends DialogFragment {

    public static final String TAG = WarningDiamondDialogFragment.class.getName();

    public static WarningDiamondDialogFragment newInstance() {
        return new WarningDiamondDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancel has no callback attached. Because canceledOnTouchOutside is false, a tap outside
        // the dialog does not close it.
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.diamond_not_enough)
                .content(R.string.sentence_get_diamond)
                .negativeText(R.string.cancel)
                .positiveText(R.string.go_to_shop)
                .onPositive((dialog, which) -> {
                    // The shop is started from the hosting activity, so this callback relies on
                    // the fragment still being attached when the button is pressed.
                    Intent intent = new Intent(getActivity(), ShopActivity.class);
                    getActivity().startActivity(intent);
                })
                .canceledOnTouchOutside(false)
                .build();
    }
}
