/*
 * Dagger factory that builds the writing view model from WritingModule, pulling a presenter and a
 * Context from the given providers on each get().
 */
package ludo.app.kanjilearning.feature.writing.item;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideViewModelFactory implements Factory<WritingContract.ViewModel> {
  private final WritingModule module;

  private final Provider<WritingContract.Presenter> presenterProvider;

  private final Provider<Context> contextProvider;

  public ProvideViewModelFactory(
      WritingModule module,
      Provider<WritingContract.Presenter> presenterProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
  }

  public static ProvideViewModelFactory create(
      WritingModule module,
      Provider<WritingContract.Presenter> presenterProvider,
      Provider<Context> contextProvider) {
    return new ProvideViewModelFactory(module, presenterProvider, contextProvider);
  }

  @Override
  public WritingContract.ViewModel get() {
    // presenterProvider.get() runs before contextProvider.get(); because the component's presenter
    // provider is memoized, the view model receives the same presenter instance the component
    // holds, and a null view model throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideViewModel(presenterProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
