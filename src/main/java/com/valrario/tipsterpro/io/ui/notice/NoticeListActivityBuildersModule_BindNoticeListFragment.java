package com.valrario.tipsterpro.io.ui.notice;

import com.valrario.tipsterpro.ui.notice.NoticeListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link NoticeListFragment}.
 */
@dagger.Module(subcomponents = {
        NoticeListActivityBuildersModule_BindNoticeListFragment.NoticeListFragmentSubcomponent.class
})
public abstract class NoticeListActivityBuildersModule_BindNoticeListFragment {
    // Holds only annotations, so it is never instantiated.
    private NoticeListActivityBuildersModule_BindNoticeListFragment() {}

    // Dagger generates the injector that fills NoticeListFragment's injected members.
    @Subcomponent
    public interface NoticeListFragmentSubcomponent extends AndroidInjector<NoticeListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NoticeListFragment> {}
    }
}
