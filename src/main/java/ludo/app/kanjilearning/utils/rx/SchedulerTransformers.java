package ludo.app.kanjilearning.utils.rx;

import a.b.g_2;

/**
 * 避免重复创建 transformer
 */
public final class SchedulerTransformers {

    public static final SchedulerTransformers instance = new SchedulerTransformers();

    private SchedulerTransformers() {}

    /**
     * 共用的线程切换 transformer
     */
    public final <T> g_2<T, T> schedulerTransformer() {
        // Every T gets the same IoMainTransformer instance; the cast is unchecked and creates no
        // new object.
        return (g_2<T, T>) IoMainTransformer.instance;
    }
}
