/*
 * Supplies WritingPagerAdapter instances by passing get through to the module's
 * providePagerAdapter, which needs no other dependencies. A null from the module is rejected with
 * a NullPointerException rather than returned.
 */
package ludo.app.kanjilearning.feature.writing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PagerAdapterFactory implements Factory<WritingPagerAdapter> {
    private final WritingModule module;

    public PagerAdapterFactory(WritingModule module) {
        this.module = module;
    }

    public static PagerAdapterFactory create(WritingModule module) {
        return new PagerAdapterFactory(module);
    }

    @Override
    public WritingPagerAdapter get() {
        return providePagerAdapter();
    }

    public WritingPagerAdapter providePagerAdapter() {
        return Preconditions.checkNotNull(
                module.providePagerAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
