/*
 * Declares a Dagger subcomponent that injects ShopActivity, created through the nested builder by
 * a component including this module.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.ui.shop.ShopActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = ActivitiesModule_BindShopActivity.ShopActivitySubcomponent.class)
public abstract class ActivitiesModule_BindShopActivity {
  private ActivitiesModule_BindShopActivity() {}

  /**
   * No modules are listed, so only the parent component's bindings and the seeded activity are
   * available.
   */
  @Subcomponent
  public interface ShopActivitySubcomponent extends AndroidInjector<ShopActivity> {
    /**
     * The ShopActivity given to seedInstance is bound here.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShopActivity> {}
  }
}
