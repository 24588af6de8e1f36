package ludo.app.kanjilearning.feature.reminder;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for ReminderScheduler, despite its name; each get() builds a new scheduler.
 */
public final class SelectionAdapterFactory implements Factory {
    private final Provider<Context> contextProvider;

    public SelectionAdapterFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SelectionAdapterFactory create(Provider<Context> contextProvider) {
        return new SelectionAdapterFactory(contextProvider);
    }

    /**
     * Reads the Context from the provider on every call, not once at construction.
     */
    public ReminderScheduler newAdapter() {
        return new ReminderScheduler(contextProvider.get());
    }

    @Override
    public Object get() {
        return newAdapter();
    }
}
