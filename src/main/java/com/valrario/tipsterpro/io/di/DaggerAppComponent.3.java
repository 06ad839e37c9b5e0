package com.valrario.tipsterpro.io.di;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.valrario.tipsterpro.io.ui.EarningMainBuildersModule_BindEarningDetailFragment;
import com.valrario.tipsterpro.io.ui.EarningMainBuildersModule_BindPaymentHistoryFragment;
import com.valrario.tipsterpro.io.ui.EarningMainBuildersModule_BindPaymentUpdateEmailLoadingDialogFragment;
import com.valrario.tipsterpro.io.ui.ForgotPasswordBuildersModule_BindForgotPasswordFragment;
import com.valrario.tipsterpro.io.ui.TipsListBuildersModule_BindTipsListFragment;
import com.valrario.tipsterpro.io.ui.follow.FollowBuildersModule_BindFollowerFragment;
import com.valrario.tipsterpro.io.ui.follow.FollowBuildersModule_BindFollowingFragment;
import com.valrario.tipsterpro.io.viewmodel.ViewModelFactory;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;
import com.valrario.tipsterpro.ui.earning.EarningActivity;
import com.valrario.tipsterpro.ui.earning.EarningActivity_MembersInjector;
import com.valrario.tipsterpro.ui.earning.detail.EarningDetailFragment;
import com.valrario.tipsterpro.ui.earning.detail.EarningDetailFragment_MembersInjector;
import com.valrario.tipsterpro.ui.earning.dialog.PaymentUpdateEmailLoadingDialogFragment;
import com.valrario.tipsterpro.ui.earning.dialog.PaymentUpdateEmailLoadingDialogFragment_MembersInjector;
import com.valrario.tipsterpro.ui.earning.history.PaymentHistoryFragment;
import com.valrario.tipsterpro.ui.earning.history.PaymentHistoryFragment_MembersInjector;
import com.valrario.tipsterpro.ui.follow.FollowActivity;
import com.valrario.tipsterpro.ui.follow.FollowActivity_MembersInjector;
import com.valrario.tipsterpro.ui.follow.FollowFragment_MembersInjector;
import com.valrario.tipsterpro.ui.follow.FollowerFragment;
import com.valrario.tipsterpro.ui.follow.FollowingFragment;
import com.valrario.tipsterpro.ui.shop.ShopActivity;
import com.valrario.tipsterpro.ui.shop.ShopActivity_MembersInjector;
import com.valrario.tipsterpro.ui.tip.list.TipsListActivity;
import com.valrario.tipsterpro.ui.tip.list.TipsListActivity_MembersInjector;
import com.valrario.tipsterpro.ui.tip.list.TipsListFragment;
import com.valrario.tipsterpro.ui.tip.list.TipsListFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Each activity is injected by a per-activity subcomponent, and activities that
 * host fragments build further per-fragment subcomponents inside it. Every injection reads
 * viewModelFactoryProvider, so it must be assigned before any inject call.
 */
