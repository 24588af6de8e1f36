package ludo.app.kanjilearning.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyDaoFactory implements Factory {
  private final Provider<Context> contextProvider;

  public StudyDaoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return newStudyDao();
  }

  public static StudyDaoFactory create(Provider<Context> contextProvider) {
    return new StudyDaoFactory(contextProvider);
  }

  /**
   * Returns a new PreferenceStore on each call, built with the provided Context; no instance is
   * shared between calls.
   */
  public PreferenceStore newStudyDao() {
    return new PreferenceStore(contextProvider.get());
  }
}
