/*
 * Dagger module that registers a subcomponent for injecting members into AppJobService through
 * dagger.android's AndroidInjector. The nested Builder lets the parent component create one such
 * subcomponent per service instance.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.sync.job.AppJobService;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ServicesModule_BindAppJobService.AppJobServiceSubcomponent.class)
public abstract class ServicesModule_BindAppJobService {

    /**
     * Never instantiated; Dagger reads only its annotations.
     */
    private ServicesModule_BindAppJobService() {
    }

    @Subcomponent
    public interface AppJobServiceSubcomponent extends AndroidInjector<AppJobService> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AppJobService> {
        }
    }
}
