package ludo.app.kanjilearning.feature.test;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import ludo.app.kanjilearning.utils.ads.AdManager;

/**
 * Fills four public TestActivity fields, each from its own provider, once per inject call.
 */
public final class TestActivityInjector implements MembersInjector {

    /**
     * Supplies the activity's androidInjector field, not a FragmentManager.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentManagerProvider;
    private Provider<TestContract.Presenter> presenterProvider;
    private Provider<TestPagerAdapter> adapterProvider;
    /**
     * Supplies the admobManager field.
     */
    private Provider<AdManager> utilsProvider;

    public TestActivityInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentManagerProvider,
            Provider<TestContract.Presenter> presenterProvider,
            Provider<TestPagerAdapter> adapterProvider,
            Provider<AdManager> utilsProvider) {
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
        this.utilsProvider = utilsProvider;
    }

    public static void injectFragmentManager(TestActivity testActivity, DispatchingAndroidInjector<Fragment> androidInjector) {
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
        inject((TestActivity) instance);
    }

    public void inject(TestActivity testActivity) {
        // Each provider's get() is called once per injection. The activity gets fresh objects only
        // if a provider creates them.
        injectFragmentManager(testActivity, this.fragmentManagerProvider.get());
        injectPresenter(testActivity, this.presenterProvider.get());
        injectAdapter(testActivity, this.adapterProvider.get());
        injectAdManager(testActivity, this.utilsProvider.get());
    }
}
