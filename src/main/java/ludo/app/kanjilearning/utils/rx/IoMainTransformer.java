/*
 * Makes an Observable do its subscription work on RxJava's io scheduler and deliver its emissions
 * on the Android main thread. It holds no state, so one shared instance serves every caller.
 */
package ludo.app.kanjilearning.utils.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class IoMainTransformer<Upstream, Downstream> implements ObservableTransformer<Upstream, Downstream> {

    public static final IoMainTransformer instance = new IoMainTransformer();

    @Override
    public ObservableSource<Downstream> apply(Observable<Upstream> observable) {
        // The cast holds only when Upstream and Downstream are the same type, as in
        // SchedulerTransformers' ObservableTransformer<T, T>.
        return (ObservableSource<Downstream>) applySchedulers(observable);
    }

    public final Observable<Upstream> applySchedulers(Observable<Upstream> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
