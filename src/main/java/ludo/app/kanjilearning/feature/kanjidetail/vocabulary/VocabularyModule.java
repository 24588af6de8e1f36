/*
 * Dagger binding that supplies VocabularyPresenter wherever VocabularyContract.Presenter is
 * injected.
 */
package ludo.app.kanjilearning.feature.kanjidetail.vocabulary;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VocabularyModule {
    @Binds
    public abstract VocabularyContract.Presenter bindPresenter(VocabularyPresenter presenter);
}
