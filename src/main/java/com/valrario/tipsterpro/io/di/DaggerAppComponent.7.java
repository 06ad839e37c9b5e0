package com.valrario.tipsterpro.io.di;
import android.arch.lifecycle.ViewModelProvider;
import com.google.common.collect.ImmutableMap;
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
import com.valrario.tipsterpro.io.ui.match.MatchActivityBuildersModule_BindBetMatchDialogFragment;
import com.valrario.tipsterpro.io.ui.match.MatchActivityBuildersModule_BindMatchBettingFragment;
import com.valrario.tipsterpro.io.ui.match.MatchActivityBuildersModule_BindMatchOddsFragment;
import com.valrario.tipsterpro.io.ui.match.MatchActivityBuildersModule_BindMatchOverviewFragment;
import com.valrario.tipsterpro.io.ui.match.MatchActivityBuildersModule_BindShortenUrlAndShareDialog;
import com.valrario.tipsterpro.io.viewmodel.ViewModelFactory;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;
import com.valrario.tipsterpro.ui.bet.BetMainFragment;
import com.valrario.tipsterpro.ui.bet.BetMatchesFragment;
import com.valrario.tipsterpro.ui.leaderboard.LeaderBoardFragment;
import com.valrario.tipsterpro.ui.match.BetMatchDialogFragment;
import com.valrario.tipsterpro.ui.match.BetMatchDialogFragment_MembersInjector;
import com.valrario.tipsterpro.ui.match.MatchActivity;
import com.valrario.tipsterpro.ui.match.MatchActivity_MembersInjector;
import com.valrario.tipsterpro.ui.match.MatchBettingFragment;
import com.valrario.tipsterpro.ui.match.MatchBettingFragment_MembersInjector;
import com.valrario.tipsterpro.ui.match.MatchOddsFragment;
import com.valrario.tipsterpro.ui.match.MatchOddsFragment_MembersInjector;
import com.valrario.tipsterpro.ui.match.MatchOverviewFragment;
import com.valrario.tipsterpro.ui.match.MatchOverviewFragment_MembersInjector;
import com.valrario.tipsterpro.ui.notice.NoticePagerDialogFragment;
import com.valrario.tipsterpro.ui.shorten.ShortenUrlAndShareDialog;
import com.valrario.tipsterpro.ui.shorten.ShortenUrlAndShareDialog_MembersInjector;
import com.valrario.tipsterpro.ui.tip.TopTipsFragment;
import com.valrario.tipsterpro.ui.unlock.UnlockedMatchesFragment;
import com.valrario.tipsterpro.ui.unlock.UnlockedPeopleFragment;
import com.valrario.tipsterpro.ui.user.DailyLoginDialogFragment;
import com.valrario.tipsterpro.ui.user.UserFragment;
import com.valrario.tipsterpro.ui.user.UserPredictionFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Every subcomponent below reaches the shared view-model factory through
 * DaggerAppComponent.this, so subcomponents can exist only as inner instances of this object.
 */
public final class DaggerAppComponent extends AppComponent {

