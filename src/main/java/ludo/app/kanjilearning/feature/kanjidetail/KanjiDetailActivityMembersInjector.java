/*
 * Dagger members injector that fills three fields of KanjiDetailActivity, each from its own
 * provider: the fragment dispatching injector, the detail presenter and the ad manager.
 * injectMembers takes one value from every provider and writes it into the matching field through
 * the static inject methods, which can also be called on their own.
 */
package ludo.app.kanjilearning.feature.kanjidetail;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import ludo.app.kanjilearning.utils.ads.AdManager;

public final class KanjiDetailActivityMembersInjector implements MembersInjector<KanjiDetailActivity> {
    private Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;
    private Provider<KanjiDetailContract.Presenter> presenterProvider;
    /**
     * Source of the AdManager that is stored in the activity's mAdmobManager field.
     */
    private Provider<AdManager> admobManagerProvider;

    public KanjiDetailActivityMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
            Provider<KanjiDetailContract.Presenter> presenterProvider,
            Provider<AdManager> admobManagerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
        this.admobManagerProvider = admobManagerProvider;
    }

    public static void injectAndroidInjector(KanjiDetailActivity instance, DispatchingAndroidInjector<Fragment> androidInjector) {
        // This is a direct field write, so the target field must be non-private and visible within
        // this package. The same holds for the other inject methods.
        instance.fragmentDispatchingAndroidInjector = androidInjector;
    }

    public static void injectPresenter(KanjiDetailActivity instance, KanjiDetailContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdmobManager(KanjiDetailActivity instance, AdManager admobManager) {
        instance.mAdmobManager = admobManager;
    }

    @Override
    public void injectMembers(KanjiDetailActivity instance) {
        // Fields are set in a fixed order: fragment injector, then presenter, then ad manager.
        // Each provider is queried once per call.
        injectAndroidInjector(instance, androidInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectAdmobManager(instance, admobManagerProvider.get());
    }
}
