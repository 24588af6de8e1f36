/*
 * Dagger factory that creates a new ReminderScheduler from a provided Context each time get() or
 * newAdapter() is called.
 */
package ludo.app.kanjilearning.feature.reminder;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for ReminderScheduler; each get() builds a new scheduler.
 */
public final class ReminderSchedulerFactory implements Factory {
    /**
     * Only the provider is stored, so building the factory never fetches a Context.
     */
    private final Provider<Context> contextProvider;

    public ReminderSchedulerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ReminderSchedulerFactory create(Provider<Context> contextProvider) {
        return new ReminderSchedulerFactory(contextProvider);
    }

    /**
     * Reads the Context from the provider on every call, not once at construction.
     */
    public ReminderScheduler newAdapter() {
        return new ReminderScheduler(contextProvider.get());
    }

    /**
     * get() is typed Object because the raw Factory interface is implemented.
     */
    @Override
    public Object get() {
        return newAdapter();
    }
}
