/*
 * Lets any injected Context be satisfied by the Application instance handed to the component
 * builder.
 */
package ludo.app.kanjilearning.di;

import android.app.Application;
import android.content.Context;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ApplicationContextModule {

  @Binds
  public abstract Context bindContext(Application application);
}
