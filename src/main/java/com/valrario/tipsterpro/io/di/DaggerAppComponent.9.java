package com.valrario.tipsterpro.io.di;

import android.app.Application;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.valrario.tipsterpro.common.helper.FollowButtonHelper;
import com.valrario.tipsterpro.common.helper.FollowButtonHelperComponent;
import com.valrario.tipsterpro.common.helper.FollowButtonHelper_MembersInjector;
import com.valrario.tipsterpro.common.helper.currency.CurrencyHelper;
import com.valrario.tipsterpro.common.helper.currency.CurrencyHelperComponent;
import com.valrario.tipsterpro.common.helper.currency.CurrencyHelper_MembersInjector;
import com.valrario.tipsterpro.common.helper.metadata.FeaturesPriceHelper;
import com.valrario.tipsterpro.common.helper.metadata.FeaturesPriceHelperComponent;
import com.valrario.tipsterpro.common.helper.metadata.FeaturesPriceHelper_MembersInjector;
import com.valrario.tipsterpro.db.dao.CurrencyDao;
import com.valrario.tipsterpro.io.repository.UnlockRepository;
import com.valrario.tipsterpro.io.repository.UserRepository;
import com.valrario.tipsterpro.io.ui.main.MainActivityBuildersModule_BindBetMainFragment;
import com.valrario.tipsterpro.io.ui.main.MainActivityBuildersModule_BindBetMatchesFragment;
import com.valrario.tipsterpro.io.ui.main.MainActivityBuildersModule_BindLeaderBoardFragment;
import com.valrario.tipsterpro.io.ui.main.MainActivityBuildersModule_BindTopTipsFragment;
import com.valrario.tipsterpro.io.ui.main.MainActivityBuildersModule_BindUnlockedMatchesFragment;
import com.valrario.tipsterpro.io.ui.main.MainActivityBuildersModule_BindUnlockedPeopleFragment;
import com.valrario.tipsterpro.io.viewmodel.ViewModelFactory;
import com.valrario.tipsterpro.sync.job.JobPreference;
import com.valrario.tipsterpro.sync.job.JobScheduleHelper;
import com.valrario.tipsterpro.sync.job.JobScheduleHelperComponent;
import com.valrario.tipsterpro.sync.job.JobScheduleHelper_MembersInjector;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivityComponent;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;
import com.valrario.tipsterpro.ui.bet.BetMainFragment;
import com.valrario.tipsterpro.ui.bet.BetMatchesFragment;
import com.valrario.tipsterpro.ui.bet.BetMatchesFragment_MembersInjector;
import com.valrario.tipsterpro.ui.leaderboard.LeaderBoardFragment;
import com.valrario.tipsterpro.ui.leaderboard.LeaderBoardFragment_MembersInjector;
import com.valrario.tipsterpro.ui.main.MainActivity;
import com.valrario.tipsterpro.ui.tip.TopTipsFragment;
import com.valrario.tipsterpro.ui.tip.TopTipsFragment_MembersInjector;
import com.valrario.tipsterpro.ui.unlock.UnlockedMatchesFragment;
import com.valrario.tipsterpro.ui.unlock.UnlockedMatchesFragment_MembersInjector;
import com.valrario.tipsterpro.ui.unlock.UnlockedPeopleFragment;
import com.valrario.tipsterpro.ui.unlock.UnlockedPeopleFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.signin.BaseSignInActivity;
import com.valrario.tipsterpro.ui.user.signin.BaseSignInActivityComponent;
import com.valrario.tipsterpro.ui.user.signin.BaseSignInActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root dependency graph of the app. It holds the application-wide providers, and every inner
 * component reads them through DaggerAppComponent.this. Child components therefore share the
 * parent's providers rather than holding their own, which is why all builders except Builder are
 * non-static inner classes.
 */
public final class DaggerAppComponent extends AppComponent {

