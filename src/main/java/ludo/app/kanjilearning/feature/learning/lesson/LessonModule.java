/*
 * Binds LessonPresenter as LessonContract.Presenter and provides a Navigator for the fragment. The
 * static provideHelper forwards to the nested LessonProvidesModule kept in providesModule, which
 * creates a new Navigator around the given fragment on each call.
 */
package ludo.app.kanjilearning.feature.learning.lesson;

import android.support.v4.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import ludo.app.kanjilearning.feature.Navigator;

/**
 * Dagger module for {@link LessonFragment}.
 */
@Module
public abstract class LessonModule {

    @Module
    public static final class LessonProvidesModule {
        @Provides
        public final Navigator provideHelper(LessonFragment fragment) {
            // Throws if the fragment is null, before any Navigator is built.
            Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            return new Navigator((Fragment) fragment);
        }

        private LessonProvidesModule() {
        }

        /**
         * The marker is ignored; providesModule passes null to reach the private constructor.
         */
        public LessonProvidesModule(DefaultConstructorMarker marker) {
            this();
        }

    }

    public static final LessonProvidesModule providesModule = new LessonProvidesModule(null);


    @Binds
    public abstract LessonContract.Presenter bindPresenter(LessonPresenter presenter);

    @Provides
    public static final Navigator provideHelper(LessonFragment fragment) {
        return providesModule.provideHelper(fragment);
    }
}
