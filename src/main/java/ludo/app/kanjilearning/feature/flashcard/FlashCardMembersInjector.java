/*
 * Fills the four injected fields of FlashCardActivity from dependency providers. The constructor
 * stores one provider per dependency. injectMembers casts the target and calls injectFields, which
 * calls get() on each provider and assigns the result through the static setters. Those setters
 * can also be called on their own with ready-made values.
 */
package ludo.app.kanjilearning.feature.flashcard;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import ludo.app.kanjilearning.utils.ads.AdManager;

public final class FlashCardMembersInjector implements MembersInjector {
    private Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

    private Provider<FlashCardContract.Presenter> presenter;

    private Provider<AdManager> admobManager;

    private Provider<FlashCardPagerAdapter> pagerAdapter;

    public FlashCardMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> androidInjector,
            Provider<FlashCardContract.Presenter> presenter,
            Provider<AdManager> admobManager,
            Provider<FlashCardPagerAdapter> pagerAdapter) {
        this.androidInjector = androidInjector;
        this.presenter = presenter;
        this.admobManager = admobManager;
        this.pagerAdapter = pagerAdapter;
    }

    /**
     * Assigns straight to the activity's fragmentInjector field, so that field must be visible
     * within this package.
     */
    public static void injectAndroidInjector(FlashCardActivity instance,
                                             DispatchingAndroidInjector<Fragment> androidInjector) {
        instance.fragmentInjector = androidInjector;
    }

    public static void injectPresenter(FlashCardActivity instance,
                                       FlashCardContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPagerAdapter(FlashCardActivity instance,
                                          FlashCardPagerAdapter pagerAdapter) {
        instance.flashCardAdapter = pagerAdapter;
    }

    public static void injectAdmobManager(FlashCardActivity instance,
                                          AdManager admobManager) {
        instance.admobManager = admobManager;
    }

    /**
     * Each provider's get() runs once per call, in this order: fragment injector, presenter, ad
     * manager, pager adapter. Whether a value is new or shared depends on the provider.
     */
    public void injectFields(FlashCardActivity instance) {
        injectAndroidInjector(instance, androidInjector.get());
        injectPresenter(instance, presenter.get());
        injectAdmobManager(instance, admobManager.get());
        injectPagerAdapter(instance, pagerAdapter.get());
    }

    @Override
    public void injectMembers(Object instance) {
        injectFields((FlashCardActivity) instance);
    }
}
