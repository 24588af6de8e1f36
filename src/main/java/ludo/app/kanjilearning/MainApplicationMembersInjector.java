/*
 * Fills MainApplication's three dispatcher fields from providers. The constructor only stores the
 * providers. injectMembers casts its argument and calls injectFields, which asks each provider for
 * a value at injection time and writes it through the matching static inject method. The static
 * methods can also set a single field directly, without a provider.
 */
package ludo.app.kanjilearning;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Implements the raw MembersInjector, so injectMembers takes Object and casts it; any argument
 * that is not a MainApplication throws ClassCastException.
 */
public final class MainApplicationMembersInjector implements MembersInjector {
    private Provider<DispatchingAndroidInjector<Activity>> activityDispatcherProvider;
    private Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverDispatcherProvider;
    private Provider<DispatchingAndroidInjector<Service>> serviceDispatcherProvider;

    public MainApplicationMembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> activityDispatcherProvider,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverDispatcherProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceDispatcherProvider) {
        this.activityDispatcherProvider = activityDispatcherProvider;
        this.broadcastReceiverDispatcherProvider = broadcastReceiverDispatcherProvider;
        this.serviceDispatcherProvider = serviceDispatcherProvider;
    }

    public static void injectActivityDispatcher(MainApplication instance,
                                                DispatchingAndroidInjector<Activity> activityDispatcher) {
        instance.activityDispatcher = activityDispatcher;
    }

    public static void injectBroadcastReceiverDispatcher(MainApplication instance,
                                                         DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverDispatcher) {
        instance.broadcastReceiverDispatcher = broadcastReceiverDispatcher;
    }

    public static void injectServiceDispatcher(MainApplication instance,
                                               DispatchingAndroidInjector<Service> serviceDispatcher) {
        instance.serviceDispatcher = serviceDispatcher;
    }

    public void injectFields(MainApplication instance) {
        // Each get() runs on every injection, not when the injector is built, in the order
        // activity, receiver, service.
        injectActivityDispatcher(instance, activityDispatcherProvider.get());
        injectBroadcastReceiverDispatcher(instance, broadcastReceiverDispatcherProvider.get());
        injectServiceDispatcher(instance, serviceDispatcherProvider.get());
    }

    @Override
    public void injectMembers(Object instance) {
        injectFields((MainApplication) instance);
    }
}
