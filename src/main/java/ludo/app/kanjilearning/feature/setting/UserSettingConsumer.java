/*
 * Adapts a raw RxJava Consumer to a Consumer of UserSetting, passing each loaded setting straight
 * through; anything the wrapped consumer throws passes to the caller.
 */
package ludo.app.kanjilearning.feature.setting;

import ludo.app.kanjilearning.model.UserSetting;

final class UserSettingConsumer<T> implements io.reactivex.functions.Consumer<UserSetting> {
    private final io.reactivex.functions.Consumer consumer;

    UserSettingConsumer(io.reactivex.functions.Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(UserSetting it) throws Exception {
        consumer.accept(it);
    }
}
