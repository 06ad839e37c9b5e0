/*
 * Empty Dagger module, included by ViewModelModule, that declares no view model bindings.
 */
package com.valrario.tipsterpro.io.viewmodel;

import dagger.Module;

@Module
@SuppressWarnings("unused")
public abstract class ViewModelUsersModule {
}
