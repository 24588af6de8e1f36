/*
 * Produces a pager adapter on each get() by taking the current activity from its provider and
 * passing it to FlashCardModule.providePagerAdapter. A null result becomes an exception with a
 * fixed message, and create is a static alternative to the constructor.
 */
package ludo.app.kanjilearning.feature.flashcard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlashCardPagerAdapterFactory implements Factory {
    private final Provider<FlashCardActivity> activityProvider;

    public FlashCardPagerAdapterFactory(Provider<FlashCardActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static FlashCardPagerAdapterFactory create(Provider<FlashCardActivity> activityProvider) {
        return new FlashCardPagerAdapterFactory(activityProvider);
    }

    public FlashCardPagerAdapter createPagerAdapter() {
        return Preconditions.checkNotNull(FlashCardModule.providePagerAdapter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return createPagerAdapter();
    }
}
