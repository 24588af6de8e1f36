/*
 * Wraps an RxJava Action and forwards each run to it; it serves as the doFinally callback for
 * kanji updates.
 */
package ludo.app.kanjilearning.feature.kanjidetail;

import io.reactivex.functions.Action;

final class KanjiUpdateActionWrapper implements Action {

    final Action action;

    KanjiUpdateActionWrapper(Action action) {this.action = action;}

    @Override public final void run() throws Exception {
        action.run();
    }
}
