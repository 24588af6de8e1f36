/*
 * Orders Word objects by getPriority, highest first, through Kotlin's compareValues. That function
 * ranks null as smallest, so null priorities come last.
 */
package ludo.app.kanjilearning.feature.kanjidetail.vocabulary;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import ludo.app.kanjilearning.model.Word;

public final class WordComparator implements Comparator<Word> {
    // Descending order
    @Override
    public int compare(Word o1, Word o2) {
        // Arguments are swapped for descending order.
        return ComparisonsKt.compareValues(o2.getPriority(), o1.getPriority());
    }
}
