package ludo.app.kanjilearning.utils.rx;

import a.b.c_2;
import a.b.f_2;
import a.b.g_2;

final class IoMainTransformer<Upstream, Downstream> implements g_2<Upstream, Downstream> {

    public static final IoMainTransformer instance = new IoMainTransformer();

    @Override
    public f_2<Downstream> a(c_2<Upstream> observable) {
        // Upstream and Downstream are taken to match: the result is cast, not converted.
        return (f_2<Downstream>) applySchedulers(observable);
    }

    public final c_2<Upstream> applySchedulers(c_2<Upstream> observable) {
        return observable.b(a.b.i.a_2.a())
                .a(a.b.a.b.a_2.a());
    }
}
