/*
 * A Dagger factory for KanjiDatabaseHelper; each get call builds a new helper.
 */
package ludo.app.kanjilearning.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KanjiDatabaseHelperFactory implements Factory {
  private final Provider<Context> contextProvider;

  public KanjiDatabaseHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return newKanjiDatabaseHelper();
  }

  public static KanjiDatabaseHelperFactory create(Provider<Context> contextProvider) {
    return new KanjiDatabaseHelperFactory(contextProvider);
  }

  public KanjiDatabaseHelper newKanjiDatabaseHelper() {
    // The Context is fetched from the provider on each call, not stored, so the provider decides
    // which Context each helper gets.
    return new KanjiDatabaseHelper(contextProvider.get());
  }
}
