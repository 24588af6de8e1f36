/*
 * Dagger members injector that sets the navigator and presenter fields of a
 * KanjiDetailDialogFragment, in that order, each from its own provider.
 */
package ludo.app.kanjilearning.feature.kanjidetail.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ludo.app.kanjilearning.feature.Navigator;

public final class KanjiDetailDialogMembersInjector implements MembersInjector<KanjiDetailDialogFragment> {
  /**
   * Source of the Navigator that is written into the fragment's navigator field.
   */
  private Provider<Navigator> dialogHelperProvider;

  private Provider<BaseKanjiDetailDialogContract.Presenter> presenterProvider;

  public KanjiDetailDialogMembersInjector(
      Provider<Navigator> dialogHelperProvider,
      Provider<BaseKanjiDetailDialogContract.Presenter> presenterProvider) {
    this.dialogHelperProvider = dialogHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Writes the field directly, so KanjiDetailDialogFragment.navigator must not be private.
   */
  public static void injectDialogHelper(KanjiDetailDialogFragment instance, Navigator dialogHelper) {
    instance.navigator = dialogHelper;
  }

  public static void injectPresenter(KanjiDetailDialogFragment instance, BaseKanjiDetailDialogContract.Presenter presenter) {
    // Like injectDialogHelper, this writes the field directly, so presenter must be visible in
    // this package.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(KanjiDetailDialogFragment instance) {
    // Each provider is queried once per call, so the providers' scoping decides whether fragments
    // share instances.
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
