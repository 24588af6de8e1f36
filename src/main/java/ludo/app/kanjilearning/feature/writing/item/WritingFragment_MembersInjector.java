/*
 * Dagger member injector that writes a view model into WritingFragment's package-private viewModel
 * field; DaggerWritingComponent calls the static injectViewModel directly, while injectMembers
 * takes a fresh value from its provider on each call.
 */
package ludo.app.kanjilearning.feature.writing.item;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WritingFragment_MembersInjector implements MembersInjector<WritingFragment> {
  private Provider<WritingContract.ViewModel> viewModelProvider;

  public WritingFragment_MembersInjector(Provider<WritingContract.ViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(WritingFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      WritingFragment instance, WritingContract.ViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
