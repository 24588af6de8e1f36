package ludo.app.kanjilearning.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new KanjiDatabase on every get(); nothing is cached, so any sharing of one instance
 * must come from the caller.
 */
public final class KanjiDaoFactory implements Factory {
  private final Provider<Context> contextProvider;

  public KanjiDaoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return newKanjiDao();
  }

  public static KanjiDaoFactory create(Provider<Context> contextProvider) {
    return new KanjiDaoFactory(contextProvider);
  }

  public KanjiDatabase newKanjiDao() {
    return new KanjiDatabase(contextProvider.get());
  }
}
