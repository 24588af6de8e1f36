/*
 * Sets the presenter field of a SettingActivity from a provider. injectMembers fetches a value on
 * every call and passes it to the static injectPresenter, which can also be used on its own.
 */
package ludo.app.kanjilearning.feature.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private Provider<SettingContract.Presenter> presenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SettingActivity instance, SettingContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
