package ludo.app.kanjilearning.feature.kanjidetail.vocabulary;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import ludo.app.kanjilearning.model.Word;

public final class WordComparator<T> implements Comparator<T> {
    // Descending order
    @Override
    public int compare(T o1, T o2) {
        // Arguments are swapped for descending order; both must be Word or the cast throws.
        return ComparisonsKt.compareValues((Comparable) Integer.valueOf(((Word) o2).getPriority()), (Comparable) Integer.valueOf(((Word) o1).getPriority()));
    }
}
