/*
 * Declares a Dagger subcomponent that injects NoticeListActivity. NoticeListActivityBuildersModule
 * is installed in it, and a component that includes this module creates it through the nested
 * builder.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.ui.notice.NoticeListActivityBuildersModule;
import com.valrario.tipsterpro.ui.notice.NoticeListActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = ActivitiesModule_BindNoticeListActivity.NoticeListActivitySubcomponent.class)
public abstract class ActivitiesModule_BindNoticeListActivity {
  /**
   * Prevents instantiation; Dagger uses only the annotations.
   */
  private ActivitiesModule_BindNoticeListActivity() {}

  @Subcomponent(modules = {NoticeListActivityBuildersModule.class})
  public interface NoticeListActivitySubcomponent extends AndroidInjector<NoticeListActivity> {
    // seedInstance binds the NoticeListActivity before build() returns the injector.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NoticeListActivity> {}
  }
}
