/*
 * Hands out the one shared io-to-main-thread transformer, cast to each caller's element type, so
 * no transformer is built per call.
 */
package ludo.app.kanjilearning.utils.rx;

import io.reactivex.ObservableTransformer;

/**
 * 避免重复创建 transformer
 */
public final class SchedulerTransformers {

    public static final SchedulerTransformers instance = new SchedulerTransformers();

    private SchedulerTransformers() {}

    /**
     * 共用的线程切换 transformer
     */
    public final <T> ObservableTransformer<T, T> schedulerTransformer() {
        // The unchecked cast is sound because the transformer only changes threads and never
        // changes the element type.
        return (ObservableTransformer<T, T>) IoMainTransformer.instance;
    }
}
