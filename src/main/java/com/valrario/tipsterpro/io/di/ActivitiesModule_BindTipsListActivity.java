/*
 * Declares a Dagger subcomponent that injects TipsListActivity with TipsListBuildersModule
 * installed. A component including this module creates it through the nested builder.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.ui.TipsListBuildersModule;
import com.valrario.tipsterpro.ui.tip.list.TipsListActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = ActivitiesModule_BindTipsListActivity.TipsListActivitySubcomponent.class)
public abstract class ActivitiesModule_BindTipsListActivity {
  /**
   * Prevents instantiation; Dagger reads only the annotations.
   */
  private ActivitiesModule_BindTipsListActivity() {}

  @Subcomponent(modules = TipsListBuildersModule.class)
  public interface TipsListActivitySubcomponent extends AndroidInjector<TipsListActivity> {
    /**
     * The TipsListActivity passed to seedInstance is bound within the subcomponent before build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TipsListActivity> {}
  }
}
