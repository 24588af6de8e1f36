/*
 * Passes a chosen string to the consumer given at construction, and exposes the adapter it was
 * built with.
 */
package ludo.app.kanjilearning.feature.selection;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionPresenter {
    private final SelectionAdapter adapter;
    private final Consumer<String> consumer;

    public SelectionPresenter(SelectionAdapter adapter, Consumer<String> consumer) {
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        Intrinsics.checkParameterIsNotNull(consumer, "consumer");
        this.adapter = adapter;
        this.consumer = consumer;
    }

    public final SelectionAdapter getAdapter() {
        return adapter;
    }

    public final void select(String selection) {
        Intrinsics.checkParameterIsNotNull(selection, "selection");
        // The consumer may throw checked exceptions. Exceptions.propagate rethrows runtime
        // exceptions unchanged and wraps checked ones in a RuntimeException, so select declares
        // none.
        try {
            consumer.accept(selection);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }
}
