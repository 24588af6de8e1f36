/*
 * Root Dagger graph of the app: it merges the listed modules, exposes the repository and an
 * Application-backed Context, and injects MainApplication. It is built only through the nested
 * builder, which must receive the Application before build().
 */
package ludo.app.kanjilearning.component;

import android.app.Application;
import android.content.Context;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import ludo.app.kanjilearning.MainApplication;
import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.di.ActivityBuilderModule;
import ludo.app.kanjilearning.di.ApplicationContextModule;
import ludo.app.kanjilearning.di.FragmentBuilderModule;
import ludo.app.kanjilearning.di.ReceiverBuilderModule;
import ludo.app.kanjilearning.di.RepositoryProvidersModule;
import ludo.app.kanjilearning.di.ServiceBuilderModule;

@Component(modules = {AndroidInjectionModule.class,
    RepositoryProvidersModule.class,
    ApplicationContextModule.class,
    ActivityBuilderModule.class,
    FragmentBuilderModule.class,
    ReceiverBuilderModule.class,
    ServiceBuilderModule.class
})
public interface AppComponent {

  AppRepository repository();

  void inject(MainApplication mainApplication);

  Context context();

  @Component.Builder
  interface AppComponentBuilder {

    /**
     * The instance given here is what ApplicationContextModule binds as Context.
     */
    @BindsInstance
    AppComponentBuilder application(Application mainApplication);

    AppComponent build();
  }
}
