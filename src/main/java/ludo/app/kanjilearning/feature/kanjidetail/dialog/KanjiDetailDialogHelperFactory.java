/*
 * Dagger factory that produces a Navigator for the kanji detail dialog by passing the provided
 * dialog fragment to KanjiDetailDialogModule.provideDialogHelper.
 */
package ludo.app.kanjilearning.feature.kanjidetail.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ludo.app.kanjilearning.feature.Navigator;

public final class KanjiDetailDialogHelperFactory implements Factory<Navigator> {
  private final Provider<KanjiDetailDialogFragment> dialogFragmentProvider;

  public KanjiDetailDialogHelperFactory(Provider<KanjiDetailDialogFragment> dialogFragmentProvider) {
    this.dialogFragmentProvider = dialogFragmentProvider;
  }

  @Override
  public Navigator get() {
    // Each get call builds a new Navigator. If the module method returns null, the null check
    // throws with the message given here.
    return Preconditions.checkNotNull(KanjiDetailDialogModule.provideDialogHelper(dialogFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static KanjiDetailDialogHelperFactory create(Provider<KanjiDetailDialogFragment> dialogFragmentProvider) {
    return new KanjiDetailDialogHelperFactory(dialogFragmentProvider);
  }
}
