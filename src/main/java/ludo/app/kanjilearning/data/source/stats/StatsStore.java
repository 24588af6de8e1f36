/*
 * Holds no state; its @Inject no-argument constructor lets Dagger create it.
 */
package ludo.app.kanjilearning.data.source.stats;

import javax.inject.Inject;

public final class StatsStore {
  @Inject
  public StatsStore() {
  }
}
