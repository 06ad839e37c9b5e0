/*
 * Registers six subcomponents under the application component and puts each one's builder into the
 * map that AppComponent.getSubcomponentBuilderMap returns. Each @Binds @IntoMap method adds one
 * entry. Its key, from @SubcomponentKey, is the builder class, and its value is a provider of that
 * builder typed as SubcomponentBuilder. Callers then get a builder with
 * getSubcomponentBuilders(SomeComponent.Builder.class) instead of a dedicated accessor per
 * subcomponent.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.common.helper.FollowButtonHelperComponent;
import com.valrario.tipsterpro.common.helper.currency.CurrencyHelperComponent;
import com.valrario.tipsterpro.common.helper.metadata.FeaturesPriceHelperComponent;
import com.valrario.tipsterpro.sync.job.JobScheduleHelperComponent;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivityComponent;
import com.valrario.tipsterpro.ui.user.signin.BaseSignInActivityComponent;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
	AbstractBaseActivityComponent.class,
	FeaturesPriceHelperComponent.class,
	FollowButtonHelperComponent.class,
	CurrencyHelperComponent.class,
	BaseSignInActivityComponent.class,
	JobScheduleHelperComponent.class
})
public abstract class ApplicationBinders {

	// A new subcomponent needs both a listing in the subcomponents array above and a map entry
	// like this one. Dagger fails the build if two entries share the same key.
	@Binds @IntoMap @SubcomponentKey(AbstractBaseActivityComponent.Builder.class)
	public abstract SubcomponentBuilder bindAbstractBaseActivityComponent(AbstractBaseActivityComponent.Builder builder);

	@Binds @IntoMap @SubcomponentKey(FeaturesPriceHelperComponent.Builder.class)
	public abstract SubcomponentBuilder bindFeaturesPriceHelperComponent(FeaturesPriceHelperComponent.Builder builder);

	@Binds @IntoMap @SubcomponentKey(FollowButtonHelperComponent.Builder.class)
	public abstract SubcomponentBuilder bindFollowButtonHelperComponent(FollowButtonHelperComponent.Builder builder);

	@Binds @IntoMap @SubcomponentKey(CurrencyHelperComponent.Builder.class)
	public abstract SubcomponentBuilder bindCurrencyHelperComponent(CurrencyHelperComponent.Builder builder);

	@Binds @IntoMap @SubcomponentKey(BaseSignInActivityComponent.Builder.class)
	public abstract SubcomponentBuilder bindBaseSignInActivitycomponent(BaseSignInActivityComponent.Builder builder);

    // Same key-to-builder entry as the others; only the order of the annotations differs.
    @IntoMap
    @SubcomponentKey(JobScheduleHelperComponent.Builder.class)
    @Binds
    public abstract SubcomponentBuilder bindJobScheduleHelperSubcomponent(JobScheduleHelperComponent.Builder builder);
}
