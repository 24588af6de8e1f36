/*
 * Provides the writing screen's objects from a single activity. The navigator and the pager
 * adapter are built on that activity, the interactor on the repository, and the presenter on those
 * three plus an ad manager. Each method builds a new object per call.
 */
package ludo.app.kanjilearning.feature.writing;

import android.support.v4.app.FragmentActivity;

import dagger.Module;
import dagger.Provides;

import ludo.app.kanjilearning.feature.Navigator;
import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.utils.ads.AdManager;

@Module
public class WritingModule {

    private FragmentActivity activity;

    public WritingModule(FragmentActivity activity) {
        this.activity = activity;
    }

    @Provides
    public Navigator provideNavigator() {
        return new Navigator(activity);
    }

    @Provides
    public WritingContract.WritingInteractor provideInteractor(KanjiRepository repository) {
        return new WritingInteractorImpl(repository);
    }

    @Provides
    public WritingContract.WritingPresenter providePresenter(WritingContract.WritingInteractor interactor, Navigator navigator,
            WritingPagerAdapter pagerAdapter, AdManager adManager) {
        return new WritingPresenterImpl(interactor, navigator, pagerAdapter, adManager);
    }

    @Provides
    public WritingPagerAdapter providePagerAdapter() {
        // Uses the activity's support fragment manager, so the adapter's pages are managed by this
        // activity.
        return new WritingPagerAdapter(activity.getSupportFragmentManager());
    }

}
