package ludo.app.kanjilearning;

import a.b.d.d;

/**
 * Stateless, so one shared INSTANCE serves every call.
 */
final class MainApplication$a$2<T> implements d<Throwable> {
    public static final MainApplication$a$2 INSTANCE;

    // Errors are ignored.
    @Override
    public final void a(Throwable it) {
    }


    static {
        MainApplication$a$2 instance = new MainApplication$a$2();
        INSTANCE = instance;
    }
}
