package com.valrario.tipsterpro.io.di;

import android.support.v4.app.Fragment;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.valrario.tipsterpro.io.ui.ForgotPasswordBuildersModule_BindForgotPasswordFragment;
import com.valrario.tipsterpro.io.ui.RegiaterBuildersModule_BindRegisterFragment;
import com.valrario.tipsterpro.io.ui.SignInBuildersModule_BindSignInFragment;
import com.valrario.tipsterpro.io.ui.notice.NoticeListActivityBuildersModule_BindNoticeListFragment;
import com.valrario.tipsterpro.io.ui.user.SeeStatementBuildersModule_BindSeeStatementFragment;
import com.valrario.tipsterpro.io.viewmodel.ViewModelFactory;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;
import com.valrario.tipsterpro.ui.notice.NoticeListActivity;
import com.valrario.tipsterpro.ui.notice.NoticeListActivity_MembersInjector;
import com.valrario.tipsterpro.ui.notice.NoticeListFragment;
import com.valrario.tipsterpro.ui.statement.SeeStatementActivity;
import com.valrario.tipsterpro.ui.statement.SeeStatementActivity_MembersInjector;
import com.valrario.tipsterpro.ui.statement.SeeStatementFragment;
import com.valrario.tipsterpro.ui.statement.SeeStatementFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.forgotpass.ForgotPasswordActivity;
import com.valrario.tipsterpro.ui.user.forgotpass.ForgotPasswordActivity_MembersInjector;
import com.valrario.tipsterpro.ui.user.forgotpass.ForgotPasswordFragment;
import com.valrario.tipsterpro.ui.user.forgotpass.ForgotPasswordFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.register.RegisterActivity;
import com.valrario.tipsterpro.ui.user.register.RegisterActivity_MembersInjector;
import com.valrario.tipsterpro.ui.user.register.RegisterFragment;
import com.valrario.tipsterpro.ui.user.register.RegisterFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.signin.SignInActivity;
import com.valrario.tipsterpro.ui.user.signin.SignInActivity_MembersInjector;
import com.valrario.tipsterpro.ui.user.signin.SignInFragment;
import com.valrario.tipsterpro.ui.user.signin.SignInFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. It owns the single viewModelFactoryProvider that every activity and fragment
 * subcomponent below reads through DaggerAppComponent.this, so all screens draw their view model
 * factory from the same provider.
 */
public final class DaggerAppComponent extends AppComponent {

  /**
   * Must be non-null before any inject call runs. Every activity and fragment injection
   * dereferences it with no null check.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private final class ForgotPasswordActivitySubcomponentImpl implements ActivitiesModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent {
    private Provider<ForgotPasswordBuildersModule_BindForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Builder> forgotPasswordFragmentSubcomponentBuilderProvider;

    private ForgotPasswordActivitySubcomponentImpl(ForgotPasswordActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Builds a new DispatchingAndroidInjector on every call, so each injected activity receives
      // its own injector over the map below.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The map holds exactly one entry, so only ForgotPasswordFragment can be dispatched through
      // this activity's injector. The raw Provider cast is needed because Java generics are
      // invariant: a Provider of the concrete fragment builder is not a Provider of
      // AndroidInjector.Factory<? extends Fragment>, even though the builder is used as that
      // factory. The cast is unchecked.
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(ForgotPasswordFragment.class, (Provider) forgotPasswordFragmentSubcomponentBuilderProvider);
    }

    private void initialize(final ForgotPasswordActivitySubcomponentBuilder builder) {
      // Each get() returns a new builder, so every fragment instance is seeded and built
      // separately and no builder state is shared between fragments.
      this.forgotPasswordFragmentSubcomponentBuilderProvider = new Provider<ForgotPasswordBuildersModule_BindForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Builder>() {
        @Override
        public ForgotPasswordBuildersModule_BindForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Builder get() {
          return new ForgotPasswordFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Sets the view model factory first, then the fragment injector. Both are required before the
     * activity hands its fragments to injection.
     */
    @CanIgnoreReturnValue
    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      // The fragment injector given to the activity is scoped to this subcomponent. Fragments
      // attached to this activity resolve through the one-entry map above.
      ForgotPasswordActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(ForgotPasswordActivity activity) {
      injectForgotPasswordActivity(activity);
    }

    /**
     * Per-fragment builder. seedInstance must be called with a non-null fragment before build.
     */
    private final class ForgotPasswordFragmentSubcomponentBuilder extends ForgotPasswordBuildersModule_BindForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Builder {
      private ForgotPasswordFragment seedInstance;

