package ludo.app.kanjilearning;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

/**
 * Stateless, so the single INSTANCE is shared by every call.
 */
final class MainApplication$a$1<T> implements Consumer<Unit> {
    public static final MainApplication$a$1 INSTANCE;

    // The completion value is ignored.
    @Override
    public final void accept(Unit it) {

    }

    static {
        MainApplication$a$1 instance = new MainApplication$a$1();
        INSTANCE = instance;
    }
}
