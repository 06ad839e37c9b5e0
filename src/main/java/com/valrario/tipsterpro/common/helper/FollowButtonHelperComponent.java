/*
 * Dagger subcomponent whose builder the FollowButtonHelper constructor obtains from the app
 * component, so that it can fill the helper's injected repository fields.
 */
package com.valrario.tipsterpro.common.helper;

import com.valrario.tipsterpro.io.di.SubcomponentBuilder;

import dagger.Subcomponent;

@Subcomponent
public interface FollowButtonHelperComponent {
    void inject(FollowButtonHelper followButtonHelper);

    @Subcomponent.Builder
    interface Builder extends SubcomponentBuilder<FollowButtonHelperComponent> {
    }
}
