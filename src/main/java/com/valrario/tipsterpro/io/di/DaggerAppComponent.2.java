package com.valrario.tipsterpro.io.di;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.valrario.tipsterpro.BaseApplication;
import com.valrario.tipsterpro.BaseApplication_MembersInjector;
import com.valrario.tipsterpro.common.helper.FollowButtonHelperComponent;
import com.valrario.tipsterpro.common.helper.currency.CurrencyHelperComponent;
import com.valrario.tipsterpro.common.helper.metadata.FeaturesPriceHelperComponent;
import com.valrario.tipsterpro.io.repository.NoticeRepository;
import com.valrario.tipsterpro.io.ui.EarningDetailActivityBuildersModule_BindEarningDetailSeeAllFragment;
import com.valrario.tipsterpro.io.ui.EarningMainBuildersModule_BindEarningDetailFragment;
import com.valrario.tipsterpro.io.ui.EarningMainBuildersModule_BindPaymentHistoryFragment;
import com.valrario.tipsterpro.io.ui.EarningMainBuildersModule_BindPaymentUpdateEmailLoadingDialogFragment;
import com.valrario.tipsterpro.io.ui.PaymentHistoryActivityBuildersModule_BindPaymentHistorySeeAllFragment;
import com.valrario.tipsterpro.io.viewmodel.ViewModelFactory;
import com.valrario.tipsterpro.messaging.urbanairship.UAIntentReceiver;
import com.valrario.tipsterpro.sync.job.AppJobService;
import com.valrario.tipsterpro.sync.job.AppJobService_MembersInjector;
import com.valrario.tipsterpro.sync.job.JobPreference;
import com.valrario.tipsterpro.sync.job.JobScheduleHelperComponent;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivityComponent;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;
import com.valrario.tipsterpro.ui.earning.detail.EarningDetailActivity;
import com.valrario.tipsterpro.ui.earning.detail.EarningDetailActivity_MembersInjector;
import com.valrario.tipsterpro.ui.earning.detail.EarningDetailFragment;
import com.valrario.tipsterpro.ui.earning.detail.EarningDetailFragment_MembersInjector;
import com.valrario.tipsterpro.ui.earning.detail.EarningDetailSeeAllFragment;
import com.valrario.tipsterpro.ui.earning.dialog.PaymentUpdateEmailLoadingDialogFragment;
import com.valrario.tipsterpro.ui.earning.history.PaymentHistoryActivity;
import com.valrario.tipsterpro.ui.earning.history.PaymentHistoryActivity_MembersInjector;
import com.valrario.tipsterpro.ui.earning.history.PaymentHistoryFragment;
import com.valrario.tipsterpro.ui.earning.history.PaymentHistoryFragment_MembersInjector;
import com.valrario.tipsterpro.ui.earning.history.PaymentHistorySeeAllFragment;
import com.valrario.tipsterpro.ui.user.signin.BaseSignInActivityComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Application-level component. It holds the shared providers, and its nested builder and Impl
 * pairs create one subcomponent per injected receiver, service, activity or fragment instance.
 */
public final class DaggerAppComponent extends AppComponent {
    private Provider<JobScheduleHelperComponent.Builder>
            jobScheduleHelperComponentBuilderProvider;

    private Provider<AbstractBaseActivityComponent.Builder> abstractBaseActivityComponentBuilderProvider;

    private Provider<CurrencyHelperComponent.Builder> currencyHelperComponentBuilderProvider;

    private Provider<FeaturesPriceHelperComponent.Builder>
            featuresPriceHelperComponentBuilderProvider;

    private Provider<FollowButtonHelperComponent.Builder>
            followButtonHelperComponentBuilderProvider;

    private Provider<BaseSignInActivityComponent.Builder> baseSignInActivityComponentBuilderProvider;

    private Provider<JobPreference> provideSyncPreferenceProvider;

    private Provider<NoticeRepository> noticeRepositoryProvider;

