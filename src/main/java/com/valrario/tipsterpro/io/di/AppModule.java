/*
 * Supplies application-wide singletons and pulls in the database, network, view-model and
 * preference modules. The nested Declarations interface exposes the Application bound in
 * AppComponent as the @ApplicationContext Context that provideJobDispatcher consumes.
 */
package com.valrario.tipsterpro.io.di;

import android.app.Application;
import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.google.gson.Gson;
import com.valrario.tipsterpro.common.helper.GsonHelper;
import com.valrario.tipsterpro.io.di.qualifier.ApplicationContext;
import com.valrario.tipsterpro.io.viewmodel.ViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {
        AppModule.Declarations.class,
        DatabaseModule.class,
	NetworkModule.class,
	ViewModelModule.class,
	PreferenceModule.class
})
class AppModule {

	// One dispatcher per component, running jobs through a GooglePlayDriver built on the
	// application context.
	@Provides @Singleton FirebaseJobDispatcher provideJobDispatcher(@ApplicationContext Context context) {
		return new FirebaseJobDispatcher(new GooglePlayDriver(context));
	}

	// Delegates to GsonHelper, so injected code gets whatever Gson it supplies.
	@Provides @Singleton Gson provideGson() {
		return GsonHelper.INSTANCE.getGson();
	}

	@Module
	interface Declarations {

		/**
		 * Aliases the Application instance rather than creating a new object.
		 */
		@Binds @Singleton @ApplicationContext Context bindContext(Application application);
	}
}
