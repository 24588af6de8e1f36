/*
 * Binds KanjiRadicalInteractorImpl as the implementation for every KanjiRadicalInteractor request.
 */
package ludo.app.kanjilearning.feature.radical;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class KanjiRadicalModule {
    @Binds
    public abstract KanjiRadicalContract.KanjiRadicalInteractor bindInteractor(KanjiRadicalInteractorImpl impl);
}