    private Application application;
    /**
     * Supplies the CurrencyDao that CurrencyHelper receives.
     */
    private Provider<CurrencyDao> provideAreaDaoProvider;
    /**
     * Only JobScheduleHelper consumes this provider.
     */
    private Provider<FirebaseJobDispatcher> provideJobDispatcherProvider;
    /**
     * Only JobScheduleHelper consumes this provider, alongside the job dispatcher.
     */
    private Provider<JobPreference> provideSyncPreferenceProvider;
    /**
     * Feeds both FeaturesPriceHelper and FollowButtonHelper, so a change to the UnlockRepository
     * binding affects both.
     */
    private Provider<UnlockRepository> unlockRepositoryProvider;
    /**
     * Feeds both CurrencyHelper and FollowButtonHelper.
     */
    private Provider<UserRepository> userRepositoryProvider;
    /**
     * Every fragment and activity injector in this class pulls from this single provider.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * This builder is static, unlike the others, because it runs before any DaggerAppComponent
     * exists. The inner builders need an enclosing component instance to reach its providers.
     */
    private static final class Builder implements AppComponent.Builder {

        private AppModule appModule;
        private DatabaseModule databaseModule;
        private Application application;
        private NetworkModule networkModule;
        private PreferenceModule preferenceModule;

        @Override
        public Builder application(Application application) {
            // Preconditions.checkNotNull throws NullPointerException on a null argument, so a null
            // application fails at this call. Never calling the setter at all is caught later by
            // build().
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // Nothing in this class assigns the module fields before build(), so each module is
            // always created here with its no-argument constructor.
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            if (preferenceModule == null) {
                this.preferenceModule = new PreferenceModule();
            }
            // The application is the only input without a fallback. Every module above has a
            // no-argument default, but a missing application makes build() throw
            // IllegalStateException naming the Application class instead of returning a component
            // without it.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerAppComponent(this);
        }
    }

