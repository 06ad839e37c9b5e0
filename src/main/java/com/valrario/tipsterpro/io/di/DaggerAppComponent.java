package com.valrario.tipsterpro.io.di;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.google.gson.Gson;
import com.valrario.tipsterpro.common.helper.FollowButtonHelperComponent;
import com.valrario.tipsterpro.common.helper.currency.CurrencyHelperComponent;
import com.valrario.tipsterpro.common.helper.metadata.FeaturesPriceHelperComponent;
import com.valrario.tipsterpro.db.AppDatabase;
import com.valrario.tipsterpro.db.dao.CurrencyDao;
import com.valrario.tipsterpro.io.api.AccountService;
import com.valrario.tipsterpro.io.api.FirebaseService;
import com.valrario.tipsterpro.io.api.LeaderBoardService;
import com.valrario.tipsterpro.io.api.MatchService;
import com.valrario.tipsterpro.io.api.NoticeService;
import com.valrario.tipsterpro.io.api.ShopService;
import com.valrario.tipsterpro.io.repository.AccountRepository;
import com.valrario.tipsterpro.io.repository.AccountRepository_Factory;
import com.valrario.tipsterpro.io.repository.FirebaseRepository;
import com.valrario.tipsterpro.io.repository.FirebaseRepository_Factory;
import com.valrario.tipsterpro.io.repository.LeaderBoardRepository;
import com.valrario.tipsterpro.io.repository.LeaderBoardRepository_Factory;
import com.valrario.tipsterpro.io.repository.MatchRepository;
import com.valrario.tipsterpro.io.repository.MatchRepository_Factory;
import com.valrario.tipsterpro.io.repository.NoticeRepository;
import com.valrario.tipsterpro.io.repository.NoticeRepository_Factory;
import com.valrario.tipsterpro.io.repository.ShopRepository_Factory;
import com.valrario.tipsterpro.io.repository.UnlockRepository_Factory;
import com.valrario.tipsterpro.io.repository.UserRepository_Factory;
import com.valrario.tipsterpro.io.repository.UserUpdateProfilePictureRepository_Factory;
import com.valrario.tipsterpro.io.viewmodel.ViewModelFactory_Factory;
import com.valrario.tipsterpro.sync.job.JobScheduleHelperComponent;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivityComponent;
import com.valrario.tipsterpro.ui.bet.BetMatchesViewModel;
import com.valrario.tipsterpro.ui.bet.BetMatchesViewModel_Factory;
import com.valrario.tipsterpro.ui.earning.EarningMainViewModel;
import com.valrario.tipsterpro.ui.earning.EarningMainViewModel_Factory;
import com.valrario.tipsterpro.ui.earning.detail.EarningDetailViewModel;
import com.valrario.tipsterpro.ui.earning.detail.EarningDetailViewModel_Factory;
import com.valrario.tipsterpro.ui.earning.dialog.PaymentUpdateEmailViewModel;
import com.valrario.tipsterpro.ui.earning.dialog.PaymentUpdateEmailViewModel_Factory;
import com.valrario.tipsterpro.ui.earning.history.PaymentHistoryViewModel;
import com.valrario.tipsterpro.ui.earning.history.PaymentHistoryViewModel_Factory;
import com.valrario.tipsterpro.ui.follow.FollowViewModel;
import com.valrario.tipsterpro.ui.follow.FollowViewModel_Factory;
import com.valrario.tipsterpro.ui.leaderboard.LeaderBordViewModel;
import com.valrario.tipsterpro.ui.leaderboard.LeaderBordViewModel_Factory;
import com.valrario.tipsterpro.ui.match.BetMatchDialogViewModel;
import com.valrario.tipsterpro.ui.match.BetMatchDialogViewModel_Factory;
import com.valrario.tipsterpro.ui.match.MatchBettingViewModel;
import com.valrario.tipsterpro.ui.match.MatchBettingViewModel_Factory;
import com.valrario.tipsterpro.ui.match.MatchMetadataViewModel;
import com.valrario.tipsterpro.ui.match.MatchMetadataViewModel_Factory;
import com.valrario.tipsterpro.ui.match.MatchOddsViewModel;
import com.valrario.tipsterpro.ui.match.MatchOddsViewModel_Factory;
import com.valrario.tipsterpro.ui.match.MatchOverviewViewModel;
import com.valrario.tipsterpro.ui.match.MatchOverviewViewModel_Factory;
import com.valrario.tipsterpro.ui.notice.NoticeViewModel;
import com.valrario.tipsterpro.ui.notice.NoticeViewModel_Factory;
import com.valrario.tipsterpro.ui.shop.PurchaseDiamondViewModel;
import com.valrario.tipsterpro.ui.shop.PurchaseDiamondViewModel_Factory;
import com.valrario.tipsterpro.ui.shop.ShopViewModel;
import com.valrario.tipsterpro.ui.shop.ShopViewModel_Factory;
import com.valrario.tipsterpro.ui.shorten.ShortenUrlViewModel;
import com.valrario.tipsterpro.ui.shorten.ShortenUrlViewModel_Factory;
import com.valrario.tipsterpro.ui.tip.TopTipsViewModel;
import com.valrario.tipsterpro.ui.tip.TopTipsViewModel_Factory;
import com.valrario.tipsterpro.ui.tip.list.TipsListViewModel;
import com.valrario.tipsterpro.ui.tip.list.TipsListViewModel_Factory;
import com.valrario.tipsterpro.ui.unlock.UnlockTipViewModel;
import com.valrario.tipsterpro.ui.unlock.UnlockTipViewModel_Factory;
import com.valrario.tipsterpro.ui.unlock.UnlockedMatchViewModel;
import com.valrario.tipsterpro.ui.unlock.UnlockedMatchViewModel_Factory;
import com.valrario.tipsterpro.ui.unlock.UnlockedPeopleViewModel;
import com.valrario.tipsterpro.ui.unlock.UnlockedPeopleViewModel_Factory;
import com.valrario.tipsterpro.ui.user.DailyLoginViewModel;
import com.valrario.tipsterpro.ui.user.DailyLoginViewModel_Factory;
import com.valrario.tipsterpro.ui.user.EditUserViewModel;
import com.valrario.tipsterpro.ui.user.EditUserViewModel_Factory;
import com.valrario.tipsterpro.ui.user.UserActionViewModel;
import com.valrario.tipsterpro.ui.user.UserActionViewModel_Factory;
import com.valrario.tipsterpro.ui.user.UserPredictionViewModel;
import com.valrario.tipsterpro.ui.user.UserPredictionViewModel_Factory;
import com.valrario.tipsterpro.ui.user.UserViewModel;
import com.valrario.tipsterpro.ui.user.UserViewModel_Factory;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateDisplayNameViewModel;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateDisplayNameViewModel_Factory;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateEmailViewModel;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateEmailViewModel_Factory;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdatePasswordViewModel;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdatePasswordViewModel_Factory;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureFromUriLoadingViewModel;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureFromUriLoadingViewModel_Factory;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureLoadingViewModel;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureLoadingViewModel_Factory;
import com.valrario.tipsterpro.ui.user.forgotpass.ForgotPasswordViewModel;
import com.valrario.tipsterpro.ui.user.forgotpass.ForgotPasswordViewModel_Factory;
import com.valrario.tipsterpro.ui.user.register.RegisterViewModel;
import com.valrario.tipsterpro.ui.user.register.RegisterViewModel_Factory;
import com.valrario.tipsterpro.ui.user.signin.BaseSignInActivityComponent;
import com.valrario.tipsterpro.ui.user.signin.BaseSignInViewModel;
import com.valrario.tipsterpro.ui.user.signin.BaseSignInViewModel_Factory;
import com.valrario.tipsterpro.ui.user.signin.SignInViewModel;
import com.valrario.tipsterpro.ui.user.signin.SignInViewModel_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root dependency graph behind AppComponent. Every field below is a Provider or factory set once
 * in initialize(), and the fields are never reassigned after that. Anything wrapped in DoubleCheck
 * is created once per component instance, so one DaggerAppComponent means one Retrofit, one
 * database and one copy of each repository.
 */
