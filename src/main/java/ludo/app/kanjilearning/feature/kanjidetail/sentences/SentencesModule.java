/*
 * Dagger binding that supplies SentencesPresenter wherever SentencesContract.Presenter is
 * injected.
 */
package ludo.app.kanjilearning.feature.kanjidetail.sentences;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SentencesModule {
    @Binds
    public abstract SentencesContract.Presenter bindPresenter(SentencesPresenter presenter);
}
