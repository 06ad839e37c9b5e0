/*
 * Dagger module with no bindings of its own, listed among AppComponent's modules.
 */
package com.valrario.tipsterpro.io.di;

import dagger.Module;

@Module
abstract class ActivitiesModule {
}
