package com.valrario.tipsterpro.io.di;

import android.arch.lifecycle.ViewModelProvider;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.valrario.tipsterpro.io.ui.match.MatchActivityBuildersModule_BindBetMatchDialogFragment;
import com.valrario.tipsterpro.io.ui.match.MatchActivityBuildersModule_BindMatchBettingFragment;
import com.valrario.tipsterpro.io.ui.match.MatchActivityBuildersModule_BindMatchOddsFragment;
import com.valrario.tipsterpro.io.ui.match.MatchActivityBuildersModule_BindMatchOverviewFragment;
import com.valrario.tipsterpro.io.ui.match.MatchActivityBuildersModule_BindShortenUrlAndShareDialog;
import com.valrario.tipsterpro.io.ui.user.EditUserActivityBuildersModule_BindEditUserFragment;
import com.valrario.tipsterpro.io.ui.user.EditUserActivityBuildersModule_BindUserUpdateDisplayNameLoadingDialogFragment;
import com.valrario.tipsterpro.io.ui.user.EditUserActivityBuildersModule_BindUserUpdateEmailLoadingDialogFragment;
import com.valrario.tipsterpro.io.ui.user.EditUserActivityBuildersModule_BindUserUpdatePasswordLoadingDialogFragment;
import com.valrario.tipsterpro.io.ui.user.UserActivityBuildersModule_BindUserFragment;
import com.valrario.tipsterpro.io.ui.user.UserActivityBuildersModule_BindUserPredictionFragment;
import com.valrario.tipsterpro.io.viewmodel.ViewModelFactory;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;
import com.valrario.tipsterpro.ui.match.BetMatchDialogFragment;
import com.valrario.tipsterpro.ui.match.MatchBettingFragment;
import com.valrario.tipsterpro.ui.match.MatchOddsFragment;
import com.valrario.tipsterpro.ui.match.MatchOverviewFragment;
import com.valrario.tipsterpro.ui.setting.SettingsActivity;
import com.valrario.tipsterpro.ui.shorten.ShortenUrlAndShareDialog;
import com.valrario.tipsterpro.ui.user.EditUserActivity;
import com.valrario.tipsterpro.ui.user.EditUserFragment;
import com.valrario.tipsterpro.ui.user.EditUserFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.UserActivity;
import com.valrario.tipsterpro.ui.user.UserActivity_MembersInjector;
import com.valrario.tipsterpro.ui.user.UserFragment;
import com.valrario.tipsterpro.ui.user.UserFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.UserPredictionFragment;
import com.valrario.tipsterpro.ui.user.UserPredictionFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateDisplayNameLoadingDialogFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateDisplayNameLoadingDialogFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateEmailLoadingDialogFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateEmailLoadingDialogFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdatePasswordLoadingDialogFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component holding the graph: each activity gets its own subcomponent built from a seeded
 * builder, and fragments under the user and match activities get subcomponents nested inside their
 * activity's subcomponent.
 */
public final class DaggerAppComponent extends AppComponent {
  /**
   * Every subcomponent reads this provider through DaggerAppComponent.this, so it has to be
   * assigned before any inject call runs, or injection fails with a NullPointerException.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * This subcomponent is used for the preferences screen
   */
  private final class SettingsActivitySubcomponentImpl implements ActivitiesModule_BindSettingsActivity.SettingsActivitySubcomponent {
    /**
     * The builder is not read; the seed is only checked for presence in build and is not kept by
     * the subcomponent.
     */
    private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilder builder) {
    }

