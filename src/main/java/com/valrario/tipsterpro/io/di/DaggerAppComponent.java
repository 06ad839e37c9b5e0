/*
 * Wires the app's object graph and hands its pieces to Android components. initialize() turns the
 * Builder's modules and Application into providers for the HTTP stack, API services, repositories,
 * view models, the database and job scheduling. injectBaseApplication then gives BaseApplication
 * four dispatching injectors, whose maps tie each activity, receiver and service class to a
 * provider of a fresh subcomponent builder. When an activity is injected, its subcomponent builds
 * its own fragment map the same way, so a fragment is resolved through the activity that hosts it.
 * The Builder must receive an Application before build(), and every inject call reads fields that
 * initialize() assigns.
 */
package com.valrario.tipsterpro.io.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.valrario.tipsterpro.BaseApplication;
import com.valrario.tipsterpro.BaseApplication_MembersInjector;
import com.valrario.tipsterpro.common.helper.FollowButtonHelper;
import com.valrario.tipsterpro.common.helper.FollowButtonHelperComponent;
import com.valrario.tipsterpro.common.helper.FollowButtonHelper_MembersInjector;
import com.valrario.tipsterpro.common.helper.currency.CurrencyHelper;
import com.valrario.tipsterpro.common.helper.currency.CurrencyHelperComponent;
import com.valrario.tipsterpro.common.helper.currency.CurrencyHelper_MembersInjector;
import com.valrario.tipsterpro.common.helper.metadata.FeaturesPriceHelper;
import com.valrario.tipsterpro.common.helper.metadata.FeaturesPriceHelperComponent;
import com.valrario.tipsterpro.common.helper.metadata.FeaturesPriceHelper_MembersInjector;
import com.valrario.tipsterpro.db.AppDatabase;
import com.valrario.tipsterpro.db.dao.CurrencyDao;
import com.valrario.tipsterpro.io.api.AccountService;
import com.valrario.tipsterpro.io.api.FirebaseService;
import com.valrario.tipsterpro.io.api.LeaderBoardService;
import com.valrario.tipsterpro.io.api.MatchService;
import com.valrario.tipsterpro.io.api.NoticeService;
import com.valrario.tipsterpro.io.api.ShopService;
import com.valrario.tipsterpro.io.api.UnlockService;
import com.valrario.tipsterpro.io.api.UserService;
import com.valrario.tipsterpro.io.api.UserUpdateProfilePictureService;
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
import com.valrario.tipsterpro.io.repository.ShopRepository;
import com.valrario.tipsterpro.io.repository.ShopRepository_Factory;
import com.valrario.tipsterpro.io.repository.UnlockRepository;
import com.valrario.tipsterpro.io.repository.UnlockRepository_Factory;
import com.valrario.tipsterpro.io.repository.UserRepository;
import com.valrario.tipsterpro.io.repository.UserRepository_Factory;
import com.valrario.tipsterpro.io.repository.UserUpdateProfilePictureRepository;
import com.valrario.tipsterpro.io.repository.UserUpdateProfilePictureRepository_Factory;
import com.valrario.tipsterpro.io.ui.EarningDetailActivityBuildersModule_BindEarningDetailSeeAllFragment;
import com.valrario.tipsterpro.io.ui.EarningMainBuildersModule_BindEarningDetailFragment;
import com.valrario.tipsterpro.io.ui.EarningMainBuildersModule_BindPaymentHistoryFragment;
import com.valrario.tipsterpro.io.ui.EarningMainBuildersModule_BindPaymentUpdateEmailLoadingDialogFragment;
import com.valrario.tipsterpro.io.ui.ForgotPasswordBuildersModule_BindForgotPasswordFragment;
import com.valrario.tipsterpro.io.ui.PaymentHistoryActivityBuildersModule_BindPaymentHistorySeeAllFragment;
import com.valrario.tipsterpro.io.ui.RegiaterBuildersModule_BindRegisterFragment;
import com.valrario.tipsterpro.io.ui.SignInBuildersModule_BindSignInFragment;
import com.valrario.tipsterpro.io.ui.TipsListBuildersModule_BindTipsListFragment;
import com.valrario.tipsterpro.io.ui.follow.FollowBuildersModule_BindFollowerFragment;
import com.valrario.tipsterpro.io.ui.follow.FollowBuildersModule_BindFollowingFragment;
import com.valrario.tipsterpro.io.ui.main.MainActivityBuildersModule_BindBetMainFragment;
import com.valrario.tipsterpro.io.ui.main.MainActivityBuildersModule_BindBetMatchDialogFragment;
import com.valrario.tipsterpro.io.ui.main.MainActivityBuildersModule_BindBetMatchesFragment;
import com.valrario.tipsterpro.io.ui.main.MainActivityBuildersModule_BindDailyLoginDialogFragment;
import com.valrario.tipsterpro.io.ui.main.MainActivityBuildersModule_BindLeaderBoardFragment;
import com.valrario.tipsterpro.io.ui.main.MainActivityBuildersModule_BindNoticePagerDialogFragment;
import com.valrario.tipsterpro.io.ui.main.MainActivityBuildersModule_BindShortenUrlAndShareDialog;
import com.valrario.tipsterpro.io.ui.main.MainActivityBuildersModule_BindTopTipsFragment;
import com.valrario.tipsterpro.io.ui.main.MainActivityBuildersModule_BindUnlockedMatchesFragment;
import com.valrario.tipsterpro.io.ui.main.MainActivityBuildersModule_BindUnlockedPeopleFragment;
import com.valrario.tipsterpro.io.ui.main.MainActivityBuildersModule_BindUserFragment;
import com.valrario.tipsterpro.io.ui.main.MainActivityBuildersModule_BindUserPredictionFragment;
import com.valrario.tipsterpro.io.ui.match.MatchActivityBuildersModule_BindBetMatchDialogFragment;
import com.valrario.tipsterpro.io.ui.match.MatchActivityBuildersModule_BindMatchBettingFragment;
import com.valrario.tipsterpro.io.ui.match.MatchActivityBuildersModule_BindMatchOddsFragment;
import com.valrario.tipsterpro.io.ui.match.MatchActivityBuildersModule_BindMatchOverviewFragment;
import com.valrario.tipsterpro.io.ui.match.MatchActivityBuildersModule_BindShortenUrlAndShareDialog;
import com.valrario.tipsterpro.io.ui.notice.NoticeListActivityBuildersModule_BindNoticeListFragment;
import com.valrario.tipsterpro.io.ui.user.EditUserActivityBuildersModule_BindEditUserFragment;
import com.valrario.tipsterpro.io.ui.user.EditUserActivityBuildersModule_BindUserUpdateDisplayNameLoadingDialogFragment;
import com.valrario.tipsterpro.io.ui.user.EditUserActivityBuildersModule_BindUserUpdateEmailLoadingDialogFragment;
import com.valrario.tipsterpro.io.ui.user.EditUserActivityBuildersModule_BindUserUpdatePasswordLoadingDialogFragment;
import com.valrario.tipsterpro.io.ui.user.EditUserActivityBuildersModule_BindUserUpdateProfilePictureDialogFragment;
import com.valrario.tipsterpro.io.ui.user.EditUserActivityBuildersModule_BindUserUpdateProfilePictureFromUriLoadingDialogFragment;
import com.valrario.tipsterpro.io.ui.user.EditUserActivityBuildersModule_BindUserUpdateProfilePictureLoadingDialogFragment;
import com.valrario.tipsterpro.io.ui.user.SeeStatementBuildersModule_BindSeeStatementFragment;
import com.valrario.tipsterpro.io.ui.user.UserActivityBuildersModule_BindShortenUrlAndShareDialog;
import com.valrario.tipsterpro.io.ui.user.UserActivityBuildersModule_BindUserFragment;
import com.valrario.tipsterpro.io.ui.user.UserActivityBuildersModule_BindUserPredictionFragment;
import com.valrario.tipsterpro.io.viewmodel.ViewModelFactory;
import com.valrario.tipsterpro.io.viewmodel.ViewModelFactory_Factory;
import com.valrario.tipsterpro.messaging.urbanairship.UAIntentReceiver;
import com.valrario.tipsterpro.sync.job.AppJobService;
import com.valrario.tipsterpro.sync.job.AppJobService_MembersInjector;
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
import com.valrario.tipsterpro.ui.bet.BetMatchesViewModel;
import com.valrario.tipsterpro.ui.bet.BetMatchesViewModel_Factory;
import com.valrario.tipsterpro.ui.earning.EarningActivity;
import com.valrario.tipsterpro.ui.earning.EarningActivity_MembersInjector;
import com.valrario.tipsterpro.ui.earning.EarningMainViewModel;
import com.valrario.tipsterpro.ui.earning.EarningMainViewModel_Factory;
import com.valrario.tipsterpro.ui.earning.detail.EarningDetailActivity;
import com.valrario.tipsterpro.ui.earning.detail.EarningDetailActivity_MembersInjector;
import com.valrario.tipsterpro.ui.earning.detail.EarningDetailFragment;
import com.valrario.tipsterpro.ui.earning.detail.EarningDetailFragment_MembersInjector;
import com.valrario.tipsterpro.ui.earning.detail.EarningDetailSeeAllFragment;
import com.valrario.tipsterpro.ui.earning.detail.EarningDetailViewModel;
import com.valrario.tipsterpro.ui.earning.detail.EarningDetailViewModel_Factory;
import com.valrario.tipsterpro.ui.earning.dialog.PaymentUpdateEmailLoadingDialogFragment;
import com.valrario.tipsterpro.ui.earning.dialog.PaymentUpdateEmailLoadingDialogFragment_MembersInjector;
import com.valrario.tipsterpro.ui.earning.dialog.PaymentUpdateEmailViewModel;
import com.valrario.tipsterpro.ui.earning.dialog.PaymentUpdateEmailViewModel_Factory;
import com.valrario.tipsterpro.ui.earning.history.PaymentHistoryActivity;
import com.valrario.tipsterpro.ui.earning.history.PaymentHistoryActivity_MembersInjector;
import com.valrario.tipsterpro.ui.earning.history.PaymentHistoryFragment;
import com.valrario.tipsterpro.ui.earning.history.PaymentHistoryFragment_MembersInjector;
import com.valrario.tipsterpro.ui.earning.history.PaymentHistorySeeAllFragment;
import com.valrario.tipsterpro.ui.earning.history.PaymentHistoryViewModel;
import com.valrario.tipsterpro.ui.earning.history.PaymentHistoryViewModel_Factory;
import com.valrario.tipsterpro.ui.follow.FollowActivity;
import com.valrario.tipsterpro.ui.follow.FollowActivity_MembersInjector;
import com.valrario.tipsterpro.ui.follow.FollowFragment_MembersInjector;
import com.valrario.tipsterpro.ui.follow.FollowViewModel;
import com.valrario.tipsterpro.ui.follow.FollowViewModel_Factory;
import com.valrario.tipsterpro.ui.follow.FollowerFragment;
import com.valrario.tipsterpro.ui.follow.FollowingFragment;
import com.valrario.tipsterpro.ui.leaderboard.LeaderBoardFragment;
import com.valrario.tipsterpro.ui.leaderboard.LeaderBoardFragment_MembersInjector;
import com.valrario.tipsterpro.ui.leaderboard.LeaderBordViewModel;
import com.valrario.tipsterpro.ui.leaderboard.LeaderBordViewModel_Factory;
import com.valrario.tipsterpro.ui.main.MainActivity;
import com.valrario.tipsterpro.ui.main.MainActivity_MembersInjector;
import com.valrario.tipsterpro.ui.match.BetMatchDialogFragment;
import com.valrario.tipsterpro.ui.match.BetMatchDialogFragment_MembersInjector;
import com.valrario.tipsterpro.ui.match.BetMatchDialogViewModel;
import com.valrario.tipsterpro.ui.match.BetMatchDialogViewModel_Factory;
import com.valrario.tipsterpro.ui.match.MatchActivity;
import com.valrario.tipsterpro.ui.match.MatchActivity_MembersInjector;
import com.valrario.tipsterpro.ui.match.MatchBettingFragment;
import com.valrario.tipsterpro.ui.match.MatchBettingFragment_MembersInjector;
import com.valrario.tipsterpro.ui.match.MatchBettingViewModel;
import com.valrario.tipsterpro.ui.match.MatchBettingViewModel_Factory;
import com.valrario.tipsterpro.ui.match.MatchMetadataViewModel;
import com.valrario.tipsterpro.ui.match.MatchMetadataViewModel_Factory;
import com.valrario.tipsterpro.ui.match.MatchOddsFragment;
import com.valrario.tipsterpro.ui.match.MatchOddsFragment_MembersInjector;
import com.valrario.tipsterpro.ui.match.MatchOddsViewModel;
import com.valrario.tipsterpro.ui.match.MatchOddsViewModel_Factory;
import com.valrario.tipsterpro.ui.match.MatchOverviewFragment;
import com.valrario.tipsterpro.ui.match.MatchOverviewFragment_MembersInjector;
import com.valrario.tipsterpro.ui.match.MatchOverviewViewModel;
import com.valrario.tipsterpro.ui.match.MatchOverviewViewModel_Factory;
import com.valrario.tipsterpro.ui.notice.NoticeListActivity;
import com.valrario.tipsterpro.ui.notice.NoticeListActivity_MembersInjector;
import com.valrario.tipsterpro.ui.notice.NoticeListFragment;
import com.valrario.tipsterpro.ui.notice.NoticeListFragment_MembersInjector;
import com.valrario.tipsterpro.ui.notice.NoticePagerDialogFragment;
import com.valrario.tipsterpro.ui.notice.NoticePagerDialogFragment_MembersInjector;
import com.valrario.tipsterpro.ui.notice.NoticeViewModel;
import com.valrario.tipsterpro.ui.notice.NoticeViewModel_Factory;
import com.valrario.tipsterpro.ui.setting.SettingsActivity;
import com.valrario.tipsterpro.ui.shop.PurchaseDiamondViewModel;
import com.valrario.tipsterpro.ui.shop.PurchaseDiamondViewModel_Factory;
import com.valrario.tipsterpro.ui.shop.ShopActivity;
import com.valrario.tipsterpro.ui.shop.ShopActivity_MembersInjector;
import com.valrario.tipsterpro.ui.shop.ShopViewModel;
import com.valrario.tipsterpro.ui.shop.ShopViewModel_Factory;
import com.valrario.tipsterpro.ui.shorten.ShortenUrlAndShareDialog;
import com.valrario.tipsterpro.ui.shorten.ShortenUrlAndShareDialog_MembersInjector;
import com.valrario.tipsterpro.ui.shorten.ShortenUrlViewModel;
import com.valrario.tipsterpro.ui.shorten.ShortenUrlViewModel_Factory;
import com.valrario.tipsterpro.ui.statement.SeeStatementActivity;
import com.valrario.tipsterpro.ui.statement.SeeStatementActivity_MembersInjector;
import com.valrario.tipsterpro.ui.statement.SeeStatementFragment;
import com.valrario.tipsterpro.ui.statement.SeeStatementFragment_MembersInjector;
import com.valrario.tipsterpro.ui.tip.TopTipsFragment;
import com.valrario.tipsterpro.ui.tip.TopTipsFragment_MembersInjector;
import com.valrario.tipsterpro.ui.tip.TopTipsViewModel;
import com.valrario.tipsterpro.ui.tip.TopTipsViewModel_Factory;
import com.valrario.tipsterpro.ui.tip.list.TipsListActivity;
import com.valrario.tipsterpro.ui.tip.list.TipsListActivity_MembersInjector;
import com.valrario.tipsterpro.ui.tip.list.TipsListFragment;
import com.valrario.tipsterpro.ui.tip.list.TipsListFragment_MembersInjector;
import com.valrario.tipsterpro.ui.tip.list.TipsListViewModel;
import com.valrario.tipsterpro.ui.tip.list.TipsListViewModel_Factory;
import com.valrario.tipsterpro.ui.unlock.UnlockTipViewModel;
import com.valrario.tipsterpro.ui.unlock.UnlockTipViewModel_Factory;
import com.valrario.tipsterpro.ui.unlock.UnlockedMatchViewModel;
import com.valrario.tipsterpro.ui.unlock.UnlockedMatchViewModel_Factory;
import com.valrario.tipsterpro.ui.unlock.UnlockedMatchesFragment;
import com.valrario.tipsterpro.ui.unlock.UnlockedMatchesFragment_MembersInjector;
import com.valrario.tipsterpro.ui.unlock.UnlockedPeopleFragment;
import com.valrario.tipsterpro.ui.unlock.UnlockedPeopleFragment_MembersInjector;
import com.valrario.tipsterpro.ui.unlock.UnlockedPeopleViewModel;
import com.valrario.tipsterpro.ui.unlock.UnlockedPeopleViewModel_Factory;
import com.valrario.tipsterpro.ui.user.DailyLoginDialogFragment;
import com.valrario.tipsterpro.ui.user.DailyLoginDialogFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.DailyLoginViewModel;
import com.valrario.tipsterpro.ui.user.DailyLoginViewModel_Factory;
import com.valrario.tipsterpro.ui.user.EditUserActivity;
import com.valrario.tipsterpro.ui.user.EditUserActivity_MembersInjector;
import com.valrario.tipsterpro.ui.user.EditUserFragment;
import com.valrario.tipsterpro.ui.user.EditUserFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.EditUserViewModel;
import com.valrario.tipsterpro.ui.user.EditUserViewModel_Factory;
import com.valrario.tipsterpro.ui.user.UserActionViewModel;
import com.valrario.tipsterpro.ui.user.UserActionViewModel_Factory;
import com.valrario.tipsterpro.ui.user.UserActivity;
import com.valrario.tipsterpro.ui.user.UserActivity_MembersInjector;
import com.valrario.tipsterpro.ui.user.UserFragment;
import com.valrario.tipsterpro.ui.user.UserFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.UserPredictionFragment;
import com.valrario.tipsterpro.ui.user.UserPredictionFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.UserPredictionViewModel;
import com.valrario.tipsterpro.ui.user.UserPredictionViewModel_Factory;
import com.valrario.tipsterpro.ui.user.UserViewModel;
import com.valrario.tipsterpro.ui.user.UserViewModel_Factory;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateDisplayNameLoadingDialogFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateDisplayNameLoadingDialogFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateDisplayNameViewModel;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateDisplayNameViewModel_Factory;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateEmailLoadingDialogFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateEmailLoadingDialogFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateEmailViewModel;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateEmailViewModel_Factory;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdatePasswordLoadingDialogFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdatePasswordLoadingDialogFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdatePasswordViewModel;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdatePasswordViewModel_Factory;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureDialogFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureFromUriLoadingDialogFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureFromUriLoadingDialogFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureFromUriLoadingViewModel;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureFromUriLoadingViewModel_Factory;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureLoadingDialogFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureLoadingDialogFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureLoadingViewModel;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureLoadingViewModel_Factory;
import com.valrario.tipsterpro.ui.user.forgotpass.ForgotPasswordActivity;
import com.valrario.tipsterpro.ui.user.forgotpass.ForgotPasswordActivity_MembersInjector;
import com.valrario.tipsterpro.ui.user.forgotpass.ForgotPasswordFragment;
import com.valrario.tipsterpro.ui.user.forgotpass.ForgotPasswordFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.forgotpass.ForgotPasswordViewModel;
import com.valrario.tipsterpro.ui.user.forgotpass.ForgotPasswordViewModel_Factory;
import com.valrario.tipsterpro.ui.user.register.RegisterActivity;
import com.valrario.tipsterpro.ui.user.register.RegisterActivity_MembersInjector;
import com.valrario.tipsterpro.ui.user.register.RegisterFragment;
import com.valrario.tipsterpro.ui.user.register.RegisterFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.register.RegisterViewModel;
import com.valrario.tipsterpro.ui.user.register.RegisterViewModel_Factory;
import com.valrario.tipsterpro.ui.user.signin.BaseSignInActivity;
import com.valrario.tipsterpro.ui.user.signin.BaseSignInActivityComponent;
import com.valrario.tipsterpro.ui.user.signin.BaseSignInActivity_MembersInjector;
import com.valrario.tipsterpro.ui.user.signin.BaseSignInViewModel;
import com.valrario.tipsterpro.ui.user.signin.BaseSignInViewModel_Factory;
import com.valrario.tipsterpro.ui.user.signin.SignInActivity;
import com.valrario.tipsterpro.ui.user.signin.SignInActivity_MembersInjector;
import com.valrario.tipsterpro.ui.user.signin.SignInFragment;
import com.valrario.tipsterpro.ui.user.signin.SignInFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.signin.SignInViewModel;
import com.valrario.tipsterpro.ui.user.signin.SignInViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root dependency graph behind AppComponent. Every field below is a Provider or factory set once
 * in initialize(), and the fields are never reassigned after that. Anything wrapped in DoubleCheck
 * is created once per component instance, so one DaggerAppComponent means one Retrofit, one
 * database and one copy of each repository.
 *
 * Application-level component. It holds the shared providers, and its nested builder and Impl
 * pairs create one subcomponent per injected receiver, service, activity or fragment instance.
 *
 * Root component. Each activity is injected by a per-activity subcomponent, and activities that
 * host fragments build further per-fragment subcomponents inside it. Every injection reads
 * viewModelFactoryProvider, so it must be assigned before any inject call.
 *
 * Root component. It owns the single viewModelFactoryProvider that every activity and fragment
 * subcomponent below reads through DaggerAppComponent.this, so all screens draw their view model
 * factory from the same provider.
 *
 * Root component. The two providers below are shared by every nested subcomponent, which reads
 * them through the enclosing instance.
 *
 * Root component holding the graph: each activity gets its own subcomponent built from a seeded
 * builder, and fragments under the user and match activities get subcomponents nested inside their
 * activity's subcomponent.
 *
 * Root component. Every subcomponent below reaches the shared view-model factory through
 * DaggerAppComponent.this, so subcomponents can exist only as inner instances of this object.
 *
 * Component whose MainActivity subcomponent injects the activity and its dialogs and fragments.
 * Every injector below reads the field that follows through DaggerAppComponent.this.
 *
 * Root dependency graph of the app. It holds the application-wide providers, and every inner
 * component reads them through DaggerAppComponent.this. Child components therefore share the
 * parent's providers rather than holding their own, which is why all builders except Builder are
 * non-static inner classes.
 */
