package ludo.app.kanjilearning;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so one shared INSTANCE serves every call.
 */
final class MainApplication$a$2<T> implements Consumer<Throwable> {
    public static final MainApplication$a$2 INSTANCE;

    // Errors are ignored.
    @Override
    public final void accept(Throwable it) {
    }


    static {
        MainApplication$a$2 instance = new MainApplication$a$2();
        INSTANCE = instance;
    }
}
