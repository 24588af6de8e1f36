/*
 * Dagger members injector that sets the presenter field of a FlashCardItemFragment from a
 * provider.
 */
package ludo.app.kanjilearning.feature.flashcard.item;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlashCardItemPresenterMembersInjector implements MembersInjector<FlashCardItemFragment> {
  private Provider<FlashCardItemContract.Presenter> presenter;

  public FlashCardItemPresenterMembersInjector(
      Provider<FlashCardItemContract.Presenter> presenter) {
    this.presenter = presenter;
  }

  public static void injectPresenter(FlashCardItemFragment instance, FlashCardItemContract.Presenter presenter) {
    // Writes the field directly, so FlashCardItemFragment.presenter must be visible from this
    // package.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(FlashCardItemFragment instance) {
    // The provider is asked for a presenter once for each injected fragment.
    injectPresenter(instance, presenter.get());
  }
}
