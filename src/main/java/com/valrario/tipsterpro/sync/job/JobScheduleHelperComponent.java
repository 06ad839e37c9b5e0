/*
 * A Dagger subcomponent that fills JobScheduleHelper's injected fields; its Builder is looked up
 * through the application component's subcomponent builders.
 */
package com.valrario.tipsterpro.sync.job;

import com.valrario.tipsterpro.io.di.SubcomponentBuilder;

import dagger.Subcomponent;

@Subcomponent
public interface JobScheduleHelperComponent {

    void inject(JobScheduleHelper jobScheduleHelper);

    @Subcomponent.Builder
    interface Builder extends SubcomponentBuilder<JobScheduleHelperComponent> {

    }
}