public final class DaggerAppComponent extends AppComponent {
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private final class EarningActivitySubcomponentImpl
      implements ActivitiesModule_BindEarningActivity.EarningActivitySubcomponent {

    private EarningActivitySubcomponentImpl(EarningActivitySubcomponentBuilder builder) {

    }

    /**
     * Returns the same instance it was given, so callers may drop the result.
     */
    @CanIgnoreReturnValue
    private EarningActivity injectEarningActivity(EarningActivity instance) {
      // The base-class field is filled first, then the subclass fields. Each get() is a separate
      // call, so the two view-model factory fields share one object only if the provider returns
      // the same one.
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      EarningActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      EarningActivity_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(EarningActivity activity) {
      injectEarningActivity(activity);
    }

    private final class EarningDetailFragmentSubcomponentBuilder extends EarningMainBuildersModule_BindEarningDetailFragment.EarningDetailFragmentSubcomponent.Builder {
      private EarningDetailFragment seedInstance;

      @Override
      public EarningMainBuildersModule_BindEarningDetailFragment.EarningDetailFragmentSubcomponent build() {
        // build() may only run after seedInstance(). Otherwise it fails with IllegalStateException
        // naming the fragment class rather than handing out an empty subcomponent.
        if (seedInstance == null) {
          throw new IllegalStateException(EarningDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new EarningDetailFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EarningDetailFragment instance) {
        // A null seed is rejected here, so build() can only fail for a seed that was never set,
        // not for one set to null.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class EarningDetailFragmentSubcomponentImpl implements EarningMainBuildersModule_BindEarningDetailFragment.EarningDetailFragmentSubcomponent {
      /**
       * The builder, and the seed it carries, is not read. The seed only guards build(), and
       * injection works on the object passed to inject().
       */
      private EarningDetailFragmentSubcomponentImpl(EarningDetailFragmentSubcomponentBuilder builder) {

      }

      @CanIgnoreReturnValue
      private EarningDetailFragment injectEarningDetailFragment(EarningDetailFragment instance) {
        // Only the view-model factory is injected. Its provider is the root component's, reached
        // through the enclosing instances.
        EarningDetailFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(EarningDetailFragment fragment) {
        injectEarningDetailFragment(fragment);
      }
    }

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

    private final class PaymentHistoryFragmentSubcomponentImpl implements EarningMainBuildersModule_BindPaymentHistoryFragment.PaymentHistoryFragmentSubcomponent {
      private PaymentHistoryFragmentSubcomponentImpl(PaymentHistoryFragmentSubcomponentBuilder builder) {

      }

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

    private final class PaymentUpdateEmailLoadingDialogFragmentSubcomponentImpl implements EarningMainBuildersModule_BindPaymentUpdateEmailLoadingDialogFragment.PaymentUpdateEmailLoadingDialogFragmentSubcomponent {
      private PaymentUpdateEmailLoadingDialogFragmentSubcomponentImpl(PaymentUpdateEmailLoadingDialogFragmentSubcomponentBuilder builder) {

      }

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
   * Single-seed builder for the activity subcomponent. The same null checks apply as for the
   * fragment builders: null is refused on seeding, and a missing seed fails on build.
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
   * This activity hosts no fragment subcomponents, so it gets no fragment injector, only the
   * view-model factory fields.
   */
  private final class ShopActivitySubcomponentImpl implements ActivitiesModule_BindShopActivity.ShopActivitySubcomponent {
    private ShopActivitySubcomponentImpl(ShopActivitySubcomponentBuilder builder) {

    }

    @CanIgnoreReturnValue
    private ShopActivity injectShopActivity(ShopActivity instance) {
      // The superclass field and the ShopActivity field are set from two separate get() calls on
      // the same provider.
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      ShopActivity_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ShopActivity activity) {
      injectShopActivity(activity);
    }
  }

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
   * Subcomponent for TipsListActivity. It also owns the builder provider for TipsListFragment, so
   * fragment injection goes through the activity's subcomponent.
   */
  private final class TipsListActivitySubcomponentImpl implements ActivitiesModule_BindTipsListActivity.TipsListActivitySubcomponent {
    private TipsListActivitySubcomponentImpl(TipsListActivitySubcomponentBuilder builder) {
      // The provider fields are assigned here, before any inject() call can reach
      // getMapOfClassOfAndProviderOfFactoryOf().
      initialize(builder);
    }

    /**
     * A new injector and map are built on each call. inject() calls this once, so the activity
     * keeps the one it received.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The raw Provider cast is needed because Java generics are invariant. A provider of the
     * specific builder type is not a Provider<AndroidInjector.Factory<? extends Fragment>>, hence
     * the suppressed unchecked warning.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The map is keyed by concrete fragment class. Any fragment class not listed here has no
      // factory in this activity's injector.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of(TipsListFragment.class, (Provider) tipsListFragmentSubcomponentBuilderProvider);
    }

    private Provider<TipsListBuildersModule_BindTipsListFragment.TipsListFragmentSubcomponent.Builder> tipsListFragmentSubcomponentBuilderProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final TipsListActivitySubcomponentBuilder builder) {
      // Each get() returns a new builder. Builders hold a seed, so one must not be shared across
      // two fragment injections.
      this.tipsListFragmentSubcomponentBuilderProvider = new Provider<TipsListBuildersModule_BindTipsListFragment.TipsListFragmentSubcomponent.Builder>() {
        @Override
        public TipsListBuildersModule_BindTipsListFragment.TipsListFragmentSubcomponent.Builder get() {
          return new TipsListFragmentSubcomponentBuilder();
        }
      };
    }

    @CanIgnoreReturnValue
    private TipsListActivity injectTipsListActivity(TipsListActivity instance) {
      // The view-model factory goes in before the fragment injector, both before instance is
      // returned.
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      TipsListActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(TipsListActivity activity) {
      injectTipsListActivity(activity);
    }

    /**
     * Nested in the activity subcomponent, so each fragment subcomponent it builds belongs to the
     * activity subcomponent that created it.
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

    private final class TipsListFragmentSubcomponentImpl implements TipsListBuildersModule_BindTipsListFragment.TipsListFragmentSubcomponent {
      private TipsListFragmentSubcomponentImpl(TipsListFragmentSubcomponentBuilder builder) {

      }

      @CanIgnoreReturnValue
      private TipsListFragment injectTipsListFragment(TipsListFragment instance) {
        // Fragments take the same root-level viewModelFactoryProvider as their activity.
        TipsListFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(TipsListFragment fragment) {
        injectTipsListFragment(fragment);
      }
    }
  }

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
   * Subcomponent for FollowActivity. It carries two fragment bindings, one for FollowingFragment
   * and one for FollowerFragment.
   */
  private final class FollowActivitySubcomponentImpl implements ActivitiesModule_BindFollowActivity.FollowActivitySubcomponent {
    private FollowActivitySubcomponentImpl(FollowActivitySubcomponentBuilder builder) {
      // Both builder providers must be set before the map is built. A null value would fail when
      // ImmutableMap.of builds the map.
      initialize(builder);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Two entries, one per fragment class. ImmutableMap.of throws IllegalArgumentException on a
      // repeated key, so each fragment class may appear once.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of(FollowingFragment.class, (Provider) followingFragmentSubcomponentBuilderProvider, FollowerFragment.class, (Provider) followerFragmentSubcomponentBuilderProvider);
    }

    private Provider<FollowBuildersModule_BindFollowingFragment.FollowingFragmentSubcomponent.Builder> followingFragmentSubcomponentBuilderProvider;

    private Provider<FollowBuildersModule_BindFollowerFragment.FollowerFragmentSubcomponent.Builder> followerFragmentSubcomponentBuilderProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final FollowActivitySubcomponentBuilder builder) {
      // As with the tips list, each get() yields a fresh, unseeded builder for one fragment.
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

    @CanIgnoreReturnValue
    private FollowActivity injectFollowActivity(FollowActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      // Unlike EarningActivity, this activity's own class receives only the fragment injector. The
      // view-model factory goes through the base class injector alone.
      FollowActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(FollowActivity activity) {
      injectFollowActivity(activity);
    }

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

    private final class FollowerFragmentSubcomponentImpl implements FollowBuildersModule_BindFollowerFragment.FollowerFragmentSubcomponent {
      private FollowerFragmentSubcomponentImpl(FollowerFragmentSubcomponentBuilder builder) {

      }

      @CanIgnoreReturnValue
      private FollowerFragment injectFollowerFragment(FollowerFragment instance) {
        // FollowerFragment and FollowingFragment both go through FollowFragment_MembersInjector.
        // The injected field lives on the shared FollowFragment type, so a change there affects
        // both.
        FollowFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(FollowerFragment fragment) {
        injectFollowerFragment(fragment);
      }
    }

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

    private final class FollowingFragmentSubcomponentImpl implements FollowBuildersModule_BindFollowingFragment.FollowingFragmentSubcomponent {
      private FollowingFragmentSubcomponentImpl(FollowingFragmentSubcomponentBuilder builder) {

      }

      @CanIgnoreReturnValue
      private FollowingFragment injectFollowingFragment(FollowingFragment instance) {
        // Same single-field injection as FollowerFragment. Both read the root component's
        // provider.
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
   * Activity subcomponent for the forgot-password screen. It keeps one builder provider for its
   * fragment, filled during construction.
   */
  private final class ForgotPasswordActivitySubcomponentImpl
      implements ActivitiesModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent {
    private Provider<ForgotPasswordBuildersModule_BindForgotPasswordFragment
            .ForgotPasswordFragmentSubcomponent.Builder>
        forgotPasswordFragmentSubcomponentBuilderProvider;

    /**
     * initialize runs in the constructor, so the fragment builder provider is in place before the
     * subcomponent is used.
     */
    private ForgotPasswordActivitySubcomponentImpl(
        ForgotPasswordActivitySubcomponentBuilder builder) {
      initialize(builder);
    }
  }
}
