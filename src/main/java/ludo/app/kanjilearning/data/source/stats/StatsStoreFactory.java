/*
 * A Dagger factory for StatsStore; the factory itself is a shared singleton, but get returns a new
 * StatsStore on every call.
 */
package ludo.app.kanjilearning.data.source.stats;

import dagger.internal.Factory;

public final class StatsStoreFactory implements Factory {
  private static final StatsStoreFactory INSTANCE = new StatsStoreFactory();

  @Override
  public Object get() {
    return newStatsStore();
  }

  public static StatsStoreFactory getInstance() {
    return INSTANCE;
  }

  public StatsStore newStatsStore() {
    return new StatsStore();
  }
}
