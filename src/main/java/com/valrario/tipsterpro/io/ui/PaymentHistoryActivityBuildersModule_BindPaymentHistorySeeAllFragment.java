/*
 * Contributes a child subcomponent for PaymentHistorySeeAllFragment to any component that includes
 * this module; its builder binds the fragment and produces the matching member injector.
 */
package com.valrario.tipsterpro.io.ui;

import com.valrario.tipsterpro.ui.earning.history.PaymentHistorySeeAllFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link PaymentHistorySeeAllFragment}.
 */
@dagger.Module(subcomponents = {
        PaymentHistoryActivityBuildersModule_BindPaymentHistorySeeAllFragment.PaymentHistorySeeAllFragmentSubcomponent.class
})
public abstract class PaymentHistoryActivityBuildersModule_BindPaymentHistorySeeAllFragment {
    // Blocks instantiation; the module exists only for its subcomponents attribute.
    private PaymentHistoryActivityBuildersModule_BindPaymentHistorySeeAllFragment() {}

    @Subcomponent
    public interface PaymentHistorySeeAllFragmentSubcomponent extends AndroidInjector<PaymentHistorySeeAllFragment> {
        /**
         * The fragment handed to seedInstance is bound inside the subcomponent, so its
         * dependencies can depend on that fragment.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PaymentHistorySeeAllFragment>  {}
    }
}