  /**
   * Each injection method calls get() on this provider separately. Whether two fields end up
   * sharing one factory instance depends on how this provider is bound, not on the callers.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Per-activity subcomponent for MatchActivity. It owns one builder provider for each fragment
   * type that the activity can inject.
   */
  private final class MatchActivitySubcomponentImpl
      implements ActivitiesModule_BindMatchActivity.MatchActivitySubcomponent {
    private Provider<MatchActivityBuildersModule_BindBetMatchDialogFragment.BetMatchDialogFragmentSubcomponent.Builder>
        betMatchDialogFragmentSubcomponentBuilderProvider;

    private Provider<MatchActivityBuildersModule_BindMatchBettingFragment.MatchBettingFragmentSubcomponent.Builder>
        matchBettingFragmentSubcomponentBuilderProvider;

    private Provider<MatchActivityBuildersModule_BindMatchOddsFragment.MatchOddsFragmentSubcomponent.Builder>
        matchOddsFragmentSubcomponentBuilderProvider;

    private Provider<MatchActivityBuildersModule_BindMatchOverviewFragment.MatchOverviewFragmentSubcomponent.Builder>
        matchOverviewFragmentSubcomponentBuilderProvider;

    private Provider<MatchActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent.Builder>
        shortenUrlAndShareDialogSubcomponentBuilderProvider;

    /**
     * Every provider returns a new builder on each get(), so each fragment instance is seeded into
     * its own builder. These fields stay null until this runs. Any lookup of them before that
     * would read null.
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
              // The Match prefix keeps this builder apart from the one the main activity binds for
              // the same BetMatchDialogFragment type. The two activities bind it through different
              // modules.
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
     * Returns the same instance it was given, so callers may chain the call or ignore the result.
     */
    @CanIgnoreReturnValue
    private MatchActivity injectMatchActivity(MatchActivity activity) {
      // The base-class field is set before MatchActivity's own fields. Code in the subclass
      // setters can therefore rely on the base field already being filled.
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(
          activity, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      // Fragments attached to this activity resolve their injector through this dispatcher. A
      // fragment type missing from its map cannot be injected here.
      MatchActivity_MembersInjector.injectMFragmentInjector(
          activity, getDispatchingAndroidInjectorOfFragment());
      // MatchActivity keeps its own factory field besides the base one, and this is a second,
      // independent get(). The cast is needed because the field is declared as
      // ViewModelProvider.Factory.
      MatchActivity_MembersInjector.injectMViewModelFactory(
          activity, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      return activity;
    }

    /**
     * Entry point used by the Android injector for this activity. It discards the returned
     * instance.
     */
    @Override
    public void inject(MatchActivity activity) {
      injectMatchActivity(activity);
    }

    private final class MatchShortenUrlAndShareDialogSubcomponentImpl
        implements MatchActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent {
      private MatchShortenUrlAndShareDialogSubcomponentImpl(
          MatchShortenUrlAndShareDialogSubcomponentBuilder builder) {}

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
     * Builder for one dialog injection. Exactly one non-null seed must be supplied before build().
     * A second seedInstance call replaces the first.
     */
    private final class MatchShortenUrlAndShareDialogSubcomponentBuilder
        extends MatchActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent.Builder {
      private ShortenUrlAndShareDialog seedInstance;

      @Override
      public MatchActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent build() {
        // build() without a seed fails fast with IllegalStateException naming the class, rather
        // than creating an unusable subcomponent.
        if (seedInstance == null) {
          throw new IllegalStateException(
              ShortenUrlAndShareDialog.class.getCanonicalName() + " must be set");
        }
        return new MatchShortenUrlAndShareDialogSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ShortenUrlAndShareDialog dialog) {
        // A null dialog is rejected here with NullPointerException, so a non-null seedInstance is
        // the only way past the check in build().
        this.seedInstance = Preconditions.checkNotNull(dialog);
      }
    }

    private final class MatchBetMatchDialogFragmentSubcomponentImpl
        implements MatchActivityBuildersModule_BindBetMatchDialogFragment.BetMatchDialogFragmentSubcomponent {
      private MatchBetMatchDialogFragmentSubcomponentImpl(
          MatchBetMatchDialogFragmentSubcomponentBuilder builder) {}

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
     * Same seed contract as the other builders: seed a non-null fragment, then build once per
     * fragment instance.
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

    private final class MatchBettingFragmentSubcomponentImpl
        implements MatchActivityBuildersModule_BindMatchBettingFragment.MatchBettingFragmentSubcomponent {
      private MatchBettingFragmentSubcomponentImpl(MatchBettingFragmentSubcomponentBuilder builder) {}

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

    private final class MatchOddsFragmentSubcomponentImpl
        implements MatchActivityBuildersModule_BindMatchOddsFragment.MatchOddsFragmentSubcomponent {
      private MatchOddsFragmentSubcomponentImpl(MatchOddsFragmentSubcomponentBuilder builder) {}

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

    private final class MatchOverviewFragmentSubcomponentImpl
        implements MatchActivityBuildersModule_BindMatchOverviewFragment.MatchOverviewFragmentSubcomponent {
      private MatchOverviewFragmentSubcomponentImpl(MatchOverviewFragmentSubcomponentBuilder builder) {}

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
   * Builder for the activity subcomponent. A MatchActivity must be seeded before build(),
   * otherwise build() throws IllegalStateException.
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
      // Null is rejected here, so the only way build() succeeds is after a non-null activity has
      // been seeded.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity subcomponent for the main screen. It covers twelve fragment and dialog types,
   * each reached through its own builder provider.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivitiesModule_BindMainActivity.MainActivitySubcomponent {
    private Provider<MainActivityBuildersModule_BindTopTipsFragment.TopTipsFragmentSubcomponent.Builder>
        topTipsFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindBetMainFragment.BetMainFragmentSubcomponent.Builder>
        betMainFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindBetMatchesFragment.BetMatchesFragmentSubcomponent.Builder>
        betMatchesFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent.Builder>
        leaderBoardFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindUnlockedPeopleFragment.UnlockedPeopleFragmentSubcomponent.Builder>
        unlockedPeopleFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindUnlockedMatchesFragment.UnlockedMatchesFragmentSubcomponent.Builder>
        unlockedMatchesFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindNoticePagerDialogFragment.NoticePagerDialogFragmentSubcomponent.Builder>
        noticePagerDialogFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindBetMatchDialogFragment.BetMatchDialogFragmentSubcomponent.Builder>
        betMatchDialogFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindUserFragment.UserFragmentSubcomponent.Builder>
        userFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindUserPredictionFragment.UserPredictionFragmentSubcomponent.Builder>
        userPredictionFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindDailyLoginDialogFragment.DailyLoginDialogFragmentSubcomponent.Builder>
        dailyLoginDialogFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent.Builder>
        shortenUrlAndShareDialogSubcomponentBuilderProvider;

    /**
     * initialize runs inside the constructor, so every provider field is assigned before any
     * caller can ask for the fragment injector map.
     */
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Builds a new dispatcher on every call, from a newly built map. Callers that keep the result
     * hold a snapshot. They do not share one dispatcher with later callers.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The raw Provider casts are unchecked. Each field is typed to its own concrete Builder, while
     * the map needs Provider<AndroidInjector.Factory<? extends Fragment>>, and Java generics do
     * not treat those as compatible.
     */
    @SuppressWarnings("unchecked")
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // ImmutableMap rejects null values and duplicate keys at build(). If a provider field were
      // still null, or a fragment class were listed twice, this would throw instead of returning a
      // map. Keys are matched against the fragment's exact runtime class, so a subclass of a
      // listed fragment has no entry of its own.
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

  }
}