    /**
     * Shared by every activity and fragment injection below. Each injection calls get() on it, so
     * whether they share one factory depends on how this provider is built.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Stores the four dispatching injectors on the application. Activities, fragments, receivers
     * and services can be dispatched through the application only after inject(BaseApplication)
     * has run.
     */
    @CanIgnoreReturnValue
    private BaseApplication injectBaseApplication(BaseApplication application) {
        BaseApplication_MembersInjector.injectMDispatchingActivityInjector(application,
                getDispatchingAndroidInjectorOfActivity());
        BaseApplication_MembersInjector.injectMDispatchingFragmentInjector(application,
                getDispatchingAndroidInjectorOfFragment());
        BaseApplication_MembersInjector.injectMDispatchingBroadcastReceiverInjector(application,
                getDispatchingAndroidInjectorOfBroadcastReceiver());
        BaseApplication_MembersInjector.injectMDispatchingServiceInjector(application,
                getDispatchingAndroidInjectorOfService());
        return application;
    }

    // Builder providers of the helper and base subcomponents, keyed by their builder type.
    @Override
    Map<Class<?>, Provider<SubcomponentBuilder>> getSubcomponentBuilders() {
        // The raw Provider casts are needed because Java generics are invariant: a provider of a
        // specific builder type is not a provider of SubcomponentBuilder. The cast removes that
        // compile-time check, so each entry's builder must really be of the value type callers
        // expect. A repeated key makes build() throw IllegalArgumentException.
        return ImmutableMap.<Class<?>, Provider<SubcomponentBuilder>>builder()
                .put(AbstractBaseActivityComponent.Builder.class, (Provider) abstractBaseActivityComponentBuilderProvider)
                .put(BaseSignInActivityComponent.Builder.class, (Provider) baseSignInActivityComponentBuilderProvider)
                .put(CurrencyHelperComponent.Builder.class, (Provider) currencyHelperComponentBuilderProvider)
                .put(FeaturesPriceHelperComponent.Builder.class, (Provider) featuresPriceHelperComponentBuilderProvider)
                .put(FollowButtonHelperComponent.Builder.class, (Provider) followButtonHelperComponentBuilderProvider)
                .put(JobScheduleHelperComponent.Builder.class, (Provider) jobScheduleHelperComponentBuilderProvider)
                .build();
    }

    /**
     * Entry point for the application object. It must be called before anything relies on the
     * application's dispatching injectors.
     */
    @Override
    public void inject(BaseApplication application) {
        injectBaseApplication(application);
    }

