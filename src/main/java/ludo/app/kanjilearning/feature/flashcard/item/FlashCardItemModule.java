/*
 * Dagger module that supplies FlashCardItemPresenterImpl wherever FlashCardItemContract.Presenter
 * is requested.
 */
package ludo.app.kanjilearning.feature.flashcard.item;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FlashCardItemModule {

    @Binds
    public abstract FlashCardItemContract.Presenter bindPresenter(FlashCardItemPresenterImpl presenter);

}
