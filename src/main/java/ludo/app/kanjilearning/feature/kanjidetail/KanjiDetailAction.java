package ludo.app.kanjilearning.feature.kanjidetail;

import kotlin.text.StringsKt;

import io.reactivex.functions.Action;

import ludo.app.kanjilearning.model.Kanji;

/**
 * Holds the kanji by reference and changes it in place when run.
 */
final class KanjiDetailAction implements Action {

    final Kanji kanji;

    KanjiDetailAction(Kanji kanji) {this.kanji = kanji;}

    // Toggles the marked state: unmarked (null or blank) becomes "true", marked becomes null
    @Override public final void run() {
        final CharSequence markedText = kanji.getMarkedDataText();
        final String markedData =
                markedText == null || StringsKt.isBlank(markedText) ? "true" : null;
        // Both fields get the same value so they stay in step: unmarked gives "true" for each,
        // marked gives null for each.
        kanji.setMarkedData(markedData);
        kanji.setMarked(markedData);
    }
}
