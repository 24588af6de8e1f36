/*
 * Dagger module that supplies KanjiDetailPresenterImpl wherever KanjiDetailContract.Presenter is
 * requested.
 */
package ludo.app.kanjilearning.feature.kanjidetail;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class KanjiDetailModule {

    @Binds
    public abstract KanjiDetailContract.Presenter bindPresenter(KanjiDetailPresenterImpl presenter);

}
