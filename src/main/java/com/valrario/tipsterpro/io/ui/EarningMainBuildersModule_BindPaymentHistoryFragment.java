/*
 * Gives any component that includes this module a child subcomponent for PaymentHistoryFragment,
 * which injects that fragment's members using the parent's bindings.
 */
package com.valrario.tipsterpro.io.ui;

import com.valrario.tipsterpro.ui.earning.history.PaymentHistoryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link PaymentHistoryFragment}.
 */
@dagger.Module(subcomponents = {
        EarningMainBuildersModule_BindPaymentHistoryFragment.PaymentHistoryFragmentSubcomponent.class
})
public abstract class EarningMainBuildersModule_BindPaymentHistoryFragment {
    private EarningMainBuildersModule_BindPaymentHistoryFragment() {}

    // No modules are listed here, so the subcomponent sees only the parent's bindings plus the
    // seeded PaymentHistoryFragment instance.
    @Subcomponent
    public interface PaymentHistoryFragmentSubcomponent extends AndroidInjector<PaymentHistoryFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PaymentHistoryFragment>  {}
    }
}
