/*
 * Dagger factory that asks WritingModule for a presenter on every get() and rejects a null result
 * with NullPointerException; the component wraps it in DoubleCheck so it runs once per component.
 */
package ludo.app.kanjilearning.feature.writing.item;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePresenterFactory implements Factory<WritingContract.Presenter> {
  private final WritingModule module;

  public ProvidePresenterFactory(WritingModule module) {
    this.module = module;
  }

  public static ProvidePresenterFactory create(WritingModule module) {
    return new ProvidePresenterFactory(module);
  }

  @Override
  public WritingContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
