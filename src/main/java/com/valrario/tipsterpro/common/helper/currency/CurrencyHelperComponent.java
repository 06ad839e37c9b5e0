/*
 * Dagger subcomponent that fills CurrencyHelper's injected fields; its Builder is looked up by
 * class from the application component.
 */
package com.valrario.tipsterpro.common.helper.currency;

import com.valrario.tipsterpro.io.di.SubcomponentBuilder;

import dagger.Subcomponent;

@Subcomponent
public interface CurrencyHelperComponent
{
    void inject(CurrencyHelper helper);

    @Subcomponent.Builder
    interface Builder extends SubcomponentBuilder<CurrencyHelperComponent> {}
}
