package com.valrario.tipsterpro.io.di;

import dagger.Module;

/**
 * Describes broadcast receivers available in global scope
 */
@Module
public abstract class BroadcastReceiverModule {
}
