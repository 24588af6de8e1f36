/*
 * Fills four fields of a TestActivity: its fragment injector, presenter, pager adapter and ad
 * manager. On each inject call it asks each provider once and writes the result straight into the
 * matching activity field. Each static inject method sets exactly one field, so it can be used on
 * its own.
 */
package ludo.app.kanjilearning.feature.test;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import ludo.app.kanjilearning.utils.ads.AdManager;

public final class TestActivityInjector implements MembersInjector {

    /**
     * Supplies the activity's fragment injector.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private Provider<TestContract.Presenter> presenterProvider;
    private Provider<TestPagerAdapter> adapterProvider;
    private Provider<AdManager> adManagerProvider;

    public TestActivityInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<TestContract.Presenter> presenterProvider,
            Provider<TestPagerAdapter> adapterProvider,
            Provider<AdManager> adManagerProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
        this.adManagerProvider = adManagerProvider;
    }

    public static void injectFragmentInjector(TestActivity testActivity, DispatchingAndroidInjector<Fragment> androidInjector) {
        testActivity.fragmentDispatchingAndroidInjector = androidInjector;
    }

    public static void injectPresenter(TestActivity testActivity, TestContract.Presenter presenter) {
        testActivity.presenter = presenter;
    }

    public static void injectAdapter(TestActivity testActivity, TestPagerAdapter adapter) {
        testActivity.testAdapter = adapter;
    }

    public static void injectAdManager(TestActivity testActivity, AdManager adManager) {
        testActivity.mAdmobManager = adManager;
    }

    @Override
    public void injectMembers(Object instance) {
        // An argument that is not a TestActivity fails here with ClassCastException, before any
        // provider is asked.
        inject((TestActivity) instance);
    }

    /**
     * The providers are asked again on every call, always in the order fragment injector,
     * presenter, adapter, ad manager. If one of them throws, only the fields before it have been
     * set.
     */
    public void inject(TestActivity testActivity) {
        injectFragmentInjector(testActivity, this.fragmentInjectorProvider.get());
        injectPresenter(testActivity, this.presenterProvider.get());
        injectAdapter(testActivity, this.adapterProvider.get());
        injectAdManager(testActivity, this.adManagerProvider.get());
    }
}
