package ludo.app.kanjilearning;

import a.b.d.d;

import b.l;

/**
 * Stateless, so the single INSTANCE is shared by every call.
 */
final class MainApplication$a$1<T> implements d<l> {
    public static final MainApplication$a$1 INSTANCE;

    // The completion value is ignored.
    @Override
    public final void a(l it) {

    }

    static {
        MainApplication$a$1 instance = new MainApplication$a$1();
        INSTANCE = instance;
    }
}
