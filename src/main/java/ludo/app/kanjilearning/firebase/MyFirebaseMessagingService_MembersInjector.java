/*
 * Dagger member injector that assigns an AppRepository to the service's public appRepository
 * field; injectMembers takes a value from its provider on every call, and the static
 * injectAppRepository sets the field directly from a given instance.
 */
package ludo.app.kanjilearning.firebase;

import dagger.MembersInjector;

import javax.inject.Provider;

import ludo.app.kanjilearning.repository.AppRepository;

public final class MyFirebaseMessagingService_MembersInjector
    implements MembersInjector<MyFirebaseMessagingService> {
  private Provider<AppRepository> appRepositoryProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectAppRepository(instance, appRepositoryProvider.get());
  }

  public static void injectAppRepository(
      MyFirebaseMessagingService instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }
}
