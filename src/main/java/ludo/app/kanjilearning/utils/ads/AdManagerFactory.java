/*
 * Dagger factory that builds a fresh AdManager on each get call, taking the context and repository
 * from their providers at that moment. The static create method and the public constructor build
 * the same factory.
 */
package ludo.app.kanjilearning.utils.ads;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ludo.app.kanjilearning.repository.AppRepository;

public final class AdManagerFactory implements Factory{
   private final Provider<Context> contextProvider;
   private final Provider<AppRepository> repositoryProvider;


    public AdManager newInstance() {
      return new AdManager(this.contextProvider.get(), this.repositoryProvider.get());
   }

   public static AdManagerFactory create(
       Provider<Context> contextProvider,
       Provider<AppRepository> repositoryProvider) {
      return new AdManagerFactory(contextProvider, repositoryProvider);
   }

   public AdManagerFactory(Provider<Context> contextProvider, Provider<AppRepository> repositoryProvider) {
      this.contextProvider = contextProvider;
      this.repositoryProvider = repositoryProvider;
   }


   /**
    * The raw Factory type makes this return Object, which holds the new AdManager.
    */
   @Override
   public Object get() {
      return this.newInstance();
   }
}