      @Override
      public ForgotPasswordBuildersModule_BindForgotPasswordFragment.ForgotPasswordFragmentSubcomponent build() {
        // Rejects build() when seedInstance was never called. Passing null to seedInstance fails
        // earlier, inside checkNotNull.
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
     * Fragment subcomponent. It keeps nothing from the builder, because the fragment is passed
     * again to inject.
     */
    private final class ForgotPasswordFragmentSubcomponentImpl implements ForgotPasswordBuildersModule_BindForgotPasswordFragment.ForgotPasswordFragmentSubcomponent {
      private ForgotPasswordFragmentSubcomponentImpl(ForgotPasswordFragmentSubcomponentBuilder builder) {

      }

      /**
       * The fragment gets only the view model factory, with no fragment injector of its own.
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
   * Builder for the activity subcomponent. It follows the same rule: build() throws
   * IllegalStateException unless seedInstance was called first with a non-null activity.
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
      // A null instance fails here, so a builder never holds null once seedInstance has returned.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same contract as the ForgotPasswordActivity builder, applied to RegisterActivity.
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
   * Mirrors the ForgotPasswordActivity subcomponent. The only fragment its injector can dispatch
   * is RegisterFragment.
   */
  private final class RegisterActivitySubcomponentImpl implements ActivitiesModule_BindRegisterActivity.RegisterActivitySubcomponent {
    private Provider<RegiaterBuildersModule_BindRegisterFragment.RegisterFragmentSubcomponent.Builder> registerFragmentSubcomponentBuilderProvider;

    private RegisterActivitySubcomponentImpl(RegisterActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // One-entry map with the same unchecked raw cast. Any fragment class other than
      // RegisterFragment has no factory here.
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(RegisterFragment.class, (Provider) registerFragmentSubcomponentBuilderProvider);
    }

    private void initialize(final RegisterActivitySubcomponentBuilder builder) {
      // A new RegisterFragment builder is created for each get(), so fragments never share seeds.
      this.registerFragmentSubcomponentBuilderProvider = new Provider<RegiaterBuildersModule_BindRegisterFragment.RegisterFragmentSubcomponent.Builder>() {
        @Override
        public RegiaterBuildersModule_BindRegisterFragment.RegisterFragmentSubcomponent.Builder get() {
          return new RegisterFragmentSubcomponentBuilder();
        }
      };
    }

    @CanIgnoreReturnValue
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      // The view model factory comes from the root provider on each injection, not from a value
      // cached in this subcomponent.
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      RegisterActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    private final class RegisterFragmentSubcomponentBuilder extends RegiaterBuildersModule_BindRegisterFragment.RegisterFragmentSubcomponent.Builder {
      private RegisterFragment seedInstance;

      @Override
      public RegiaterBuildersModule_BindRegisterFragment.RegisterFragmentSubcomponent build() {
        // Throws unless a non-null RegisterFragment was seeded first.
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
     * Keeps nothing from its builder. The fragment arrives through inject.
     */
    private final class RegisterFragmentSubcomponentImpl implements RegiaterBuildersModule_BindRegisterFragment.RegisterFragmentSubcomponent {
      private RegisterFragmentSubcomponentImpl(RegisterFragmentSubcomponentBuilder builder) {

      }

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
   * Same contract as the other activity builders, applied to SignInActivity.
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
   * Mirrors the ForgotPasswordActivity subcomponent. SignInFragment is the only fragment its
   * injector can dispatch.
   */
  private final class SignInActivitySubcomponentImpl implements ActivitiesModule_BindSignInActivity.SignInActivitySubcomponent {
    private Provider<SignInBuildersModule_BindSignInFragment.SignInFragmentSubcomponent.Builder> signInFragmentSubcomponentBuilderProvider;

    private SignInActivitySubcomponentImpl(SignInActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Single-entry map with the unchecked raw cast that bridges the builder type to the factory
      // type.
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(SignInFragment.class, (Provider) signInFragmentSubcomponentBuilderProvider);
    }

    private void initialize(final SignInActivitySubcomponentBuilder builder) {
      // A fresh SignInFragment builder is returned per get(), one per fragment instance.
      this.signInFragmentSubcomponentBuilderProvider = new Provider<SignInBuildersModule_BindSignInFragment.SignInFragmentSubcomponent.Builder>() {
        @Override
        public SignInBuildersModule_BindSignInFragment.SignInFragmentSubcomponent.Builder get() {
          return new SignInFragmentSubcomponentBuilder();
        }
      };
    }

    @CanIgnoreReturnValue
    private SignInActivity injectSignInActivity(SignInActivity instance) {
      // The view model factory is injected before the fragment injector, matching the other
      // activities.
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      SignInActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(SignInActivity activity) {
      injectSignInActivity(activity);
    }

    /**
     * Holds no state from its builder. It only injects the view model factory into the fragment
     * passed to inject.
     */
    private final class SignInFragmentSubcomponentImpl implements SignInBuildersModule_BindSignInFragment.SignInFragmentSubcomponent {
      private SignInFragmentSubcomponentImpl(SignInFragmentSubcomponentBuilder builder) {

      }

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

    private final class SignInFragmentSubcomponentBuilder extends SignInBuildersModule_BindSignInFragment.SignInFragmentSubcomponent.Builder {
      private SignInFragment seedInstance;

      @Override
      public SignInBuildersModule_BindSignInFragment.SignInFragmentSubcomponent build() {
        // Throws unless a non-null SignInFragment was seeded first.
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
   * Same contract as the other activity builders, applied to SeeStatementActivity.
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
   * Mirrors the ForgotPasswordActivity subcomponent. SeeStatementFragment is the only fragment its
   * injector can dispatch.
   */
  private final class SeeStatementActivitySubcomponentImpl implements ActivitiesModule_BindSeeStatementActivity.SeeStatementActivitySubcomponent {
    private Provider<SeeStatementBuildersModule_BindSeeStatementFragment.SeeStatementFragmentSubcomponent.Builder> seeStatementFragmentSubcomponentBuilderProvider;

    private SeeStatementActivitySubcomponentImpl(SeeStatementActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // One-entry map with the unchecked raw cast. Other fragment classes are not dispatched by
      // this activity's injector.
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(SeeStatementFragment.class, (Provider) seeStatementFragmentSubcomponentBuilderProvider);
    }

    private void initialize(final SeeStatementActivitySubcomponentBuilder builder) {
      // A new SeeStatementFragment builder is created per get(), so each fragment gets its own
      // subcomponent.
      this.seeStatementFragmentSubcomponentBuilderProvider = new Provider<SeeStatementBuildersModule_BindSeeStatementFragment.SeeStatementFragmentSubcomponent.Builder>() {
        @Override
        public SeeStatementBuildersModule_BindSeeStatementFragment.SeeStatementFragmentSubcomponent.Builder get() {
          return new SeeStatementFragmentSubcomponentBuilder();
        }
      };
    }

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

    private final class SeeStatementFragmentSubcomponentBuilder extends SeeStatementBuildersModule_BindSeeStatementFragment.SeeStatementFragmentSubcomponent.Builder {
      private SeeStatementFragment seedInstance;

      @Override
      public SeeStatementBuildersModule_BindSeeStatementFragment.SeeStatementFragmentSubcomponent build() {
        // Throws unless a non-null SeeStatementFragment was seeded first.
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
     * Keeps nothing from its builder and injects only the view model factory.
     */
    private final class SeeStatementFragmentSubcomponentImpl implements SeeStatementBuildersModule_BindSeeStatementFragment.SeeStatementFragmentSubcomponent {
      private SeeStatementFragmentSubcomponentImpl(SeeStatementFragmentSubcomponentBuilder builder) {

      }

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
   */
  private final class NoticeListActivitySubcomponentImpl implements ActivitiesModule_BindNoticeListActivity.NoticeListActivitySubcomponent {
    private Provider<NoticeListActivityBuildersModule_BindNoticeListFragment.NoticeListFragmentSubcomponent.Builder> noticeListFragmentSubcomponentBuilderProvider;

    private NoticeListActivitySubcomponentImpl(NoticeListActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Single-entry map with the same unchecked raw cast from the builder provider to the factory
      // provider type.
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(NoticeListFragment.class, (Provider) noticeListFragmentSubcomponentBuilderProvider);
    }

    private void initialize(final NoticeListActivitySubcomponentBuilder builder) {
      // Each get() creates a new NoticeListFragment builder, so builders are never reused across
      // fragments.
      this.noticeListFragmentSubcomponentBuilderProvider = new Provider<NoticeListActivityBuildersModule_BindNoticeListFragment.NoticeListFragmentSubcomponent.Builder>() {
        @Override
        public NoticeListActivityBuildersModule_BindNoticeListFragment.NoticeListFragmentSubcomponent.Builder get() {
          return new NoticeListFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Fills the view model factory first, then a fresh fragment injector built from the one-entry
     * map above.
     */
    @CanIgnoreReturnValue
    private NoticeListActivity injectNoticeListActivity(NoticeListActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      NoticeListActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

  }

}
