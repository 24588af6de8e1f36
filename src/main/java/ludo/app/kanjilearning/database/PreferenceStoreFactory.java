/*
 * Dagger factory that holds only a Context provider and builds a PreferenceStore from it whenever
 * get() or newPreferenceStore() is called.
 */
package ludo.app.kanjilearning.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, which is why get() returns Object rather than PreferenceStore.
 */
public final class PreferenceStoreFactory implements Factory {
  /**
   * Queried on each call, not at construction.
   */
  private final Provider<Context> contextProvider;

  public PreferenceStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return newPreferenceStore();
  }

  public static PreferenceStoreFactory create(Provider<Context> contextProvider) {
    return new PreferenceStoreFactory(contextProvider);
  }

  /**
   * Returns a new PreferenceStore on each call, built with the provided Context; no instance is
   * shared between calls.
   */
  public PreferenceStore newPreferenceStore() {
    return new PreferenceStore(contextProvider.get());
  }
}
