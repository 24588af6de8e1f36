/*
 * Dagger factory that produces a TestPagerAdapter on every get call. It passes the activity from
 * its provider to TestModule.provideAdapter. A null result makes Preconditions.checkNotNull throw
 * a NullPointerException, so no null adapter is handed out.
 */
package ludo.app.kanjilearning.feature.test;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestAdapterFactory implements Factory {

    private final Provider<TestActivity> activityProvider;

    public static TestAdapterFactory create(Provider<TestActivity> activityProvider) {
        return new TestAdapterFactory(activityProvider);
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public TestPagerAdapter newInstance() {
        // The result goes through Preconditions.checkNotNull with a message stating that this
        // @Provides method must not return null.
        return Preconditions.checkNotNull(TestModule.provideAdapter(this.activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public TestAdapterFactory(Provider<TestActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }
}