    /**
     * Returns the instance so calls can be chained; inject ignores the result, which this
     * annotation allows.
     */
    @CanIgnoreReturnValue
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      // The cast requires ViewModelFactory to implement ViewModelProvider.Factory; otherwise this
      // throws ClassCastException. get() runs on every injection, so whether activities share one
      // factory depends on how the provider is bound.
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }
  }

  private final class SettingsActivitySubcomponentBuilder extends ActivitiesModule_BindSettingsActivity.SettingsActivitySubcomponent.Builder {
    private SettingsActivity seedInstance;

    @Override
    public ActivitiesModule_BindSettingsActivity.SettingsActivitySubcomponent build() {
      // build refuses to run until seedInstance has been called; null is already rejected in
      // seedInstance, so this only catches a builder that was never seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity instance) {
      // checkNotNull throws NullPointerException on null, so seedInstance is never null after a
      // successful call.
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This subcomponent is used to bind the main user activity
   */
  private final class UserActivitySubcomponentImpl implements ActivitiesModule_BindUserActivity.UserActivitySubcomponent {
    /**
     * Held per activity subcomponent, so each UserActivity has its own fragment builder providers.
     */
    private Provider<UserActivityBuildersModule_BindUserFragment.UserFragmentSubcomponent.Builder> userFragmentSubcomponentBuilderProvider;

    private Provider<UserActivityBuildersModule_BindUserPredictionFragment.UserPredictionFragmentSubcomponent.Builder> userPredictionFragmentSubcomponentBuilderProvider;

    /**
     * initialize has to run here, before any inject call, because the fragment map reads the
     * provider fields it assigns.
     */
    private UserActivitySubcomponentImpl(UserActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Builds a new dispatcher and map on every call, so each injected UserActivity gets its own
     * dispatcher; it looks fragments up by class and covers only UserFragment and
     * UserPredictionFragment.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      // ImmutableMap.of rejects duplicate keys and null values, so both provider fields must
      // already be assigned and each fragment class may appear only once. The raw Provider casts
      // are needed because Java generics are invariant: a provider of a specific subcomponent
      // builder is not a Provider of AndroidInjector.Factory, even though the builder is used as
      // one.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of(UserFragment.class, (Provider) userFragmentSubcomponentBuilderProvider, UserPredictionFragment.class, (Provider) userPredictionFragmentSubcomponentBuilderProvider);
    }

    private void initialize(final UserActivitySubcomponentBuilder builder) {
      this.userFragmentSubcomponentBuilderProvider =
          new Provider<UserActivityBuildersModule_BindUserFragment.UserFragmentSubcomponent.Builder>() {
            @Override
            public UserActivityBuildersModule_BindUserFragment.UserFragmentSubcomponent.Builder get() {
              // Returns a new builder on each get, because a builder holds a single seeded
              // fragment; sharing one would let a second fragment overwrite the first seed.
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
    }

    @CanIgnoreReturnValue
    private UserActivity injectUserActivity(UserActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      // The dispatcher passed here determines which fragment types this activity can inject; a
      // fragment class missing from the map cannot be injected through it.
      UserActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(UserActivity activity) {
      injectUserActivity(activity);
    }

    /**
     * Inner rather than static, so the fragment subcomponents it builds can reach the enclosing
     * activity subcomponent and DaggerAppComponent.this.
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
     * Injects only the view-model factory; the builder passed in is not read.
     */
    private final class UABM_BUF_UserFragmentSubcomponentImpl implements UserActivityBuildersModule_BindUserFragment.UserFragmentSubcomponent {
      private UABM_BUF_UserFragmentSubcomponentImpl(UABM_BUF_UserFragmentSubcomponentBuilder builder) {
      }

      @CanIgnoreReturnValue
      private UserFragment injectUserFragment(UserFragment instance) {
        // Uses the fragment's own members injector, separate from the activity's, so the fragment
        // is given the factory directly and does not take it from its activity.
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
     * Follows the same single-seed rule as the UserFragment builder: build throws until seeded.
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

    private final class UABM_BUPF_UserPredictionFragmentSubcomponentImpl implements UserActivityBuildersModule_BindUserPredictionFragment.UserPredictionFragmentSubcomponent {
      private UABM_BUPF_UserPredictionFragmentSubcomponentImpl(UABM_BUPF_UserPredictionFragmentSubcomponentBuilder builder) {
      }

      @CanIgnoreReturnValue
      private UserPredictionFragment injectUserPredictionFragment(UserPredictionFragment instance) {
        // Calls get() per fragment, as the activity injection does; sharing depends on how the
        // provider is bound.
        UserPredictionFragment_MembersInjector.injectMViewModelFactory(instance,
            (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(UserPredictionFragment fragment) {
        injectUserPredictionFragment(fragment);
      }
    }
  }

  /**
   * Builds a fresh UserActivitySubcomponentImpl on each build, and each one re-runs initialize.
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
   * This subcomponent is used to bind the edit user activity
   */
  private final class EditUserActivitySubcomponentImpl implements ActivitiesModule_BindEditUserActivity.EditUserActivitySubcomponent {

    /**
     * A builder for one EditUserFragment; build throws IllegalStateException until seedInstance
     * has received a non-null fragment.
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

    private final class EditUserFragmentSubcomponentImpl implements EditUserActivityBuildersModule_BindEditUserFragment.EditUserFragmentSubcomponent {
      private EditUserFragmentSubcomponentImpl(EditUserFragmentSubcomponentBuilder builder) {
      }

      @CanIgnoreReturnValue
      private EditUserFragment injectEditUserFragment(EditUserFragment instance) {
        // Only the view-model factory is set; the fragment gets no fragment dispatcher.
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
     * Follows the same seed rule as the other builders in this class: null is rejected on seeding,
     * and an unseeded build throws.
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
     * Like the other dialog subcomponents, this injects just the view-model factory and ignores
     * its builder.
     */
    private final class UserUpdateEmailLoadingDialogFragmentSubcomponentImpl implements EditUserActivityBuildersModule_BindUserUpdateEmailLoadingDialogFragment.UserUpdateEmailLoadingDialogFragmentSubcomponent {
      private UserUpdateEmailLoadingDialogFragmentSubcomponentImpl(UserUpdateEmailLoadingDialogFragmentSubcomponentBuilder builder) {
      }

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
     * Same pattern as the email dialog: one field is injected, and the builder is not read.
     */
    private final class UserUpdateDisplayNameLoadingDialogFragmentSubcomponentImpl implements EditUserActivityBuildersModule_BindUserUpdateDisplayNameLoadingDialogFragment.UserUpdateDisplayNameLoadingDialogFragmentSubcomponent {
      private UserUpdateDisplayNameLoadingDialogFragmentSubcomponentImpl(UserUpdateDisplayNameLoadingDialogFragmentSubcomponentBuilder builder) {
      }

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
   * Seeds and builds the edit user activity subcomponent; the seed is checked for presence only.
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
   */
  private final class MatchActivitySubcomponentImpl implements ActivitiesModule_BindMatchActivity.MatchActivitySubcomponent {
    /**
     * One builder provider per fragment or dialog type. All five are required as map values, so
     * none may stay null.
     */
    private Provider<MatchActivityBuildersModule_BindMatchOverviewFragment.MatchOverviewFragmentSubcomponent.Builder> matchOverviewFragmentSubcomponentBuilderProvider;

    private Provider<MatchActivityBuildersModule_BindMatchOddsFragment.MatchOddsFragmentSubcomponent.Builder> matchOddsFragmentSubcomponentBuilderProvider;

    private Provider<MatchActivityBuildersModule_BindMatchBettingFragment.MatchBettingFragmentSubcomponent.Builder> matchBettingFragmentSubcomponentBuilderProvider;

    private Provider<MatchActivityBuildersModule_BindBetMatchDialogFragment.BetMatchDialogFragmentSubcomponent.Builder> betMatchDialogFragmentSubcomponentBuilderProvider;

    private Provider<MatchActivityBuildersModule_BindShortenUrlAndShareDialog.ShortenUrlAndShareDialogSubcomponent.Builder> shortenUrlAndShareDialogSubcomponentBuilderProvider;

    private MatchActivitySubcomponentImpl(MatchActivitySubcomponentBuilder builder) {
      // Must assign all five provider fields before the fragment map is read.
      initialize(builder);
    }

    /**
     * A new dispatcher is created per call, covering the three match fragments and the two dialogs
     * keyed in the map below.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      // The same rules as the user map apply: five distinct fragment classes, and no provider
      // field may be null when this runs, or ImmutableMap.of throws.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of(MatchOverviewFragment.class, (Provider) matchOverviewFragmentSubcomponentBuilderProvider, MatchOddsFragment.class, (Provider) matchOddsFragmentSubcomponentBuilderProvider, MatchBettingFragment.class, (Provider) matchBettingFragmentSubcomponentBuilderProvider, BetMatchDialogFragment.class, (Provider) betMatchDialogFragmentSubcomponentBuilderProvider, ShortenUrlAndShareDialog.class, (Provider) shortenUrlAndShareDialogSubcomponentBuilderProvider);
    }

  }

}
