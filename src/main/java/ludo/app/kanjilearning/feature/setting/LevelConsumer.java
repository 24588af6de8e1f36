/*
 * Adapts a raw RxJava Consumer to a Consumer of Integer, forwarding each level value unchanged;
 * exceptions pass to the caller.
 */
package ludo.app.kanjilearning.feature.setting;

final class LevelConsumer<T> implements io.reactivex.functions.Consumer<Integer> {
    private final io.reactivex.functions.Consumer consumer;

    LevelConsumer(io.reactivex.functions.Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Integer it) throws Exception {
        consumer.accept(it);
    }
}
