package com.valrario.tipsterpro.io.ui.user;

import com.valrario.tipsterpro.ui.shorten.ShortenUrlAndShareDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link ShortenUrlAndShareDialog}.
 */
@dagger.Module(subcomponents = {
        UserActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent.class
})
public abstract class UserActivityBuildersModule_BindShortenUrlAndShareDialog {
    // Holds only annotations, so it is never instantiated.
    private UserActivityBuildersModule_BindShortenUrlAndShareDialog() {}

    // Dagger generates the injector that fills ShortenUrlAndShareDialog's injected members.
    @Subcomponent
    public interface ShortenUrlAndShareDialogSubcomponent extends AndroidInjector<ShortenUrlAndShareDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShortenUrlAndShareDialog> {}
    }
}
