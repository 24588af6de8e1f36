/*
 * Gives BootCompleteReceiver its own Dagger subcomponent. The @Binds method puts that
 * subcomponent's builder into the broadcast receiver injector map under the receiver's class,
 * where dagger-android finds the factory when such a receiver is injected.
 */
package ludo.app.kanjilearning.di;

import android.content.BroadcastReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.BroadcastReceiverKey;
import dagger.multibindings.IntoMap;

import ludo.app.kanjilearning.receiver.boot.BootCompleteReceiver;

@Module(subcomponents = BootCompleteReceiverModule.BootCompleteReceiverSubcomponent.class)
public abstract class BootCompleteReceiverModule {

  private BootCompleteReceiverModule() {
  }

  @Binds
  @IntoMap
  @BroadcastReceiverKey(BootCompleteReceiver.class)
  abstract AndroidInjector.Factory<? extends BroadcastReceiver> bindBootCompleteReceiver(
      BootCompleteReceiverSubcomponent.BootCompleteReceiverSubcomponentBuilder builder);

  /**
   * No modules are listed, so each injection sees only what the parent graph offers.
   */
  @Subcomponent
  public interface BootCompleteReceiverSubcomponent extends
      AndroidInjector<BootCompleteReceiver> {

    @Subcomponent.Builder
    abstract class BootCompleteReceiverSubcomponentBuilder extends
        AndroidInjector.Builder<BootCompleteReceiver> {

    }
  }
}
