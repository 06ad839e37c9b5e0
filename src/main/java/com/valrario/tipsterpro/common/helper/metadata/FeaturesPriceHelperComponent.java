/*
 * Subcomponent that fills FeaturesPriceHelper's injected field; FeaturesPriceHelper.init looks up
 * its Builder from the app component by class and builds it.
 */
package com.valrario.tipsterpro.common.helper.metadata;

import com.valrario.tipsterpro.io.di.SubcomponentBuilder;

import dagger.Subcomponent;

@Subcomponent
public interface FeaturesPriceHelperComponent {

    void inject(FeaturesPriceHelper inst);

    @Subcomponent.Builder
    interface Builder extends SubcomponentBuilder<FeaturesPriceHelperComponent> {
    }
}
