/*
 * Fills the injected fields of a LearningActivity from four providers. The constructor stores the
 * providers. injectMembers casts its argument to LearningActivity and calls injectAll, which pulls
 * one value from each provider and writes it through the static inject methods. Those static
 * methods assign a field directly, so one field can also be set without a provider. Passing any
 * object that is not a LearningActivity to injectMembers throws ClassCastException.
 */
package ludo.app.kanjilearning.feature.learning;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import ludo.app.kanjilearning.utils.ads.AdManager;
import ludo.app.kanjilearning.widget.FragmentTabsAdapter;

public final class LearningActivityMembersInjector implements MembersInjector {
    private Provider<LearningContract.Presenter> presenterProvider;
    private Provider<AdManager> adManagerProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private Provider<FragmentTabsAdapter> tabAdapterProvider;

    public LearningActivityMembersInjector(
            Provider<LearningContract.Presenter> presenterProvider,
            Provider<AdManager> adManagerProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<FragmentTabsAdapter> tabAdapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adManagerProvider = adManagerProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.tabAdapterProvider = tabAdapterProvider;
    }

    public static void injectFragmentInjector(LearningActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentDispatchingAndroidInjector = fragmentInjector;
    }

    public static void injectPresenter(LearningActivity instance, LearningContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdManager(LearningActivity instance, AdManager admobManager) {
        instance.mAdmobManager = admobManager;
    }

    public static void injectTabAdapter(LearningActivity instance, FragmentTabsAdapter tabAdapter) {
        instance.tabAdapter = tabAdapter;
    }

    @Override
    public void injectMembers(Object instance) {
        injectAll((LearningActivity) instance);
    }

    public void injectAll(LearningActivity instance) {
        // The order is fragment injector, presenter, tab adapter, then ad manager. Each provider's
        // get() is called once per injectAll, so a provider that builds new objects gives each
        // activity its own instance.
        injectFragmentInjector(instance, this.fragmentInjectorProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
        injectTabAdapter(instance, this.tabAdapterProvider.get());
        injectAdManager(instance, this.adManagerProvider.get());
    }
}
