/*
 * Declares a Dagger subcomponent that injects PaymentHistoryActivity.
 * PaymentHistoryActivityBuildersModule is installed in it, and a component including this module
 * builds it per activity through the nested builder.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.ui.PaymentHistoryActivityBuildersModule;
import com.valrario.tipsterpro.ui.earning.history.PaymentHistoryActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = ActivitiesModule_BindPaymentHistoryActivity.PaymentHistoryActivitySubcomponent.class)
public abstract class ActivitiesModule_BindPaymentHistoryActivity {
  /**
   * Private, so the class is never instantiated.
   */
  private ActivitiesModule_BindPaymentHistoryActivity() {}

  /**
   * Bindings from PaymentHistoryActivityBuildersModule are visible only inside this subcomponent,
   * alongside those of its parent.
   */
  @Subcomponent(
      modules = {PaymentHistoryActivityBuildersModule.class})
  public interface PaymentHistoryActivitySubcomponent
      extends AndroidInjector<PaymentHistoryActivity> {
    // The seeded activity is bound within the subcomponent.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PaymentHistoryActivity> {}
  }
}
