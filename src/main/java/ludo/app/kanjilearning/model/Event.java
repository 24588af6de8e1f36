/*
 * Immutable name and payload; the one-argument constructor stores a null payload, so readers of
 * getData must allow for null.
 */
package ludo.app.kanjilearning.model;

/**
 * A one-shot message from a view model to its screen: a name and an optional payload.
 */
public final class Event {
    private final String name;
    private final Object data;

    public Event(String name) {
        this(name, null);
    }

    public Event(String name, Object data) {
        this.name = name;
        this.data = data;
    }

    public final String getName() {
        return this.name;
    }

    public final Object getData() {
        return this.data;
    }
}
