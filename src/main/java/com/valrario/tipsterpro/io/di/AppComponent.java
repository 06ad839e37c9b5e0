/*
 * Root Dagger graph, built from the Application instance; it injects BaseApplication and exposes
 * providers for the subcomponent builders registered in ApplicationBinders. Singleton bindings
 * from its modules exist once per built component.
 */
package com.valrario.tipsterpro.io.di;

import android.app.Application;

import com.valrario.tipsterpro.BaseApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import java.util.Map;

import javax.inject.Provider;
import javax.inject.Singleton;

@Component(modules = {
        AndroidSupportInjectionModule.class,
        ApplicationBinders.class,
        AppModule.class,
        ActivitiesModule.class,
        FragmentsModule.class,
	ServicesModule.class,
	BroadcastReceiverModule.class})
@Singleton
public abstract class AppComponent {

	abstract Map<Class<?>, Provider<SubcomponentBuilder>> getSubcomponentBuilderMap();

	@Component.Builder
	public interface Builder {

		@BindsInstance
		Builder application(Application application);

		AppComponent build();
	}

	// Looks up the provider keyed by clazz and asks it for a builder. clazz must be a builder
	// class registered in ApplicationBinders; otherwise the map returns null and the call throws
	// NullPointerException. The cast is unchecked because map values are typed only as
	// SubcomponentBuilder.
	@SuppressWarnings("unchecked")
	public <T extends SubcomponentBuilder<?>> T getSubcomponentBuilders(Class<T> clazz) {
		return (T) getSubcomponentBuilderMap().get(clazz).get();
	}

	abstract public void inject(BaseApplication application);
}
