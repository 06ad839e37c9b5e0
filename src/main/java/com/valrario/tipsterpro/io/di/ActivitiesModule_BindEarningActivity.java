/*
 * Declares a Dagger subcomponent that injects EarningActivity with EarningMainBuildersModule
 * installed. A component that includes this module can create the subcomponent through its
 * builder.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.ui.EarningMainBuildersModule;
import com.valrario.tipsterpro.ui.earning.EarningActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivitiesModule_BindEarningActivity.EarningActivitySubcomponent.class)
public abstract class ActivitiesModule_BindEarningActivity {
	/**
	 * Private, so the class only carries annotations and is never instantiated.
	 */
	private ActivitiesModule_BindEarningActivity() {}

	@Subcomponent(modules = {EarningMainBuildersModule.class})
	public interface EarningActivitySubcomponent extends AndroidInjector<EarningActivity> {
		// seedInstance makes the activity bindable inside the subcomponent before build() returns
		// the injector.
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<EarningActivity> {}
	}
}