public final class DaggerAppComponent extends AppComponent {

    private Provider<Application> applicationProvider;

    private Provider<MatchService> provideMatchServiceProvider;

    private Provider<MatchRepository> matchRepositoryProvider;

    private BetMatchesViewModel_Factory betMatchesViewModelProvider;

    private Provider<LeaderBoardService> provideLeaderBoardServiceProvider;

    private Provider<LeaderBoardRepository> leaderBoardRepositoryProvider;

    private LeaderBordViewModel_Factory leaderBordViewModelProvider;

    private Provider<NoticeService> provideNoticeServiceProvider;

    private Provider<NoticeRepository> noticeRepositoryProvider;

    private NoticeViewModel_Factory noticeViewModelProvider;

    private MatchMetadataViewModel_Factory matchMetadataViewModelProvider;

    private MatchOverviewViewModel_Factory matchOverviewViewModelProvider;

    private MatchOddsViewModel_Factory matchOddsViewModelProvider;

    private MatchBettingViewModel_Factory matchBettingViewModelProvider;

    private BetMatchDialogViewModel_Factory betMatchDialogViewModelProvider;

    private FollowViewModel_Factory followViewModelProvider;

    private DailyLoginViewModel_Factory dailyLoginViewModelProvider;

    private Provider<ShopService> provideShopServiceProvider;

