package ludo.app.kanjilearning.feature.learning.lesson;

/**
 * Forwards a() to the wrapped action unchanged and adds no behaviour of its own.
 */
final class ActionDoneWrapper implements a.b.d.a_2 {
    final a.b.d.a_2 actionDone;

    @Override
    public final void a() {
        this.actionDone.a();
    }

    ActionDoneWrapper(a.b.d.a_2 actionDone) {
        this.actionDone = actionDone;
    }
}
