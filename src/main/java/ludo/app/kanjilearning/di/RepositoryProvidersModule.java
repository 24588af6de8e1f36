/*
 * Provides AppRepository and KanjiRepository by constructing each from its injected sources.
 * Neither method is scoped, so each injection gets a new instance.
 */
package ludo.app.kanjilearning.di;

import dagger.Module;
import dagger.Provides;

import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.repository2.PreferencesRepository;
import ludo.app.kanjilearning.data.source.stats.StatsStore;

@Module
public final class RepositoryProvidersModule {

  @Provides
  public final AppRepository provideRepository(
      PreferencesRepository appLocalDataSource, StatsStore appRemoteDataSource) {
    return new AppRepository(appLocalDataSource, appRemoteDataSource);
  }

  @Provides
  public final KanjiRepository provideKanjiRepository(
      ludo.app.kanjilearning.repository2.KanjiRepository kanjiLocalDataSource) {
    return new KanjiRepository(kanjiLocalDataSource);
  }
}