    /**
     * Builder for the MainActivity subcomponent. seedInstance must be called with a non-null
     * activity before build(), or build() throws IllegalStateException.
     */
    private final class MainActivitySubcomponentBuilder
            extends ActivitiesModule_BindMainActivity.MainActivitySubcomponent.Builder {
        private MainActivity seedInstance;

        @Override public ActivitiesModule_BindMainActivity.MainActivitySubcomponent build() {
            // Only a missing seed is rejected here; a null seed was already refused by
            // seedInstance with NullPointerException.
            if (seedInstance == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new MainActivitySubcomponentImpl(this);
        }

        @Override public void seedInstance(MainActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Hosts the builders for the main screen's fragment subcomponents. Nesting them here lets each
     * one reach the app-level view-model factory through DaggerAppComponent.this.
     */
    private final class MainActivitySubcomponentImpl
            implements ActivitiesModule_BindMainActivity.MainActivitySubcomponent {

        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {

        }

        @Override
        public void inject(MainActivity activity) {

        }

        private final class LeaderBoardFragmentSubcomponentImpl
                implements
                    MainActivityBuildersModule_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent {

            private LeaderBoardFragmentSubcomponentImpl(LeaderBoardFragmentSubcomponentBuilder builder) {
            }

            @CanIgnoreReturnValue
            private LeaderBoardFragment injectLeaderBoardFragment(LeaderBoardFragment instance) {
                // Provider.get() is called on every injection, and the subcomponent caches
                // nothing. Whether two fragments receive the same factory object is decided by the
                // provider, not here.
                LeaderBoardFragment_MembersInjector.injectMViewModelFactory(
                    instance,
                    DaggerAppComponent.this.viewModelFactoryProvider.get());
                return instance;
            }

            @Override
            public void inject(LeaderBoardFragment fragment) {
                injectLeaderBoardFragment(fragment);
            }

        }

        private final class BetMatchesFragmentSubcomponentImpl
                implements
                    MainActivityBuildersModule_BindBetMatchesFragment.BetMatchesFragmentSubcomponent {

            private BetMatchesFragmentSubcomponentImpl(BetMatchesFragmentSubcomponentBuilder builder) {
            }

            @CanIgnoreReturnValue
            private BetMatchesFragment injectBetMatchesFragment(BetMatchesFragment instance) {
                // BetMatchesFragment receives only the shared view-model factory; no other member
                // is set here.
                BetMatchesFragment_MembersInjector.injectMViewModelFactory(instance,
                        DaggerAppComponent.this.viewModelFactoryProvider.get());
                return instance;
            }

            @Override
            public void inject(BetMatchesFragment fragment) {
                injectBetMatchesFragment(fragment);
            }

        }

        /**
         * Same contract as the other fragment builders: seed first, then build(). A null seed
         * fails with NullPointerException, and a missing seed fails with IllegalStateException.
         */
        private final class LeaderBoardFragmentSubcomponentBuilder extends
                 MainActivityBuildersModule_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent.Builder {
            private LeaderBoardFragment seedInstance;

            @Override public MainActivityBuildersModule_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent build() {
                // Fails before any subcomponent is created, so a half-built LeaderBoardFragment
                // subcomponent never escapes.
                if (seedInstance == null) {
                    throw new IllegalStateException(LeaderBoardFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new LeaderBoardFragmentSubcomponentImpl(this);
            }

            @Override public void seedInstance(LeaderBoardFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class BetMatchesFragmentSubcomponentBuilder
                extends MainActivityBuildersModule_BindBetMatchesFragment.BetMatchesFragmentSubcomponent.Builder {
            private BetMatchesFragment seedInstance;

            @Override public MainActivityBuildersModule_BindBetMatchesFragment.BetMatchesFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(BetMatchesFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new BetMatchesFragmentSubcomponentImpl(this);
            }

            @Override public void seedInstance(BetMatchesFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class BetMainFragmentSubcomponentImpl
                implements
                    MainActivityBuildersModule_BindBetMainFragment.BetMainFragmentSubcomponent {

            private BetMainFragmentSubcomponentImpl(BetMainFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(BetMainFragment fragment) {

            }

        }

        private final class BetMainFragmentSubcomponentBuilder
                extends MainActivityBuildersModule_BindBetMainFragment.BetMainFragmentSubcomponent.Builder {
            private BetMainFragment seedInstance;

            @Override public MainActivityBuildersModule_BindBetMainFragment.BetMainFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(BetMainFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new BetMainFragmentSubcomponentImpl(this);
            }

            @Override public void seedInstance(BetMainFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class UnlockedPeopleFragmentSubcomponentImpl
                implements
                    MainActivityBuildersModule_BindUnlockedPeopleFragment.UnlockedPeopleFragmentSubcomponent {

            private UnlockedPeopleFragmentSubcomponentImpl(UnlockedPeopleFragmentSubcomponentBuilder builder) {
            }

            @CanIgnoreReturnValue
            private UnlockedPeopleFragment injectUnlockedPeopleFragment(UnlockedPeopleFragment instance) {
                // UnlockedPeopleFragment and UnlockedMatchesFragment are injected the same way,
                // each with one factory field from the shared provider.
                UnlockedPeopleFragment_MembersInjector.injectMViewModelFactory(instance,
                        DaggerAppComponent.this.viewModelFactoryProvider.get());
                return instance;
            }

            @Override
            public void inject(UnlockedPeopleFragment fragment) {
                injectUnlockedPeopleFragment(fragment);
            }

        }

        private final class UnlockedMatchesFragmentSubcomponentImpl
                implements
                    MainActivityBuildersModule_BindUnlockedMatchesFragment.UnlockedMatchesFragmentSubcomponent {

            private UnlockedMatchesFragmentSubcomponentImpl(UnlockedMatchesFragmentSubcomponentBuilder builder) {
            }

            @CanIgnoreReturnValue
            private UnlockedMatchesFragment injectUnlockedMatchesFragment(UnlockedMatchesFragment instance) {
                UnlockedMatchesFragment_MembersInjector.injectMViewModelFactory(
                        instance,
                        DaggerAppComponent.this.viewModelFactoryProvider.get());
                return instance;
            }

            @Override
            public void inject(UnlockedMatchesFragment fragment) {
                injectUnlockedMatchesFragment(fragment);
            }

        }

        private final class UnlockedMatchesFragmentSubcomponentBuilder extends
                 MainActivityBuildersModule_BindUnlockedMatchesFragment.UnlockedMatchesFragmentSubcomponent.Builder {
            private UnlockedMatchesFragment seedInstance;

            @Override public MainActivityBuildersModule_BindUnlockedMatchesFragment.UnlockedMatchesFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(UnlockedMatchesFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new UnlockedMatchesFragmentSubcomponentImpl(this);
            }

            @Override public void seedInstance(UnlockedMatchesFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class TopTipsFragmentSubcomponentImpl
                implements
                    MainActivityBuildersModule_BindTopTipsFragment.TopTipsFragmentSubcomponent {

            private TopTipsFragmentSubcomponentImpl(TopTipsFragmentSubcomponentBuilder builder) {
            }

            @CanIgnoreReturnValue
            private TopTipsFragment injectTopTipsFragment(TopTipsFragment instance) {
                // TopTipsFragment, like the other fragments, takes the factory at inject() time,
                // not when its subcomponent is built.
                TopTipsFragment_MembersInjector.injectMViewModelFactory(instance,
                        DaggerAppComponent.this.viewModelFactoryProvider.get());
                return instance;
            }

            @Override
            public void inject(TopTipsFragment fragment) {
                injectTopTipsFragment(fragment);
            }

        }

        private final class UnlockedPeopleFragmentSubcomponentBuilder extends
                 MainActivityBuildersModule_BindUnlockedPeopleFragment.UnlockedPeopleFragmentSubcomponent.Builder {
            private UnlockedPeopleFragment seedInstance;

            @Override public MainActivityBuildersModule_BindUnlockedPeopleFragment.UnlockedPeopleFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(UnlockedPeopleFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new UnlockedPeopleFragmentSubcomponentImpl(this);
            }

            @Override public void seedInstance(UnlockedPeopleFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class TopTipsFragmentSubcomponentBuilder extends
                 MainActivityBuildersModule_BindTopTipsFragment.TopTipsFragmentSubcomponent.Builder {
            private TopTipsFragment seedInstance;

            @Override public MainActivityBuildersModule_BindTopTipsFragment.TopTipsFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(TopTipsFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new TopTipsFragmentSubcomponentImpl(this);
            }

            @Override public void seedInstance(TopTipsFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }
    }

    /**
     * Takes no seed, so build() always succeeds and can be called any time after the app component
     * exists.
     */
    private final class AbstractBaseActivityComponentBuilder
            implements
                AbstractBaseActivityComponent.Builder {

        @Override
        public AbstractBaseActivityComponent build() {
            return new AbstractBaseActivityComponentImpl(this);
        }
    }

    private final class AbstractBaseActivityComponentImpl
            implements
                AbstractBaseActivityComponent {
        private AbstractBaseActivityComponentImpl(AbstractBaseActivityComponentBuilder builder) {

        }

        /**
         * Only the view-model factory is set here. Subclasses with more injected members, such as
         * BaseSignInActivity, go through their own component so those members are filled too.
         */
        @CanIgnoreReturnValue
        private AbstractBaseActivity injectAbstractBaseActivity(AbstractBaseActivity instance) {
            AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance,
                    DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(AbstractBaseActivity activity) {
            injectAbstractBaseActivity(activity);
        }

    }

    /**
     * Like AbstractBaseActivityComponentBuilder, this builder takes no input and always builds.
     */
    private final class BaseSignInActivityComponentBuilder
            implements
                BaseSignInActivityComponent.Builder {

        @Override
        public BaseSignInActivityComponent build() {
            return new BaseSignInActivityComponentImpl(this);
        }
    }

    private final class BaseSignInActivityComponentImpl
            implements
                BaseSignInActivityComponent {
        private BaseSignInActivityComponentImpl(BaseSignInActivityComponentBuilder builder) {

        }

        @CanIgnoreReturnValue
        private BaseSignInActivity injectBaseSignInActivity(BaseSignInActivity instance) {
            // BaseSignInActivity gets the view-model factory through AbstractBaseActivity's
            // injector, then its own sign-in view model. Keep the first call:
            // inject(BaseSignInActivity) never passes through AbstractBaseActivityComponentImpl,
            // so without it the inherited factory field stays unset on sign-in screens.
            AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance,
                    DaggerAppComponent.this.viewModelFactoryProvider.get());
            BaseSignInActivity_MembersInjector.injectMBaseSignInViewModel(instance,
                    getBaseSignInViewModel());
            return instance;
        }

        @Override
        public void inject(BaseSignInActivity activity) {
            injectBaseSignInActivity(activity);
        }

    }

    /**
     * The helper component builders take no input. A helper can be injected at any point once the
     * app component is built, with no seed object.
     */
    private final class CurrencyHelperComponentBuilder implements CurrencyHelperComponent.Builder {

        @Override
        public CurrencyHelperComponent build() {
            return new CurrencyHelperComponentImpl(this);
        }
    }

    private final class CurrencyHelperComponentImpl implements CurrencyHelperComponent {
        private CurrencyHelperComponentImpl(CurrencyHelperComponentBuilder builder) {

        }

        @CanIgnoreReturnValue
        private CurrencyHelper injectCurrencyHelper(CurrencyHelper instance) {
            // CurrencyHelper gets two fields, the user repository and the currency DAO, both from
            // app-level providers.
            CurrencyHelper_MembersInjector.injectMUserRepository(instance,
                    DaggerAppComponent.this.userRepositoryProvider.get());
            CurrencyHelper_MembersInjector.injectMCurrencyDao(instance,
                    DaggerAppComponent.this.provideAreaDaoProvider.get());
            return instance;
        }

        @Override
        public void inject(CurrencyHelper helper) {
            injectCurrencyHelper(helper);
        }

    }

    private final class FeaturesPriceHelperComponentBuilder
            implements
                FeaturesPriceHelperComponent.Builder {

        @Override
        public FeaturesPriceHelperComponent build() {
            return new FeaturesPriceHelperComponentImpl(this);
        }
    }

    private final class FeaturesPriceHelperComponentImpl
            implements
                FeaturesPriceHelperComponent {
        private FeaturesPriceHelperComponentImpl(FeaturesPriceHelperComponentBuilder builder) {

        }

        @CanIgnoreReturnValue
        private FeaturesPriceHelper injectFeaturesPriceHelper(FeaturesPriceHelper instance) {
            // FeaturesPriceHelper needs only the unlock repository.
            FeaturesPriceHelper_MembersInjector.injectMUnlockRepository(instance,
                    DaggerAppComponent.this.unlockRepositoryProvider.get());
            return instance;
        }

        @Override
        public void inject(FeaturesPriceHelper helper) {
            injectFeaturesPriceHelper(helper);
        }

    }

    private final class FollowButtonHelperComponentBuilder
            implements
                FollowButtonHelperComponent.Builder {

        @Override
        public FollowButtonHelperComponent build() {
            return new FollowButtonHelperComponentImpl(this);
        }
    }

    private final class FollowButtonHelperComponentImpl
            implements
                FollowButtonHelperComponent {
        private FollowButtonHelperComponentImpl(FollowButtonHelperComponentBuilder builder) {

        }

        @CanIgnoreReturnValue
        private FollowButtonHelper injectFollowButtonHelper(FollowButtonHelper instance) {
            // FollowButtonHelper takes both repositories, so it depends on the user and unlock
            // bindings together.
            FollowButtonHelper_MembersInjector.injectMUserRepository(instance,
                    DaggerAppComponent.this.userRepositoryProvider.get());
            FollowButtonHelper_MembersInjector.injectMUnlockRepository(instance,
                    DaggerAppComponent.this.unlockRepositoryProvider.get());
            return instance;
        }

        @Override
        public void inject(FollowButtonHelper helper) {
            injectFollowButtonHelper(helper);
        }

    }

    private final class JobScheduleHelperComponentBuilder
            implements
                JobScheduleHelperComponent.Builder {

        @Override
        public JobScheduleHelperComponent build() {
            return new JobScheduleHelperComponentImpl(this);
        }
    }

    private final class JobScheduleHelperComponentImpl
            implements
                JobScheduleHelperComponent {
        private JobScheduleHelperComponentImpl(JobScheduleHelperComponentBuilder builder) {

        }

        @CanIgnoreReturnValue
        private JobScheduleHelper injectJobScheduleHelper(JobScheduleHelper instance) {
            // JobScheduleHelper gets the sync preference and the FirebaseJobDispatcher. These are
            // the only two consumers of those providers in this class.
            JobScheduleHelper_MembersInjector.injectMSyncPreference(instance,
                    DaggerAppComponent.this.provideSyncPreferenceProvider.get());
            JobScheduleHelper_MembersInjector.injectMJobDispatcher(instance,
                    DaggerAppComponent.this.provideJobDispatcherProvider.get());
            return instance;
        }

        @Override
        public void inject(JobScheduleHelper helper) {
            injectJobScheduleHelper(helper);
        }

    }

}
