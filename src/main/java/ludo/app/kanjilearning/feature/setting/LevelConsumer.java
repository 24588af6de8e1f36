package ludo.app.kanjilearning.feature.setting;

/**
 * Passes each level value unchanged to the wrapped callback.
 */
final class LevelConsumer<T> implements a.b.d.d<Integer> {
    private final a.b.d.d consumer;

    LevelConsumer(a.b.d.d consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void a(Integer it) {
        consumer.a(it);
    }
}