    private EarningMainViewModel_Factory earningMainViewModelProvider;

    private PaymentHistoryViewModel_Factory paymentHistoryViewModelProvider;

    private EarningDetailViewModel_Factory earningDetailViewModelProvider;

    private PaymentUpdateEmailViewModel_Factory paymentUpdateEmailViewModelProvider;

    private Provider<AccountService> provideAccountServiceProvider;

    private Provider<AccountRepository> accountRepositoryProvider;

    private BaseSignInViewModel_Factory baseSignInViewModelProvider;

    private ForgotPasswordViewModel_Factory forgotPasswordViewModelProvider;

    private Provider<FirebaseService> provideFirebaseServiceProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    /**
     * Map from view model class to its provider, used by the shared view model factory. It is
     * filled once in initialize().
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<AppDatabase> provideDatabaseProvider;

    private Provider<CurrencyDao> provideAreaDaoProvider;

    private Provider<FirebaseJobDispatcher> provideJobDispatcherProvider;

    /**
     * Builders for child components. Each get() yields a new builder, and a builder must be given
     * its bound instance before build().
     */
    private Provider<AbstractBaseActivityComponent.Builder> abstractBaseActivityComponentBuilderProvider;

    private Provider<ActivitiesModule_BindMainActivity.MainActivitySubcomponent.Builder>
            mainActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_BindMatchActivity.MatchActivitySubcomponent.Builder>
            matchActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_BindEditUserActivity.EditUserActivitySubcomponent.Builder>
            editUserActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_BindNoticeListActivity.NoticeListActivitySubcomponent.Builder>
            noticeListActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Builder>
            forgotPasswordActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_BindFollowActivity.FollowActivitySubcomponent.Builder>
            followActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_BindEarningActivity.EarningActivitySubcomponent.Builder>
            earningActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_BindEarningDetailActivity.EarningDetailActivitySubcomponent
            .Builder> earningDetailActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_BindPaymentHistoryActivity.PaymentHistoryActivitySubcomponent
            .Builder> paymentHistoryActivitySubcomponentBuilderProvider;

    private Provider<CurrencyHelperComponent.Builder> currencyHelperComponentBuilderProvider;

    private Provider<FeaturesPriceHelperComponent.Builder>
            featuresPriceHelperComponentBuilderProvider;

    private Provider<FollowButtonHelperComponent.Builder> followButtonHelperComponentBuilderProvider;

    private Provider<JobScheduleHelperComponent.Builder> jobScheduleHelperComponentBuilderProvider;

    private Provider<BaseSignInActivityComponent.Builder>
            baseSignInActivityComponentBuilderProvider;

    /**
     * Same object that applicationProvider serves.
     */
    private Application application;

    private  Provider<ServicesModule_BindAppJobService.AppJobServiceSubcomponent.Builder>
            appJobServiceSubcomponentBuilderProvider;

    private Provider<Context> bindContextProvider;

