package com.valrario.tipsterpro.io.ui.user;

/**
 * Empty Dagger module; the fragment subcomponents are declared in the matching *_Bind* modules.
 */
@dagger.Module
public abstract class UserActivityBuildersModule {
}
