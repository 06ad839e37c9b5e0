/*
 * Base class for confirmations that spend diamonds. Subclasses supply the message, title,
 * disclaimer visibility, price and action, and this class builds a custom-layout dialog from them.
 * On confirm it reads the diamond balance and either runs the action or opens a low-balance
 * warning dialog, so the action runs only after the balance check.
 */
package com.valrario.tipsterpro.ui.dialog;

import android.app.Dialog;
import android.arch.lifecycle.LiveData;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.helper.currency.CurrencyUtils;
import com.valrario.tipsterpro.db.entity.CurrencyEntity;

public abstract class UnlockConfirmDialogFragment extends DialogFragment {
    protected abstract void performConfirmAction();

    protected abstract int getRequiredDiamond();

    protected abstract String getConfirmMessage();

    protected abstract boolean shouldShowDisclaimer();

    /**
     * This default is package-private so subclasses in this package can replace the title, as the
     * extend dialog does.
     */
    String getDialogTitle() {
        return getString(R.string.unlock);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fragment_confirm, null);

        TextView tvConfirmMessage = dialogLayout.findViewById(R.id.tvConfirmContent);
        // The subclass hooks are called during onCreateDialog, so any state they read must already
        // be set in onCreate.
        tvConfirmMessage.setText(getConfirmMessage());

        TextView tvConfirmDisclaimer = dialogLayout.findViewById(R.id.tvConfirmDisclaimer);
        tvConfirmDisclaimer.setVisibility(shouldShowDisclaimer() ? View.VISIBLE : View.GONE);

        return new MaterialDialog.Builder(getActivity())
                .title(getDialogTitle())
                .customView(dialogLayout, false)
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm)
                .onPositive((dialog, which) -> onConfirmClicked())
                .canceledOnTouchOutside(false)
                .build();
    }


    private void onConfirmClicked() {
        LiveData<CurrencyEntity> currencyLiveData = CurrencyUtils.getCurrency(getContext());
        // The observer is tied to this fragment's lifecycle, so it stops receiving values once the
        // fragment is destroyed.
        currencyLiveData.observe(this, currency -> {
            // A null currency always leads to the warning; otherwise a price of 3 with a balance
            // of 2 warns, while a balance of 3 runs the action.
            if (currency == null || currency.getDiamond() < getRequiredDiamond()) {
                openWarningDiamondDialog();
                return;
            }
            performConfirmAction();
        });
    }

    private void openWarningDiamondDialog() {
        WarningDiamondDialogFragment warningDiamondDialogFragment = WarningDiamondDialogFragment.newInstance();
        // The warning is shown through this fragment's manager under a fixed tag.
        warningDiamondDialogFragment.show(getFragmentManager(), "WarningDiamondDialogFragment");
    }
}