    /**
     * A builder is single-use per instance. seedInstance must be called with a non-null receiver
     * before build(), otherwise build() throws IllegalStateException naming the missing class.
     */
    private final class UAIntentReceiverSubcomponentBuilder
            extends BroadcastReceiverModule_BindUAIntentReceiver.UAIntentReceiverSubcomponent.Builder {
        private UAIntentReceiver seedInstance;

        @Override
        public BroadcastReceiverModule_BindUAIntentReceiver.UAIntentReceiverSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(UAIntentReceiver.class.getCanonicalName() + " must be set");
            }
            return new UAIntentReceiverSubcomponentImpl(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null. A null seed therefore
         * fails here rather than later in build().
         */
        @Override
        public void seedInstance(UAIntentReceiver instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class UAIntentReceiverSubcomponentImpl
            implements BroadcastReceiverModule_BindUAIntentReceiver.UAIntentReceiverSubcomponent {
        private UAIntentReceiverSubcomponentImpl(UAIntentReceiverSubcomponentBuilder builder) {
        }

        /**
         * Injecting a UAIntentReceiver sets no members. The receiver still has to be seeded,
         * because build() refuses an unseeded builder.
         */
        @Override
        public void inject(UAIntentReceiver uaIntentReceiver) {
        }
    }
    /**
     * Same contract as the other builders: seed with a non-null service first, or build() throws
     * IllegalStateException.
     */
    private final class AppJobServiceSubcomponentBuilder
            extends ServicesModule_BindAppJobService.AppJobServiceSubcomponent.Builder {
        private AppJobService seedInstance;

        @Override
        public ServicesModule_BindAppJobService.AppJobServiceSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(AppJobService.class.getCanonicalName() + " must be set");
            }
            return new AppJobServiceSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AppJobService instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Each AppJobService gets its own subcomponent. Its members come from the outer component's
     * providers.
     */
    private final class AppJobServiceSubcomponentImpl
            implements ServicesModule_BindAppJobService.AppJobServiceSubcomponent {
        private AppJobServiceSubcomponentImpl(AppJobServiceSubcomponentBuilder builder) {
        }

        @Override
        public void inject(AppJobService appJobService) {
            injectAppJobService(appJobService);
        }

        /**
         * Reads the outer component's providers at injection time rather than at construction.
         * Those fields must therefore be assigned before any AppJobService is injected, and the
         * instance scope depends on how those providers are built.
         */
        @CanIgnoreReturnValue
        private AppJobService injectAppJobService(AppJobService instance) {
            AppJobService_MembersInjector.injectMJobPreference(
                    instance, provideSyncPreferenceProvider.get());
            AppJobService_MembersInjector.injectMNoticeRepository(
                    instance, noticeRepositoryProvider.get());
            return instance;
        }
    }
    /**
     * Seed with the activity before build(). Null is rejected at seeding, and a missing seed is
     * rejected at build.
     */
    private final class PaymentHistoryActivitySubcomponentBuilder
            extends ActivitiesModule_BindPaymentHistoryActivity.PaymentHistoryActivitySubcomponent.Builder {
        private PaymentHistoryActivity seedInstance;

        @Override
        public ActivitiesModule_BindPaymentHistoryActivity.PaymentHistoryActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(PaymentHistoryActivity.class.getCanonicalName() + " must be set");
            }
            return new PaymentHistoryActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PaymentHistoryActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Per-activity subcomponent. It owns the builder provider for the see-all fragment hosted by
     * this activity.
     */
    private final class PaymentHistoryActivitySubcomponentImpl
            implements ActivitiesModule_BindPaymentHistoryActivity.PaymentHistoryActivitySubcomponent {
        private Provider<PaymentHistoryActivityBuildersModule_BindPaymentHistorySeeAllFragment
                .PaymentHistorySeeAllFragmentSubcomponent.Builder>
                paymentHistorySeeAllFragmentSubcomponentBuilderProvider;

        private PaymentHistoryActivitySubcomponentImpl(PaymentHistoryActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * Builds a new dispatching injector on every call. Only the classes keyed in the map below
         * can be injected through it, so a fragment class left out of that map cannot be injected
         * from this activity.
         */
        private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory
                    .newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        private Map<Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            // ImmutableMap.of rejects null values, so this must run only after initialize has
            // assigned the provider field. Built from the constructor onward it is safe, but
            // calling it earlier throws NullPointerException.
            return ImmutableMap
                    .<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                            of(
                    PaymentHistorySeeAllFragment.class, (Provider) paymentHistorySeeAllFragmentSubcomponentBuilderProvider);
        }

        /**
         * Fragment-level builder nested in the activity subcomponent, so it can reach the outer
         * component's providers. It follows the same seed-then-build contract.
         */
        private final class PaymentHistorySeeAllFragmentSubcomponentBuilder
                extends PaymentHistoryActivityBuildersModule_BindPaymentHistorySeeAllFragment
                .PaymentHistorySeeAllFragmentSubcomponent.Builder {
            private PaymentHistorySeeAllFragment seedInstance;

            @Override
            public PaymentHistoryActivityBuildersModule_BindPaymentHistorySeeAllFragment
                    .PaymentHistorySeeAllFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            PaymentHistorySeeAllFragment.class.getCanonicalName() + " must be set");
                }
                return new PaymentHistorySeeAllFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(PaymentHistorySeeAllFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class PaymentHistorySeeAllFragmentSubcomponentImpl
                implements PaymentHistoryActivityBuildersModule_BindPaymentHistorySeeAllFragment
                .PaymentHistorySeeAllFragmentSubcomponent {
            private PaymentHistorySeeAllFragmentSubcomponentImpl(
                    PaymentHistorySeeAllFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(PaymentHistorySeeAllFragment paymentHistorySeeAllFragment) {
                injectPaymentHistorySeeAllFragment(paymentHistorySeeAllFragment);
            }

            /**
             * The see-all fragment gets its factory through the PaymentHistoryFragment injector.
             * It must stay assignable to the type that injector accepts, or this call stops
             * compiling.
             */
            @CanIgnoreReturnValue
            private PaymentHistorySeeAllFragment injectPaymentHistorySeeAllFragment(
                    PaymentHistorySeeAllFragment instance) {
                PaymentHistoryFragment_MembersInjector.injectMViewModelFactory(
                        instance, viewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * Runs from the constructor so the provider field is non-null before any fragment map is
         * built. Each get() hands out a fresh builder, so every fragment gets its own subcomponent
         * and seed instance.
         */
        private void initialize(final PaymentHistoryActivitySubcomponentBuilder builder) {
            this.paymentHistorySeeAllFragmentSubcomponentBuilderProvider =
                    new Provider<PaymentHistoryActivityBuildersModule_BindPaymentHistorySeeAllFragment
                            .PaymentHistorySeeAllFragmentSubcomponent.Builder>() {
                        @Override
                        public PaymentHistoryActivityBuildersModule_BindPaymentHistorySeeAllFragment
                                .PaymentHistorySeeAllFragmentSubcomponent.Builder get() {
                            return new PaymentHistorySeeAllFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(PaymentHistoryActivity paymentHistoryActivity) {
            injectPaymentHistoryActivity(paymentHistoryActivity);
        }

        @CanIgnoreReturnValue
        private PaymentHistoryActivity injectPaymentHistoryActivity(PaymentHistoryActivity instance) {
            // The view model factory goes through the AbstractBaseActivity injector, then the
            // activity gets a fragment injector that knows only the see-all fragment.
            AbstractBaseActivity_MembersInjector.injectMViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            // A new dispatching injector is created for each activity injection, so two activity
            // instances never share one.
            PaymentHistoryActivity_MembersInjector.injectMFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }
    }
    /**
     * Same seed-then-build contract as the other activity builders.
     */
    private final class EarningDetailActivitySubcomponentBuilder
            extends ActivitiesModule_BindEarningDetailActivity.EarningDetailActivitySubcomponent.Builder {
        private EarningDetailActivity seedInstance;

        @Override
        public ActivitiesModule_BindEarningDetailActivity.EarningDetailActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(EarningDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new EarningDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(EarningDetailActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Per-activity subcomponent for the earning detail screen. Its fragment map holds only the
     * see-all fragment.
     */
    private final class EarningDetailActivitySubcomponentImpl
            implements ActivitiesModule_BindEarningDetailActivity.EarningDetailActivitySubcomponent {
        private Provider<EarningDetailActivityBuildersModule_BindEarningDetailSeeAllFragment
                .EarningDetailSeeAllFragmentSubcomponent.Builder>
                earningDetailSeeAllFragmentSubcomponentBuilderProvider;

        private EarningDetailActivitySubcomponentImpl(EarningDetailActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * A fresh dispatching injector per call, limited to the classes keyed in the map below.
         */
        private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory
                    .newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        private Map<Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            // Single-entry map; the value must be non-null, so initialize must have run first.
            return ImmutableMap
                    .<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                            of(
                    EarningDetailSeeAllFragment.class,
                    (Provider) earningDetailSeeAllFragmentSubcomponentBuilderProvider);
        }

        private final class EarningDetailSeeAllFragmentSubcomponentBuilder
                extends EarningDetailActivityBuildersModule_BindEarningDetailSeeAllFragment
                .EarningDetailSeeAllFragmentSubcomponent.Builder {
            private EarningDetailSeeAllFragment seedInstance;

            @Override
            public EarningDetailActivityBuildersModule_BindEarningDetailSeeAllFragment
                    .EarningDetailSeeAllFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            EarningDetailSeeAllFragment.class.getCanonicalName() + " must be set");
                }
                return new EarningDetailSeeAllFragmentSubcomponentImpl(this);
            }

            /**
             * Null is rejected here by checkNotNull, before build() is reached.
             */
            @Override
            public void seedInstance(EarningDetailSeeAllFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class EarningDetailSeeAllFragmentSubcomponentImpl
                implements EarningDetailActivityBuildersModule_BindEarningDetailSeeAllFragment
                .EarningDetailSeeAllFragmentSubcomponent {
            private EarningDetailSeeAllFragmentSubcomponentImpl(
                    EarningDetailSeeAllFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(EarningDetailSeeAllFragment earningDetailSeeAllFragment) {
                injectEarningDetailSeeAllFragment(earningDetailSeeAllFragment);
            }

            /**
             * Uses the EarningDetailFragment injector for the see-all fragment. The see-all type
             * must stay assignable to what that injector accepts.
             */
            @CanIgnoreReturnValue
            private EarningDetailSeeAllFragment injectEarningDetailSeeAllFragment(
                    EarningDetailSeeAllFragment instance) {
                EarningDetailFragment_MembersInjector.injectMViewModelFactory(
                        instance, viewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * Called from the constructor, so the provider field is set before any fragment map is
         * built. get() returns a new builder each time.
         */
        private void initialize(final EarningDetailActivitySubcomponentBuilder builder) {
            this.earningDetailSeeAllFragmentSubcomponentBuilderProvider =
                    new Provider<EarningDetailActivityBuildersModule_BindEarningDetailSeeAllFragment
                            .EarningDetailSeeAllFragmentSubcomponent.Builder>() {
                        @Override
                        public EarningDetailActivityBuildersModule_BindEarningDetailSeeAllFragment
                                .EarningDetailSeeAllFragmentSubcomponent.Builder get() {
                            return new EarningDetailSeeAllFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(EarningDetailActivity earningDetailActivity) {
            injectEarningDetailActivity(earningDetailActivity);
        }

        @CanIgnoreReturnValue
        private EarningDetailActivity injectEarningDetailActivity(EarningDetailActivity instance) {
            // The factory is injected first, then a new fragment injector scoped to this activity
            // is injected.
            AbstractBaseActivity_MembersInjector.injectMViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            EarningDetailActivity_MembersInjector.injectMFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }
    }

    /**
     * Per-activity subcomponent hosting three fragment types. Each has its own builder provider,
     * and the builder classes are looked up in this class's scope.
     */
    private final class EarningActivitySubcomponentImpl
            implements ActivitiesModule_BindEarningActivity.EarningActivitySubcomponent {
        private Provider<EarningMainBuildersModule_BindPaymentHistoryFragment
                .PaymentHistoryFragmentSubcomponent.Builder>
                paymentHistoryFragmentSubcomponentBuilderProvider;

        private Provider<EarningMainBuildersModule_BindEarningDetailFragment
                .EarningDetailFragmentSubcomponent.Builder>
                earningDetailFragmentSubcomponentBuilderProvider;

        private Provider<EarningMainBuildersModule_BindPaymentUpdateEmailLoadingDialogFragment
                .PaymentUpdateEmailLoadingDialogFragmentSubcomponent.Builder>
                paymentUpdateEmailLoadingDialogFragmentSubcomponentBuilderProvider;

        private EarningActivitySubcomponentImpl(EarningActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * Created anew on each call; it dispatches only the three fragment classes in the map
         * below.
         */
        private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory
                    .newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        private Map<Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            // ImmutableMap.of throws IllegalArgumentException on a duplicate key, so each fragment
            // class may appear only once. All three providers must already be assigned by
            // initialize, because a null value throws NullPointerException.
            return ImmutableMap
                    .<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                            of(
                    PaymentHistoryFragment.class,
                    (Provider) paymentHistoryFragmentSubcomponentBuilderProvider,
                    EarningDetailFragment.class,
                    (Provider) earningDetailFragmentSubcomponentBuilderProvider,
                    PaymentUpdateEmailLoadingDialogFragment.class,
                    (Provider) paymentUpdateEmailLoadingDialogFragmentSubcomponentBuilderProvider);
        }

        /**
         * Assigns all three providers before any map is built, because ImmutableMap rejects null
         * values. Each get() returns a new builder per fragment instance.
         */
        private void initialize(final EarningActivitySubcomponentBuilder builder) {
            this.paymentHistoryFragmentSubcomponentBuilderProvider =
                    new Provider<EarningMainBuildersModule_BindPaymentHistoryFragment
                            .PaymentHistoryFragmentSubcomponent.Builder>() {
                        @Override
                        public EarningMainBuildersModule_BindPaymentHistoryFragment
                                .PaymentHistoryFragmentSubcomponent.Builder get() {
                            return new PaymentHistoryFragmentSubcomponentBuilder();
                        }
                    };
            this.earningDetailFragmentSubcomponentBuilderProvider =
                    new Provider<EarningMainBuildersModule_BindEarningDetailFragment
                            .EarningDetailFragmentSubcomponent.Builder>() {
                        @Override
                        public EarningMainBuildersModule_BindEarningDetailFragment
                                .EarningDetailFragmentSubcomponent.Builder get() {
                            return new EarningDetailFragmentSubcomponentBuilder();
                        }
                    };
            this.paymentUpdateEmailLoadingDialogFragmentSubcomponentBuilderProvider =
                    new Provider<EarningMainBuildersModule_BindPaymentUpdateEmailLoadingDialogFragment
                            .PaymentUpdateEmailLoadingDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public EarningMainBuildersModule_BindPaymentUpdateEmailLoadingDialogFragment
                                .PaymentUpdateEmailLoadingDialogFragmentSubcomponent.Builder get() {
                            return new PaymentUpdateEmailLoadingDialogFragmentSubcomponentBuilder();
                        }
                    };
        }

    }
}
