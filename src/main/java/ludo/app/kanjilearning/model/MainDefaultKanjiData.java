/*
 * Wraps a list of Kanji so it can be compared, hashed and printed as a whole. Equality and hash
 * delegate to the list, so two wrappers are equal when their lists hold equal elements in the same
 * order.
 */
package ludo.app.kanjilearning.model;

import java.util.List;
import java.util.Objects;

public final class MainDefaultKanjiData {
    private final List<Kanji> kanjis;

    /**
     * Stores the given list reference without copying it, so later changes to that list show
     * through getKanjis.
     */
    public MainDefaultKanjiData(List<Kanji> list) {
        this.kanjis = list;
    }

    public final List<Kanji> getKanjis() {
        return this.kanjis;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MainDefaultKanjiData) {
                MainDefaultKanjiData mainDefaultKanjiData = (MainDefaultKanjiData) other;
                if (Objects.equals(this.kanjis, mainDefaultKanjiData.kanjis)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Kanji> list = this.kanjis;
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("MainDefaultKanjiData(kanjis=")
                .append(this.kanjis)
                .append(")")
                .toString();
    }
}
