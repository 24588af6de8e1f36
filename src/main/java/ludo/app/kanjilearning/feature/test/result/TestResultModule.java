/*
 * Dagger module for the test result screen. It binds TestResultPresenter and LessonPresenter to
 * their contract types and provides a new TestResultAdapter and a lesson view model, with the
 * static provide methods forwarding to one shared nested module instance. The lesson view model is
 * a new LessonViewModel attached to the fragment's lifecycle, the application context and the
 * injected presenter, so it can only be built once the fragment has a context.
 */
package ludo.app.kanjilearning.feature.test.result;

import android.content.Context;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import ludo.app.kanjilearning.feature.learning.lesson.LessonContract;
import ludo.app.kanjilearning.feature.learning.lesson.LessonPresenter;
import ludo.app.kanjilearning.feature.learning.lesson.LessonViewModel;

@Module
public abstract class TestResultModule {

  @Binds
  public abstract TestResultContract.TestResultContractPresenter bindPresenter(TestResultPresenter presenter);

  @Provides
  public static LessonContract.ViewModel provideLessonViewModel(TestResultFragment fragment, LessonContract.Presenter presenter) {

    return providersModule.provideLessonViewModel(fragment, presenter);
  }

  @Provides
  public static TestResultAdapter provideAdapter() {

    return providersModule.provideAdapter();
  }

  @Binds
  public abstract LessonContract.Presenter bindLessonPresenter(LessonPresenter presenter);

  public static final TestResultProvidersModule providersModule = new TestResultProvidersModule();

  @Module
  public static final class TestResultProvidersModule {

    @Provides
    public final LessonContract.ViewModel provideLessonViewModel(TestResultFragment fragment, LessonContract.Presenter presenter) {

      Context context = fragment.getContext();

      // A fragment's getContext returns null while it is not attached to a host, so building the
      // view model before attachment throws here.
      if (context == null) {

        throw new NullPointerException();
      }

      // The view model receives the application context, which outlives the fragment, together
      // with the fragment's lifecycle.
      return new LessonViewModel().attach(fragment.getLifecycle(), context.getApplicationContext(), presenter);
    }

    @Provides
    public final TestResultAdapter provideAdapter() {

      return new TestResultAdapter();
    }
  }
}
