/*
 * Makes SettingPresenter the implementation injected wherever SettingContract.Presenter is
 * requested.
 */
package ludo.app.kanjilearning.feature.setting;

import dagger.Binds;

@dagger.Module
public abstract class SettingModule {
    @Binds
    public abstract SettingContract.Presenter bindSettingPresenter(SettingPresenter settingPresenter);
}
