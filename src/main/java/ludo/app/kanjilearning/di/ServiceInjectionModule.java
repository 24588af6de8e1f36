/*
 * Registers MyFirebaseMessagingService in the service injector map, keyed by its class and bound
 * to a subcomponent builder. The subcomponent lists no modules, so the service is injected from
 * the parent graph alone.
 */
package ludo.app.kanjilearning.di;

import android.app.Service;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

import ludo.app.kanjilearning.firebase.MyFirebaseMessagingService;

@Module(subcomponents = ServiceInjectionModule.ServiceSubcomponent.class)
public abstract class ServiceInjectionModule {

  private ServiceInjectionModule() {
  }

  @Binds
  @IntoMap
  @ServiceKey(MyFirebaseMessagingService.class)
  abstract AndroidInjector.Factory<? extends Service> bindServiceBuilder(
      ServiceSubcomponent.ServiceSubcomponentBuilder builder);

  /**
   * One subcomponent is built for each service instance injected.
   */
  @Subcomponent
  public interface ServiceSubcomponent extends AndroidInjector<MyFirebaseMessagingService> {

    @Subcomponent.Builder
    abstract class ServiceSubcomponentBuilder extends AndroidInjector.Builder<MyFirebaseMessagingService> {

    }
  }
}
