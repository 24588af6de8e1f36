package ludo.app.kanjilearning.feature.radical;

final class RadicalDoneCallback<T> implements a.b.d.d<Boolean> {

    final a.b.d.a_2 actionDone;

    @Override
    public final void a(Boolean it) {
        this.actionDone.a();
    }

    RadicalDoneCallback(a.b.d.a_2 actionDone) {
        this.actionDone = actionDone;
    }
}
