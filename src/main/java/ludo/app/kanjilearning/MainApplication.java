/*
 * Application subclass that builds the Dagger AppComponent in onCreate, injects its own three
 * dispatcher fields, and hands them back through the Has*Injector methods so activities, broadcast
 * receivers and services can be injected. MultiDex is installed in attachBaseContext, which runs
 * before onCreate. After injection, onCreate starts crash reporting, ads and a topic subscription.
 * It also registers a lifecycle tracker whose foreground changes are written to the repository
 * through the component. The dispatchers and the component stay null until onCreate has built and
 * injected, so nothing may ask for them earlier.
 */
package ludo.app.kanjilearning;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasBroadcastReceiverInjector;
import dagger.android.HasServiceInjector;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

import ludo.app.kanjilearning.component.AppComponent;
import ludo.app.kanjilearning.component.DaggerAppComponent;
import ludo.app.kanjilearning.utils.ForegroundCallbacksTracker;

/**
 * This is a subclass of {@link Application} used to provide
 * access to application-wide objects.
 */

public final class MainApplication extends Application implements HasActivityInjector, HasBroadcastReceiverInjector, HasServiceInjector {

    /**
     * Dispatching injectors used to perform dependency injection.
     */
    @Inject public DispatchingAndroidInjector<Activity> activityDispatcher;

    /**
     * Null until applicationComponent.inject(this) runs in onCreate; the same holds for
     * serviceDispatcher.
     */
    @Inject public DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverDispatcher;

    @Inject public DispatchingAndroidInjector<Service> serviceDispatcher;

    /**
     * Assigned in onCreate; getApplicationComponent returns null before that.
     */
    public AppComponent applicationComponent;

    @Override
    public AndroidInjector<Activity> activityInjector() {
        // Returns the injected field, so a call made before onCreate finishes injection gets null.
        return this.getActivityDispatcher();
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return this.getServiceDispatcher();
    }

    @Override
    public AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return this.getBroadcastReceiverDispatcher();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs here rather than in onCreate so that classes in secondary dex files can be loaded
        // before onCreate builds the component.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationComponent = DaggerAppComponent.builder()
                .application(this)
                .build();
        // Fills the three @Inject dispatcher fields; it must come after build and before anything
        // uses the dispatchers.
        applicationComponent.inject(this);

        // Init libraries
        Fabric.with(this, new Crashlytics());
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        // Registered after injection because the listener reaches the repository through
        // getApplicationComponent.
        registerForegroundListener();
        FirebaseMessaging.getInstance().subscribeToTopic("klfcm");
    }

    public final AppComponent getApplicationComponent() {
        return this.applicationComponent;
    }

    private void registerForegroundListener() {
        this.registerActivityLifecycleCallbacks(new ForegroundCallbacksTracker(new ForegroundCallbacksTracker.ForegroundListener() {
            @Override
            public final void onForegroundChanged(boolean isForeground) {
                // Each change in foreground state writes the flag through the repository and
                // subscribes with one handler for the emitted value and another for an error.
                getApplicationComponent()
                        .repository()
                        .setApplicationVisible(isForeground)
                        .subscribe(IgnoreVisibilitySaved.INSTANCE, IgnoreVisibilitySaveError.INSTANCE);
            }
        }));
    }

    public DispatchingAndroidInjector<Activity> getActivityDispatcher() {
        return activityDispatcher;
    }

    public DispatchingAndroidInjector<BroadcastReceiver> getBroadcastReceiverDispatcher() {
        return broadcastReceiverDispatcher;
    }

    public DispatchingAndroidInjector<Service> getServiceDispatcher() {
        return serviceDispatcher;
    }
}