public final class DaggerAppComponent extends AppComponent {

    /**
     * Wraps the Application given to the Builder. Every view-model factory below takes it as its
     * first argument, and the Context, database and preference providers are all built from it.
     */
    private Provider<Application> applicationProvider;

    /**
     * MatchService created once from the shared Retrofit. matchRepositoryProvider is its only
     * reader in this class.
     */
    private Provider<MatchService> provideMatchServiceProvider;

    /**
     * One MatchRepository per component, shared by eight view-model factories: bet matches, match
     * metadata, overview, odds and betting, the bet-match dialog, top tips and the tips list.
     */
    private Provider<MatchRepository> matchRepositoryProvider;

    /**
     * Unscoped factory, so each get() builds a new BetMatchesViewModel around the shared
     * Application and MatchRepository. The same holds for every field in this class whose declared
     * type ends in _Factory: the view model is new each time, and the repository behind it is
     * shared.
     */
    private BetMatchesViewModel_Factory betMatchesViewModelProvider;

    /**
     * LeaderBoardService created from the shared Retrofit, read only by
     * leaderBoardRepositoryProvider.
     */
    private Provider<LeaderBoardService> provideLeaderBoardServiceProvider;

    /**
     * Single LeaderBoardRepository. Its only consumer is leaderBordViewModelProvider.
     */
    private Provider<LeaderBoardRepository> leaderBoardRepositoryProvider;

    /**
     * Registered in the view-model map under LeaderBordViewModel.class, which is the key
     * ViewModelFactory callers must ask for to get this factory.
     */
    private LeaderBordViewModel_Factory leaderBordViewModelProvider;

    /**
     * NoticeService created from the shared Retrofit. It feeds only noticeRepositoryProvider.
     */
    private Provider<NoticeService> provideNoticeServiceProvider;

    /**
     * Single NoticeRepository, read by noticeViewModelProvider and also injected straight into
     * AppJobService. The background job and the notice screens therefore work on the same
     * repository object.
     */
    private Provider<NoticeRepository> noticeRepositoryProvider;

    /**
     * Builds NoticeViewModel instances around the Application and the shared NoticeRepository.
     */
    private NoticeViewModel_Factory noticeViewModelProvider;

    /**
     * Reads the one MatchRepository, like the other match view-model factories, so metadata,
     * overview, odds and betting data all come through the same repository object.
     */
    private MatchMetadataViewModel_Factory matchMetadataViewModelProvider;

    /**
     * Built from the same Application and MatchRepository providers as
     * matchMetadataViewModelProvider.
     */
    private MatchOverviewViewModel_Factory matchOverviewViewModelProvider;

    /**
     * MatchOddsViewModel factory over the shared MatchRepository.
     */
    private MatchOddsViewModel_Factory matchOddsViewModelProvider;

    /**
     * MatchBettingViewModel factory over the shared MatchRepository.
     */
    private MatchBettingViewModel_Factory matchBettingViewModelProvider;

    /**
     * BetMatchDialogViewModel factory. Like the other match entries, it depends only on the
     * Application and MatchRepository.
     */
    private BetMatchDialogViewModel_Factory betMatchDialogViewModelProvider;

    /**
     * FollowViewModel factory over the shared UserRepository.
     */
    private FollowViewModel_Factory followViewModelProvider;

    /**
     * DailyLoginViewModel factory over the shared UserRepository.
     */
    private DailyLoginViewModel_Factory dailyLoginViewModelProvider;

    /**
     * ShopService created from the shared Retrofit. Only shopRepositoryProvider reads it.
     */
    private Provider<ShopService> provideShopServiceProvider;

    /**
     * EarningMainViewModel factory. It reads UserRepository, because no separate earnings
     * repository is wired in this class.
     */
    private EarningMainViewModel_Factory earningMainViewModelProvider;

    /**
     * PaymentHistoryViewModel factory over UserRepository.
     */
    private PaymentHistoryViewModel_Factory paymentHistoryViewModelProvider;

    /**
     * EarningDetailViewModel factory over UserRepository.
     */
    private EarningDetailViewModel_Factory earningDetailViewModelProvider;

    /**
     * PaymentUpdateEmailViewModel factory over UserRepository.
     */
    private PaymentUpdateEmailViewModel_Factory paymentUpdateEmailViewModelProvider;

    /**
     * AccountService created from the shared Retrofit. Only accountRepositoryProvider reads it.
     */
    private Provider<AccountService> provideAccountServiceProvider;

    /**
     * Single AccountRepository. The base sign-in, sign-in, register and forgot-password view-model
     * factories read it, and so does BaseSignInActivityComponentImpl, which builds its view model
     * directly from it.
     */
    private Provider<AccountRepository> accountRepositoryProvider;

    /**
     * Map entry for BaseSignInViewModel. BaseSignInActivityComponentImpl does not go through this
     * factory; it calls the view model's constructor helper itself.
     */
    private BaseSignInViewModel_Factory baseSignInViewModelProvider;

    /**
     * ForgotPasswordViewModel factory over AccountRepository.
     */
    private ForgotPasswordViewModel_Factory forgotPasswordViewModelProvider;

    /**
     * FirebaseService created from the shared Retrofit. Only firebaseRepositoryProvider reads it.
     */
    private Provider<FirebaseService> provideFirebaseServiceProvider;

    /**
     * Single FirebaseRepository. Its only consumer here is shortenUrlViewModelProvider.
     */
    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    /**
     * Provider of the class-to-provider view-model map. viewModelFactoryProvider is its only
     * reader, and it captures this provider when it is created.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * AppDatabase built lazily on the first get(). Its only reader here is
     * provideCurrencyDaoProvider, so the database is not opened until a CurrencyHelper is
     * injected.
     */
    private Provider<AppDatabase> provideDatabaseProvider;

    /**
     * CurrencyDao taken from the single database instance. It is read only when a CurrencyHelper
     * is injected.
     */
    private Provider<CurrencyDao> provideCurrencyDaoProvider;

    /**
     * FirebaseJobDispatcher built from the Context binding. It is read only by
     * JobScheduleHelperComponentImpl.
     */
    private Provider<FirebaseJobDispatcher> provideJobDispatcherProvider;

    /**
     * Reached through getSubcomponentBuilderMap rather than through any Android dispatch map. Each
     * get() returns a new builder, which needs no seed.
     */
    private Provider<AbstractBaseActivityComponent.Builder> abstractBaseActivityComponentBuilderProvider;

    /**
     * Value for MainActivity.class in the activity dispatch map. Each get() returns a fresh
     * builder, so every MainActivity instance gets its own subcomponent and its own fragment map.
     */
    private Provider<ActivitiesModule_BindMainActivity.MainActivitySubcomponent.Builder>
            mainActivitySubcomponentBuilderProvider;

    /**
     * Value for MatchActivity.class in the activity dispatch map. A new builder per get() keeps
     * one activity's seed out of another's subcomponent.
     */
    private Provider<ActivitiesModule_BindMatchActivity.MatchActivitySubcomponent.Builder>
            matchActivitySubcomponentBuilderProvider;

    /**
     * Value for EditUserActivity.class in the activity dispatch map.
     */
    private Provider<ActivitiesModule_BindEditUserActivity.EditUserActivitySubcomponent.Builder>
            editUserActivitySubcomponentBuilderProvider;

    /**
     * Value for NoticeListActivity.class in the activity dispatch map.
     */
    private Provider<ActivitiesModule_BindNoticeListActivity.NoticeListActivitySubcomponent.Builder>
            noticeListActivitySubcomponentBuilderProvider;

    /**
     * Value for ForgotPasswordActivity.class in the activity dispatch map.
     */
    private Provider<ActivitiesModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Builder>
            forgotPasswordActivitySubcomponentBuilderProvider;

    /**
     * Value for FollowActivity.class in the activity dispatch map.
     */
    private Provider<ActivitiesModule_BindFollowActivity.FollowActivitySubcomponent.Builder>
            followActivitySubcomponentBuilderProvider;

    /**
     * Value for EarningActivity.class in the activity dispatch map.
     */
    private Provider<ActivitiesModule_BindEarningActivity.EarningActivitySubcomponent.Builder>
            earningActivitySubcomponentBuilderProvider;

    /**
     * Value for EarningDetailActivity.class in the activity dispatch map.
     */
    private Provider<ActivitiesModule_BindEarningDetailActivity.EarningDetailActivitySubcomponent
            .Builder> earningDetailActivitySubcomponentBuilderProvider;

    /**
     * Value for PaymentHistoryActivity.class in the activity dispatch map.
     */
    private Provider<ActivitiesModule_BindPaymentHistoryActivity.PaymentHistoryActivitySubcomponent
            .Builder> paymentHistoryActivitySubcomponentBuilderProvider;

    /**
     * Builder source for CurrencyHelperComponent, handed out by builder type through
     * getSubcomponentBuilderMap.
     */
    private Provider<CurrencyHelperComponent.Builder> currencyHelperComponentBuilderProvider;

    /**
     * Builder source for FeaturesPriceHelperComponent, also handed out through
     * getSubcomponentBuilderMap.
     */
    private Provider<FeaturesPriceHelperComponent.Builder>
            featuresPriceHelperComponentBuilderProvider;

    /**
     * Builder source for FollowButtonHelperComponent, also handed out through
     * getSubcomponentBuilderMap.
     */
    private Provider<FollowButtonHelperComponent.Builder> followButtonHelperComponentBuilderProvider;

    /**
     * Builder source for JobScheduleHelperComponent, also handed out through
     * getSubcomponentBuilderMap.
     */
    private Provider<JobScheduleHelperComponent.Builder> jobScheduleHelperComponentBuilderProvider;

    /**
     * Builder source for BaseSignInActivityComponent. Its subcomponent builds a
     * BaseSignInViewModel directly instead of going through the view-model map.
     */
    private Provider<BaseSignInActivityComponent.Builder>
            baseSignInActivityComponentBuilderProvider;

    /**
     * The raw Application from the Builder, kept beside applicationProvider because
     * BaseSignInActivityComponentImpl passes the object itself, not a provider, to the view-model
     * constructor helper.
     */
    private Application application;

    /**
     * Value for AppJobService.class, the only entry in the service dispatch map.
     */
    private  Provider<ServicesModule_BindAppJobService.AppJobServiceSubcomponent.Builder>
            appJobServiceSubcomponentBuilderProvider;

    /**
     * Context binding that returns the Application instance. OkHttpClient, Retrofit and the job
     * dispatcher are built from it.
     */
    private Provider<Context> bindContextProvider;

    /**
     * Single OkHttpClient, passed both to Retrofit and to the profile-picture service provider.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Single Gson, read only when Retrofit is built.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * Single Retrofit. Every API service provider in this class is created from it, so they all
     * share its client and converter setup.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * EditUserViewModel factory over UserRepository.
     */
    private EditUserViewModel_Factory editUserViewModelProvider;

    /**
     * JobPreference built once from the Application. The AppJobService and JobScheduleHelper
     * injections both receive this same instance.
     */
    private Provider<JobPreference> provideSyncPreferenceProvider;

    /**
     * Backed by DoubleCheck, so every get() from any subcomponent returns the same
     * ViewModelFactory object, not just one built by the same provider.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Profile-picture service built from both Retrofit and OkHttpClient. Its repository reads it,
   * and it is also injected directly into UserUpdateProfilePictureFromUriLoadingDialogFragment.
   */
  private Provider<UserUpdateProfilePictureService> provideUpdateProfilePictureServiceProvider;
    /**
     * Single UnlockRepository, read by four view-model factories (unlocked people, unlocked
     * matches, user action, unlock tip) and by the FeaturesPriceHelper and FollowButtonHelper
     * injections.
     */
    private Provider<UnlockRepository> unlockRepositoryProvider;
    /**
     * Single UserRepository, read by thirteen view-model factories and by the CurrencyHelper and
     * FollowButtonHelper injections.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Value for SettingsActivity.class. Its subcomponent injects only the view-model factory and
     * binds no fragments.
     */
    private Provider<ActivitiesModule_BindSettingsActivity.SettingsActivitySubcomponent.Builder>
            settingsActivitySubcomponentBuilderProvider;

    /**
     * Value for UserActivity.class in the activity dispatch map.
     */
    private Provider<ActivitiesModule_BindUserActivity.UserActivitySubcomponent.Builder>
            userActivitySubcomponentBuilderProvider;

    /**
     * Value for SeeStatementActivity.class in the activity dispatch map.
     */
    private Provider<ActivitiesModule_BindSeeStatementActivity.SeeStatementActivitySubcomponent
            .Builder> seeStatementActivitySubcomponentBuilderProvider;

    /**
     * Value for SignInActivity.class in the activity dispatch map.
     */
    private Provider<ActivitiesModule_BindSignInActivity.SignInActivitySubcomponent.Builder>
            signInActivitySubcomponentBuilderProvider;

    /**
     * Value for RegisterActivity.class in the activity dispatch map.
     */
    private Provider<ActivitiesModule_BindRegisterActivity.RegisterActivitySubcomponent.Builder>
            registerActivitySubcomponentBuilderProvider;

    /**
     * Value for TipsListActivity.class in the activity dispatch map.
     */
    private Provider<ActivitiesModule_BindTipsListActivity.TipsListActivitySubcomponent.Builder>
            tipsListActivitySubcomponentBuilderProvider;

    /**
     * Value for ShopActivity.class in the activity dispatch map.
     */
    private Provider<ActivitiesModule_BindShopActivity.ShopActivitySubcomponent.Builder>
            shopActivitySubcomponentBuilderProvider;

    /**
     * Value for UAIntentReceiver.class, the only entry in the broadcast-receiver dispatch map.
     */
    private Provider<BroadcastReceiverModule_BindUAIntentReceiver.UAIntentReceiverSubcomponent
            .Builder> uAIntentReceiverSubcomponentBuilderProvider;

    /**
     * UnlockService created from the shared Retrofit. Only unlockRepositoryProvider reads it.
     */
    private Provider<UnlockService> provideUnlockServiceProvider;

    /**
     * UnlockedPeopleViewModel factory over UnlockRepository.
     */
    private UnlockedPeopleViewModel_Factory unlockedPeopleViewModelProvider;

    /**
     * UnlockedMatchViewModel factory over UnlockRepository.
     */
    private UnlockedMatchViewModel_Factory unlockedMatchViewModelProvider;

    /**
     * UserService created from the shared Retrofit. Only userRepositoryProvider reads it.
     */
    private Provider<UserService> provideUserServiceProvider;

    /**
     * UserViewModel factory over UserRepository.
     */
    private UserViewModel_Factory userViewModelProvider;

    /**
     * The only view-model factory here that takes two repositories, UserRepository and
     * UnlockRepository.
     */
    private UserActionViewModel_Factory userActionViewModelProvider;

    /**
     * UserPredictionViewModel factory over UserRepository.
     */
    private UserPredictionViewModel_Factory userPredictionViewModelProvider;

    /**
     * UnlockTipViewModel factory over UnlockRepository.
     */
    private UnlockTipViewModel_Factory unlockTipViewModelProvider;

    /**
     * TopTipsViewModel factory over MatchRepository.
     */
    private TopTipsViewModel_Factory topTipsViewModelProvider;

    /**
     * TipsListViewModel factory over MatchRepository.
     */
    private TipsListViewModel_Factory tipsListViewModelProvider;

    /**
     * Single ShopRepository, shared by the shop and diamond-purchase view-model factories.
     */
    private Provider<ShopRepository> shopRepositoryProvider;

    /**
     * ShopViewModel factory over ShopRepository.
     */
    private ShopViewModel_Factory shopViewModelProvider;

    /**
     * PurchaseDiamondViewModel factory over the same ShopRepository as shopViewModelProvider.
     */
    private PurchaseDiamondViewModel_Factory purchaseDiamondViewModelProvider;

    /**
     * SignInViewModel factory over AccountRepository.
     */
    private SignInViewModel_Factory signInViewModelProvider;

    /**
     * RegisterViewModel factory over AccountRepository.
     */
    private RegisterViewModel_Factory registerViewModelProvider;

    /**
     * ShortenUrlViewModel factory over FirebaseRepository, the only reader of that repository.
     */
    private ShortenUrlViewModel_Factory shortenUrlViewModelProvider;

    /**
     * UserUpdateEmailViewModel factory over UserRepository.
     */
    private UserUpdateEmailViewModel_Factory userUpdateEmailViewModelProvider;

    /**
     * UserUpdateDisplayNameViewModel factory over UserRepository.
     */
    private UserUpdateDisplayNameViewModel_Factory userUpdateDisplayNameViewModelProvider;

    /**
     * UserUpdatePasswordViewModel factory over UserRepository.
     */
    private UserUpdatePasswordViewModel_Factory userUpdatePasswordViewModelProvider;

    /**
     * Single repository over the profile-picture service, shared by the two profile-picture
     * loading view-model factories.
     */
    private Provider<UserUpdateProfilePictureRepository> userUpdateProfilePictureRepositoryProvider;

    /**
     * Loading view-model factory fed by the shared profile-picture repository.
     */
    private UserUpdateProfilePictureLoadingViewModel_Factory
            userUpdateProfilePictureLoadingViewModelProvider;

