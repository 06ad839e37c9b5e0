package com.valrario.tipsterpro.io.di;

import android.arch.lifecycle.ViewModelProvider;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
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
import com.valrario.tipsterpro.io.viewmodel.ViewModelFactory;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;
import com.valrario.tipsterpro.ui.main.MainActivity;
import com.valrario.tipsterpro.ui.main.MainActivity_MembersInjector;
import com.valrario.tipsterpro.ui.match.BetMatchDialogFragment;
import com.valrario.tipsterpro.ui.match.BetMatchDialogFragment_MembersInjector;
import com.valrario.tipsterpro.ui.notice.NoticePagerDialogFragment;
import com.valrario.tipsterpro.ui.notice.NoticePagerDialogFragment_MembersInjector;
import com.valrario.tipsterpro.ui.shorten.ShortenUrlAndShareDialog;
import com.valrario.tipsterpro.ui.shorten.ShortenUrlAndShareDialog_MembersInjector;
import com.valrario.tipsterpro.ui.user.DailyLoginDialogFragment;
import com.valrario.tipsterpro.ui.user.DailyLoginDialogFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.UserFragment;
import com.valrario.tipsterpro.ui.user.UserFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.UserPredictionFragment;
import com.valrario.tipsterpro.ui.user.UserPredictionFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component whose MainActivity subcomponent injects the activity and its dialogs and fragments.
 * Every injector below reads the field that follows through DaggerAppComponent.this.
 */
public final class DaggerAppComponent extends AppComponent {

  /**
   * Must be non-null before any inject call runs, since every injector below calls get() on it
   * without a check.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Holds one builder provider per fragment or dialog type that can be injected under
   * MainActivity. All twelve are set together in initialize().
   */
  private final class MainActivitySubcomponentImpl implements ActivitiesModule_BindMainActivity.MainActivitySubcomponent {
    private Provider<MainActivityBuildersModule_BindTopTipsFragment.TopTipsFragmentSubcomponent.Builder> topTipsFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindBetMainFragment.BetMainFragmentSubcomponent.Builder> betMainFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindBetMatchesFragment.BetMatchesFragmentSubcomponent.Builder> betMatchesFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent.Builder> leaderBoardFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindUnlockedPeopleFragment.UnlockedPeopleFragmentSubcomponent.Builder> unlockedPeopleFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindUnlockedMatchesFragment.UnlockedMatchesFragmentSubcomponent.Builder> unlockedMatchesFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindNoticePagerDialogFragment.NoticePagerDialogFragmentSubcomponent.Builder> noticePagerDialogFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindBetMatchDialogFragment.BetMatchDialogFragmentSubcomponent.Builder> betMatchDialogFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindUserFragment.UserFragmentSubcomponent.Builder> userFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindUserPredictionFragment.UserPredictionFragmentSubcomponent.Builder> userPredictionFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindDailyLoginDialogFragment.DailyLoginDialogFragmentSubcomponent.Builder> dailyLoginDialogFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent.Builder> shortenUrlAndShareDialogSubcomponentBuilderProvider;

    /**
     * Each provider hands out a new builder on every get() and never reuses one. A builder keeps
     * the seed it was given, so a shared one would carry the last fragment's seed into the next
     * build(). The builder argument is not read here.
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
          // This provider and the ones at 119, 125 and 137 return the MABM_-prefixed builder
          // classes. Their abstract Builder types still match the fields they are stored in.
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

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * The return value is only for chaining; inject() drops it, which the annotation allows.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      // The cast is checked at run time. It throws ClassCastException if the object from the
      // provider is not a ViewModelProvider.Factory.
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      // Runs after the view model factory is set, so both members are filled by the time inject()
      // returns.
      MainActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * The constructor ignores the builder, so nothing from the seed is kept here.
     */
    private final class UnlockedMatchesFragmentSubcomponentImpl implements MainActivityBuildersModule_BindUnlockedMatchesFragment.UnlockedMatchesFragmentSubcomponent {
      private UnlockedMatchesFragmentSubcomponentImpl(UnlockedMatchesFragmentSubcomponentBuilder builder) {

      }
    }

