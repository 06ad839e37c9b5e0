package com.valrario.tipsterpro.io.ui.match;

/**
 * Empty Dagger module; the fragment subcomponents are declared in the matching *_Bind* modules.
 */
@dagger.Module
public abstract class MatchActivityBuildersModule {
}
