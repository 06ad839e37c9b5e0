/*
 * Registers a child subcomponent for PaymentUpdateEmailLoadingDialogFragment with any component
 * that includes this module; building it with a fragment instance gives the injector that fills
 * the dialog's @Inject members.
 */
package com.valrario.tipsterpro.io.ui;

import com.valrario.tipsterpro.ui.earning.dialog.PaymentUpdateEmailLoadingDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link PaymentUpdateEmailLoadingDialogFragment}.
 */
@dagger.Module(subcomponents = {
        EarningMainBuildersModule_BindPaymentUpdateEmailLoadingDialogFragment.PaymentUpdateEmailLoadingDialogFragmentSubcomponent.class
})
public abstract class EarningMainBuildersModule_BindPaymentUpdateEmailLoadingDialogFragment {
    // Private on an abstract class with no provider methods, so nothing can create this module,
    // and Dagger never needs to.
    private EarningMainBuildersModule_BindPaymentUpdateEmailLoadingDialogFragment() {}

    @Subcomponent
    public interface PaymentUpdateEmailLoadingDialogFragmentSubcomponent extends AndroidInjector<PaymentUpdateEmailLoadingDialogFragment> {
        /**
         * Dagger writes the implementation; seedInstance must receive the dialog fragment before
         * build() is called.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PaymentUpdateEmailLoadingDialogFragment>  {}
    }
}
