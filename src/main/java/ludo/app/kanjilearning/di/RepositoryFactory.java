/*
 * Dagger factory that produces an AppRepository from RepositoryProvidersModule, pulling a
 * PreferencesRepository and a StatsStore from their providers on each request. Nothing is cached,
 * and the module constructs a new AppRepository each time, so every get() returns a new
 * repository.
 */
package ludo.app.kanjilearning.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.repository2.PreferencesRepository;
import ludo.app.kanjilearning.data.source.stats.StatsStore;

final public class RepositoryFactory implements Factory<AppRepository> {

  private final RepositoryProvidersModule module;
  private final javax.inject.Provider<PreferencesRepository> localDataSourceProvider;
  private final javax.inject.Provider<StatsStore> remoteDataSourceProvider;

  public RepositoryFactory(RepositoryProvidersModule module,
      javax.inject.Provider<PreferencesRepository> localDataSourceProvider,
      javax.inject.Provider<StatsStore> remoteDataSourceProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public AppRepository get() {
    return provideRepository();
  }

  /**
   * Static entry point equivalent to the constructor; it does not check its arguments.
   */
  public static RepositoryFactory create(RepositoryProvidersModule module,
      javax.inject.Provider<PreferencesRepository> localDataSourceProvider,
      javax.inject.Provider<StatsStore> remoteDataSourceProvider) {
    return new RepositoryFactory(module, localDataSourceProvider, remoteDataSourceProvider);
  }
  public AppRepository provideRepository() {
    // Both providers are called before the module method runs. A null result throws
    // NullPointerException with the message below rather than being returned.
    return Preconditions.checkNotNull(module
        .provideRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
