/*
 * Adapts a Boolean consumer to RxJava's raw Consumer: the untyped accept casts its value to
 * Boolean and passes the unboxed primitive on to the wrapped consumer.
 */
package ludo.app.kanjilearning.feature.splash;

import io.reactivex.functions.Consumer;

final class ConsumerWrapper<T> implements Consumer {
    final Consumer consumer;

    @Override
    public void accept(Object value) throws Exception {
        Boolean flag = (Boolean) value;
        this.accept(flag.booleanValue());
    }

    ConsumerWrapper(Consumer consumer) {
        this.consumer = consumer;
    }

    public final void accept(boolean value) throws Exception {
        this.consumer.accept(value);
    }
}