    /**
     * Shared by Retrofit and the profile-picture service, so there is one HTTP client per
     * component.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private EditUserViewModel_Factory editUserViewModelProvider;

    /**
     * Order matters throughout this method. Each create(...) call reads the provider fields at the
     * moment it runs and keeps those references. A provider must therefore be assigned before any
     * later line passes it on. Moving a line above its dependency would capture a null field.
     */
    private void initialize(final Builder builder) {

        // The subcomponent builder providers depend on no other field, so they can be set up
        // first. None is wrapped in DoubleCheck, so every get() returns a fresh builder. Two
        // activities injected at the same time never share builder state.
        this.abstractBaseActivityComponentBuilderProvider =
                new Provider<AbstractBaseActivityComponent.Builder>() {
            @Override
            public AbstractBaseActivityComponent.Builder get() {
                return new AbstractBaseActivityComponentBuilder();
            }
        };
        this.baseSignInActivityComponentBuilderProvider =
                new Provider<BaseSignInActivityComponent.Builder>() {
            @Override
            public BaseSignInActivityComponent.Builder get() {
                return new BaseSignInActivityComponentBuilder();
            }
        };
        this.currencyHelperComponentBuilderProvider =
                new Provider<CurrencyHelperComponent.Builder>() {
            @Override
            public CurrencyHelperComponent.Builder get() {
                return new CurrencyHelperComponentBuilder();
            }
        };
        this.featuresPriceHelperComponentBuilderProvider =
                new Provider<FeaturesPriceHelperComponent.Builder>() {
            @Override
            public FeaturesPriceHelperComponent.Builder get() {
                return new FeaturesPriceHelperComponentBuilder();
            }
        };
        this.followButtonHelperComponentBuilderProvider =
                new Provider<FollowButtonHelperComponent.Builder>() {
            @Override
            public FollowButtonHelperComponent.Builder get() {
                return new FollowButtonHelperComponentBuilder();
            }
        };
        this.jobScheduleHelperComponentBuilderProvider =
                new Provider<JobScheduleHelperComponent.Builder>() {
            @Override
            public JobScheduleHelperComponent.Builder get() {
                return new JobScheduleHelperComponentBuilder();
            }
        };
        // Per-activity subcomponents follow the same pattern. Each get() hands back a new, empty
        // builder, and each caller binds its own activity instance into it.
        this.mainActivitySubcomponentBuilderProvider =
                new Provider<ActivitiesModule_BindMainActivity.MainActivitySubcomponent.Builder>() {
            @Override
            public ActivitiesModule_BindMainActivity.MainActivitySubcomponent.Builder get() {
                return new MainActivitySubcomponentBuilder();
            }
        };
        this.matchActivitySubcomponentBuilderProvider =
                new Provider<ActivitiesModule_BindMatchActivity.MatchActivitySubcomponent.Builder>() {
            @Override
            public ActivitiesModule_BindMatchActivity.MatchActivitySubcomponent.Builder get() {
                return new MatchActivitySubcomponentBuilder();
            }
        };
        this.settingsActivitySubcomponentBuilderProvider =
                new Provider<ActivitiesModule_BindSettingsActivity.SettingsActivitySubcomponent.Builder>() {
            @Override
            public ActivitiesModule_BindSettingsActivity.SettingsActivitySubcomponent.Builder get() {
                return new SettingsActivitySubcomponentBuilder();
            }
        };
        this.userActivitySubcomponentBuilderProvider =
                new Provider<ActivitiesModule_BindUserActivity.UserActivitySubcomponent.Builder>() {
            @Override
            public ActivitiesModule_BindUserActivity.UserActivitySubcomponent.Builder get() {
                return new UserActivitySubcomponentBuilder();
            }
        };
        this.editUserActivitySubcomponentBuilderProvider =
                new Provider<ActivitiesModule_BindEditUserActivity.EditUserActivitySubcomponent.Builder>() {
            @Override
            public ActivitiesModule_BindEditUserActivity.EditUserActivitySubcomponent.Builder get() {
                return new EditUserActivitySubcomponentBuilder();
            }
        };
        this.noticeListActivitySubcomponentBuilderProvider =
                new Provider<ActivitiesModule_BindNoticeListActivity.NoticeListActivitySubcomponent.Builder>() {
            @Override
            public ActivitiesModule_BindNoticeListActivity.NoticeListActivitySubcomponent.Builder get() {
                return new NoticeListActivitySubcomponentBuilder();
            }
        };
        this.seeStatementActivitySubcomponentBuilderProvider =
                new Provider<ActivitiesModule_BindSeeStatementActivity.SeeStatementActivitySubcomponent.Builder>() {
            @Override
            public ActivitiesModule_BindSeeStatementActivity.SeeStatementActivitySubcomponent.Builder get() {
                return new SeeStatementActivitySubcomponentBuilder();
            }
        };
        this.signInActivitySubcomponentBuilderProvider =
                new Provider<ActivitiesModule_BindSignInActivity.SignInActivitySubcomponent.Builder>() {
            @Override
            public ActivitiesModule_BindSignInActivity.SignInActivitySubcomponent.Builder get() {
                return new SignInActivitySubcomponentBuilder();
            }
        };
        this.registerActivitySubcomponentBuilderProvider =
                new Provider<ActivitiesModule_BindRegisterActivity.RegisterActivitySubcomponent.Builder>() {
            @Override
            public ActivitiesModule_BindRegisterActivity.RegisterActivitySubcomponent.Builder get() {
                return new RegisterActivitySubcomponentBuilder();
            }
        };
        this.forgotPasswordActivitySubcomponentBuilderProvider =
                new Provider<ActivitiesModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Builder>() {
            @Override
            public ActivitiesModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Builder get() {
                return new ForgotPasswordActivitySubcomponentBuilder();
            }
        };
        this.followActivitySubcomponentBuilderProvider =
                new Provider<ActivitiesModule_BindFollowActivity.FollowActivitySubcomponent.Builder>() {
            @Override
            public ActivitiesModule_BindFollowActivity.FollowActivitySubcomponent.Builder get() {
                return new FollowActivitySubcomponentBuilder();
            }
        };
        this.tipsListActivitySubcomponentBuilderProvider =
                new Provider<ActivitiesModule_BindTipsListActivity.TipsListActivitySubcomponent.Builder>() {
            @Override
            public ActivitiesModule_BindTipsListActivity.TipsListActivitySubcomponent.Builder get() {
                return new TipsListActivitySubcomponentBuilder();
            }
        };
        this.shopActivitySubcomponentBuilderProvider =
                new Provider<ActivitiesModule_BindShopActivity.ShopActivitySubcomponent.Builder>() {
            @Override
            public ActivitiesModule_BindShopActivity.ShopActivitySubcomponent.Builder get() {
                return new ShopActivitySubcomponentBuilder();
            }
        };
        this.earningActivitySubcomponentBuilderProvider =
                new Provider<ActivitiesModule_BindEarningActivity.EarningActivitySubcomponent.Builder>() {
            @Override
            public ActivitiesModule_BindEarningActivity.EarningActivitySubcomponent.Builder get() {
                return new EarningActivitySubcomponentBuilder();
            }
        };
        this.earningDetailActivitySubcomponentBuilderProvider =
                new Provider<ActivitiesModule_BindEarningDetailActivity.EarningDetailActivitySubcomponent.Builder>() {
            @Override
            public ActivitiesModule_BindEarningDetailActivity.EarningDetailActivitySubcomponent.Builder get() {
                return new EarningDetailActivitySubcomponentBuilder();
            }
        };
        this.paymentHistoryActivitySubcomponentBuilderProvider =
                new Provider<ActivitiesModule_BindPaymentHistoryActivity.PaymentHistoryActivitySubcomponent.Builder>() {
            @Override
            public ActivitiesModule_BindPaymentHistoryActivity.PaymentHistoryActivitySubcomponent.Builder get() {
                return new PaymentHistoryActivitySubcomponentBuilder();
            }
        };
        // Broadcast receivers and services get their own subcomponent builders in the same way as
        // activities, and these are also not memoized.
        this.uAIntentReceiverSubcomponentBuilderProvider =
                new Provider<BroadcastReceiverModule_BindUAIntentReceiver.UAIntentReceiverSubcomponent.Builder>() {
            @Override
            public BroadcastReceiverModule_BindUAIntentReceiver.UAIntentReceiverSubcomponent.Builder get() {
                return new UAIntentReceiverSubcomponentBuilder();
            }
        };
        this.appJobServiceSubcomponentBuilderProvider =
                new Provider<ServicesModule_BindAppJobService.AppJobServiceSubcomponent.Builder>() {
            @Override
            public ServicesModule_BindAppJobService.AppJobServiceSubcomponent.Builder get() {
                return new AppJobServiceSubcomponentBuilder();
            }
        };
        // The Application passed to the Builder is served unchanged on every get(). Most view
        // model factories and the database use this provider.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // Context is bound to the same Application object, so any Context injected here is
        // application-scoped, not an activity. Holding it beyond an activity's lifetime leaks
        // nothing.
        this.bindContextProvider = DoubleCheck.provider(applicationProvider);
        // One OkHttpClient is shared by the whole component. Retrofit and the profile-picture
        // service below both receive this provider, so they use the same client and its connection
        // pool.
        this.provideOkHttpClientProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideOkHttpClientFactory.create(
                                builder.networkModule, bindContextProvider));
        // Single Gson instance, handed to Retrofit as its converter source. It must be assigned
        // before provideRetrofitProvider, which captures it.
        this.provideGsonProvider =
                DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
        // Retrofit needs the Context, OkHttp and Gson providers, so all three must already be
        // assigned. DoubleCheck makes this the only Retrofit instance. Every NetworkModule service
        // below is built from it.
        this.provideRetrofitProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideRetrofitFactory.create(
                                builder.networkModule,
                                bindContextProvider,
                                provideOkHttpClientProvider,
                                provideGsonProvider));
        // Service and repository providers are all DoubleCheck-wrapped. Each is created lazily on
        // its first get() and then reused, and the double-checked lock means concurrent first
        // calls still yield one instance.
        this.provideUnlockServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideUnlockServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));
        // One UnlockRepository backs UnlockedPeople, UnlockedMatch, UserAction and UnlockTip view
        // models, so state held inside it is shared by all four.
        this.unlockRepositoryProvider =
                DoubleCheck.provider(
                        UnlockRepository_Factory.create(provideUnlockServiceProvider));
        // View model factories are not memoized. Each get() builds a new view model, and keeping
        // one across configuration changes is left to the ViewModel machinery that calls the
        // factory.
        this.unlockedPeopleViewModelProvider =
                UnlockedPeopleViewModel_Factory.create(
                        applicationProvider, unlockRepositoryProvider);
        this.unlockedMatchViewModelProvider =
                UnlockedMatchViewModel_Factory.create(
                        applicationProvider, unlockRepositoryProvider);
        // The user service is created from the shared Retrofit like the other services.
        this.provideUserServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideUserServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));
        // This single UserRepository is shared by thirteen view models, from EditUser through the
        // UserUpdate dialogs and the earning screens. A change to its lifetime affects all of
        // them.
        this.userRepositoryProvider =
                DoubleCheck.provider(UserRepository_Factory.create(provideUserServiceProvider));
        // EditUserViewModel depends only on the Application and the user repository.
        this.editUserViewModelProvider =
                EditUserViewModel_Factory.create(
                        applicationProvider, userRepositoryProvider);
        // The match service comes from the shared Retrofit. It is assigned before
        // matchRepositoryProvider, which captures it.
        this.provideMatchServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideMatchServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));
        // The one MatchRepository serves eight view models: BetMatches, MatchMetadata,
        // MatchOverview, MatchOdds, MatchBetting, BetMatchDialog, TopTips and TipsList.
        this.matchRepositoryProvider =
                DoubleCheck.provider(MatchRepository_Factory.create(provideMatchServiceProvider));
        this.betMatchesViewModelProvider =
                BetMatchesViewModel_Factory.create(
                        applicationProvider, matchRepositoryProvider);
        // The leaderboard service and repository feed only LeaderBordViewModel.
        this.provideLeaderBoardServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideLeaderBoardServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));
        this.leaderBoardRepositoryProvider =
                DoubleCheck.provider(
                        LeaderBoardRepository_Factory.create(provideLeaderBoardServiceProvider));
        this.leaderBordViewModelProvider =
                LeaderBordViewModel_Factory.create(
                        applicationProvider, leaderBoardRepositoryProvider);
        // The notice service and repository feed only NoticeViewModel.
        this.provideNoticeServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideNoticeServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));
        this.noticeRepositoryProvider =
                DoubleCheck.provider(NoticeRepository_Factory.create(provideNoticeServiceProvider));
        this.noticeViewModelProvider =
                NoticeViewModel_Factory.create(applicationProvider, noticeRepositoryProvider);
        // These match screens reuse matchRepositoryProvider, which was assigned above. None of
        // them creates a repository of its own.
        this.matchMetadataViewModelProvider =
                MatchMetadataViewModel_Factory.create(
                        applicationProvider, matchRepositoryProvider);
        this.matchOverviewViewModelProvider =
                MatchOverviewViewModel_Factory.create(
                        applicationProvider, matchRepositoryProvider);
        this.matchOddsViewModelProvider =
                MatchOddsViewModel_Factory.create(applicationProvider, matchRepositoryProvider);
        this.matchBettingViewModelProvider =
                MatchBettingViewModel_Factory.create(
                        applicationProvider, matchRepositoryProvider);
        this.betMatchDialogViewModelProvider =
                BetMatchDialogViewModel_Factory.create(
                        applicationProvider, matchRepositoryProvider);
        this.userViewModelProvider =
                UserViewModel_Factory.create(applicationProvider, userRepositoryProvider);
        // UserActionViewModel is the only view model here with two repositories. Both user and
        // unlock providers must be assigned before this line.
        this.userActionViewModelProvider =
                UserActionViewModel_Factory.create(
                        applicationProvider, userRepositoryProvider, unlockRepositoryProvider);
        this.userPredictionViewModelProvider =
                UserPredictionViewModel_Factory.create(
                        applicationProvider, userRepositoryProvider);
        this.unlockTipViewModelProvider =
                UnlockTipViewModel_Factory.create(applicationProvider, unlockRepositoryProvider);
        this.followViewModelProvider =
                FollowViewModel_Factory.create(applicationProvider, userRepositoryProvider);
        this.dailyLoginViewModelProvider =
                DailyLoginViewModel_Factory.create(applicationProvider, userRepositoryProvider);
        this.topTipsViewModelProvider =
                TopTipsViewModel_Factory.create(applicationProvider, matchRepositoryProvider);
        this.tipsListViewModelProvider =
                TipsListViewModel_Factory.create(applicationProvider, matchRepositoryProvider);
        // The shop service and repository are shared by ShopViewModel and
        // PurchaseDiamondViewModel.
        this.provideShopServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideShopServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));
        this.shopRepositoryProvider =
                DoubleCheck.provider(ShopRepository_Factory.create(provideShopServiceProvider));
        this.shopViewModelProvider =
                ShopViewModel_Factory.create(applicationProvider, shopRepositoryProvider);
        this.purchaseDiamondViewModelProvider =
                PurchaseDiamondViewModel_Factory.create(
                        applicationProvider, shopRepositoryProvider);
        // The earning and payment view models all read through the shared user repository rather
        // than a separate one.
        this.earningMainViewModelProvider =
                EarningMainViewModel_Factory.create(applicationProvider, userRepositoryProvider);
        this.paymentHistoryViewModelProvider =
                PaymentHistoryViewModel_Factory.create(
                        applicationProvider, userRepositoryProvider);
        this.earningDetailViewModelProvider =
                EarningDetailViewModel_Factory.create(applicationProvider, userRepositoryProvider);
        this.paymentUpdateEmailViewModelProvider =
                PaymentUpdateEmailViewModel_Factory.create(
                        applicationProvider, userRepositoryProvider);
        // The account service and repository back all four sign-in related view models:
        // BaseSignIn, SignIn, Register and ForgotPassword.
        this.provideAccountServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideAccountServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));
        this.accountRepositoryProvider =
                DoubleCheck.provider(
                        AccountRepository_Factory.create(provideAccountServiceProvider));
        this.baseSignInViewModelProvider =
                BaseSignInViewModel_Factory.create(
                        applicationProvider, accountRepositoryProvider);
        this.signInViewModelProvider =
                SignInViewModel_Factory.create(applicationProvider, accountRepositoryProvider);
        this.registerViewModelProvider =
                RegisterViewModel_Factory.create(applicationProvider, accountRepositoryProvider);
        this.forgotPasswordViewModelProvider =
                ForgotPasswordViewModel_Factory.create(
                        applicationProvider, accountRepositoryProvider);
        // The Firebase service and repository currently feed only ShortenUrlViewModel.
        this.provideFirebaseServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideFirebaseServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));
        this.firebaseRepositoryProvider =
                DoubleCheck.provider(
                        FirebaseRepository_Factory.create(provideFirebaseServiceProvider));
        this.shortenUrlViewModelProvider =
                ShortenUrlViewModel_Factory.create(
                        applicationProvider, firebaseRepositoryProvider);
        this.userUpdateEmailViewModelProvider =
                UserUpdateEmailViewModel_Factory.create(
                        applicationProvider, userRepositoryProvider);
        this.userUpdateDisplayNameViewModelProvider =
                UserUpdateDisplayNameViewModel_Factory.create(
                        applicationProvider, userRepositoryProvider);
        this.userUpdatePasswordViewModelProvider =
                UserUpdatePasswordViewModel_Factory.create(
                        applicationProvider, userRepositoryProvider);
        // This service takes the OkHttp provider as well as Retrofit, so it shares the single
        // client built above. Both must be assigned before this line.
        this.provideUpdateProfilePictureServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideUpdateProfilePictureServiceFactory.create(
                                builder.networkModule,
                                provideRetrofitProvider,
                                provideOkHttpClientProvider));
        // One repository is shared by the two profile-picture loading view models below.
        this.userUpdateProfilePictureRepositoryProvider =
                DoubleCheck.provider(
                        UserUpdateProfilePictureRepository_Factory.create(
                                provideUpdateProfilePictureServiceProvider));
        this.userUpdateProfilePictureLoadingViewModelProvider =
                UserUpdateProfilePictureLoadingViewModel_Factory.create(
                        applicationProvider, userUpdateProfilePictureRepositoryProvider);
        this.userUpdateProfilePictureFromUriLoadingViewModelProvider =
                UserUpdateProfilePictureFromUriLoadingViewModel_Factory.create(
                        applicationProvider, userUpdateProfilePictureRepositoryProvider);
        // The map is keyed by the view model class, and the factory looks up the requested class
        // here. A view model missing from this list cannot be created through the factory. The 35
        // is the expected size and equals the number of put calls. Adding or removing an entry
        // should update it to keep the count in step. Every value is read from its field at this
        // point, so every view model provider must be assigned above.
        this.mapOfClassOfAndProviderOfViewModelProvider =
                MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(35)
                        .put(UnlockedPeopleViewModel.class, unlockedPeopleViewModelProvider)
                        .put(UnlockedMatchViewModel.class, unlockedMatchViewModelProvider)
                        .put(EditUserViewModel.class, editUserViewModelProvider)
                        .put(BetMatchesViewModel.class, betMatchesViewModelProvider)
                        .put(LeaderBordViewModel.class, leaderBordViewModelProvider)
                        .put(NoticeViewModel.class, noticeViewModelProvider)
                        .put(MatchMetadataViewModel.class, matchMetadataViewModelProvider)
                        .put(MatchOverviewViewModel.class, matchOverviewViewModelProvider)
                        .put(MatchOddsViewModel.class, matchOddsViewModelProvider)
                        .put(MatchBettingViewModel.class, matchBettingViewModelProvider)
                        .put(BetMatchDialogViewModel.class, betMatchDialogViewModelProvider)
                        .put(UserViewModel.class, userViewModelProvider)
                        .put(UserActionViewModel.class, userActionViewModelProvider)
                        .put(UserPredictionViewModel.class, userPredictionViewModelProvider)
                        .put(UnlockTipViewModel.class, unlockTipViewModelProvider)
                        .put(FollowViewModel.class, followViewModelProvider)
                        .put(DailyLoginViewModel.class, dailyLoginViewModelProvider)
                        .put(TopTipsViewModel.class, topTipsViewModelProvider)
                        .put(TipsListViewModel.class, tipsListViewModelProvider)
                        .put(ShopViewModel.class, shopViewModelProvider)
                        .put(PurchaseDiamondViewModel.class, purchaseDiamondViewModelProvider)
                        .put(EarningMainViewModel.class, earningMainViewModelProvider)
                        .put(PaymentHistoryViewModel.class, paymentHistoryViewModelProvider)
                        .put(EarningDetailViewModel.class, earningDetailViewModelProvider)
                        .put(PaymentUpdateEmailViewModel.class, paymentUpdateEmailViewModelProvider)
                        .put(BaseSignInViewModel.class, baseSignInViewModelProvider)
                        .put(SignInViewModel.class, signInViewModelProvider)
                        .put(RegisterViewModel.class, registerViewModelProvider)
                        .put(ForgotPasswordViewModel.class, forgotPasswordViewModelProvider)
                        .put(ShortenUrlViewModel.class, shortenUrlViewModelProvider)
                        .put(UserUpdateEmailViewModel.class, userUpdateEmailViewModelProvider)
                        .put(
                                UserUpdateDisplayNameViewModel.class,
                                userUpdateDisplayNameViewModelProvider)
                        .put(
                                UserUpdatePasswordViewModel.class,
                                userUpdatePasswordViewModelProvider)
                        .put(
                                UserUpdateProfilePictureLoadingViewModel.class,
                                userUpdateProfilePictureLoadingViewModelProvider)
                        .put(
                                UserUpdateProfilePictureFromUriLoadingViewModel.class,
                                userUpdateProfilePictureFromUriLoadingViewModelProvider)
                        .build();
        // One factory for the whole component, wrapping the map provider. Each create request
        // still goes through a per-class provider, which builds a new view model.
        this.viewModelFactoryProvider =
                DoubleCheck.provider(
                        ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
        // The raw Application is also kept as a field for direct use, alongside
        // applicationProvider.
        this.application = builder.application;
        // The database is created lazily from the Application on first use and then reused.
        // Opening it twice would give two independent handles to the same store.
        this.provideDatabaseProvider =
                DoubleCheck.provider(
                        DatabaseModule_ProvideDatabaseFactory.create(
                                builder.databaseModule, applicationProvider));
        // The DAO is obtained from the single database provider, so every DAO injection is tied to
        // that one database instance.
        this.provideAreaDaoProvider =
                DoubleCheck.provider(
                        DatabaseModule_ProvideAreaDaoFactory.create(
                                builder.databaseModule, provideDatabaseProvider));
        // The sync preference object is built from the Application and held once, like the
        // database.
        this.provideSyncPreferenceProvider =
                DoubleCheck.provider(
                                PreferenceModule_ProvideSyncPreferenceFactory.create(
                                        builder.preferenceModule, applicationProvider));
        // The job dispatcher is built from the application Context and kept as a single instance
        // for all schedulers in this component.
        this.provideJobDispatcherProvider =
                DoubleCheck.provider(
                        AppModule_ProvideJobDispatcherFactory.create(
                                builder.appModule, bindContextProvider));
    }

}
