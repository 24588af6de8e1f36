/*
 * Dagger module for the kanji detail dialog. It binds KanjiDetailDialogPresenter as the presenter
 * and supplies a Navigator built around the dialog fragment. The static provideDialogHelper
 * delegates to one shared instance of the nested module, whose private constructor keeps other
 * code from creating more.
 */
package ludo.app.kanjilearning.feature.kanjidetail.dialog;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import ludo.app.kanjilearning.feature.Navigator;

@Module
public abstract class KanjiDetailDialogModule {

    public static final KanjiDetailDialogFragmentModule fragmentModule = new KanjiDetailDialogFragmentModule();

    @Binds
    public abstract BaseKanjiDetailDialogContract.Presenter bindPresenter(KanjiDetailDialogPresenter presenter);

    @Module
    public static final class KanjiDetailDialogFragmentModule {

        private KanjiDetailDialogFragmentModule() {}

        @Provides
        public final Navigator provideDialogHelper(final KanjiDetailDialogFragment dialogFragment) {
            return new Navigator(dialogFragment);
        }
    }

    @Provides
    public static final Navigator provideDialogHelper(final KanjiDetailDialogFragment fragment) {
        // The method is static, so Dagger can call it without creating this abstract module. Each
        // call returns a new Navigator.
        return fragmentModule.provideDialogHelper(fragment);
    }
}
