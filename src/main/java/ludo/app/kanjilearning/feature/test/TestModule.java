/*
 * Dagger module for the test screen. It binds TestPresenter as the screen's presenter and provides
 * a TestPagerAdapter built on the activity's support fragment manager. The static provideAdapter
 * delegates to one FragmentModule held in a static field. That instance comes from the marker
 * constructor, since the no-argument one is private.
 */
package ludo.app.kanjilearning.feature.test;

import android.support.v4.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class TestModule {

    public static final FragmentModule fragmentModule = new FragmentModule(null);

    @Provides
    public static final TestPagerAdapter provideAdapter(TestActivity activity) {
        return fragmentModule.provideAdapter(activity);
    }
    @Binds
    public abstract TestContract.Presenter bindPresenter(TestPresenter presenter);

    @Module
    public static final class FragmentModule {

        private FragmentModule() {
        }

        // Marker constructor used to create the shared instance.
        public FragmentModule(DefaultConstructorMarker marker) {
            this();
        }

        @Provides
        public final TestPagerAdapter provideAdapter(TestActivity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            // The fragment manager is checked for null before use, so each adapter is built on a
            // non-null manager.
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "activity.supportFragmentManager");
            return new TestPagerAdapter(fragmentManager);
        }
    }
}
