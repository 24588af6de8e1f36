package ludo.app.kanjilearning.feature.splash;

/**
 * Casts the untyped value to Boolean and forwards the primitive to the wrapped target.
 */
final class ConsumerWrapper<T> implements a.b.d.d {
    final a.b.d.d consumer;

    @Override
    public void a(Object value) {
        // A null or non-Boolean value throws here, before the target is called.
        Boolean flag = (Boolean) value;
        this.accept(flag.booleanValue());
    }

    ConsumerWrapper(a.b.d.d consumer) {
        this.consumer = consumer;
    }

    public final void accept(boolean value) {
        a.b.d.d target = this.consumer;
        target.a(value);
    }
}
