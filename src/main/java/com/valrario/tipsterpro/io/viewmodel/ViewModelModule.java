/*
 * Dagger module that only includes ViewModelUsersModule and adds no bindings of its own.
 */
package com.valrario.tipsterpro.io.viewmodel;

import dagger.Module;

@Module(includes = {ViewModelUsersModule.class})
@SuppressWarnings("unused")
public abstract class ViewModelModule {
}
