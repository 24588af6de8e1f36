package ludo.app.kanjilearning.feature.selection;

import a.b.d.d;

import b.d.b.i;

public final class SelectionPresenter {
    private final SelectionAdapter adapter;
    private final d<String> consumer;

    /**
     * The adapter is only stored and returned; this class never reads it itself.
     */
    public SelectionPresenter(SelectionAdapter adapter, d<String> consumer) {
        i.b(adapter, "adapter");
        i.b(consumer, "consumer");
        this.adapter = adapter;
        this.consumer = consumer;
    }

    public final SelectionAdapter getAdapter() {
        return adapter;
    }

    /**
     * Hands the chosen string straight to the consumer supplied at construction.
     */
    public final void select(String selection) {
        i.b(selection, "selection");
        consumer.a(selection);
    }
}
