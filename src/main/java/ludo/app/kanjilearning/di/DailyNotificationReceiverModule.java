/*
 * Registers a Dagger subcomponent for DailyNotificationReceiver. The binding below stores its
 * builder in the broadcast receiver injector map keyed by that class, and dagger-android uses the
 * entry to build a new subcomponent each time such a receiver is injected.
 */
package ludo.app.kanjilearning.di;

import android.content.BroadcastReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.BroadcastReceiverKey;
import dagger.multibindings.IntoMap;

import ludo.app.kanjilearning.receiver.dailynotification.DailyNotificationReceiver;

@Module(subcomponents = DailyNotificationReceiverModule.DailyNotificationReceiverSubcomponent.class)
public abstract class DailyNotificationReceiverModule {

  /**
   * Only abstract binding methods live here, so the class is never instantiated.
   */
  private DailyNotificationReceiverModule() {
  }

  @Binds
  @IntoMap
  @BroadcastReceiverKey(DailyNotificationReceiver.class)
  abstract AndroidInjector.Factory<? extends BroadcastReceiver> bindDailyNotificationReceiver(
      DailyNotificationReceiverSubcomponent.DailyNotificationReceiverSubcomponentBuilder builder);

  @Subcomponent
  public interface DailyNotificationReceiverSubcomponent extends AndroidInjector<DailyNotificationReceiver> {

    @Subcomponent.Builder
    abstract class DailyNotificationReceiverSubcomponentBuilder extends
        AndroidInjector.Builder<DailyNotificationReceiver> {

    }
  }
}
