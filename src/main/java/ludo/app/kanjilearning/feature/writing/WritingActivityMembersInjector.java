/*
 * Assigns the activity's two injected fields from providers by writing the package-private fields
 * directly. The static inject methods let a component set each field with a value it has already
 * resolved, without going through an injector instance.
 */
package ludo.app.kanjilearning.feature.writing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WritingActivityMembersInjector implements MembersInjector<WritingActivity> {
    private Provider<WritingContract.WritingPresenter> presenterProvider;
    private Provider<WritingContract.WritingInteractor> interactorProvider;

    public WritingActivityMembersInjector(
            Provider<WritingContract.WritingPresenter> presenterProvider,
            Provider<WritingContract.WritingInteractor> interactorProvider) {
        this.presenterProvider = presenterProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public void injectMembers(WritingActivity instance) {
        // The presenter is fetched and set before the interactor; with caching providers, both end
        // up holding the same interactor.
        injectPresenter(instance, presenterProvider.get());
        injectInteractor(instance, interactorProvider.get());
    }

    public static void injectInteractor(WritingActivity instance, WritingContract.WritingInteractor interactor) {
        instance.interactor = interactor;
    }

    public static void injectPresenter(WritingActivity instance, WritingContract.WritingPresenter presenter) {
        instance.presenter = presenter;
    }
}
