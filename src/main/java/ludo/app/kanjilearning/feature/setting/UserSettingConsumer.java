package ludo.app.kanjilearning.feature.setting;

import ludo.app.kanjilearning.model.UserSetting;

/**
 * Passes each loaded UserSetting unchanged to the wrapped callback.
 */
final class UserSettingConsumer<T> implements a.b.d.d<UserSetting> {
    private final a.b.d.d consumer;

    UserSettingConsumer(a.b.d.d consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void a(UserSetting it) {
        consumer.a(it);
    }
}
