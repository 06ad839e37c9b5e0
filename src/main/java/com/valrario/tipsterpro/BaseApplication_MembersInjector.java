/*
 * Fills BaseApplication's four dispatching-injector fields. The component creates it through
 * create with one provider per field. injectMembers asks each provider for a value and hands it to
 * the matching static setter, which writes the field directly. For that reason the fields must
 * stay non-private and this class must stay in BaseApplication's package. Whether each get returns
 * a new object or a shared one is up to the provider, not this class.
 */
package com.valrario.tipsterpro;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the four dispatching injectors of BaseApplication, each read from its provider on every
 * injectMembers call.
 */
public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  /**
   * Kept as providers, not values, so no injector is obtained until injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> mDispatchingActivityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> mDispatchingFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> mDispatchingBroadcastReceiverInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> mDispatchingServiceInjectorProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public BaseApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> mDispatchingActivityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mDispatchingFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> mDispatchingBroadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> mDispatchingServiceInjectorProvider) {
    this.mDispatchingActivityInjectorProvider = mDispatchingActivityInjectorProvider;
    this.mDispatchingFragmentInjectorProvider = mDispatchingFragmentInjectorProvider;
    this.mDispatchingBroadcastReceiverInjectorProvider = mDispatchingBroadcastReceiverInjectorProvider;
    this.mDispatchingServiceInjectorProvider = mDispatchingServiceInjectorProvider;
  }

  /**
   * Does the same as the constructor, offered as a static factory for the component to call.
   */
  public static MembersInjector<BaseApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> mDispatchingActivityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mDispatchingFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> mDispatchingBroadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> mDispatchingServiceInjectorProvider) {
    return new BaseApplication_MembersInjector(mDispatchingActivityInjectorProvider,
        mDispatchingFragmentInjectorProvider, mDispatchingBroadcastReceiverInjectorProvider,
        mDispatchingServiceInjectorProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // Fields are set in this order: activity, fragment, receiver, service. If a provider's get
    // throws, the fields before it stay set and the ones after keep their old values.
    injectMDispatchingActivityInjector(instance, mDispatchingActivityInjectorProvider.get());
    injectMDispatchingFragmentInjector(instance, mDispatchingFragmentInjectorProvider.get());
    injectMDispatchingBroadcastReceiverInjector(instance, mDispatchingBroadcastReceiverInjectorProvider.get());
    injectMDispatchingServiceInjector(instance, mDispatchingServiceInjectorProvider.get());
  }

  /**
   * Writes the value as given, null included, with no check. It can be called on its own to set
   * one field without the others, and the other three setters work the same way for their fields.
   */
  public static void injectMDispatchingActivityInjector(BaseApplication instance,
      DispatchingAndroidInjector<Activity> mDispatchingActivityInjector) {
    instance.mDispatchingActivityInjector = mDispatchingActivityInjector;
  }

  public static void injectMDispatchingFragmentInjector(BaseApplication instance,
      DispatchingAndroidInjector<Fragment> mDispatchingFragmentInjector) {
    instance.mDispatchingFragmentInjector = mDispatchingFragmentInjector;
  }

  public static void injectMDispatchingBroadcastReceiverInjector(BaseApplication instance,
      DispatchingAndroidInjector<BroadcastReceiver> mDispatchingBroadcastReceiverInjector) {
    instance.mDispatchingBroadcastReceiverInjector = mDispatchingBroadcastReceiverInjector;
  }

  public static void injectMDispatchingServiceInjector(BaseApplication instance,
      DispatchingAndroidInjector<Service> mDispatchingServiceInjector) {
    instance.mDispatchingServiceInjector = mDispatchingServiceInjector;
  }
}
