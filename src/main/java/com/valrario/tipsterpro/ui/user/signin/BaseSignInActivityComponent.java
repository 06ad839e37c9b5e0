/*
 * Dagger subcomponent; BaseSignInActivity.onCreate builds it through its Builder and uses it to
 * fill the activity's injected fields.
 */
package com.valrario.tipsterpro.ui.user.signin;

import com.valrario.tipsterpro.io.di.SubcomponentBuilder;

import dagger.Subcomponent;

@Subcomponent
public interface BaseSignInActivityComponent {
    void inject(BaseSignInActivity activity);

    @Subcomponent.Builder
    interface Builder extends SubcomponentBuilder<BaseSignInActivityComponent> {
    }

}
