/*
 * Binds the search presenter and the lesson presenter to their concrete classes, and provides a
 * lesson view model built against the SearchActivity. The static provide method forwards to the
 * nested module's instance method through the lessonModule holder, so both routes build the view
 * model the same way.
 */
package ludo.app.kanjilearning.feature.search;

import dagger.Binds;
import dagger.Provides;

import ludo.app.kanjilearning.feature.learning.lesson.LessonContract;
import ludo.app.kanjilearning.feature.learning.lesson.LessonPresenter;
import ludo.app.kanjilearning.feature.learning.lesson.LessonViewModel;

@dagger.Module
public abstract class SearchModule {
    // Holder whose provider method is exposed statically below
    public static final SearchLessonModule lessonModule = new SearchLessonModule();

    @Provides
    public static LessonContract.ViewModel provideLessonViewModel(LessonContract.Presenter presenter,
                                                                  SearchActivity activity) {
        return lessonModule.provideLessonViewModel(presenter, activity);
    }

    @Binds
    public abstract SearchContract.Presenter bindSearchPresenter(SearchPresenter searchPresenter);

    @Binds
    public abstract LessonContract.Presenter bindLessonPresenter(LessonPresenter lessonPresenter);

    @dagger.Module
    public static final class SearchLessonModule {
        private SearchLessonModule() {
        }

        @Provides
        public LessonContract.ViewModel provideLessonViewModel(LessonContract.Presenter presenter,
                                                               SearchActivity activity) {
            // Each call builds a new LessonViewModel and attaches it to the activity's lifecycle,
            // its application context and the lesson presenter, so the activity must already
            // exist.
            return new LessonViewModel().attach(activity.getLifecycle(), activity.getApplicationContext(), presenter);
        }
    }
}
