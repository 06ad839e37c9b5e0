package com.valrario.tipsterpro.io.di;
import android.arch.lifecycle.ViewModelProvider;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.valrario.tipsterpro.io.api.UserUpdateProfilePictureService;
import com.valrario.tipsterpro.io.ui.notice.NoticeListActivityBuildersModule_BindNoticeListFragment;
import com.valrario.tipsterpro.io.ui.user.EditUserActivityBuildersModule_BindEditUserFragment;
import com.valrario.tipsterpro.io.ui.user.EditUserActivityBuildersModule_BindUserUpdateDisplayNameLoadingDialogFragment;
import com.valrario.tipsterpro.io.ui.user.EditUserActivityBuildersModule_BindUserUpdateEmailLoadingDialogFragment;
import com.valrario.tipsterpro.io.ui.user.EditUserActivityBuildersModule_BindUserUpdatePasswordLoadingDialogFragment;
import com.valrario.tipsterpro.io.ui.user.EditUserActivityBuildersModule_BindUserUpdateProfilePictureDialogFragment;
import com.valrario.tipsterpro.io.ui.user.EditUserActivityBuildersModule_BindUserUpdateProfilePictureFromUriLoadingDialogFragment;
import com.valrario.tipsterpro.io.ui.user.EditUserActivityBuildersModule_BindUserUpdateProfilePictureLoadingDialogFragment;
import com.valrario.tipsterpro.io.viewmodel.ViewModelFactory;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;
import com.valrario.tipsterpro.ui.notice.NoticeListActivity;
import com.valrario.tipsterpro.ui.notice.NoticeListFragment;
import com.valrario.tipsterpro.ui.notice.NoticeListFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.EditUserActivity;
import com.valrario.tipsterpro.ui.user.EditUserActivity_MembersInjector;
import com.valrario.tipsterpro.ui.user.EditUserFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateDisplayNameLoadingDialogFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateEmailLoadingDialogFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdatePasswordLoadingDialogFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdatePasswordLoadingDialogFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureDialogFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureFromUriLoadingDialogFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureFromUriLoadingDialogFragment_MembersInjector;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureLoadingDialogFragment;
import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureLoadingDialogFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. The two providers below are shared by every nested subcomponent, which reads
 * them through the enclosing instance.
 */
public final class DaggerAppComponent extends AppComponent {

  /**
   * Supplies the service handed to UserUpdateProfilePictureFromUriLoadingDialogFragment.
   */
  private Provider<UserUpdateProfilePictureService> provideUpdateProfilePictureServiceProvider;

