/*
 * Wires the writing screen's dependency graph for one activity. initialize chains providers from
 * the app component's context through the database, the preference store and two repository layers
 * to the interactor. It then feeds the interactor, navigator, pager adapter and ad manager into
 * the presenter provider. The builder needs both the module and the app component before build.
 * inject later pulls the presenter and the interactor from cached providers, so the activity and
 * the presenter share one interactor instance.
 */
package ludo.app.kanjilearning.feature.writing;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ludo.app.kanjilearning.component.AppComponent;
import ludo.app.kanjilearning.feature.Navigator;
import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.repository.KanjiRepositoryFactory;
import ludo.app.kanjilearning.database.KanjiDatabaseFactory;
import ludo.app.kanjilearning.database.PreferenceStoreFactory;
import ludo.app.kanjilearning.utils.ads.AdManagerFactory;

public final class WritingComponentImpl implements WritingComponent {
    private ludo.app.kanjilearning.repository2.KanjiRepositoryFactory dataSourceRepository;
    private KanjiRepositoryFactory dataRepository;
    private PreferenceStoreFactory databaseHelper;
    private KanjiDatabaseFactory localDataSource;
    private ContextProvider contextProvider;
    private Provider<WritingContract.WritingInteractor> interactorProvider;
    private Provider<Navigator> navigatorProvider;
    private Provider<WritingPagerAdapter> pagerAdapterProvider;
    private SettingsProvider settingsProvider;
    private AdManagerFactory adManagerProvider;
    private Provider<WritingContract.WritingPresenter> presenterProvider;

    private WritingComponentImpl(Builder builder) {

        initialize(builder);

    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The order of assignments matters because each factory receives the providers created
        // above it. The context provider must exist before the database and preference factories,
        // and the repositories before the interactor.
        this.contextProvider = new ContextProvider(builder.appComponent);
        this.localDataSource = KanjiDatabaseFactory.create(contextProvider);
        this.databaseHelper = PreferenceStoreFactory.create(contextProvider);
        this.dataSourceRepository = ludo.app.kanjilearning.repository2.KanjiRepositoryFactory.create(localDataSource, databaseHelper);
        this.dataRepository = KanjiRepositoryFactory.create(dataSourceRepository);
        // DoubleCheck keeps the first instance it builds, so later gets return the same
        // interactor. The same wrapping is applied to the navigator, the pager adapter and the
        // presenter below.
        this.interactorProvider = DoubleCheck.provider(InteractorFactory.create(builder.module, dataRepository));
        this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(builder.module));
        this.pagerAdapterProvider = DoubleCheck.provider(PagerAdapterFactory.create(builder.module));
        this.settingsProvider = new SettingsProvider(builder.appComponent);
        // The ad manager factory is not cached, but only the cached presenter reads it, when the
        // presenter is first built. So one ad manager is created per component.
        this.adManagerProvider = AdManagerFactory.create(contextProvider, settingsProvider);
        this.presenterProvider = DoubleCheck.provider(
                PresenterFactory.create(builder.module, interactorProvider, navigatorProvider, pagerAdapterProvider,
                        adManagerProvider));
    }

    private WritingActivity injectActivity(WritingActivity instance) {
        // The order matches the members injector. Getting the presenter first forces the
        // interactor to be built; the interactor get that follows then returns the cached one.
        WritingActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        WritingActivityMembersInjector.injectInteractor(instance, interactorProvider.get());
        return instance;
    }

    @Override
    public void inject(WritingActivity activity) {
        injectActivity(activity);
    }

    public static final class Builder {
        private WritingModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null is rejected at once by checkNotNull rather than later in build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(WritingModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public WritingComponent build() {
            // Both dependencies are required, and the IllegalStateException names the first one
            // found missing.
            if (module == null) {
                throw new IllegalStateException(WritingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new WritingComponentImpl(this);
        }
    }

    /**
     * Reads the context from the app component on each get rather than storing it, and throws a
     * NullPointerException if the app component returns null.
     */
    private static class ContextProvider implements javax.inject.Provider<Context> {
        private final AppComponent appComponent;

        ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(
                    appComponent.context(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Follows the same pattern for the app repository that the ad manager factory uses.
     */
    private static class SettingsProvider implements javax.inject.Provider<AppRepository> {
        private final AppComponent appComponent;

        SettingsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppRepository get() {
            return Preconditions.checkNotNull(
                    appComponent.repository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
