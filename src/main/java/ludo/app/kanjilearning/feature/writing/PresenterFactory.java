/*
 * Supplies the writing screen's presenter. It resolves four providers (interactor, navigator,
 * pager adapter and ad manager) and passes their values to the module's providePresenter. get and
 * providePresenter do the same work. Each call reads every provider again, so whether one
 * presenter is reused depends on the caller wrapping this factory.
 */
package ludo.app.kanjilearning.feature.writing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ludo.app.kanjilearning.feature.Navigator;
import ludo.app.kanjilearning.utils.ads.AdManager;

public final class PresenterFactory implements Factory<WritingContract.WritingPresenter> {
    private final WritingModule module;
    /**
     * Passed in by the component; when it is a caching provider, the presenter shares the
     * interactor that the activity receives.
     */
    private final Provider<WritingContract.WritingInteractor> interactorProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<WritingPagerAdapter> pagerAdapterProvider;
    private final Provider<AdManager> adManagerProvider;

    public PresenterFactory(
            WritingModule module, Provider<WritingContract.WritingInteractor> interactorProvider,
            Provider<Navigator> navigatorProvider, Provider<WritingPagerAdapter> pagerAdapterProvider,
            Provider<AdManager> adManagerProvider) {

        this.module = module;
        this.interactorProvider = interactorProvider;
        this.navigatorProvider = navigatorProvider;
        this.pagerAdapterProvider = pagerAdapterProvider;
        this.adManagerProvider = adManagerProvider;
    }

    public static PresenterFactory create(
            WritingModule module, Provider<WritingContract.WritingInteractor> interactorProvider,
            Provider<Navigator> navigatorProvider, Provider<WritingPagerAdapter> pagerAdapterProvider,
            Provider<AdManager> adManagerProvider) {

        return new PresenterFactory(module, interactorProvider, navigatorProvider, pagerAdapterProvider,
                adManagerProvider);
    }

    @Override
    public WritingContract.WritingPresenter get() {
        return providePresenter();
    }

    /**
     * The providers are read in argument order on each call. If the module returns null,
     * checkNotNull throws a NullPointerException carrying the message instead of handing null to
     * the caller.
     */
    public WritingContract.WritingPresenter providePresenter() {
        return Preconditions.checkNotNull(
                module.providePresenter(interactorProvider.get(), navigatorProvider.get(), pagerAdapterProvider.get(),
                        adManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