  /**
   * Read on every activity and fragment injection below. Each get() call happens at injection
   * time, not when a subcomponent is built.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Subcomponent for NoticeListActivity. It holds no state of its own. The builder is taken only
   * to tie construction to a seeded activity.
   */
  private final class NoticeListActivitySubcomponentImpl implements ActivitiesModule_BindNoticeListActivity.NoticeListActivitySubcomponent {
    private NoticeListActivitySubcomponentImpl(NoticeListActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(NoticeListActivity activity) {
      injectNoticeListActivity(activity);
    }

    /**
     * Injects NoticeListFragment with the view model factory from the root component.
     */
    private final class NoticeListFragmentSubcomponentImpl implements NoticeListActivityBuildersModule_BindNoticeListFragment.NoticeListFragmentSubcomponent {
      private NoticeListFragmentSubcomponentImpl(NoticeListFragmentSubcomponentBuilder builder) {
      }

      /**
       * Returns the same instance it was given, so callers may ignore the result.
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
     * One builder per fragment injection. Its seed must be set before build().
     */
    private final class NoticeListFragmentSubcomponentBuilder extends NoticeListActivityBuildersModule_BindNoticeListFragment.NoticeListFragmentSubcomponent.Builder {
      private NoticeListFragment seedInstance;

      @Override
      public NoticeListActivityBuildersModule_BindNoticeListFragment.NoticeListFragmentSubcomponent build() {
        // Fails if seedInstance was never called. build() must come after the fragment instance is
        // supplied.
        if (seedInstance == null) {
          throw new IllegalStateException(NoticeListFragment.class.getCanonicalName() + " must be set");
        }
        return new NoticeListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NoticeListFragment instance) {
        // A null instance is rejected here, so build() can only fail on a seed that was never set,
        // never on an explicit null.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }
  }

  /**
   * Builds the NoticeListActivity subcomponent. The seed must be non-null and set before build().
   */
  private final class NoticeListActivitySubcomponentBuilder extends ActivitiesModule_BindNoticeListActivity.NoticeListActivitySubcomponent.Builder {
    private NoticeListActivity seedInstance;

    @Override
    public ActivitiesModule_BindNoticeListActivity.NoticeListActivitySubcomponent build() {
      // Same rule as the fragment builder: seedInstance must be called with a non-null activity
      // before build().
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
   */
  private final class EditUserActivitySubcomponentImpl implements ActivitiesModule_BindEditUserActivity.EditUserActivitySubcomponent {
    private Provider<EditUserActivityBuildersModule_BindEditUserFragment.EditUserFragmentSubcomponent.Builder> editUserFragmentSubcomponentBuilderProvider;

    private Provider<EditUserActivityBuildersModule_BindUserUpdatePasswordLoadingDialogFragment.UserUpdatePasswordLoadingDialogFragmentSubcomponent.Builder> userUpdatePasswordLoadingDialogFragmentSubcomponentBuilderProvider;

    private Provider<EditUserActivityBuildersModule_BindUserUpdateDisplayNameLoadingDialogFragment.UserUpdateDisplayNameLoadingDialogFragmentSubcomponent.Builder> userUpdateDisplayNameLoadingDialogFragmentSubcomponentBuilderProvider;

    private Provider<EditUserActivityBuildersModule_BindUserUpdateEmailLoadingDialogFragment.UserUpdateEmailLoadingDialogFragmentSubcomponent.Builder> userUpdateEmailLoadingDialogFragmentSubcomponentBuilderProvider;

    private Provider<EditUserActivityBuildersModule_BindUserUpdateProfilePictureDialogFragment.UserUpdateProfilePictureDialogFragmentSubcomponent.Builder> userUpdateProfilePictureDialogFragmentSubcomponentBuilderProvider;

    private Provider<EditUserActivityBuildersModule_BindUserUpdateProfilePictureLoadingDialogFragment.UserUpdateProfilePictureLoadingDialogFragmentSubcomponent.Builder> userUpdateProfilePictureLoadingDialogFragmentSubcomponentBuilderProvider;

    private Provider<EditUserActivityBuildersModule_BindUserUpdateProfilePictureFromUriLoadingDialogFragment.UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponent.Builder> userUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponentBuilderProvider;

    /**
     * initialize must finish inside the constructor so the provider fields are set before any
     * inject call.
     */
    private EditUserActivitySubcomponentImpl(EditUserActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Builds a new map and dispatcher on every call, so each EditUserActivity injection gets its
     * own fragment injector and nothing is shared between activity instances.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Keys are the exact fragment classes the dispatcher can handle. A fragment type left out has
     * no factory to look up. Guava's ImmutableMap.Builder throws IllegalArgumentException on a
     * duplicate key, so each class may appear only once.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw Provider casts are needed because Java generics are invariant. A Provider of a
      // specific subcomponent Builder is not a Provider<AndroidInjector.Factory<? extends
      // Fragment>>, even though each Builder is such a factory.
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
     * Must run before the fragment map is built, because the map reads these fields. The
     * constructor calls it first, so they are non-null by the time inject runs.
     */
    private void initialize(final EditUserActivitySubcomponentBuilder builder) {
      // Each provider returns a fresh Builder on every get(), so one fragment's seed instance
      // never carries over to another fragment of the same type.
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
     * Sets the view model factory and the fragment injector on the activity, then returns the same
     * instance.
     */
    @CanIgnoreReturnValue
    private EditUserActivity injectEditUserActivity(EditUserActivity instance) {
      // The base-class field is set first, then the activity's own field.
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
      // The activity's fragment injector only knows the seven fragment classes registered in the
      // map above.
      EditUserActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(EditUserActivity activity) {
      injectEditUserActivity(activity);
    }

    /**
     * Injects both the view model factory and the profile-picture service into the from-URI
     * loading dialog.
     */
    private final class UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponentImpl implements EditUserActivityBuildersModule_BindUserUpdateProfilePictureFromUriLoadingDialogFragment.UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponent {
      private UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponentImpl(UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponentBuilder builder) {
      }

      /**
       * The view model factory is set before the service. Each comes from its root-level provider
       * at the moment of injection.
       */
      @CanIgnoreReturnValue
      private UserUpdateProfilePictureFromUriLoadingDialogFragment injectUserUpdateProfilePictureFromUriLoadingDialogFragment(UserUpdateProfilePictureFromUriLoadingDialogFragment instance) {
        UserUpdateProfilePictureFromUriLoadingDialogFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
        // Only this fragment also receives the profile-picture service, in addition to the view
        // model factory.
        UserUpdateProfilePictureFromUriLoadingDialogFragment_MembersInjector.injectMUserService(instance, provideUpdateProfilePictureServiceProvider.get());
        return instance;
      }

      @Override
      public void inject(UserUpdateProfilePictureFromUriLoadingDialogFragment fragment) {
        injectUserUpdateProfilePictureFromUriLoadingDialogFragment(fragment);
      }
    }

    /**
     * Builder for the from-URI dialog subcomponent. A new one comes from its provider for each
     * fragment.
     */
    private final class UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponentBuilder extends EditUserActivityBuildersModule_BindUserUpdateProfilePictureFromUriLoadingDialogFragment.UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponent.Builder {
      private UserUpdateProfilePictureFromUriLoadingDialogFragment seedInstance;

      @Override
      public EditUserActivityBuildersModule_BindUserUpdateProfilePictureFromUriLoadingDialogFragment.UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponent build() {
        // Same seed rule as the other builders: build() throws IllegalStateException unless a
        // non-null fragment was seeded.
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
     * Injects only the view model factory into the profile-picture loading dialog.
     */
    private final class UserUpdateProfilePictureLoadingDialogFragmentSubcomponentImpl implements EditUserActivityBuildersModule_BindUserUpdateProfilePictureLoadingDialogFragment.UserUpdateProfilePictureLoadingDialogFragmentSubcomponent {
      private UserUpdateProfilePictureLoadingDialogFragmentSubcomponentImpl(UserUpdateProfilePictureLoadingDialogFragmentSubcomponentBuilder builder) {
      }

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
     * Builder for the profile-picture loading dialog subcomponent. The seed rule matches the other
     * builders.
     */
    private final class UserUpdateProfilePictureLoadingDialogFragmentSubcomponentBuilder extends EditUserActivityBuildersModule_BindUserUpdateProfilePictureLoadingDialogFragment.UserUpdateProfilePictureLoadingDialogFragmentSubcomponent.Builder {
      private UserUpdateProfilePictureLoadingDialogFragment seedInstance;

      @Override
      public EditUserActivityBuildersModule_BindUserUpdateProfilePictureLoadingDialogFragment.UserUpdateProfilePictureLoadingDialogFragmentSubcomponent build() {
        // build() throws IllegalStateException until a non-null fragment has been seeded.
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
     * Subcomponent for the profile-picture dialog fragment. Its inject method performs no field
     * injection.
     */
    private final class UserUpdateProfilePictureDialogFragmentSubcomponentImpl implements EditUserActivityBuildersModule_BindUserUpdateProfilePictureDialogFragment.UserUpdateProfilePictureDialogFragmentSubcomponent {
      private UserUpdateProfilePictureDialogFragmentSubcomponentImpl(UserUpdateProfilePictureDialogFragmentSubcomponentBuilder builder) {
      }

      /**
       * Nothing is injected into this fragment. The subcomponent still exists so the dispatcher
       * finds a factory for UserUpdateProfilePictureDialogFragment instead of having no entry for
       * it.
       */
      @Override
      public void inject(UserUpdateProfilePictureDialogFragment fragment) {
      }
    }

    /**
     * Builder for the profile-picture dialog subcomponent. build() still requires a seeded,
     * non-null fragment.
     */
    private final class UserUpdateProfilePictureDialogFragmentSubcomponentBuilder extends EditUserActivityBuildersModule_BindUserUpdateProfilePictureDialogFragment.UserUpdateProfilePictureDialogFragmentSubcomponent.Builder {
      private UserUpdateProfilePictureDialogFragment seedInstance;

      @Override
      public EditUserActivityBuildersModule_BindUserUpdateProfilePictureDialogFragment.UserUpdateProfilePictureDialogFragmentSubcomponent build() {
        // build() throws IllegalStateException until a non-null fragment has been seeded.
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
     * Injects only the view model factory into the password loading dialog.
     */
    private final class UserUpdatePasswordLoadingDialogFragmentSubcomponentImpl implements EditUserActivityBuildersModule_BindUserUpdatePasswordLoadingDialogFragment.UserUpdatePasswordLoadingDialogFragmentSubcomponent {
      private UserUpdatePasswordLoadingDialogFragmentSubcomponentImpl(UserUpdatePasswordLoadingDialogFragmentSubcomponentBuilder builder) {
      }

      /**
       * Returns the same instance after setting its view model factory. The return value is unused
       * by inject.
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
  }
}
