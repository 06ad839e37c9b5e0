/*
 * Declares a Dagger subcomponent that injects EarningDetailActivity. A component including this
 * module can build one per activity instance through the nested builder.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.ui.EarningDetailActivityBuildersModule;
import com.valrario.tipsterpro.ui.earning.detail.EarningDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents =
        ActivitiesModule_BindEarningDetailActivity.EarningDetailActivitySubcomponent.class)
public abstract class ActivitiesModule_BindEarningDetailActivity {
  private ActivitiesModule_BindEarningDetailActivity() {}

  /**
   * Bindings from EarningDetailActivityBuildersModule are visible only inside this subcomponent,
   * alongside everything the parent component provides.
   */
  @Subcomponent(modules = {EarningDetailActivityBuildersModule.class})
  public interface EarningDetailActivitySubcomponent
      extends AndroidInjector<EarningDetailActivity> {
    // The activity given to seedInstance becomes injectable within the subcomponent.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EarningDetailActivity> {}
  }
}
