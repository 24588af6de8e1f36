/*
 * Fills the injected fields of a TestResultFragment. injectMembers takes a presenter, an adapter
 * and a lesson view model from its providers and writes them to the fragment's presenter,
 * testResultAdapter and lessonViewModel fields. The static helpers can also set each field alone.
 * Every injectMembers call asks the providers again, so instance sharing depends on their scoping.
 */
package ludo.app.kanjilearning.feature.test.result;

import dagger.MembersInjector;

import javax.inject.Provider;

import ludo.app.kanjilearning.feature.learning.lesson.LessonContract;

public final class TestResultFragmentMembersInjector implements MembersInjector<TestResultFragment> {

  private Provider<TestResultContract.TestResultContractPresenter> presenterProvider;

  private Provider<TestResultAdapter> adapterProvider;

  private Provider<LessonContract.ViewModel> lessonViewModelProvider;

  public TestResultFragmentMembersInjector(
      Provider<TestResultContract.TestResultContractPresenter> presenterProvider,
      Provider<TestResultAdapter> adapterProvider,
      Provider<LessonContract.ViewModel> lessonViewModelProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.lessonViewModelProvider = lessonViewModelProvider;
  }

  public static void injectLessonViewModel(TestResultFragment instance, LessonContract.ViewModel lessonViewModel) {

    instance.lessonViewModel = lessonViewModel;
  }

  public static void injectPresenter(TestResultFragment instance, TestResultContract.TestResultContractPresenter presenter) {

    instance.presenter = presenter;
  }

  public static void injectAdapter(TestResultFragment instance, TestResultAdapter adapter) {

    instance.testResultAdapter = adapter;
  }

  @Override
  public void injectMembers(TestResultFragment instance) {

    injectPresenter(instance, this.presenterProvider.get());

    injectAdapter(instance, this.adapterProvider.get());

    // The lesson view model is fetched last. If its provider goes through
    // TestResultModule.provideLessonViewModel, it needs the fragment to have a context. A failure
    // there leaves the presenter and adapter already set.
    injectLessonViewModel(instance, this.lessonViewModelProvider.get());
  }
}
