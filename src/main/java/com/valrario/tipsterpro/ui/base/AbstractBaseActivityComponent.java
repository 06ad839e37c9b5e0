/*
 * Dagger subcomponent; its Builder yields a component whose inject fills AbstractBaseActivity's
 * injected fields.
 */
package com.valrario.tipsterpro.ui.base;

import com.valrario.tipsterpro.io.di.SubcomponentBuilder;

import dagger.Subcomponent;

@Subcomponent
public interface AbstractBaseActivityComponent {

    @Subcomponent.Builder
    interface Builder extends SubcomponentBuilder<AbstractBaseActivityComponent> { }

    void inject(AbstractBaseActivity baseActivity);
}
