/*
 * Declares a Dagger subcomponent that injects members into a UAIntentReceiver, with no modules of
 * its own, and attaches it to this module so any component that includes the module can build it.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.messaging.urbanairship.UAIntentReceiver;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = BroadcastReceiverModule_BindUAIntentReceiver.UAIntentReceiverSubcomponent.class)
public abstract class BroadcastReceiverModule_BindUAIntentReceiver {

    /**
     * The private constructor blocks instances, because the module carries only annotations and
     * nested types.
     */
    private BroadcastReceiverModule_BindUAIntentReceiver() {}

    @Subcomponent(modules = {})
    public interface UAIntentReceiverSubcomponent
            extends AndroidInjector<UAIntentReceiver> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UAIntentReceiver> {
        }
    }
}