    /**
     * Rule shared by every builder in this class: seedInstance() must be called with a non-null
     * instance before build(). A null argument is rejected at once by Preconditions.checkNotNull
     * with a NullPointerException. Calling build() with no seed throws IllegalStateException
     * naming the missing type.
     */
    private final class NoticePagerDialogFragmentSubcomponentBuilder extends MainActivityBuildersModule_BindNoticePagerDialogFragment.NoticePagerDialogFragmentSubcomponent.Builder {
      private NoticePagerDialogFragment seedInstance;

      @Override
      public MainActivityBuildersModule_BindNoticePagerDialogFragment.NoticePagerDialogFragmentSubcomponent build() {
        // The seed is only checked here and is not passed on; the subcomponent built from it
        // stores nothing.
        if (seedInstance == null) {
          throw new IllegalStateException(NoticePagerDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new NoticePagerDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NoticePagerDialogFragment instance) {
        // A second call replaces the earlier seed. Only the latest one counts for the check in
        // build().
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects only the view model factory into the dialog. A new factory lookup is made on each
     * inject(), so calling inject twice on one instance sets the member twice.
     */
    private final class NoticePagerDialogFragmentSubcomponentImpl implements MainActivityBuildersModule_BindNoticePagerDialogFragment.NoticePagerDialogFragmentSubcomponent {
      private NoticePagerDialogFragmentSubcomponentImpl(NoticePagerDialogFragmentSubcomponentBuilder builder) {

      }

      @CanIgnoreReturnValue
      private NoticePagerDialogFragment injectNoticePagerDialogFragment(NoticePagerDialogFragment instance) {
        // The same cast rule as at 149 applies. A provider whose object is not a
        // ViewModelProvider.Factory fails here with ClassCastException, not at build time.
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
     * Same seed rule as at 161, for BetMatchDialogFragment.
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
     * Same pattern as at 178: the builder is ignored and inject() sets only the view model
     * factory.
     */
    private final class MABM_BBMDF_BetMatchDialogFragmentSubcomponentImpl implements MainActivityBuildersModule_BindBetMatchDialogFragment.BetMatchDialogFragmentSubcomponent {
      private MABM_BBMDF_BetMatchDialogFragmentSubcomponentImpl(MABM_BBMDF_BetMatchDialogFragmentSubcomponentBuilder builder) {

      }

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
     * Same seed rule as at 161, for UserFragment.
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
     * Same pattern as at 178, for UserFragment.
     */
    private final class MABM_BUF_UserFragmentSubcomponentImpl implements MainActivityBuildersModule_BindUserFragment.UserFragmentSubcomponent {
      private MABM_BUF_UserFragmentSubcomponentImpl(MABM_BUF_UserFragmentSubcomponentBuilder builder) {

      }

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
     * Same seed rule as at 161, for UserPredictionFragment.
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
     * Same pattern as at 178, for UserPredictionFragment.
     */
    private final class MABM_BUPF_UserPredictionFragmentSubcomponentImpl implements MainActivityBuildersModule_BindUserPredictionFragment.UserPredictionFragmentSubcomponent {
      private MABM_BUPF_UserPredictionFragmentSubcomponentImpl(MABM_BUPF_UserPredictionFragmentSubcomponentBuilder builder) {

      }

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
     * Same seed rule as at 161, for DailyLoginDialogFragment.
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
     * Same pattern as at 178, for DailyLoginDialogFragment.
     */
    private final class DailyLoginDialogFragmentSubcomponentImpl implements MainActivityBuildersModule_BindDailyLoginDialogFragment.DailyLoginDialogFragmentSubcomponent {
      private DailyLoginDialogFragmentSubcomponentImpl(
          DailyLoginDialogFragmentSubcomponentBuilder builder) {

      }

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
     * Same seed rule as at 161, for ShortenUrlAndShareDialog.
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
     * Same pattern as at 178, for ShortenUrlAndShareDialog.
     */
    private final class MABM_BSUASD_ShortenUrlAndShareDialogSubcomponentImpl implements MainActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent {
      private MABM_BSUASD_ShortenUrlAndShareDialogSubcomponentImpl(
          MABM_BSUASD_ShortenUrlAndShareDialogSubcomponentBuilder builder) {

      }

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
  }
}
