/*
 * Dagger factory that builds a KanjiDatabase from a Context supplied by an injected Provider.
 * get() and newKanjiDatabase() share one path, and the Context is requested from the provider on
 * each call.
 */
package ludo.app.kanjilearning.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new KanjiDatabase on every get(); nothing is cached, so any sharing of one instance
 * must come from the caller.
 */
public final class KanjiDatabaseFactory implements Factory {
  private final Provider<Context> contextProvider;

  public KanjiDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * get() is typed Object because the raw Factory interface is implemented.
   */
  @Override
  public Object get() {
    return newKanjiDatabase();
  }

  public static KanjiDatabaseFactory create(Provider<Context> contextProvider) {
    return new KanjiDatabaseFactory(contextProvider);
  }

  public KanjiDatabase newKanjiDatabase() {
    return new KanjiDatabase(contextProvider.get());
  }
}
