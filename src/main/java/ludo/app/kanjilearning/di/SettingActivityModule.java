/*
 * Gives SettingActivity a subcomponent that installs SettingModule. The subcomponent's builder is
 * stored in the activity injector map under the SettingActivity class, so dagger-android can find
 * it when the activity requests injection.
 */
package ludo.app.kanjilearning.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import ludo.app.kanjilearning.feature.setting.SettingActivity;
import ludo.app.kanjilearning.feature.setting.SettingModule;

@Module(subcomponents = SettingActivityModule.SettingActivitySubcomponent.class)
public abstract class SettingActivityModule {

  private SettingActivityModule() {
  }

  @Binds
  @IntoMap
  @ActivityKey(SettingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindSettingActivity(
      SettingActivitySubcomponent.SettingActivitySubcomponentBuilder builder);

  /**
   * Each injected SettingActivity gets its own instance of this subcomponent.
   */
  @Subcomponent(modules = SettingModule.class)
  public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {

    @Subcomponent.Builder
    abstract class SettingActivitySubcomponentBuilder extends
        AndroidInjector.Builder<SettingActivity> {

    }
  }
}
