/*
 * Abstract Dagger module that declares no bindings, so including it adds nothing.
 */
package com.valrario.tipsterpro.io.di;

import dagger.Module;

@Module
public abstract class ServicesModule {

}