    /**
     * From-URI loading view-model factory, fed by the same profile-picture repository as the field
     * above.
     */
    private UserUpdateProfilePictureFromUriLoadingViewModel_Factory
            userUpdateProfilePictureFromUriLoadingViewModelProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already checked that an
     * Application is set. All wiring is done by the time the constructor returns.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for AppComponent callers. The returned Builder must receive application(...)
     * before build(); the modules are filled in by build().
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Lists sixteen activity classes. An activity whose class is not a key here has no factory in
     * the application-level activity injector.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
        // The raw Provider casts let a provider of a specific subcomponent builder stand in as a
        // provider of AndroidInjector.Factory. ImmutableMap.Builder.build() fails on a repeated
        // key, so each activity class may appear only once.
        return ImmutableMap
                .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
                        builder()
                .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
                .put(MatchActivity.class, (Provider) matchActivitySubcomponentBuilderProvider)
                .put(SettingsActivity.class, (Provider) settingsActivitySubcomponentBuilderProvider)
                .put(UserActivity.class, (Provider) userActivitySubcomponentBuilderProvider)
                .put(EditUserActivity.class, (Provider) editUserActivitySubcomponentBuilderProvider)
                .put(
                        NoticeListActivity.class,
                        (Provider) noticeListActivitySubcomponentBuilderProvider)
                .put(
                        SeeStatementActivity.class,
                        (Provider) seeStatementActivitySubcomponentBuilderProvider)
                .put(SignInActivity.class, (Provider) signInActivitySubcomponentBuilderProvider)
                .put(RegisterActivity.class, (Provider) registerActivitySubcomponentBuilderProvider)
                .put(
                        ForgotPasswordActivity.class,
                        (Provider) forgotPasswordActivitySubcomponentBuilderProvider)
                .put(FollowActivity.class, (Provider) followActivitySubcomponentBuilderProvider)
                .put(TipsListActivity.class, (Provider) tipsListActivitySubcomponentBuilderProvider)
                .put(ShopActivity.class, (Provider) shopActivitySubcomponentBuilderProvider)
                .put(EarningActivity.class, (Provider) earningActivitySubcomponentBuilderProvider)
                .put(
                        EarningDetailActivity.class,
                        (Provider) earningDetailActivitySubcomponentBuilderProvider)
                .put(
                        PaymentHistoryActivity.class,
                        (Provider) paymentHistoryActivitySubcomponentBuilderProvider)
                .build();
    }

    /**
     * Returns a new dispatcher over a new map on each call; injectBaseApplication calls it once.
     * On inject, the dispatcher looks up the instance's class, takes a fresh builder from the
     * mapped provider, seeds and builds it, then calls inject on the result.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The application-level fragment map is empty, so this injector knows no fragment class.
     * Fragment types are bound only in the per-activity maps further down.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                ImmutableMap
                        .<Class<? extends Fragment>,
                                Provider<AndroidInjector.Factory<? extends Fragment>>>of());
    }

    /**
     * One entry, UAIntentReceiver mapped to its subcomponent builder provider. ImmutableMap.of
     * rejects a null value, so that field must already be set.
     */
    private Map<Class<? extends BroadcastReceiver>,
            Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
    getMapOfClassOfAndProviderOfFactoryOf2() {
        return ImmutableMap
                .<Class<? extends BroadcastReceiver>,
                        Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                        of(
                UAIntentReceiver.class, (Provider) uAIntentReceiverSubcomponentBuilderProvider);
    }

    /**
     * Dispatcher for broadcast receivers over the single-entry map above.
     */
    private DispatchingAndroidInjector<BroadcastReceiver>
    getDispatchingAndroidInjectorOfBroadcastReceiver() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * One entry, AppJobService mapped to its subcomponent builder provider.
     */
    private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
    getMapOfClassOfAndProviderOfFactoryOf3() {
        return ImmutableMap
                .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
                        of(AppJobService.class, (Provider) appJobServiceSubcomponentBuilderProvider);
    }

    /**
     * Dispatcher for services over the single-entry map above.
     */
    private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                getMapOfClassOfAndProviderOfFactoryOf3());
    }

    /**
     * Runs once, from the constructor. Each _Factory.create or DoubleCheck.provider call captures
     * the provider object it is given at that moment, so a consumer must be assigned after every
     * provider it reads. Moving an assignment above its dependency would capture null and fail
     * only when the value is first requested.
     */
    private void initialize(final Builder builder) {

        // The builder providers come first, but they read no field until get() is called. Each
        // get() constructs a new inner builder, so their position in this method does not matter.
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
        // Anonymous, unscoped providers: each get() makes a new builder, so one activity's seeded
        // builder is never reused for another activity instance.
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
        this.uAIntentReceiverSubcomponentBuilderProvider =
                new Provider<BroadcastReceiverModule_BindUAIntentReceiver.UAIntentReceiverSubcomponent.Builder>() {
            @Override
            public BroadcastReceiverModule_BindUAIntentReceiver.UAIntentReceiverSubcomponent.Builder get() {
                return new UAIntentReceiverSubcomponentBuilder();
            }
        };
        // Last builder provider. Everything after this point builds real dependencies, in
        // dependency order.
        this.appJobServiceSubcomponentBuilderProvider =
                new Provider<ServicesModule_BindAppJobService.AppJobServiceSubcomponent.Builder>() {
            @Override
            public ServicesModule_BindAppJobService.AppJobServiceSubcomponent.Builder get() {
                return new AppJobServiceSubcomponentBuilder();
            }
        };
        // InstanceFactory wraps the Application that already exists. Builder.build() has already
        // rejected a missing one.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // The raw cast reuses the Application provider as the Context provider. This works because
        // an Application is a Context, and every get() yields that same object.
        this.bindContextProvider = DoubleCheck.provider((Provider) applicationProvider);
        // Reads the Context binding assigned just above, so it has to come after it.
        this.provideOkHttpClientProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideOkHttpClientFactory.create(
                                builder.networkModule, bindContextProvider));
        // Gson has no dependency of its own here, but it has to be assigned before Retrofit reads
        // it.
        this.provideGsonProvider =
                DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
        // Retrofit reads Context, OkHttpClient and Gson, so all three are assigned above it. Every
        // service provider below reads Retrofit.
        this.provideRetrofitProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideRetrofitFactory.create(
                                builder.networkModule,
                                bindContextProvider,
                                provideOkHttpClientProvider,
                                provideGsonProvider));
        // Start of the unlock chain: service, then repository, then the view-model factories that
        // read the repository.
        this.provideUnlockServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideUnlockServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));
        // DoubleCheck gives one UnlockRepository per component. Without it, each view model and
        // helper would get its own repository.
        this.unlockRepositoryProvider =
                DoubleCheck.provider(
                        UnlockRepository_Factory.create(provideUnlockServiceProvider));
        // Unscoped, so each ViewModelFactory request for this class creates a fresh
        // UnlockedPeopleViewModel.
        this.unlockedPeopleViewModelProvider =
                UnlockedPeopleViewModel_Factory.create(
                        applicationProvider, unlockRepositoryProvider);
        // Reads the same two providers as the entry above.
        this.unlockedMatchViewModelProvider =
                UnlockedMatchViewModel_Factory.create(
                        applicationProvider, unlockRepositoryProvider);
        // Start of the user chain. userRepositoryProvider must exist before the thirteen
        // user-backed factories, the first of which follows immediately.
        this.provideUserServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideUserServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));
        // One UserRepository per component, also read later by the CurrencyHelper and
        // FollowButtonHelper injections.
        this.userRepositoryProvider =
                DoubleCheck.provider(UserRepository_Factory.create(provideUserServiceProvider));
        // First user-backed view-model factory. It depends on the repository assigned on the
        // previous statement.
        this.editUserViewModelProvider =
                EditUserViewModel_Factory.create(
                        applicationProvider, userRepositoryProvider);
        // Start of the match chain: service, then repository, then eight view-model factories
        // spread over the statements below.
        this.provideMatchServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideMatchServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));
        // One MatchRepository per component, shared by every match-related view model.
        this.matchRepositoryProvider =
                DoubleCheck.provider(MatchRepository_Factory.create(provideMatchServiceProvider));
        // Bet-matches view model over the match repository.
        this.betMatchesViewModelProvider =
                BetMatchesViewModel_Factory.create(
                        applicationProvider, matchRepositoryProvider);
        // Leaderboard chain: service, repository, view-model factory, in that order.
        this.provideLeaderBoardServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideLeaderBoardServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));
        // One repository per component over the leaderboard service.
        this.leaderBoardRepositoryProvider =
                DoubleCheck.provider(
                        LeaderBoardRepository_Factory.create(provideLeaderBoardServiceProvider));
        // Leaderboard view-model factory, reading the repository just assigned.
        this.leaderBordViewModelProvider =
                LeaderBordViewModel_Factory.create(
                        applicationProvider, leaderBoardRepositoryProvider);
        // Notice chain: service, then repository, then view-model factory.
        this.provideNoticeServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideNoticeServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));
        // Single repository, also injected directly into AppJobService.
        this.noticeRepositoryProvider =
                DoubleCheck.provider(NoticeRepository_Factory.create(provideNoticeServiceProvider));
        // Notice view-model factory over the repository just assigned.
        this.noticeViewModelProvider =
                NoticeViewModel_Factory.create(applicationProvider, noticeRepositoryProvider);
        // The remaining match view-model factories reuse matchRepositoryProvider, which is
        // assigned above.
        this.matchMetadataViewModelProvider =
                MatchMetadataViewModel_Factory.create(
                        applicationProvider, matchRepositoryProvider);
        // Overview view model over the same match repository.
        this.matchOverviewViewModelProvider =
                MatchOverviewViewModel_Factory.create(
                        applicationProvider, matchRepositoryProvider);
        // Odds view model over the same match repository.
        this.matchOddsViewModelProvider =
                MatchOddsViewModel_Factory.create(applicationProvider, matchRepositoryProvider);
        // Betting view model over the same match repository.
        this.matchBettingViewModelProvider =
                MatchBettingViewModel_Factory.create(
                        applicationProvider, matchRepositoryProvider);
        // Bet-match dialog view model over the same match repository.
        this.betMatchDialogViewModelProvider =
                BetMatchDialogViewModel_Factory.create(
                        applicationProvider, matchRepositoryProvider);
        // More user-backed factories, all placed after userRepositoryProvider.
        this.userViewModelProvider =
                UserViewModel_Factory.create(applicationProvider, userRepositoryProvider);
        // Reads both the user and unlock repositories, so it must follow both assignments.
        this.userActionViewModelProvider =
                UserActionViewModel_Factory.create(
                        applicationProvider, userRepositoryProvider, unlockRepositoryProvider);
        // Prediction view model over the user repository.
        this.userPredictionViewModelProvider =
                UserPredictionViewModel_Factory.create(
                        applicationProvider, userRepositoryProvider);
        // Unlock-tip view model, reading the unlock repository built near the top.
        this.unlockTipViewModelProvider =
                UnlockTipViewModel_Factory.create(applicationProvider, unlockRepositoryProvider);
        // Follow view model over the user repository.
        this.followViewModelProvider =
                FollowViewModel_Factory.create(applicationProvider, userRepositoryProvider);
        // Daily-login view model over the user repository.
        this.dailyLoginViewModelProvider =
                DailyLoginViewModel_Factory.create(applicationProvider, userRepositoryProvider);
        // Top-tips and tips-list view models both read the match repository.
        this.topTipsViewModelProvider =
                TopTipsViewModel_Factory.create(applicationProvider, matchRepositoryProvider);
        // Tips-list view model over the match repository.
        this.tipsListViewModelProvider =
                TipsListViewModel_Factory.create(applicationProvider, matchRepositoryProvider);
        // Shop chain: service, repository, then two view-model factories.
        this.provideShopServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideShopServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));
        // One ShopRepository per component.
        this.shopRepositoryProvider =
                DoubleCheck.provider(ShopRepository_Factory.create(provideShopServiceProvider));
        // Shop view model over the shop repository.
        this.shopViewModelProvider =
                ShopViewModel_Factory.create(applicationProvider, shopRepositoryProvider);
        // Diamond-purchase view model over the same shop repository.
        this.purchaseDiamondViewModelProvider =
                PurchaseDiamondViewModel_Factory.create(
                        applicationProvider, shopRepositoryProvider);
        // The earnings and payment view models all read the user repository rather than a
        // repository of their own.
        this.earningMainViewModelProvider =
                EarningMainViewModel_Factory.create(applicationProvider, userRepositoryProvider);
        // Payment-history view model over the user repository.
        this.paymentHistoryViewModelProvider =
                PaymentHistoryViewModel_Factory.create(
                        applicationProvider, userRepositoryProvider);
        // Earning-detail view model over the user repository.
        this.earningDetailViewModelProvider =
                EarningDetailViewModel_Factory.create(applicationProvider, userRepositoryProvider);
        // Payment email-update view model over the user repository.
        this.paymentUpdateEmailViewModelProvider =
                PaymentUpdateEmailViewModel_Factory.create(
                        applicationProvider, userRepositoryProvider);
        // Account chain, read by four sign-in related factories.
        this.provideAccountServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideAccountServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));
        // One AccountRepository per component.
        this.accountRepositoryProvider =
                DoubleCheck.provider(
                        AccountRepository_Factory.create(provideAccountServiceProvider));
        // Base sign-in view model over the account repository, used only through the view-model
        // map.
        this.baseSignInViewModelProvider =
                BaseSignInViewModel_Factory.create(
                        applicationProvider, accountRepositoryProvider);
        // Sign-in view model over the account repository.
        this.signInViewModelProvider =
                SignInViewModel_Factory.create(applicationProvider, accountRepositoryProvider);
        // Register view model over the account repository.
        this.registerViewModelProvider =
                RegisterViewModel_Factory.create(applicationProvider, accountRepositoryProvider);
        // Forgot-password view model over the account repository.
        this.forgotPasswordViewModelProvider =
                ForgotPasswordViewModel_Factory.create(
                        applicationProvider, accountRepositoryProvider);
        // Firebase chain, read only by the URL-shortening view model.
        this.provideFirebaseServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideFirebaseServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));
        // One FirebaseRepository per component.
        this.firebaseRepositoryProvider =
                DoubleCheck.provider(
                        FirebaseRepository_Factory.create(provideFirebaseServiceProvider));
        // URL-shortening view model over the Firebase repository.
        this.shortenUrlViewModelProvider =
                ShortenUrlViewModel_Factory.create(
                        applicationProvider, firebaseRepositoryProvider);
        // The user-update dialog view models read the user repository.
        this.userUpdateEmailViewModelProvider =
                UserUpdateEmailViewModel_Factory.create(
                        applicationProvider, userRepositoryProvider);
        // Display-name update view model over the user repository.
        this.userUpdateDisplayNameViewModelProvider =
                UserUpdateDisplayNameViewModel_Factory.create(
                        applicationProvider, userRepositoryProvider);
        // Password update view model over the user repository.
        this.userUpdatePasswordViewModelProvider =
                UserUpdatePasswordViewModel_Factory.create(
                        applicationProvider, userRepositoryProvider);
        // Receives OkHttpClient as well as Retrofit, so both have to be assigned above.
        this.provideUpdateProfilePictureServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideUpdateProfilePictureServiceFactory.create(
                                builder.networkModule,
                                provideRetrofitProvider,
                                provideOkHttpClientProvider));
        // One repository per component over the profile-picture service.
        this.userUpdateProfilePictureRepositoryProvider =
                DoubleCheck.provider(
                        UserUpdateProfilePictureRepository_Factory.create(
                                provideUpdateProfilePictureServiceProvider));
        // Profile-picture loading view model over that repository.
        this.userUpdateProfilePictureLoadingViewModelProvider =
                UserUpdateProfilePictureLoadingViewModel_Factory.create(
                        applicationProvider, userUpdateProfilePictureRepositoryProvider);
        // Last view-model factory. The map built next reads all 35 of these fields.
        this.userUpdateProfilePictureFromUriLoadingViewModelProvider =
                UserUpdateProfilePictureFromUriLoadingViewModel_Factory.create(
                        applicationProvider, userUpdateProfilePictureRepositoryProvider);
        // The map is keyed by the view model class, and the factory looks up the requested class
        // here. A view model missing from this list cannot be created through the factory. The 35
        // is the expected size and equals the number of put calls. Adding or removing an entry
        // should update it to keep the count in step. Every value is read from its field at this
        // point, so every view model provider must be assigned above.
        // Each view model factory is a Provider of its own view model type, not of ViewModel, so
        // the builder is used raw, as generated code does with a raw Provider cast per entry.
        this.mapOfClassOfAndProviderOfViewModelProvider =
                ((MapProviderFactory.Builder) MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(35))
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
        // Built from the map provider just assigned. DoubleCheck makes it one ViewModelFactory
        // that every screen shares.
        this.viewModelFactoryProvider =
                DoubleCheck.provider(
                        ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
        // Kept as a plain reference for the one caller that needs the Application object itself
        // rather than a Provider.
        this.application = builder.application;
        // No view model reads the database, so its chain sits after the view-model map.
        // DoubleCheck means one AppDatabase per component.
        this.provideDatabaseProvider =
                DoubleCheck.provider(
                        DatabaseModule_ProvideDatabaseFactory.create(
                                builder.databaseModule, applicationProvider));
        // DAO taken from that single database.
        this.provideCurrencyDaoProvider =
                DoubleCheck.provider(
                        DatabaseModule_ProvideCurrencyDaoFactory.create(
                                builder.databaseModule, provideDatabaseProvider));
        // Preferences built from the Application and shared by the job service and the scheduling
        // helper.
        this.provideSyncPreferenceProvider =
                DoubleCheck.provider(
                                PreferenceModule_ProvideSyncPreferenceFactory.create(
                                        builder.preferenceModule, applicationProvider));
        // Job dispatcher built from the Context binding. This is the last assignment, and nothing
        // above reads it.
        this.provideJobDispatcherProvider =
                DoubleCheck.provider(
                        AppModule_ProvideJobDispatcherFactory.create(
                                builder.appModule, bindContextProvider));
    }

    /**
     * Fills BaseApplication's four dispatching injectors, each over a freshly built map. It
     * returns the instance so the result can be chained or ignored.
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
    Map<Class<?>, Provider<SubcomponentBuilder>> getSubcomponentBuilderMap() {
        // Keys are the builder interfaces. A caller asking for
        // CurrencyHelperComponent.Builder.class, for example, gets a provider whose get() returns
        // a new CurrencyHelperComponentBuilder. build() fails on a repeated key.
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
     * Public entry point. It delegates to injectBaseApplication and discards the returned
     * instance.
     */
    @Override
    public void inject(BaseApplication application) {
        injectBaseApplication(application);
    }

    /**
     * Builder for the receiver subcomponent. The dispatcher seeds it with the receiver and then
     * builds it.
     */
    private final class UAIntentReceiverSubcomponentBuilder
            extends BroadcastReceiverModule_BindUAIntentReceiver.UAIntentReceiverSubcomponent.Builder {
        private UAIntentReceiver seedInstance;

        @Override
        public BroadcastReceiverModule_BindUAIntentReceiver.UAIntentReceiverSubcomponent build() {
            // build() refuses to run without a seed, so seedInstance must be called first.
            if (seedInstance == null) {
                throw new IllegalStateException(UAIntentReceiver.class.getCanonicalName() + " must be set");
            }
            return new UAIntentReceiverSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UAIntentReceiver instance) {
            // checkNotNull throws NullPointerException on null, so a null seed fails here rather
            // than later in build().
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Holds no state, and the builder argument is not read.
     */
    private final class UAIntentReceiverSubcomponentImpl
            implements BroadcastReceiverModule_BindUAIntentReceiver.UAIntentReceiverSubcomponent {
        private UAIntentReceiverSubcomponentImpl(UAIntentReceiverSubcomponentBuilder builder) {
        }

        @Override
        public void inject(UAIntentReceiver uaIntentReceiver) {
        }
    }
    /**
     * Builder for the job-service subcomponent, seeded with the service before build().
     */
    private final class AppJobServiceSubcomponentBuilder
            extends ServicesModule_BindAppJobService.AppJobServiceSubcomponent.Builder {
        private AppJobService seedInstance;

        @Override
        public ServicesModule_BindAppJobService.AppJobServiceSubcomponent build() {
            // The same seed check as every builder in this class: no seed means
            // IllegalStateException.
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
     * Subcomponent that fills AppJobService from application-level singletons.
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
         * Reads two root singletons, so the service gets the same JobPreference as
         * JobScheduleHelper and the same NoticeRepository as the notice view models.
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
     * Builder for PaymentHistoryActivity. build() requires seedInstance to have been called first.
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
     * Subcomponent for PaymentHistoryActivity. PaymentHistorySeeAllFragment is the one fragment
     * type that can be injected under it.
     */
    private final class PaymentHistoryActivitySubcomponentImpl
            implements ActivitiesModule_BindPaymentHistoryActivity.PaymentHistoryActivitySubcomponent {
        /**
         * Its builders are inner classes of this subcomponent, so each one belongs to the activity
         * instance this subcomponent was built for.
         */
        private Provider<PaymentHistoryActivityBuildersModule_BindPaymentHistorySeeAllFragment
                .PaymentHistorySeeAllFragmentSubcomponent.Builder>
                paymentHistorySeeAllFragmentSubcomponentBuilderProvider;

        /**
         * initialize assigns the builder provider before any inject call can read it through the
         * fragment map.
         */
        private PaymentHistoryActivitySubcomponentImpl(PaymentHistoryActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * New dispatcher on each call. injectPaymentHistoryActivity calls it once per activity
         * injection.
         */
        private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory
                    .newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * Single-entry map, so this activity's injector does not know a fragment of any other
         * class.
         */
        private Map<Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            return ImmutableMap
                    .<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                            of(
                    PaymentHistorySeeAllFragment.class, (Provider) paymentHistorySeeAllFragmentSubcomponentBuilderProvider);
        }

        /**
         * Builder for the see-all fragment, seeded before build().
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

        /**
         * Stateless. Injection reads the root view-model factory.
         */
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
             * Filled through PaymentHistoryFragment's members injector, the same call
             * EarningActivity's subcomponent uses for PaymentHistoryFragment.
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
         * Each get() returns a new builder, so every fragment instance gets its own subcomponent.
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

        /**
         * Sets the view-model factory through the base-class injector first, then hands the
         * activity its own fragment injector.
         */
        @CanIgnoreReturnValue
        private PaymentHistoryActivity injectPaymentHistoryActivity(PaymentHistoryActivity instance) {
            AbstractBaseActivity_MembersInjector.injectMViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            PaymentHistoryActivity_MembersInjector.injectMFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }
    }
    /**
     * Builder for EarningDetailActivity. build() needs seedInstance to have been called first.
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
     * Subcomponent for EarningDetailActivity. EarningDetailSeeAllFragment is the one fragment type
     * it can inject.
     */
    private final class EarningDetailActivitySubcomponentImpl
            implements ActivitiesModule_BindEarningDetailActivity.EarningDetailActivitySubcomponent {
        /**
         * Assigned in initialize, which runs in the constructor before any injection.
         */
        private Provider<EarningDetailActivityBuildersModule_BindEarningDetailSeeAllFragment
                .EarningDetailSeeAllFragmentSubcomponent.Builder>
                earningDetailSeeAllFragmentSubcomponentBuilderProvider;

        /**
         * All wiring is done in initialize, which runs before the constructor returns.
         */
        private EarningDetailActivitySubcomponentImpl(EarningDetailActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * New dispatcher each call, over the single-entry map below.
         */
        private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory
                    .newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * Single-entry map keyed by EarningDetailSeeAllFragment.class.
         */
        private Map<Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            return ImmutableMap
                    .<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                            of(
                    EarningDetailSeeAllFragment.class,
                    (Provider) earningDetailSeeAllFragmentSubcomponentBuilderProvider);
        }

        /**
         * Builder for the see-all fragment under EarningDetailActivity.
         */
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

            @Override
            public void seedInstance(EarningDetailSeeAllFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless. Injection reads only the root view-model factory.
         */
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
             * Filled through EarningDetailFragment's members injector, the same call
             * EarningActivity's subcomponent uses for EarningDetailFragment.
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
         * Each get() returns a new fragment builder.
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

        /**
         * View-model factory first, then the activity's fragment injector.
         */
        @CanIgnoreReturnValue
        private EarningDetailActivity injectEarningDetailActivity(EarningDetailActivity instance) {
            AbstractBaseActivity_MembersInjector.injectMViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            EarningDetailActivity_MembersInjector.injectMFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }
    }

    /**
     * Subcomponent for EarningActivity. PaymentHistoryFragment, EarningDetailFragment and
     * PaymentUpdateEmailLoadingDialogFragment resolve through its map.
     */
    private final class EarningActivitySubcomponentImpl
            implements ActivitiesModule_BindEarningActivity.EarningActivitySubcomponent {
        /**
         * Builder source for PaymentHistoryFragment under this activity.
         */
        private Provider<EarningMainBuildersModule_BindPaymentHistoryFragment
                .PaymentHistoryFragmentSubcomponent.Builder>
                paymentHistoryFragmentSubcomponentBuilderProvider;

        /**
         * Builder source for EarningDetailFragment under this activity.
         */
        private Provider<EarningMainBuildersModule_BindEarningDetailFragment
                .EarningDetailFragmentSubcomponent.Builder>
                earningDetailFragmentSubcomponentBuilderProvider;

        /**
         * Builder source for PaymentUpdateEmailLoadingDialogFragment under this activity.
         */
        private Provider<EarningMainBuildersModule_BindPaymentUpdateEmailLoadingDialogFragment
                .PaymentUpdateEmailLoadingDialogFragmentSubcomponent.Builder>
                paymentUpdateEmailLoadingDialogFragmentSubcomponentBuilderProvider;

        /**
         * initialize must run here, because the map below reads all three fields.
         */
        private EarningActivitySubcomponentImpl(EarningActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * New dispatcher on each call, over a freshly built three-entry map.
         */
        private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory
                    .newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        private Map<Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            // ImmutableMap.of with three pairs throws on a repeated key or a null value, so all
            // three builder providers must be set before this runs.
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
         * Assigns all three builder providers. Each get() creates a new inner builder.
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

    /**
     * The view-model factory is set twice, through the base-class injector and through
     * EarningActivity's own; both reads return the same DoubleCheck-backed instance.
     */
    @CanIgnoreReturnValue
    private EarningActivity injectEarningActivity(EarningActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      EarningActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      EarningActivity_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Single entry point; it delegates to the private injector.
     */
    @Override
    public void inject(EarningActivity activity) {
      injectEarningActivity(activity);
    }

    /**
     * Builder for EarningDetailFragment under EarningActivity.
     */
    private final class EarningDetailFragmentSubcomponentBuilder extends EarningMainBuildersModule_BindEarningDetailFragment.EarningDetailFragmentSubcomponent.Builder {
      private EarningDetailFragment seedInstance;

      @Override
      public EarningMainBuildersModule_BindEarningDetailFragment.EarningDetailFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EarningDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new EarningDetailFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EarningDetailFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for EarningDetailFragment.
     */
    private final class EarningDetailFragmentSubcomponentImpl implements EarningMainBuildersModule_BindEarningDetailFragment.EarningDetailFragmentSubcomponent {
      private EarningDetailFragmentSubcomponentImpl(EarningDetailFragmentSubcomponentBuilder builder) {

      }

      /**
       * Unqualified viewModelFactoryProvider resolves to the root component's field, since no
       * inner class declares a field with that name.
       */
      @CanIgnoreReturnValue
      private EarningDetailFragment injectEarningDetailFragment(EarningDetailFragment instance) {
        EarningDetailFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(EarningDetailFragment fragment) {
        injectEarningDetailFragment(fragment);
      }
    }

    /**
     * Builder for PaymentHistoryFragment under EarningActivity.
     */
    private final class PaymentHistoryFragmentSubcomponentBuilder extends EarningMainBuildersModule_BindPaymentHistoryFragment.PaymentHistoryFragmentSubcomponent.Builder {
      private PaymentHistoryFragment seedInstance;

      @Override
      public EarningMainBuildersModule_BindPaymentHistoryFragment.PaymentHistoryFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PaymentHistoryFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentHistoryFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PaymentHistoryFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for PaymentHistoryFragment.
     */
    private final class PaymentHistoryFragmentSubcomponentImpl implements EarningMainBuildersModule_BindPaymentHistoryFragment.PaymentHistoryFragmentSubcomponent {
      private PaymentHistoryFragmentSubcomponentImpl(PaymentHistoryFragmentSubcomponentBuilder builder) {

      }

      /**
       * Sets only the view-model factory, read from the root component.
       */
      @CanIgnoreReturnValue
      private PaymentHistoryFragment injectPaymentHistoryFragment(PaymentHistoryFragment instance) {
        PaymentHistoryFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(PaymentHistoryFragment fragment) {
        injectPaymentHistoryFragment(fragment);
      }
    }

    /**
     * Builder for the payment email-update loading dialog.
     */
    private final class PaymentUpdateEmailLoadingDialogFragmentSubcomponentBuilder extends EarningMainBuildersModule_BindPaymentUpdateEmailLoadingDialogFragment.PaymentUpdateEmailLoadingDialogFragmentSubcomponent.Builder {
      private PaymentUpdateEmailLoadingDialogFragment seedInstance;

      @Override
      public EarningMainBuildersModule_BindPaymentUpdateEmailLoadingDialogFragment.PaymentUpdateEmailLoadingDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PaymentUpdateEmailLoadingDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentUpdateEmailLoadingDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PaymentUpdateEmailLoadingDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for the payment email-update dialog.
     */
    private final class PaymentUpdateEmailLoadingDialogFragmentSubcomponentImpl implements EarningMainBuildersModule_BindPaymentUpdateEmailLoadingDialogFragment.PaymentUpdateEmailLoadingDialogFragmentSubcomponent {
      private PaymentUpdateEmailLoadingDialogFragmentSubcomponentImpl(PaymentUpdateEmailLoadingDialogFragmentSubcomponentBuilder builder) {

      }

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private PaymentUpdateEmailLoadingDialogFragment injectPaymentUpdateEmailLoadingDialogFragment(PaymentUpdateEmailLoadingDialogFragment instance) {
        PaymentUpdateEmailLoadingDialogFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(PaymentUpdateEmailLoadingDialogFragment fragment) {
        injectPaymentUpdateEmailLoadingDialogFragment(fragment);
      }
    }

    }

  /**
   * Builder for EarningActivity. It sits directly in DaggerAppComponent, so the subcomponent it
   * builds is an inner object of the root.
   */
  private final class EarningActivitySubcomponentBuilder extends ActivitiesModule_BindEarningActivity.EarningActivitySubcomponent.Builder {
    private EarningActivity seedInstance;

    @Override
    public ActivitiesModule_BindEarningActivity.EarningActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EarningActivity.class.getCanonicalName() + " must be set");
      }
      return new EarningActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EarningActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for ShopActivity. build() requires a seed.
   */
  private final class ShopActivitySubcomponentBuilder extends ActivitiesModule_BindShopActivity.ShopActivitySubcomponent.Builder {
    private ShopActivity seedInstance;

    @Override
    public ActivitiesModule_BindShopActivity.ShopActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ShopActivity.class.getCanonicalName() + " must be set");
      }
      return new ShopActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShopActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for ShopActivity. It has no fragment map; the activity only receives the
   * view-model factory.
   */
  private final class ShopActivitySubcomponentImpl implements ActivitiesModule_BindShopActivity.ShopActivitySubcomponent {
    private ShopActivitySubcomponentImpl(ShopActivitySubcomponentBuilder builder) {

    }

    /**
     * Both injector calls hand over the same DoubleCheck-backed factory, once through the base
     * class and once through ShopActivity's own field.
     */
    @CanIgnoreReturnValue
    private ShopActivity injectShopActivity(ShopActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      ShopActivity_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Delegates to the private injector and discards its result.
     */
    @Override
    public void inject(ShopActivity activity) {
      injectShopActivity(activity);
    }
  }

  /**
   * Builder for TipsListActivity. build() requires a seed.
   */
  private final class TipsListActivitySubcomponentBuilder extends ActivitiesModule_BindTipsListActivity.TipsListActivitySubcomponent.Builder {
    private TipsListActivity seedInstance;

    @Override
    public ActivitiesModule_BindTipsListActivity.TipsListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TipsListActivity.class.getCanonicalName() + " must be set");
      }
      return new TipsListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TipsListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for TipsListActivity. TipsListFragment is the one fragment type it can inject.
   */
  private final class TipsListActivitySubcomponentImpl implements ActivitiesModule_BindTipsListActivity.TipsListActivitySubcomponent {
    private TipsListActivitySubcomponentImpl(TipsListActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * New dispatcher on each call, over the map below.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Single-entry map. The raw cast adapts the builder provider to the factory provider type the
     * map expects.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of(TipsListFragment.class, (Provider) tipsListFragmentSubcomponentBuilderProvider);
    }

    /**
     * Declared below its first use, which Java allows for fields. initialize sets it in the
     * constructor, before any map is built.
     */
    private Provider<TipsListBuildersModule_BindTipsListFragment.TipsListFragmentSubcomponent.Builder> tipsListFragmentSubcomponentBuilderProvider;

    /**
     * Each get() returns a new TipsListFragment builder.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TipsListActivitySubcomponentBuilder builder) {
      this.tipsListFragmentSubcomponentBuilderProvider = new Provider<TipsListBuildersModule_BindTipsListFragment.TipsListFragmentSubcomponent.Builder>() {
        @Override
        public TipsListBuildersModule_BindTipsListFragment.TipsListFragmentSubcomponent.Builder get() {
          return new TipsListFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * View-model factory first, then the fragment injector built from this subcomponent's map.
     */
    @CanIgnoreReturnValue
    private TipsListActivity injectTipsListActivity(TipsListActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      TipsListActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(TipsListActivity activity) {
      injectTipsListActivity(activity);
    }

    /**
     * Builder for TipsListFragment, seeded before build().
     */
    private final class TipsListFragmentSubcomponentBuilder extends TipsListBuildersModule_BindTipsListFragment.TipsListFragmentSubcomponent.Builder {
      private TipsListFragment seedInstance;

      @Override
      public TipsListBuildersModule_BindTipsListFragment.TipsListFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TipsListFragment.class.getCanonicalName() + " must be set");
        }
        return new TipsListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TipsListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for TipsListFragment.
     */
    private final class TipsListFragmentSubcomponentImpl implements TipsListBuildersModule_BindTipsListFragment.TipsListFragmentSubcomponent {
      private TipsListFragmentSubcomponentImpl(TipsListFragmentSubcomponentBuilder builder) {

      }

      /**
       * Sets only the view-model factory from the root component.
       */
      @CanIgnoreReturnValue
      private TipsListFragment injectTipsListFragment(TipsListFragment instance) {
        TipsListFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(TipsListFragment fragment) {
        injectTipsListFragment(fragment);
      }
    }
  }

  /**
   * Builder for FollowActivity. build() requires a seed.
   */
  private final class FollowActivitySubcomponentBuilder extends ActivitiesModule_BindFollowActivity.FollowActivitySubcomponent.Builder {
    private FollowActivity seedInstance;

    @Override
    public ActivitiesModule_BindFollowActivity.FollowActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FollowActivity.class.getCanonicalName() + " must be set");
      }
      return new FollowActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FollowActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for FollowActivity, binding FollowingFragment and FollowerFragment.
   */
  private final class FollowActivitySubcomponentImpl implements ActivitiesModule_BindFollowActivity.FollowActivitySubcomponent {
    private FollowActivitySubcomponentImpl(FollowActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * New dispatcher on each call, over the two-entry map below.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Two pairs: FollowingFragment and FollowerFragment, each with its own builder provider.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of(FollowingFragment.class, (Provider) followingFragmentSubcomponentBuilderProvider, FollowerFragment.class, (Provider) followerFragmentSubcomponentBuilderProvider);
    }

    /**
     * Builder source for FollowingFragment.
     */
    private Provider<FollowBuildersModule_BindFollowingFragment.FollowingFragmentSubcomponent.Builder> followingFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for FollowerFragment.
     */
    private Provider<FollowBuildersModule_BindFollowerFragment.FollowerFragmentSubcomponent.Builder> followerFragmentSubcomponentBuilderProvider;

    /**
     * Assigns both builder providers before any activity injection reads them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FollowActivitySubcomponentBuilder builder) {
      this.followingFragmentSubcomponentBuilderProvider = new Provider<FollowBuildersModule_BindFollowingFragment.FollowingFragmentSubcomponent.Builder>() {
        @Override
        public FollowBuildersModule_BindFollowingFragment.FollowingFragmentSubcomponent.Builder get() {
          return new FollowingFragmentSubcomponentBuilder();
        }
      };
      this.followerFragmentSubcomponentBuilderProvider = new Provider<FollowBuildersModule_BindFollowerFragment.FollowerFragmentSubcomponent.Builder>() {
        @Override
        public FollowBuildersModule_BindFollowerFragment.FollowerFragmentSubcomponent.Builder get() {
          return new FollowerFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * View-model factory first, then the two-fragment injector.
     */
    @CanIgnoreReturnValue
    private FollowActivity injectFollowActivity(FollowActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      FollowActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(FollowActivity activity) {
      injectFollowActivity(activity);
    }

    /**
     * Builder for FollowerFragment, seeded before build().
     */
    private final class FollowerFragmentSubcomponentBuilder extends FollowBuildersModule_BindFollowerFragment.FollowerFragmentSubcomponent.Builder {
      private FollowerFragment seedInstance;

      @Override
      public FollowBuildersModule_BindFollowerFragment.FollowerFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(FollowerFragment.class.getCanonicalName() + " must be set");
        }
        return new FollowerFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FollowerFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for FollowerFragment.
     */
    private final class FollowerFragmentSubcomponentImpl implements FollowBuildersModule_BindFollowerFragment.FollowerFragmentSubcomponent {
      private FollowerFragmentSubcomponentImpl(FollowerFragmentSubcomponentBuilder builder) {

      }

      /**
       * FollowerFragment and FollowingFragment are both filled through FollowFragment's members
       * injector, so both receive the same shared factory.
       */
      @CanIgnoreReturnValue
      private FollowerFragment injectFollowerFragment(FollowerFragment instance) {
        FollowFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(FollowerFragment fragment) {
        injectFollowerFragment(fragment);
      }
    }

    /**
     * Builder for FollowingFragment, seeded before build().
     */
    private final class FollowingFragmentSubcomponentBuilder extends FollowBuildersModule_BindFollowingFragment.FollowingFragmentSubcomponent.Builder {
      private FollowingFragment seedInstance;

      @Override
      public FollowBuildersModule_BindFollowingFragment.FollowingFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(FollowingFragment.class.getCanonicalName() + " must be set");
        }
        return new FollowingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FollowingFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for FollowingFragment.
     */
    private final class FollowingFragmentSubcomponentImpl implements FollowBuildersModule_BindFollowingFragment.FollowingFragmentSubcomponent {
      private FollowingFragmentSubcomponentImpl(FollowingFragmentSubcomponentBuilder builder) {

      }

      /**
       * Same FollowFragment injector call as for FollowerFragment.
       */
      @CanIgnoreReturnValue
      private FollowingFragment injectFollowingFragment(FollowingFragment instance) {
        FollowFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(FollowingFragment fragment) {
        injectFollowingFragment(fragment);
      }
    }
  }

  /**
   * Subcomponent for ForgotPasswordActivity, binding only ForgotPasswordFragment.
   */
  private final class ForgotPasswordActivitySubcomponentImpl
      implements ActivitiesModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent {
    /**
     * Builder source for ForgotPasswordFragment.
     */
    private Provider<ForgotPasswordBuildersModule_BindForgotPasswordFragment
            .ForgotPasswordFragmentSubcomponent.Builder>
        forgotPasswordFragmentSubcomponentBuilderProvider;

    /**
     * initialize runs before the constructor returns.
     */
    private ForgotPasswordActivitySubcomponentImpl(
        ForgotPasswordActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Fragment here is the imported android.support.v4.app.Fragment, the same type other
     * subcomponents spell out in full.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Single-entry map keyed by ForgotPasswordFragment.class.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(ForgotPasswordFragment.class, (Provider) forgotPasswordFragmentSubcomponentBuilderProvider);
    }

    /**
     * Each get() returns a new fragment builder.
     */
    private void initialize(final ForgotPasswordActivitySubcomponentBuilder builder) {
      this.forgotPasswordFragmentSubcomponentBuilderProvider = new Provider<ForgotPasswordBuildersModule_BindForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Builder>() {
        @Override
        public ForgotPasswordBuildersModule_BindForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Builder get() {
          return new ForgotPasswordFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * View-model factory first, then the fragment injector.
     */
    @CanIgnoreReturnValue
    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      ForgotPasswordActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(ForgotPasswordActivity activity) {
      injectForgotPasswordActivity(activity);
    }

    /**
     * Builder for ForgotPasswordFragment, seeded before build().
     */
    private final class ForgotPasswordFragmentSubcomponentBuilder extends ForgotPasswordBuildersModule_BindForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Builder {
      private ForgotPasswordFragment seedInstance;

      @Override
      public ForgotPasswordBuildersModule_BindForgotPasswordFragment.ForgotPasswordFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ForgotPasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ForgotPasswordFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ForgotPasswordFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for ForgotPasswordFragment.
     */
    private final class ForgotPasswordFragmentSubcomponentImpl implements ForgotPasswordBuildersModule_BindForgotPasswordFragment.ForgotPasswordFragmentSubcomponent {
      private ForgotPasswordFragmentSubcomponentImpl(ForgotPasswordFragmentSubcomponentBuilder builder) {

      }

      /**
       * DaggerAppComponent.this names the root field explicitly; the unqualified form used
       * elsewhere reaches the same field.
       */
      @CanIgnoreReturnValue
      private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
        ForgotPasswordFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(ForgotPasswordFragment forgotPasswordFragment) {
        injectForgotPasswordFragment(forgotPasswordFragment);
      }
    }
  }

  /**
   * Builder for ForgotPasswordActivity. build() requires a seed.
   */
  private final class ForgotPasswordActivitySubcomponentBuilder extends ActivitiesModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Builder {
    private ForgotPasswordActivity seedInstance;

    @Override
    public ActivitiesModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ForgotPasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new ForgotPasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ForgotPasswordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for RegisterActivity. build() requires a seed.
   */
  private final class RegisterActivitySubcomponentBuilder extends ActivitiesModule_BindRegisterActivity.RegisterActivitySubcomponent.Builder {
    private RegisterActivity seedInstance;

    @Override
    public ActivitiesModule_BindRegisterActivity.RegisterActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RegisterActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for RegisterActivity, binding only RegisterFragment.
   */
  private final class RegisterActivitySubcomponentImpl implements ActivitiesModule_BindRegisterActivity.RegisterActivitySubcomponent {
    /**
     * Builder source for RegisterFragment, typed by its module's nested interface.
     */
    private Provider<RegiaterBuildersModule_BindRegisterFragment.RegisterFragmentSubcomponent.Builder> registerFragmentSubcomponentBuilderProvider;

    /**
     * initialize runs before the constructor returns.
     */
    private RegisterActivitySubcomponentImpl(RegisterActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * New dispatcher on each call.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Single-entry map keyed by RegisterFragment.class.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(RegisterFragment.class, (Provider) registerFragmentSubcomponentBuilderProvider);
    }

    /**
     * Each get() returns a new RegisterFragment builder.
     */
    private void initialize(final RegisterActivitySubcomponentBuilder builder) {
      this.registerFragmentSubcomponentBuilderProvider = new Provider<RegiaterBuildersModule_BindRegisterFragment.RegisterFragmentSubcomponent.Builder>() {
        @Override
        public RegiaterBuildersModule_BindRegisterFragment.RegisterFragmentSubcomponent.Builder get() {
          return new RegisterFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * View-model factory first, then the fragment injector.
     */
    @CanIgnoreReturnValue
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      RegisterActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    /**
     * Builder for RegisterFragment, seeded before build().
     */
    private final class RegisterFragmentSubcomponentBuilder extends RegiaterBuildersModule_BindRegisterFragment.RegisterFragmentSubcomponent.Builder {
      private RegisterFragment seedInstance;

      @Override
      public RegiaterBuildersModule_BindRegisterFragment.RegisterFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(RegisterFragment.class.getCanonicalName() + " must be set");
        }
        return new RegisterFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RegisterFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for RegisterFragment.
     */
    private final class RegisterFragmentSubcomponentImpl implements RegiaterBuildersModule_BindRegisterFragment.RegisterFragmentSubcomponent {
      private RegisterFragmentSubcomponentImpl(RegisterFragmentSubcomponentBuilder builder) {

      }

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
        RegisterFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(RegisterFragment registerFragment) {
        injectRegisterFragment(registerFragment);
      }
    }
  }

  /**
   * Builder for SignInActivity. build() requires a seed.
   */
  private final class SignInActivitySubcomponentBuilder extends ActivitiesModule_BindSignInActivity.SignInActivitySubcomponent.Builder {
    private SignInActivity seedInstance;

    @Override
    public ActivitiesModule_BindSignInActivity.SignInActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SignInActivity.class.getCanonicalName() + " must be set");
      }
      return new SignInActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignInActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for SignInActivity, binding only SignInFragment.
   */
  private final class SignInActivitySubcomponentImpl implements ActivitiesModule_BindSignInActivity.SignInActivitySubcomponent {
    /**
     * Builder source for SignInFragment.
     */
    private Provider<SignInBuildersModule_BindSignInFragment.SignInFragmentSubcomponent.Builder> signInFragmentSubcomponentBuilderProvider;

    private SignInActivitySubcomponentImpl(SignInActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * New dispatcher on each call.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Single-entry map keyed by SignInFragment.class.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(SignInFragment.class, (Provider) signInFragmentSubcomponentBuilderProvider);
    }

    /**
     * Each get() returns a new SignInFragment builder.
     */
    private void initialize(final SignInActivitySubcomponentBuilder builder) {
      this.signInFragmentSubcomponentBuilderProvider = new Provider<SignInBuildersModule_BindSignInFragment.SignInFragmentSubcomponent.Builder>() {
        @Override
        public SignInBuildersModule_BindSignInFragment.SignInFragmentSubcomponent.Builder get() {
          return new SignInFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * View-model factory first, then the fragment injector.
     */
    @CanIgnoreReturnValue
    private SignInActivity injectSignInActivity(SignInActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      SignInActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(SignInActivity activity) {
      injectSignInActivity(activity);
    }

    /**
     * Declared before its builder; member order inside a class does not matter in Java.
     */
    private final class SignInFragmentSubcomponentImpl implements SignInBuildersModule_BindSignInFragment.SignInFragmentSubcomponent {
      private SignInFragmentSubcomponentImpl(SignInFragmentSubcomponentBuilder builder) {

      }

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private SignInFragment injectSignInFragment(SignInFragment instance) {
        SignInFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SignInFragment signInFragment) {
        injectSignInFragment(signInFragment);
      }
    }

    /**
     * Builder for SignInFragment, seeded before build().
     */
    private final class SignInFragmentSubcomponentBuilder extends SignInBuildersModule_BindSignInFragment.SignInFragmentSubcomponent.Builder {
      private SignInFragment seedInstance;

      @Override
      public SignInBuildersModule_BindSignInFragment.SignInFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SignInFragment.class.getCanonicalName() + " must be set");
        }
        return new SignInFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SignInFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }
  }

  /**
   * Builder for SeeStatementActivity. build() requires a seed.
   */
  private final class SeeStatementActivitySubcomponentBuilder extends ActivitiesModule_BindSeeStatementActivity.SeeStatementActivitySubcomponent.Builder {
    private SeeStatementActivity seedInstance;

    @Override
    public ActivitiesModule_BindSeeStatementActivity.SeeStatementActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SeeStatementActivity.class.getCanonicalName() + " must be set");
      }
      return new SeeStatementActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SeeStatementActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for SeeStatementActivity, binding only SeeStatementFragment.
   */
  private final class SeeStatementActivitySubcomponentImpl implements ActivitiesModule_BindSeeStatementActivity.SeeStatementActivitySubcomponent {
    /**
     * Builder source for SeeStatementFragment.
     */
    private Provider<SeeStatementBuildersModule_BindSeeStatementFragment.SeeStatementFragmentSubcomponent.Builder> seeStatementFragmentSubcomponentBuilderProvider;

    private SeeStatementActivitySubcomponentImpl(SeeStatementActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * New dispatcher on each call.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Single-entry map keyed by SeeStatementFragment.class.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(SeeStatementFragment.class, (Provider) seeStatementFragmentSubcomponentBuilderProvider);
    }

    /**
     * Each get() returns a new SeeStatementFragment builder.
     */
    private void initialize(final SeeStatementActivitySubcomponentBuilder builder) {
      this.seeStatementFragmentSubcomponentBuilderProvider = new Provider<SeeStatementBuildersModule_BindSeeStatementFragment.SeeStatementFragmentSubcomponent.Builder>() {
        @Override
        public SeeStatementBuildersModule_BindSeeStatementFragment.SeeStatementFragmentSubcomponent.Builder get() {
          return new SeeStatementFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * View-model factory first, then the fragment injector.
     */
    @CanIgnoreReturnValue
    private SeeStatementActivity injectSeeStatementActivity(SeeStatementActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      SeeStatementActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(SeeStatementActivity activity) {
      injectSeeStatementActivity(activity);
    }

    /**
     * Builder for SeeStatementFragment, seeded before build().
     */
    private final class SeeStatementFragmentSubcomponentBuilder extends SeeStatementBuildersModule_BindSeeStatementFragment.SeeStatementFragmentSubcomponent.Builder {
      private SeeStatementFragment seedInstance;

      @Override
      public SeeStatementBuildersModule_BindSeeStatementFragment.SeeStatementFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SeeStatementFragment.class.getCanonicalName() + " must be set");
        }
        return new SeeStatementFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SeeStatementFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for SeeStatementFragment.
     */
    private final class SeeStatementFragmentSubcomponentImpl implements SeeStatementBuildersModule_BindSeeStatementFragment.SeeStatementFragmentSubcomponent {
      private SeeStatementFragmentSubcomponentImpl(SeeStatementFragmentSubcomponentBuilder builder) {

      }

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private SeeStatementFragment injectSeeStatementFragment(SeeStatementFragment instance) {
        SeeStatementFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SeeStatementFragment seeStatementFragment) {
        injectSeeStatementFragment(seeStatementFragment);
      }
    }
  }

  /**
   * Same shape as the other activity subcomponents. NoticeListFragment is the single fragment
   * class in its dispatch map.
   *
   * Subcomponent for NoticeListActivity. It holds no state of its own. The builder is taken only
   * to tie construction to a seeded activity.
   */
  private final class NoticeListActivitySubcomponentImpl implements ActivitiesModule_BindNoticeListActivity.NoticeListActivitySubcomponent {
    /**
     * Builder source for NoticeListFragment. It is the map's single value.
     */
    private Provider<NoticeListActivityBuildersModule_BindNoticeListFragment.NoticeListFragmentSubcomponent.Builder> noticeListFragmentSubcomponentBuilderProvider;

    private NoticeListActivitySubcomponentImpl(NoticeListActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * New dispatcher on each call.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Single-entry map. ImmutableMap.of rejects a null value, so initialize must have run.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(NoticeListFragment.class, (Provider) noticeListFragmentSubcomponentBuilderProvider);
    }

    /**
     * Each get() returns a new NoticeListFragment builder.
     */
    private void initialize(final NoticeListActivitySubcomponentBuilder builder) {
      this.noticeListFragmentSubcomponentBuilderProvider = new Provider<NoticeListActivityBuildersModule_BindNoticeListFragment.NoticeListFragmentSubcomponent.Builder>() {
        @Override
        public NoticeListActivityBuildersModule_BindNoticeListFragment.NoticeListFragmentSubcomponent.Builder get() {
          return new NoticeListFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * View-model factory first, then the fragment injector.
     */
    @CanIgnoreReturnValue
    private NoticeListActivity injectNoticeListActivity(NoticeListActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      NoticeListActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(NoticeListActivity activity) {
      injectNoticeListActivity(activity);
    }

    /**
     * Stateless subcomponent for NoticeListFragment.
     */
    private final class NoticeListFragmentSubcomponentImpl implements NoticeListActivityBuildersModule_BindNoticeListFragment.NoticeListFragmentSubcomponent {
      private NoticeListFragmentSubcomponentImpl(NoticeListFragmentSubcomponentBuilder builder) {
      }

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private NoticeListFragment injectNoticeListFragment(NoticeListFragment instance) {
        NoticeListFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(NoticeListFragment fragment) {
        injectNoticeListFragment(fragment);
      }
    }

    /**
     * Builder for NoticeListFragment, seeded before build().
     */
    private final class NoticeListFragmentSubcomponentBuilder extends NoticeListActivityBuildersModule_BindNoticeListFragment.NoticeListFragmentSubcomponent.Builder {
      private NoticeListFragment seedInstance;

      @Override
      public NoticeListActivityBuildersModule_BindNoticeListFragment.NoticeListFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(NoticeListFragment.class.getCanonicalName() + " must be set");
        }
        return new NoticeListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NoticeListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

  }

  /**
   * Builder for NoticeListActivity. build() requires a seed.
   */
  private final class NoticeListActivitySubcomponentBuilder extends ActivitiesModule_BindNoticeListActivity.NoticeListActivitySubcomponent.Builder {
    private NoticeListActivity seedInstance;

    @Override
    public ActivitiesModule_BindNoticeListActivity.NoticeListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NoticeListActivity.class.getCanonicalName() + " must be set");
      }
      return new NoticeListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NoticeListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for EditUserActivity. It owns one builder provider per fragment type that can be
   * injected inside that activity.
   *
   * This subcomponent is used to bind the edit user activity
   */
  private final class EditUserActivitySubcomponentImpl implements ActivitiesModule_BindEditUserActivity.EditUserActivitySubcomponent {
    /**
     * First of seven builder sources; the fragment map below lists each under its fragment class.
     * This one serves EditUserFragment.
     */
    private Provider<EditUserActivityBuildersModule_BindEditUserFragment.EditUserFragmentSubcomponent.Builder> editUserFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for the password-update loading dialog.
     */
    private Provider<EditUserActivityBuildersModule_BindUserUpdatePasswordLoadingDialogFragment.UserUpdatePasswordLoadingDialogFragmentSubcomponent.Builder> userUpdatePasswordLoadingDialogFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for the display-name update loading dialog.
     */
    private Provider<EditUserActivityBuildersModule_BindUserUpdateDisplayNameLoadingDialogFragment.UserUpdateDisplayNameLoadingDialogFragmentSubcomponent.Builder> userUpdateDisplayNameLoadingDialogFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for the email-update loading dialog.
     */
    private Provider<EditUserActivityBuildersModule_BindUserUpdateEmailLoadingDialogFragment.UserUpdateEmailLoadingDialogFragmentSubcomponent.Builder> userUpdateEmailLoadingDialogFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for the profile-picture chooser dialog.
     */
    private Provider<EditUserActivityBuildersModule_BindUserUpdateProfilePictureDialogFragment.UserUpdateProfilePictureDialogFragmentSubcomponent.Builder> userUpdateProfilePictureDialogFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for the profile-picture loading dialog.
     */
    private Provider<EditUserActivityBuildersModule_BindUserUpdateProfilePictureLoadingDialogFragment.UserUpdateProfilePictureLoadingDialogFragmentSubcomponent.Builder> userUpdateProfilePictureLoadingDialogFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for the from-URI profile-picture loading dialog.
     */
    private Provider<EditUserActivityBuildersModule_BindUserUpdateProfilePictureFromUriLoadingDialogFragment.UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponent.Builder> userUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponentBuilderProvider;

    /**
     * initialize runs before the constructor returns, so the map never sees an unassigned field.
     */
    private EditUserActivitySubcomponentImpl(EditUserActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * New dispatcher on each call, over all seven fragment types.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The builder form holds seven entries. build() throws on a repeated fragment class, and put
     * throws on a null provider, so initialize must already have run.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(EditUserFragment.class, (Provider) editUserFragmentSubcomponentBuilderProvider)
          .put(UserUpdateDisplayNameLoadingDialogFragment.class, (Provider) userUpdateDisplayNameLoadingDialogFragmentSubcomponentBuilderProvider)
          .put(UserUpdateEmailLoadingDialogFragment.class, (Provider) userUpdateEmailLoadingDialogFragmentSubcomponentBuilderProvider)
          .put(UserUpdatePasswordLoadingDialogFragment.class, (Provider) userUpdatePasswordLoadingDialogFragmentSubcomponentBuilderProvider)
          .put(UserUpdateProfilePictureDialogFragment.class, (Provider) userUpdateProfilePictureDialogFragmentSubcomponentBuilderProvider)
          .put(UserUpdateProfilePictureLoadingDialogFragment.class, (Provider) userUpdateProfilePictureLoadingDialogFragmentSubcomponentBuilderProvider)
          .put(UserUpdateProfilePictureFromUriLoadingDialogFragment.class, (Provider) userUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Assigns the seven builder providers. The map reads them only when an EditUserActivity is
     * injected, which is after construction.
     */
    private void initialize(final EditUserActivitySubcomponentBuilder builder) {
      this.editUserFragmentSubcomponentBuilderProvider = new Provider<EditUserActivityBuildersModule_BindEditUserFragment.EditUserFragmentSubcomponent.Builder>() {
        @Override
        public EditUserActivityBuildersModule_BindEditUserFragment.EditUserFragmentSubcomponent.Builder get() {
          return new EditUserFragmentSubcomponentBuilder();
        }
      };
      this.userUpdatePasswordLoadingDialogFragmentSubcomponentBuilderProvider = new Provider<EditUserActivityBuildersModule_BindUserUpdatePasswordLoadingDialogFragment.UserUpdatePasswordLoadingDialogFragmentSubcomponent.Builder>() {
        @Override
        public EditUserActivityBuildersModule_BindUserUpdatePasswordLoadingDialogFragment.UserUpdatePasswordLoadingDialogFragmentSubcomponent.Builder get() {
          return new UserUpdatePasswordLoadingDialogFragmentSubcomponentBuilder();
        }
      };
      this.userUpdateDisplayNameLoadingDialogFragmentSubcomponentBuilderProvider = new Provider<EditUserActivityBuildersModule_BindUserUpdateDisplayNameLoadingDialogFragment.UserUpdateDisplayNameLoadingDialogFragmentSubcomponent.Builder>() {
        @Override
        public EditUserActivityBuildersModule_BindUserUpdateDisplayNameLoadingDialogFragment.UserUpdateDisplayNameLoadingDialogFragmentSubcomponent.Builder get() {
          return new UserUpdateDisplayNameLoadingDialogFragmentSubcomponentBuilder();
        }
      };
      this.userUpdateEmailLoadingDialogFragmentSubcomponentBuilderProvider = new Provider<EditUserActivityBuildersModule_BindUserUpdateEmailLoadingDialogFragment.UserUpdateEmailLoadingDialogFragmentSubcomponent.Builder>() {
        @Override
        public EditUserActivityBuildersModule_BindUserUpdateEmailLoadingDialogFragment.UserUpdateEmailLoadingDialogFragmentSubcomponent.Builder get() {
          return new UserUpdateEmailLoadingDialogFragmentSubcomponentBuilder();
        }
      };
      this.userUpdateProfilePictureDialogFragmentSubcomponentBuilderProvider = new Provider<EditUserActivityBuildersModule_BindUserUpdateProfilePictureDialogFragment.UserUpdateProfilePictureDialogFragmentSubcomponent.Builder>() {
        @Override
        public EditUserActivityBuildersModule_BindUserUpdateProfilePictureDialogFragment.UserUpdateProfilePictureDialogFragmentSubcomponent.Builder get() {
          return new UserUpdateProfilePictureDialogFragmentSubcomponentBuilder();
        }
      };
      this.userUpdateProfilePictureLoadingDialogFragmentSubcomponentBuilderProvider = new Provider<EditUserActivityBuildersModule_BindUserUpdateProfilePictureLoadingDialogFragment.UserUpdateProfilePictureLoadingDialogFragmentSubcomponent.Builder>() {
        @Override
        public EditUserActivityBuildersModule_BindUserUpdateProfilePictureLoadingDialogFragment.UserUpdateProfilePictureLoadingDialogFragmentSubcomponent.Builder get() {
          return new UserUpdateProfilePictureLoadingDialogFragmentSubcomponentBuilder();
        }
      };
      this.userUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponentBuilderProvider = new Provider<EditUserActivityBuildersModule_BindUserUpdateProfilePictureFromUriLoadingDialogFragment.UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponent.Builder>() {
        @Override
        public EditUserActivityBuildersModule_BindUserUpdateProfilePictureFromUriLoadingDialogFragment.UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponent.Builder get() {
          return new UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * View-model factory first, then this activity's fragment injector covering all seven fragment
     * types.
     */
    @CanIgnoreReturnValue
    private EditUserActivity injectEditUserActivity(EditUserActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
      EditUserActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(EditUserActivity activity) {
      injectEditUserActivity(activity);
    }

    /**
     * The only fragment here that receives a root singleton besides the view-model factory: the
     * profile-picture service.
     */
    private final class UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponentImpl implements EditUserActivityBuildersModule_BindUserUpdateProfilePictureFromUriLoadingDialogFragment.UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponent {
      private UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponentImpl(UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponentBuilder builder) {
      }

      @CanIgnoreReturnValue
      private UserUpdateProfilePictureFromUriLoadingDialogFragment injectUserUpdateProfilePictureFromUriLoadingDialogFragment(UserUpdateProfilePictureFromUriLoadingDialogFragment instance) {
        // Same shared view-model factory as every other screen.
        UserUpdateProfilePictureFromUriLoadingDialogFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
        // The service is the same DoubleCheck instance that the profile-picture repository wraps.
        UserUpdateProfilePictureFromUriLoadingDialogFragment_MembersInjector.injectMUserService(instance, provideUpdateProfilePictureServiceProvider.get());
        return instance;
      }

      @Override
      public void inject(UserUpdateProfilePictureFromUriLoadingDialogFragment fragment) {
        injectUserUpdateProfilePictureFromUriLoadingDialogFragment(fragment);
      }
    }

    private final class UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponentBuilder extends EditUserActivityBuildersModule_BindUserUpdateProfilePictureFromUriLoadingDialogFragment.UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponent.Builder {
      private UserUpdateProfilePictureFromUriLoadingDialogFragment seedInstance;

      @Override
      public EditUserActivityBuildersModule_BindUserUpdateProfilePictureFromUriLoadingDialogFragment.UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(UserUpdateProfilePictureFromUriLoadingDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserUpdateProfilePictureFromUriLoadingDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for the profile-picture loading dialog.
     */
    private final class UserUpdateProfilePictureLoadingDialogFragmentSubcomponentImpl implements EditUserActivityBuildersModule_BindUserUpdateProfilePictureLoadingDialogFragment.UserUpdateProfilePictureLoadingDialogFragmentSubcomponent {
      private UserUpdateProfilePictureLoadingDialogFragmentSubcomponentImpl(UserUpdateProfilePictureLoadingDialogFragmentSubcomponentBuilder builder) {
      }

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private UserUpdateProfilePictureLoadingDialogFragment injectUserUpdateProfilePictureLoadingDialogFragment(UserUpdateProfilePictureLoadingDialogFragment instance) {
        UserUpdateProfilePictureLoadingDialogFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(UserUpdateProfilePictureLoadingDialogFragment fragment) {
        injectUserUpdateProfilePictureLoadingDialogFragment(fragment);
      }
    }

    /**
     * Builder for the profile-picture loading dialog, seeded before build().
     */
    private final class UserUpdateProfilePictureLoadingDialogFragmentSubcomponentBuilder extends EditUserActivityBuildersModule_BindUserUpdateProfilePictureLoadingDialogFragment.UserUpdateProfilePictureLoadingDialogFragmentSubcomponent.Builder {
      private UserUpdateProfilePictureLoadingDialogFragment seedInstance;

      @Override
      public EditUserActivityBuildersModule_BindUserUpdateProfilePictureLoadingDialogFragment.UserUpdateProfilePictureLoadingDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(UserUpdateProfilePictureLoadingDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new UserUpdateProfilePictureLoadingDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserUpdateProfilePictureLoadingDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent; the builder argument is not read.
     */
    private final class UserUpdateProfilePictureDialogFragmentSubcomponentImpl implements EditUserActivityBuildersModule_BindUserUpdateProfilePictureDialogFragment.UserUpdateProfilePictureDialogFragmentSubcomponent {
      private UserUpdateProfilePictureDialogFragmentSubcomponentImpl(UserUpdateProfilePictureDialogFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(UserUpdateProfilePictureDialogFragment fragment) {
      }
    }

    /**
     * Builder for the profile-picture chooser dialog, seeded before build().
     */
    private final class UserUpdateProfilePictureDialogFragmentSubcomponentBuilder extends EditUserActivityBuildersModule_BindUserUpdateProfilePictureDialogFragment.UserUpdateProfilePictureDialogFragmentSubcomponent.Builder {
      private UserUpdateProfilePictureDialogFragment seedInstance;

      @Override
      public EditUserActivityBuildersModule_BindUserUpdateProfilePictureDialogFragment.UserUpdateProfilePictureDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(UserUpdateProfilePictureDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new UserUpdateProfilePictureDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserUpdateProfilePictureDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for the password-update dialog.
     */
    private final class UserUpdatePasswordLoadingDialogFragmentSubcomponentImpl implements EditUserActivityBuildersModule_BindUserUpdatePasswordLoadingDialogFragment.UserUpdatePasswordLoadingDialogFragmentSubcomponent {
      private UserUpdatePasswordLoadingDialogFragmentSubcomponentImpl(UserUpdatePasswordLoadingDialogFragmentSubcomponentBuilder builder) {
      }

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private UserUpdatePasswordLoadingDialogFragment injectUserUpdatePasswordLoadingDialogFragment(UserUpdatePasswordLoadingDialogFragment instance) {
        UserUpdatePasswordLoadingDialogFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(UserUpdatePasswordLoadingDialogFragment fragment) {
        injectUserUpdatePasswordLoadingDialogFragment(fragment);
      }
    }

    /**
     * Builder for EditUserFragment, seeded before build().
     */
    private final class EditUserFragmentSubcomponentBuilder extends EditUserActivityBuildersModule_BindEditUserFragment.EditUserFragmentSubcomponent.Builder {
      private EditUserFragment seedInstance;

      @Override
      public EditUserActivityBuildersModule_BindEditUserFragment.EditUserFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EditUserFragment.class.getCanonicalName() + " must be set");
        }
        return new EditUserFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EditUserFragment instance) {
        seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for EditUserFragment.
     */
    private final class EditUserFragmentSubcomponentImpl implements EditUserActivityBuildersModule_BindEditUserFragment.EditUserFragmentSubcomponent {
      private EditUserFragmentSubcomponentImpl(EditUserFragmentSubcomponentBuilder builder) {
      }

      /**
       * Sets only the shared view-model factory, read through the root component.
       */
      @CanIgnoreReturnValue
      private EditUserFragment injectEditUserFragment(EditUserFragment instance) {
        EditUserFragment_MembersInjector.injectMViewModelFactory(instance,
            (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(EditUserFragment fragment) {
        injectEditUserFragment(fragment);
      }
    }

    /**
     * Builder for the password-update dialog, seeded before build().
     */
    private final class UserUpdatePasswordLoadingDialogFragmentSubcomponentBuilder extends EditUserActivityBuildersModule_BindUserUpdatePasswordLoadingDialogFragment.UserUpdatePasswordLoadingDialogFragmentSubcomponent.Builder {
      private UserUpdatePasswordLoadingDialogFragment seedInstance;

      @Override
      public EditUserActivityBuildersModule_BindUserUpdatePasswordLoadingDialogFragment.UserUpdatePasswordLoadingDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(UserUpdatePasswordLoadingDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new UserUpdatePasswordLoadingDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserUpdatePasswordLoadingDialogFragment instance) {
        seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Builder for the email-update dialog, seeded before build().
     */
    private final class UserUpdateEmailLoadingDialogFragmentSubcomponentBuilder extends EditUserActivityBuildersModule_BindUserUpdateEmailLoadingDialogFragment.UserUpdateEmailLoadingDialogFragmentSubcomponent.Builder {
      private UserUpdateEmailLoadingDialogFragment seedInstance;

      @Override
      public EditUserActivityBuildersModule_BindUserUpdateEmailLoadingDialogFragment.UserUpdateEmailLoadingDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(UserUpdateEmailLoadingDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new UserUpdateEmailLoadingDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserUpdateEmailLoadingDialogFragment instance) {
        seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for the email-update dialog.
     */
    private final class UserUpdateEmailLoadingDialogFragmentSubcomponentImpl implements EditUserActivityBuildersModule_BindUserUpdateEmailLoadingDialogFragment.UserUpdateEmailLoadingDialogFragmentSubcomponent {
      private UserUpdateEmailLoadingDialogFragmentSubcomponentImpl(UserUpdateEmailLoadingDialogFragmentSubcomponentBuilder builder) {
      }

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private UserUpdateEmailLoadingDialogFragment injectUserUpdateEmailLoadingDialogFragment(UserUpdateEmailLoadingDialogFragment instance) {
        UserUpdateEmailLoadingDialogFragment_MembersInjector.injectMViewModelFactory(instance,
            (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(UserUpdateEmailLoadingDialogFragment dialog) {
        injectUserUpdateEmailLoadingDialogFragment(dialog);
      }
    }

    /**
     * Builder for the display-name update dialog, seeded before build().
     */
    private final class UserUpdateDisplayNameLoadingDialogFragmentSubcomponentBuilder extends EditUserActivityBuildersModule_BindUserUpdateDisplayNameLoadingDialogFragment.UserUpdateDisplayNameLoadingDialogFragmentSubcomponent.Builder {
      private UserUpdateDisplayNameLoadingDialogFragment seedInstance;

      @Override
      public EditUserActivityBuildersModule_BindUserUpdateDisplayNameLoadingDialogFragment.UserUpdateDisplayNameLoadingDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(UserUpdateDisplayNameLoadingDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new UserUpdateDisplayNameLoadingDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserUpdateDisplayNameLoadingDialogFragment instance) {
        seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for the display-name update dialog.
     */
    private final class UserUpdateDisplayNameLoadingDialogFragmentSubcomponentImpl implements EditUserActivityBuildersModule_BindUserUpdateDisplayNameLoadingDialogFragment.UserUpdateDisplayNameLoadingDialogFragmentSubcomponent {
      private UserUpdateDisplayNameLoadingDialogFragmentSubcomponentImpl(UserUpdateDisplayNameLoadingDialogFragmentSubcomponentBuilder builder) {
      }

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private UserUpdateDisplayNameLoadingDialogFragment injectUserUpdateDisplayNameLoadingDialogFragment(UserUpdateDisplayNameLoadingDialogFragment instance) {
        UserUpdateDisplayNameLoadingDialogFragment_MembersInjector.injectMViewModelFactory(instance,
            (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(UserUpdateDisplayNameLoadingDialogFragment fragment) {
        injectUserUpdateDisplayNameLoadingDialogFragment(fragment);
      }
    }
  }

  /**
   * This subcomponent is used for the preferences screen
   */
  private final class SettingsActivitySubcomponentImpl implements ActivitiesModule_BindSettingsActivity.SettingsActivitySubcomponent {
    /**
     * No fragment map here; the settings activity receives only the view-model factory through its
     * base class.
     */
    private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilder builder) {
    }

    /**
     * A single base-class injection; SettingsActivity gets no injector call of its own.
     */
    @CanIgnoreReturnValue
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }
  }

  /**
   * Builder for SettingsActivity. build() requires a seed.
   */
  private final class SettingsActivitySubcomponentBuilder extends ActivitiesModule_BindSettingsActivity.SettingsActivitySubcomponent.Builder {
    private SettingsActivity seedInstance;

    @Override
    public ActivitiesModule_BindSettingsActivity.SettingsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity instance) {
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This subcomponent is used to bind the main user activity
   */
  private final class UserActivitySubcomponentImpl implements ActivitiesModule_BindUserActivity.UserActivitySubcomponent {
    /**
     * Builder source for UserFragment under UserActivity. MainActivity keeps a separate one for
     * the same fragment class.
     */
    private Provider<UserActivityBuildersModule_BindUserFragment.UserFragmentSubcomponent.Builder> userFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for UserPredictionFragment under UserActivity.
     */
    private Provider<UserActivityBuildersModule_BindUserPredictionFragment.UserPredictionFragmentSubcomponent.Builder> userPredictionFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for ShortenUrlAndShareDialog under UserActivity.
     */
    private Provider<UserActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent.Builder> shortenUrlAndShareDialogSubcomponentBuilderProvider;

    /**
     * initialize runs before the constructor returns.
     */
    private UserActivitySubcomponentImpl(UserActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Builds a new dispatcher and map on every call, so each injected UserActivity gets its own
     * dispatcher; it looks fragments up by class and covers only UserFragment,
     * UserPredictionFragment and ShortenUrlAndShareDialog.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // injectUserActivity calls this once per activity injection.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      // ImmutableMap.of rejects duplicate keys and null values, so all provider fields must
      // already be assigned and each fragment class may appear only once. The raw Provider casts
      // are needed because Java generics are invariant: a provider of a specific subcomponent
      // builder is not a Provider of AndroidInjector.Factory, even though the builder is used as
      // one.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of(UserFragment.class, (Provider) userFragmentSubcomponentBuilderProvider, UserPredictionFragment.class, (Provider) userPredictionFragmentSubcomponentBuilderProvider, ShortenUrlAndShareDialog.class, (Provider) shortenUrlAndShareDialogSubcomponentBuilderProvider);
    }

    /**
     * Each provider returns a new UserActivity-specific builder on every get().
     */
    private void initialize(final UserActivitySubcomponentBuilder builder) {
      this.userFragmentSubcomponentBuilderProvider =
          new Provider<UserActivityBuildersModule_BindUserFragment.UserFragmentSubcomponent.Builder>() {
            @Override
            public UserActivityBuildersModule_BindUserFragment.UserFragmentSubcomponent.Builder get() {
              return new UABM_BUF_UserFragmentSubcomponentBuilder();
            }
          };
      this.userPredictionFragmentSubcomponentBuilderProvider =
          new Provider<UserActivityBuildersModule_BindUserPredictionFragment.UserPredictionFragmentSubcomponent.Builder>() {
            @Override
            public UserActivityBuildersModule_BindUserPredictionFragment.UserPredictionFragmentSubcomponent.Builder get() {
              return new UABM_BUPF_UserPredictionFragmentSubcomponentBuilder();
            }
          };
      this.shortenUrlAndShareDialogSubcomponentBuilderProvider =
          new Provider<UserActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent.Builder>() {
            @Override
            public UserActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent.Builder get() {
              return new UABM_BSUASD_ShortenUrlAndShareDialogSubcomponentBuilder();
            }
          };
    }

    /**
     * View-model factory first, then the three-fragment injector.
     */
    @CanIgnoreReturnValue
    private UserActivity injectUserActivity(UserActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      UserActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(UserActivity activity) {
      injectUserActivity(activity);
    }

    /**
     * Builder for UserFragment under UserActivity. MainActivity has its own builder for the same
     * fragment class, and the hosting activity's map decides which one runs.
     */
    private final class UABM_BUF_UserFragmentSubcomponentBuilder extends UserActivityBuildersModule_BindUserFragment.UserFragmentSubcomponent.Builder {
      private UserFragment seedInstance;

      @Override
      public UserActivityBuildersModule_BindUserFragment.UserFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(UserFragment.class.getCanonicalName() + " must be set");
        }
        return new UABM_BUF_UserFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserFragment instance) {
        seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for UserFragment under UserActivity.
     */
    private final class UABM_BUF_UserFragmentSubcomponentImpl implements UserActivityBuildersModule_BindUserFragment.UserFragmentSubcomponent {
      private UABM_BUF_UserFragmentSubcomponentImpl(UABM_BUF_UserFragmentSubcomponentBuilder builder) {
      }

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private UserFragment injectUserFragment(UserFragment instance) {
        UserFragment_MembersInjector.injectMViewModelFactory(instance,
            (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(UserFragment fragment) {
        injectUserFragment(fragment);
      }
    }

    /**
     * Builder for UserPredictionFragment under UserActivity.
     */
    private final class UABM_BUPF_UserPredictionFragmentSubcomponentBuilder extends UserActivityBuildersModule_BindUserPredictionFragment.UserPredictionFragmentSubcomponent.Builder {
      private UserPredictionFragment seedInstance;

      @Override
      public UserActivityBuildersModule_BindUserPredictionFragment.UserPredictionFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(UserPredictionFragment.class.getCanonicalName() + " must be set");
        }
        return new UABM_BUPF_UserPredictionFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserPredictionFragment instance) {
        seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for UserPredictionFragment.
     */
    private final class UABM_BUPF_UserPredictionFragmentSubcomponentImpl implements UserActivityBuildersModule_BindUserPredictionFragment.UserPredictionFragmentSubcomponent {
      private UABM_BUPF_UserPredictionFragmentSubcomponentImpl(UABM_BUPF_UserPredictionFragmentSubcomponentBuilder builder) {
      }

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private UserPredictionFragment injectUserPredictionFragment(UserPredictionFragment instance) {
        UserPredictionFragment_MembersInjector.injectMViewModelFactory(instance,
            (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(UserPredictionFragment fragment) {
        injectUserPredictionFragment(fragment);
      }
    }

    /**
     * Builder for the share dialog under UserActivity. MainActivity and MatchActivity hold their
     * own builders for the same class.
     */
    private final class UABM_BSUASD_ShortenUrlAndShareDialogSubcomponentBuilder extends UserActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent.Builder {
      private ShortenUrlAndShareDialog seedInstance;

      @Override
      public UserActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ShortenUrlAndShareDialog.class.getCanonicalName() + " must be set");
        }
        return new UABM_BSUASD_ShortenUrlAndShareDialogSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ShortenUrlAndShareDialog instance) {
        seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for the share dialog.
     */
    private final class UABM_BSUASD_ShortenUrlAndShareDialogSubcomponentImpl implements UserActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent {
      private UABM_BSUASD_ShortenUrlAndShareDialogSubcomponentImpl(UABM_BSUASD_ShortenUrlAndShareDialogSubcomponentBuilder builder) {
      }

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private ShortenUrlAndShareDialog injectShortenUrlAndShareDialog(ShortenUrlAndShareDialog instance) {
        ShortenUrlAndShareDialog_MembersInjector.injectMViewModelFactory(instance,
            (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(ShortenUrlAndShareDialog dialog) {
        injectShortenUrlAndShareDialog(dialog);
      }
    }
  }

  /**
   * Builder for UserActivity. build() requires a seed.
   */
  private final class UserActivitySubcomponentBuilder extends ActivitiesModule_BindUserActivity.UserActivitySubcomponent.Builder {
    private UserActivity seedInstance;

    @Override
    public ActivitiesModule_BindUserActivity.UserActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UserActivity.class.getCanonicalName() + " must be set");
      }
      return new UserActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserActivity instance) {
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for EditUserActivity. build() requires a seed.
   */
  private final class EditUserActivitySubcomponentBuilder extends ActivitiesModule_BindEditUserActivity.EditUserActivitySubcomponent.Builder {
    private EditUserActivity seedInstance;

    @Override
    public ActivitiesModule_BindEditUserActivity.EditUserActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EditUserActivity.class.getCanonicalName() + " must be set");
      }
      return new EditUserActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditUserActivity instance) {
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This subcomponent is used to bind the match activity
   *
   * Per-activity subcomponent for MatchActivity. It owns one builder provider for each fragment
   * type that the activity can inject.
   */
  private final class MatchActivitySubcomponentImpl implements ActivitiesModule_BindMatchActivity.MatchActivitySubcomponent {
    /**
     * Builder source for MatchOverviewFragment.
     */
    private Provider<MatchActivityBuildersModule_BindMatchOverviewFragment.MatchOverviewFragmentSubcomponent.Builder> matchOverviewFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for MatchOddsFragment.
     */
    private Provider<MatchActivityBuildersModule_BindMatchOddsFragment.MatchOddsFragmentSubcomponent.Builder> matchOddsFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for MatchBettingFragment.
     */
    private Provider<MatchActivityBuildersModule_BindMatchBettingFragment.MatchBettingFragmentSubcomponent.Builder> matchBettingFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for BetMatchDialogFragment under MatchActivity.
     */
    private Provider<MatchActivityBuildersModule_BindBetMatchDialogFragment.BetMatchDialogFragmentSubcomponent.Builder> betMatchDialogFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for ShortenUrlAndShareDialog under MatchActivity.
     */
    private Provider<MatchActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent.Builder> shortenUrlAndShareDialogSubcomponentBuilderProvider;

    /**
     * initialize runs before the constructor returns.
     */
    private MatchActivitySubcomponentImpl(MatchActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * New dispatcher on each call, over the five-entry map below.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Five pairs. ImmutableMap.of throws on a repeated key or null value, so each fragment class
     * appears once and every field must be set.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of(MatchOverviewFragment.class, (Provider) matchOverviewFragmentSubcomponentBuilderProvider, MatchOddsFragment.class, (Provider) matchOddsFragmentSubcomponentBuilderProvider, MatchBettingFragment.class, (Provider) matchBettingFragmentSubcomponentBuilderProvider, BetMatchDialogFragment.class, (Provider) betMatchDialogFragmentSubcomponentBuilderProvider, ShortenUrlAndShareDialog.class, (Provider) shortenUrlAndShareDialogSubcomponentBuilderProvider);
    }

    /**
     * Assigns the five providers. The last two return Match-prefixed builders, which are distinct
     * from MainActivity's builders for the same fragment classes.
     */
    private void initialize(MatchActivitySubcomponentBuilder builder) {
      this.matchOverviewFragmentSubcomponentBuilderProvider =
          new Provider<
              MatchActivityBuildersModule_BindMatchOverviewFragment.MatchOverviewFragmentSubcomponent
                  .Builder>() {
            @Override
            public MatchActivityBuildersModule_BindMatchOverviewFragment
                    .MatchOverviewFragmentSubcomponent
                    .Builder
                get() {
              return new MatchOverviewFragmentSubcomponentBuilder();
            }
          };
      this.matchOddsFragmentSubcomponentBuilderProvider =
          new Provider<
              MatchActivityBuildersModule_BindMatchOddsFragment.MatchOddsFragmentSubcomponent
                  .Builder>() {
            @Override
            public MatchActivityBuildersModule_BindMatchOddsFragment
                    .MatchOddsFragmentSubcomponent
                    .Builder
                get() {
              return new MatchOddsFragmentSubcomponentBuilder();
            }
          };
      this.matchBettingFragmentSubcomponentBuilderProvider =
          new Provider<
              MatchActivityBuildersModule_BindMatchBettingFragment.MatchBettingFragmentSubcomponent
                  .Builder>() {
            @Override
            public MatchActivityBuildersModule_BindMatchBettingFragment
                    .MatchBettingFragmentSubcomponent
                    .Builder
                get() {
              return new MatchBettingFragmentSubcomponentBuilder();
            }
          };
      this.betMatchDialogFragmentSubcomponentBuilderProvider =
          new Provider<
              MatchActivityBuildersModule_BindBetMatchDialogFragment.BetMatchDialogFragmentSubcomponent
                  .Builder>() {
            @Override
            public MatchActivityBuildersModule_BindBetMatchDialogFragment
                    .BetMatchDialogFragmentSubcomponent
                    .Builder
                get() {
              return new MatchBetMatchDialogFragmentSubcomponentBuilder();
            }
          };
      this.shortenUrlAndShareDialogSubcomponentBuilderProvider =
          new Provider<
              MatchActivityBuildersModule_BindShortenUrlAndShareDialog
                  .ShortenUrlAndShareDialogSubcomponent
                  .Builder>() {
            @Override
            public MatchActivityBuildersModule_BindShortenUrlAndShareDialog
                    .ShortenUrlAndShareDialogSubcomponent
                    .Builder
                get() {
              return new MatchShortenUrlAndShareDialogSubcomponentBuilder();
            }
          };
    }

    /**
     * The view-model factory is set through both the base-class injector and MatchActivity's own;
     * both calls hand over the same DoubleCheck instance.
     */
    @CanIgnoreReturnValue
    private MatchActivity injectMatchActivity(MatchActivity activity) {
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(
          activity, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      MatchActivity_MembersInjector.injectMFragmentInjector(
          activity, getDispatchingAndroidInjectorOfFragment());
      MatchActivity_MembersInjector.injectMViewModelFactory(
          activity, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      return activity;
    }

    /**
     * Delegates to the private injector.
     */
    @Override
    public void inject(MatchActivity activity) {
      injectMatchActivity(activity);
    }

    /**
     * Stateless subcomponent for the share dialog under MatchActivity.
     */
    private final class MatchShortenUrlAndShareDialogSubcomponentImpl
        implements MatchActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent {
      private MatchShortenUrlAndShareDialogSubcomponentImpl(
          MatchShortenUrlAndShareDialogSubcomponentBuilder builder) {}

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private ShortenUrlAndShareDialog injectShortenUrlAndShareDialog(ShortenUrlAndShareDialog dialog) {
        ShortenUrlAndShareDialog_MembersInjector.injectMViewModelFactory(
            dialog, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
        return dialog;
      }

      @Override
      public void inject(ShortenUrlAndShareDialog dialog) {
        injectShortenUrlAndShareDialog(dialog);
      }
    }

    /**
     * Builder for the share dialog under MatchActivity, seeded before build().
     */
    private final class MatchShortenUrlAndShareDialogSubcomponentBuilder
        extends MatchActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent.Builder {
      private ShortenUrlAndShareDialog seedInstance;

      @Override
      public MatchActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              ShortenUrlAndShareDialog.class.getCanonicalName() + " must be set");
        }
        return new MatchShortenUrlAndShareDialogSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ShortenUrlAndShareDialog dialog) {
        this.seedInstance = Preconditions.checkNotNull(dialog);
      }
    }

    /**
     * Stateless subcomponent for the bet-match dialog under MatchActivity.
     */
    private final class MatchBetMatchDialogFragmentSubcomponentImpl
        implements MatchActivityBuildersModule_BindBetMatchDialogFragment.BetMatchDialogFragmentSubcomponent {
      private MatchBetMatchDialogFragmentSubcomponentImpl(
          MatchBetMatchDialogFragmentSubcomponentBuilder builder) {}

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private BetMatchDialogFragment injectBetMatchDialogFragment(BetMatchDialogFragment fragment) {
        BetMatchDialogFragment_MembersInjector.injectMViewModelFactory(
            fragment, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
        return fragment;
      }

      @Override
      public void inject(BetMatchDialogFragment fragment) {
        injectBetMatchDialogFragment(fragment);
      }
    }

    /**
     * Builder for the bet-match dialog under MatchActivity, seeded before build().
     */
    private final class MatchBetMatchDialogFragmentSubcomponentBuilder
        extends MatchActivityBuildersModule_BindBetMatchDialogFragment.BetMatchDialogFragmentSubcomponent.Builder {
      private BetMatchDialogFragment seedInstance;

      @Override
      public MatchActivityBuildersModule_BindBetMatchDialogFragment.BetMatchDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              BetMatchDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new MatchBetMatchDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(BetMatchDialogFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless subcomponent for MatchBettingFragment.
     */
    private final class MatchBettingFragmentSubcomponentImpl
        implements MatchActivityBuildersModule_BindMatchBettingFragment.MatchBettingFragmentSubcomponent {
      private MatchBettingFragmentSubcomponentImpl(MatchBettingFragmentSubcomponentBuilder builder) {}

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private MatchBettingFragment injectMatchBettingFragment(MatchBettingFragment fragment) {
        MatchBettingFragment_MembersInjector.injectMViewModelFactory(
            fragment, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
        return fragment;
      }

      @Override
      public void inject(MatchBettingFragment fragment) {
        injectMatchBettingFragment(fragment);
      }
    }

    /**
     * Builder for MatchBettingFragment, seeded before build().
     */
    private final class MatchBettingFragmentSubcomponentBuilder
        extends MatchActivityBuildersModule_BindMatchBettingFragment.MatchBettingFragmentSubcomponent.Builder {
      private MatchBettingFragment seedInstance;

      @Override
      public MatchActivityBuildersModule_BindMatchBettingFragment.MatchBettingFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              MatchBettingFragment.class.getCanonicalName() + " must be set");
        }
        return new MatchBettingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MatchBettingFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless subcomponent for MatchOddsFragment.
     */
    private final class MatchOddsFragmentSubcomponentImpl
        implements MatchActivityBuildersModule_BindMatchOddsFragment.MatchOddsFragmentSubcomponent {
      private MatchOddsFragmentSubcomponentImpl(MatchOddsFragmentSubcomponentBuilder builder) {}

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private MatchOddsFragment injectMatchOddsFragment(MatchOddsFragment fragment) {
        MatchOddsFragment_MembersInjector.injectMViewModelFactory(
            fragment, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
        return fragment;
      }

      @Override
      public void inject(MatchOddsFragment fragment) {
        injectMatchOddsFragment(fragment);
      }
    }

    /**
     * Builder for MatchOddsFragment, seeded before build().
     */
    private final class MatchOddsFragmentSubcomponentBuilder
        extends MatchActivityBuildersModule_BindMatchOddsFragment.MatchOddsFragmentSubcomponent.Builder {
      private MatchOddsFragment seedInstance;

      @Override
      public MatchActivityBuildersModule_BindMatchOddsFragment.MatchOddsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              MatchOddsFragment.class.getCanonicalName() + " must be set");
        }
        return new MatchOddsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MatchOddsFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless subcomponent for MatchOverviewFragment.
     */
    private final class MatchOverviewFragmentSubcomponentImpl
        implements MatchActivityBuildersModule_BindMatchOverviewFragment.MatchOverviewFragmentSubcomponent {
      private MatchOverviewFragmentSubcomponentImpl(MatchOverviewFragmentSubcomponentBuilder builder) {}

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private MatchOverviewFragment injectMatchOverviewFragment(MatchOverviewFragment fragment) {
        MatchOverviewFragment_MembersInjector.injectMViewModelFactory(
            fragment, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
        return fragment;
      }

      @Override
      public void inject(MatchOverviewFragment fragment) {
        injectMatchOverviewFragment(fragment);
      }
    }

    /**
     * Builder for MatchOverviewFragment, seeded before build().
     */
    private final class MatchOverviewFragmentSubcomponentBuilder
        extends MatchActivityBuildersModule_BindMatchOverviewFragment.MatchOverviewFragmentSubcomponent.Builder {
      private MatchOverviewFragment seedInstance;

      @Override
      public MatchActivityBuildersModule_BindMatchOverviewFragment.MatchOverviewFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              MatchOverviewFragment.class.getCanonicalName() + " must be set");
        }
        return new MatchOverviewFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MatchOverviewFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

  }

  /**
   * Builder for MatchActivity. build() requires a seed.
   */
  private final class MatchActivitySubcomponentBuilder
      extends ActivitiesModule_BindMatchActivity.MatchActivitySubcomponent.Builder {
    private MatchActivity seedInstance;

    @Override
    public ActivitiesModule_BindMatchActivity.MatchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MatchActivity.class.getCanonicalName() + " must be set");
      }
      return new MatchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MatchActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity subcomponent for the main screen. It covers twelve fragment and dialog types,
   * each reached through its own builder provider.
   *
   * Holds one builder provider per fragment or dialog type that can be injected under
   * MainActivity. All twelve are set together in initialize().
   *
   * Hosts the builders for the main screen's fragment subcomponents. Nesting them here lets each
   * one reach the app-level view-model factory through DaggerAppComponent.this.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivitiesModule_BindMainActivity.MainActivitySubcomponent {
    /**
     * Builder source for TopTipsFragment.
     */
    private Provider<MainActivityBuildersModule_BindTopTipsFragment.TopTipsFragmentSubcomponent.Builder>
        topTipsFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for BetMainFragment.
     */
    private Provider<MainActivityBuildersModule_BindBetMainFragment.BetMainFragmentSubcomponent.Builder>
        betMainFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for BetMatchesFragment.
     */
    private Provider<MainActivityBuildersModule_BindBetMatchesFragment.BetMatchesFragmentSubcomponent.Builder>
        betMatchesFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for LeaderBoardFragment.
     */
    private Provider<MainActivityBuildersModule_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent.Builder>
        leaderBoardFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for UnlockedPeopleFragment.
     */
    private Provider<MainActivityBuildersModule_BindUnlockedPeopleFragment.UnlockedPeopleFragmentSubcomponent.Builder>
        unlockedPeopleFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for UnlockedMatchesFragment.
     */
    private Provider<MainActivityBuildersModule_BindUnlockedMatchesFragment.UnlockedMatchesFragmentSubcomponent.Builder>
        unlockedMatchesFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for NoticePagerDialogFragment.
     */
    private Provider<MainActivityBuildersModule_BindNoticePagerDialogFragment.NoticePagerDialogFragmentSubcomponent.Builder>
        noticePagerDialogFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for BetMatchDialogFragment under MainActivity.
     */
    private Provider<MainActivityBuildersModule_BindBetMatchDialogFragment.BetMatchDialogFragmentSubcomponent.Builder>
        betMatchDialogFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for UserFragment under MainActivity.
     */
    private Provider<MainActivityBuildersModule_BindUserFragment.UserFragmentSubcomponent.Builder>
        userFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for UserPredictionFragment under MainActivity.
     */
    private Provider<MainActivityBuildersModule_BindUserPredictionFragment.UserPredictionFragmentSubcomponent.Builder>
        userPredictionFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for DailyLoginDialogFragment.
     */
    private Provider<MainActivityBuildersModule_BindDailyLoginDialogFragment.DailyLoginDialogFragmentSubcomponent.Builder>
        dailyLoginDialogFragmentSubcomponentBuilderProvider;

    /**
     * Builder source for ShortenUrlAndShareDialog under MainActivity.
     */
    private Provider<MainActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent.Builder>
        shortenUrlAndShareDialogSubcomponentBuilderProvider;

    /**
     * initialize runs before the constructor returns, so the map below never reads an unassigned
     * field.
     */
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * New dispatcher on each call. injectMainActivity calls it once.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * BetMatchDialogFragment, UserFragment, UserPredictionFragment and ShortenUrlAndShareDialog
     * also appear in other activities' maps, but each map holds its own builder, so the injector
     * that runs depends on the hosting activity. build() throws on a repeated class.
     */
    @SuppressWarnings("unchecked")
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(TopTipsFragment.class, (Provider) topTipsFragmentSubcomponentBuilderProvider)
          .put(BetMainFragment.class, (Provider) betMainFragmentSubcomponentBuilderProvider)
          .put(BetMatchesFragment.class, (Provider) betMatchesFragmentSubcomponentBuilderProvider)
          .put(
              LeaderBoardFragment.class,
              (Provider) leaderBoardFragmentSubcomponentBuilderProvider)
          .put(
              UnlockedPeopleFragment.class,
              (Provider) unlockedPeopleFragmentSubcomponentBuilderProvider)
          .put(
              UnlockedMatchesFragment.class,
              (Provider) unlockedMatchesFragmentSubcomponentBuilderProvider)
          .put(
              NoticePagerDialogFragment.class,
              (Provider) noticePagerDialogFragmentSubcomponentBuilderProvider)
          .put(
              BetMatchDialogFragment.class,
              (Provider) betMatchDialogFragmentSubcomponentBuilderProvider)
          .put(UserFragment.class, (Provider) userFragmentSubcomponentBuilderProvider)
          .put(
              UserPredictionFragment.class,
              (Provider) userPredictionFragmentSubcomponentBuilderProvider)
          .put(
              DailyLoginDialogFragment.class,
              (Provider) dailyLoginDialogFragmentSubcomponentBuilderProvider)
          .put(
              ShortenUrlAndShareDialog.class,
              (Provider) shortenUrlAndShareDialogSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Each provider returns a new builder on every get(). Three of them use MABM_-prefixed
     * builders, which are distinct from UserActivity's UABM_ builders.
     */
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.topTipsFragmentSubcomponentBuilderProvider = new Provider<MainActivityBuildersModule_BindTopTipsFragment.TopTipsFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityBuildersModule_BindTopTipsFragment.TopTipsFragmentSubcomponent.Builder get() {
          return new TopTipsFragmentSubcomponentBuilder();
        }
      };
      this.betMainFragmentSubcomponentBuilderProvider = new Provider<MainActivityBuildersModule_BindBetMainFragment.BetMainFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityBuildersModule_BindBetMainFragment.BetMainFragmentSubcomponent.Builder get() {
          return new BetMainFragmentSubcomponentBuilder();
        }
      };
      this.betMatchesFragmentSubcomponentBuilderProvider = new Provider<MainActivityBuildersModule_BindBetMatchesFragment.BetMatchesFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityBuildersModule_BindBetMatchesFragment.BetMatchesFragmentSubcomponent.Builder get() {
          return new BetMatchesFragmentSubcomponentBuilder();
        }
      };
      this.leaderBoardFragmentSubcomponentBuilderProvider = new Provider<MainActivityBuildersModule_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityBuildersModule_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent.Builder get() {
          return new LeaderBoardFragmentSubcomponentBuilder();
        }
      };
      this.unlockedPeopleFragmentSubcomponentBuilderProvider = new Provider<MainActivityBuildersModule_BindUnlockedPeopleFragment.UnlockedPeopleFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityBuildersModule_BindUnlockedPeopleFragment.UnlockedPeopleFragmentSubcomponent.Builder get() {
          return new UnlockedPeopleFragmentSubcomponentBuilder();
        }
      };
      this.unlockedMatchesFragmentSubcomponentBuilderProvider = new Provider<MainActivityBuildersModule_BindUnlockedMatchesFragment.UnlockedMatchesFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityBuildersModule_BindUnlockedMatchesFragment.UnlockedMatchesFragmentSubcomponent.Builder get() {
          return new UnlockedMatchesFragmentSubcomponentBuilder();
        }
      };
      this.noticePagerDialogFragmentSubcomponentBuilderProvider = new Provider<MainActivityBuildersModule_BindNoticePagerDialogFragment.NoticePagerDialogFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityBuildersModule_BindNoticePagerDialogFragment.NoticePagerDialogFragmentSubcomponent.Builder get() {
          return new NoticePagerDialogFragmentSubcomponentBuilder();
        }
      };
      this.betMatchDialogFragmentSubcomponentBuilderProvider = new Provider<MainActivityBuildersModule_BindBetMatchDialogFragment.BetMatchDialogFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityBuildersModule_BindBetMatchDialogFragment.BetMatchDialogFragmentSubcomponent.Builder get() {
          return new MABM_BBMDF_BetMatchDialogFragmentSubcomponentBuilder();
        }
      };
      this.userFragmentSubcomponentBuilderProvider = new Provider<MainActivityBuildersModule_BindUserFragment.UserFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityBuildersModule_BindUserFragment.UserFragmentSubcomponent.Builder get() {
          return new MABM_BUF_UserFragmentSubcomponentBuilder();
        }
      };
      this.userPredictionFragmentSubcomponentBuilderProvider = new Provider<MainActivityBuildersModule_BindUserPredictionFragment.UserPredictionFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityBuildersModule_BindUserPredictionFragment.UserPredictionFragmentSubcomponent.Builder get() {
          return new MABM_BUPF_UserPredictionFragmentSubcomponentBuilder();
        }
      };
      this.dailyLoginDialogFragmentSubcomponentBuilderProvider = new Provider<MainActivityBuildersModule_BindDailyLoginDialogFragment.DailyLoginDialogFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityBuildersModule_BindDailyLoginDialogFragment.DailyLoginDialogFragmentSubcomponent.Builder get() {
          return new DailyLoginDialogFragmentSubcomponentBuilder();
        }
      };
      this.shortenUrlAndShareDialogSubcomponentBuilderProvider = new Provider<MainActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent.Builder>() {
        @Override
        public MainActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent.Builder get() {
          return new MABM_BSUASD_ShortenUrlAndShareDialogSubcomponentBuilder();
        }
      };
    }

    /**
     * Delegates to the private injector.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * View-model factory first, then this activity's fragment injector.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      MainActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Stateless subcomponent for UnlockedMatchesFragment.
     */
    private final class UnlockedMatchesFragmentSubcomponentImpl implements MainActivityBuildersModule_BindUnlockedMatchesFragment.UnlockedMatchesFragmentSubcomponent {
      private UnlockedMatchesFragmentSubcomponentImpl(UnlockedMatchesFragmentSubcomponentBuilder builder) {

      }

            /**
             * Sets only the shared view-model factory.
             */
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

    /**
     * Builder for NoticePagerDialogFragment, seeded before build().
     */
    private final class NoticePagerDialogFragmentSubcomponentBuilder extends MainActivityBuildersModule_BindNoticePagerDialogFragment.NoticePagerDialogFragmentSubcomponent.Builder {
      private NoticePagerDialogFragment seedInstance;

      @Override
      public MainActivityBuildersModule_BindNoticePagerDialogFragment.NoticePagerDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(NoticePagerDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new NoticePagerDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NoticePagerDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for NoticePagerDialogFragment.
     */
    private final class NoticePagerDialogFragmentSubcomponentImpl implements MainActivityBuildersModule_BindNoticePagerDialogFragment.NoticePagerDialogFragmentSubcomponent {
      private NoticePagerDialogFragmentSubcomponentImpl(NoticePagerDialogFragmentSubcomponentBuilder builder) {

      }

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private NoticePagerDialogFragment injectNoticePagerDialogFragment(NoticePagerDialogFragment instance) {
        NoticePagerDialogFragment_MembersInjector.injectMViewModelFactory(instance,
            (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(NoticePagerDialogFragment fragment) {
        injectNoticePagerDialogFragment(fragment);
      }
    }

    /**
     * Builder for the bet-match dialog under MainActivity.
     */
    private final class MABM_BBMDF_BetMatchDialogFragmentSubcomponentBuilder extends MainActivityBuildersModule_BindBetMatchDialogFragment.BetMatchDialogFragmentSubcomponent.Builder {
      private BetMatchDialogFragment seedInstance;

      @Override
      public MainActivityBuildersModule_BindBetMatchDialogFragment.BetMatchDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(BetMatchDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new MABM_BBMDF_BetMatchDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(BetMatchDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for the bet-match dialog under MainActivity.
     */
    private final class MABM_BBMDF_BetMatchDialogFragmentSubcomponentImpl implements MainActivityBuildersModule_BindBetMatchDialogFragment.BetMatchDialogFragmentSubcomponent {
      private MABM_BBMDF_BetMatchDialogFragmentSubcomponentImpl(MABM_BBMDF_BetMatchDialogFragmentSubcomponentBuilder builder) {

      }

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private BetMatchDialogFragment injectBetMatchDialogFragment(BetMatchDialogFragment instance) {
        BetMatchDialogFragment_MembersInjector.injectMViewModelFactory(instance,
            (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(BetMatchDialogFragment fragment) {
        injectBetMatchDialogFragment(fragment);
      }
    }

    /**
     * Builder for UserFragment under MainActivity.
     */
    private final class MABM_BUF_UserFragmentSubcomponentBuilder extends MainActivityBuildersModule_BindUserFragment.UserFragmentSubcomponent.Builder {
      private UserFragment seedInstance;

      @Override
      public MainActivityBuildersModule_BindUserFragment.UserFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(UserFragment.class.getCanonicalName() + " must be set");
        }
        return new MABM_BUF_UserFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for UserFragment under MainActivity.
     */
    private final class MABM_BUF_UserFragmentSubcomponentImpl implements MainActivityBuildersModule_BindUserFragment.UserFragmentSubcomponent {
      private MABM_BUF_UserFragmentSubcomponentImpl(MABM_BUF_UserFragmentSubcomponentBuilder builder) {

      }

      /**
       * Same view-model factory injection as the UserActivity version.
       */
      @CanIgnoreReturnValue
      private UserFragment injectUserFragment(UserFragment instance) {
        UserFragment_MembersInjector.injectMViewModelFactory(instance,
            (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(UserFragment fragment) {
        injectUserFragment(fragment);
      }
    }

    /**
     * Builder for UserPredictionFragment under MainActivity.
     */
    private final class MABM_BUPF_UserPredictionFragmentSubcomponentBuilder extends MainActivityBuildersModule_BindUserPredictionFragment.UserPredictionFragmentSubcomponent.Builder {
      private UserPredictionFragment seedInstance;

      @Override
      public MainActivityBuildersModule_BindUserPredictionFragment.UserPredictionFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(UserPredictionFragment.class.getCanonicalName() + " must be set");
        }
        return new MABM_BUPF_UserPredictionFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserPredictionFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for UserPredictionFragment under MainActivity.
     */
    private final class MABM_BUPF_UserPredictionFragmentSubcomponentImpl implements MainActivityBuildersModule_BindUserPredictionFragment.UserPredictionFragmentSubcomponent {
      private MABM_BUPF_UserPredictionFragmentSubcomponentImpl(MABM_BUPF_UserPredictionFragmentSubcomponentBuilder builder) {

      }

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private UserPredictionFragment injectUserPredictionFragment(UserPredictionFragment instance) {
        UserPredictionFragment_MembersInjector.injectMViewModelFactory(instance,
            (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(UserPredictionFragment fragment) {
        injectUserPredictionFragment(fragment);
      }
    }

    /**
     * Builder for DailyLoginDialogFragment, seeded before build().
     */
    private final class DailyLoginDialogFragmentSubcomponentBuilder extends MainActivityBuildersModule_BindDailyLoginDialogFragment.DailyLoginDialogFragmentSubcomponent.Builder {
      private DailyLoginDialogFragment seedInstance;

      @Override
      public MainActivityBuildersModule_BindDailyLoginDialogFragment.DailyLoginDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DailyLoginDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new DailyLoginDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DailyLoginDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for DailyLoginDialogFragment.
     */
    private final class DailyLoginDialogFragmentSubcomponentImpl implements MainActivityBuildersModule_BindDailyLoginDialogFragment.DailyLoginDialogFragmentSubcomponent {
      private DailyLoginDialogFragmentSubcomponentImpl(
          DailyLoginDialogFragmentSubcomponentBuilder builder) {

      }

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private DailyLoginDialogFragment injectDailyLoginDialogFragment(
          DailyLoginDialogFragment instance) {
        DailyLoginDialogFragment_MembersInjector.injectMViewModelFactory(instance,
            (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(DailyLoginDialogFragment fragment) {
        injectDailyLoginDialogFragment(fragment);
      }
    }

    /**
     * Builder for the share dialog under MainActivity.
     */
    private final class MABM_BSUASD_ShortenUrlAndShareDialogSubcomponentBuilder extends MainActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent.Builder {
      private ShortenUrlAndShareDialog seedInstance;

      @Override
      public MainActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ShortenUrlAndShareDialog.class.getCanonicalName() + " must be set");
        }
        return new MABM_BSUASD_ShortenUrlAndShareDialogSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ShortenUrlAndShareDialog instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless subcomponent for the share dialog under MainActivity.
     */
    private final class MABM_BSUASD_ShortenUrlAndShareDialogSubcomponentImpl implements MainActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent {
      private MABM_BSUASD_ShortenUrlAndShareDialogSubcomponentImpl(
          MABM_BSUASD_ShortenUrlAndShareDialogSubcomponentBuilder builder) {

      }

      /**
       * Sets only the shared view-model factory.
       */
      @CanIgnoreReturnValue
      private ShortenUrlAndShareDialog injectShortenUrlAndShareDialog(
          ShortenUrlAndShareDialog instance) {
        ShortenUrlAndShareDialog_MembersInjector.injectMViewModelFactory(instance,
            (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(ShortenUrlAndShareDialog dialog) {
        injectShortenUrlAndShareDialog(dialog);
      }
    }

        /**
         * Stateless subcomponent for LeaderBoardFragment.
         */
        private final class LeaderBoardFragmentSubcomponentImpl
                implements
                    MainActivityBuildersModule_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent {

            private LeaderBoardFragmentSubcomponentImpl(LeaderBoardFragmentSubcomponentBuilder builder) {
            }

            /**
             * Sets only the shared view-model factory.
             */
            @CanIgnoreReturnValue
            private LeaderBoardFragment injectLeaderBoardFragment(LeaderBoardFragment instance) {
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

        /**
         * Stateless subcomponent for BetMatchesFragment.
         */
        private final class BetMatchesFragmentSubcomponentImpl
                implements
                    MainActivityBuildersModule_BindBetMatchesFragment.BetMatchesFragmentSubcomponent {

            private BetMatchesFragmentSubcomponentImpl(BetMatchesFragmentSubcomponentBuilder builder) {
            }

            /**
             * Sets only the shared view-model factory.
             */
            @CanIgnoreReturnValue
            private BetMatchesFragment injectBetMatchesFragment(BetMatchesFragment instance) {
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
         * Builder for LeaderBoardFragment, seeded before build().
         */
        private final class LeaderBoardFragmentSubcomponentBuilder extends
                 MainActivityBuildersModule_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent.Builder {
            private LeaderBoardFragment seedInstance;

            @Override public MainActivityBuildersModule_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent build() {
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

        /**
         * Builder for BetMatchesFragment, seeded before build().
         */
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

        /**
         * Stateless subcomponent; the builder argument is not read.
         */
        private final class BetMainFragmentSubcomponentImpl
                implements
                    MainActivityBuildersModule_BindBetMainFragment.BetMainFragmentSubcomponent {

            private BetMainFragmentSubcomponentImpl(BetMainFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(BetMainFragment fragment) {

            }

        }

        /**
         * Builder for BetMainFragment, seeded before build().
         */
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

        /**
         * Stateless subcomponent for UnlockedPeopleFragment.
         */
        private final class UnlockedPeopleFragmentSubcomponentImpl
                implements
                    MainActivityBuildersModule_BindUnlockedPeopleFragment.UnlockedPeopleFragmentSubcomponent {

            private UnlockedPeopleFragmentSubcomponentImpl(UnlockedPeopleFragmentSubcomponentBuilder builder) {
            }

            /**
             * Sets only the shared view-model factory.
             */
            @CanIgnoreReturnValue
            private UnlockedPeopleFragment injectUnlockedPeopleFragment(UnlockedPeopleFragment instance) {
                UnlockedPeopleFragment_MembersInjector.injectMViewModelFactory(instance,
                        DaggerAppComponent.this.viewModelFactoryProvider.get());
                return instance;
            }

            @Override
            public void inject(UnlockedPeopleFragment fragment) {
                injectUnlockedPeopleFragment(fragment);
            }

        }

        /**
         * Builder for UnlockedMatchesFragment, seeded before build().
         */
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

        /**
         * Stateless subcomponent for TopTipsFragment.
         */
        private final class TopTipsFragmentSubcomponentImpl
                implements
                    MainActivityBuildersModule_BindTopTipsFragment.TopTipsFragmentSubcomponent {

            private TopTipsFragmentSubcomponentImpl(TopTipsFragmentSubcomponentBuilder builder) {
            }

            /**
             * Sets only the shared view-model factory.
             */
            @CanIgnoreReturnValue
            private TopTipsFragment injectTopTipsFragment(TopTipsFragment instance) {
                TopTipsFragment_MembersInjector.injectMViewModelFactory(instance,
                        DaggerAppComponent.this.viewModelFactoryProvider.get());
                return instance;
            }

            @Override
            public void inject(TopTipsFragment fragment) {
                injectTopTipsFragment(fragment);
            }

        }

        /**
         * Builder for UnlockedPeopleFragment, seeded before build().
         */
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

        /**
         * Builder for TopTipsFragment, seeded before build().
         */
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
     * Collects the Application and modules. Only application(...) is exposed here, so the modules
     * always come from build()'s defaults.
     */
    private static final class Builder implements AppComponent.Builder {

        /**
         * Null until build() creates it; read by the Gson and job-dispatcher factories.
         */
        private AppModule appModule;
        /**
         * Null until build() creates it; read by the database and DAO factories.
         */
        private DatabaseModule databaseModule;
        /**
         * Required. build() fails without it.
         */
        private Application application;
        /**
         * Null until build() creates it; read by the OkHttpClient, Retrofit and every service
         * factory.
         */
        private NetworkModule networkModule;
        /**
         * Null until build() creates it; read by the sync-preference factory.
         */
        private PreferenceModule preferenceModule;

        /**
         * checkNotNull throws NullPointerException right away on null, so the check in build()
         * only catches a setter that was never called.
         */
        @Override
        public Builder application(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        /**
         * Fills in default modules, then insists on an Application before creating the component.
         * The modules are created even when the Application check then fails.
         */
        @Override
        public AppComponent build() {
            // No setter exists for any module, so each of these branches always creates the
            // default.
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
            // IllegalStateException if application(...) was never called; no component is created.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName()
                        + " must be set");
            }
            // The constructor calls initialize at once, so the returned component is fully wired.
            return new DaggerAppComponent(this);
        }
    }

    /**
     * Builder for MainActivity. build() requires a seed.
     */
    private final class MainActivitySubcomponentBuilder
            extends ActivitiesModule_BindMainActivity.MainActivitySubcomponent.Builder {
        private MainActivity seedInstance;

        @Override public ActivitiesModule_BindMainActivity.MainActivitySubcomponent build() {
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
     * Needs no seed: build() creates the subcomponent directly.
     */
    private final class AbstractBaseActivityComponentBuilder
            implements
                AbstractBaseActivityComponent.Builder {

        @Override
        public AbstractBaseActivityComponent build() {
            return new AbstractBaseActivityComponentImpl(this);
        }
    }

    /**
     * Stateless subcomponent that fills any AbstractBaseActivity with the shared view-model
     * factory.
     */
    private final class AbstractBaseActivityComponentImpl
            implements
                AbstractBaseActivityComponent {
        private AbstractBaseActivityComponentImpl(AbstractBaseActivityComponentBuilder builder) {

        }

        /**
         * Sets only the view-model factory.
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
     * Needs no seed: build() creates the subcomponent directly.
     */
    private final class BaseSignInActivityComponentBuilder
            implements
                BaseSignInActivityComponent.Builder {

        @Override
        public BaseSignInActivityComponent build() {
            return new BaseSignInActivityComponentImpl(this);
        }
    }

    /**
     * Subcomponent for BaseSignInActivity. It gives the activity a view model built outside the
     * ViewModelFactory map.
     */
    private final class BaseSignInActivityComponentImpl
            implements
                BaseSignInActivityComponent {
        private BaseSignInActivityComponentImpl(BaseSignInActivityComponentBuilder builder) {

        }

        /**
         * Constructs a new BaseSignInViewModel on every call from the raw Application and the
         * shared AccountRepository, bypassing baseSignInViewModelProvider.
         */
        private BaseSignInViewModel getBaseSignInViewModel() {
            return BaseSignInViewModel_Factory.newBaseSignInViewModel(
                    DaggerAppComponent.this.application,
                    DaggerAppComponent.this.accountRepositoryProvider.get());
        }

        /**
         * Sets the shared factory through the base class, then a freshly built
         * BaseSignInViewModel.
         */
        @CanIgnoreReturnValue
        private BaseSignInActivity injectBaseSignInActivity(BaseSignInActivity instance) {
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
     * Needs no seed: build() creates the subcomponent directly.
     */
    private final class CurrencyHelperComponentBuilder implements CurrencyHelperComponent.Builder {

        @Override
        public CurrencyHelperComponent build() {
            return new CurrencyHelperComponentImpl(this);
        }
    }

    /**
     * Fills a CurrencyHelper from root singletons.
     */
    private final class CurrencyHelperComponentImpl implements CurrencyHelperComponent {
        private CurrencyHelperComponentImpl(CurrencyHelperComponentBuilder builder) {

        }

        /**
         * The repository and DAO are the component's single instances. The DAO read is what first
         * opens the database.
         */
        @CanIgnoreReturnValue
        private CurrencyHelper injectCurrencyHelper(CurrencyHelper instance) {
            CurrencyHelper_MembersInjector.injectMUserRepository(instance,
                    DaggerAppComponent.this.userRepositoryProvider.get());
            CurrencyHelper_MembersInjector.injectMCurrencyDao(instance,
                    DaggerAppComponent.this.provideCurrencyDaoProvider.get());
            return instance;
        }

        @Override
        public void inject(CurrencyHelper helper) {
            injectCurrencyHelper(helper);
        }

    }

    /**
     * Needs no seed: build() creates the subcomponent directly.
     */
    private final class FeaturesPriceHelperComponentBuilder
            implements
                FeaturesPriceHelperComponent.Builder {

        @Override
        public FeaturesPriceHelperComponent build() {
            return new FeaturesPriceHelperComponentImpl(this);
        }
    }

    /**
     * Fills a FeaturesPriceHelper from the shared UnlockRepository.
     */
    private final class FeaturesPriceHelperComponentImpl
            implements
                FeaturesPriceHelperComponent {
        private FeaturesPriceHelperComponentImpl(FeaturesPriceHelperComponentBuilder builder) {

        }

        /**
         * Only the unlock repository is set.
         */
        @CanIgnoreReturnValue
        private FeaturesPriceHelper injectFeaturesPriceHelper(FeaturesPriceHelper instance) {
            FeaturesPriceHelper_MembersInjector.injectMUnlockRepository(instance,
                    DaggerAppComponent.this.unlockRepositoryProvider.get());
            return instance;
        }

        @Override
        public void inject(FeaturesPriceHelper helper) {
            injectFeaturesPriceHelper(helper);
        }

    }

    /**
     * Needs no seed: build() creates the subcomponent directly.
     */
    private final class FollowButtonHelperComponentBuilder
            implements
                FollowButtonHelperComponent.Builder {

        @Override
        public FollowButtonHelperComponent build() {
            return new FollowButtonHelperComponentImpl(this);
        }
    }

    /**
     * Fills a FollowButtonHelper from two root singletons.
     */
    private final class FollowButtonHelperComponentImpl
            implements
                FollowButtonHelperComponent {
        private FollowButtonHelperComponentImpl(FollowButtonHelperComponentBuilder builder) {

        }

        /**
         * The user and unlock repositories here are the same instances the view models use.
         */
        @CanIgnoreReturnValue
        private FollowButtonHelper injectFollowButtonHelper(FollowButtonHelper instance) {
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

    /**
     * Needs no seed: build() creates the subcomponent directly.
     */
    private final class JobScheduleHelperComponentBuilder
            implements
                JobScheduleHelperComponent.Builder {

        @Override
        public JobScheduleHelperComponent build() {
            return new JobScheduleHelperComponentImpl(this);
        }
    }

    /**
     * Fills a JobScheduleHelper from the scheduling singletons.
     */
    private final class JobScheduleHelperComponentImpl
            implements
                JobScheduleHelperComponent {
        private JobScheduleHelperComponentImpl(JobScheduleHelperComponentBuilder builder) {

        }

        /**
         * The preference is the same instance AppJobService gets; the dispatcher comes from the
         * Context binding.
         */
        @CanIgnoreReturnValue
        private JobScheduleHelper injectJobScheduleHelper(JobScheduleHelper instance) {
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
