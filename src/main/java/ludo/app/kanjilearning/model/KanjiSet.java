/*
 * Keeps one ordered list: addKanjis appends, setKanjis replaces the contents, and getKanji reads
 * by position.
 */
package ludo.app.kanjilearning.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The kanji of one writing session, one page each.
 */
public final class KanjiSet {
    private final List<Kanji> kanjis = new ArrayList<>();

    public void addKanjis(List<Kanji> kanjis) {
        this.kanjis.addAll(kanjis);
    }

    public void setKanjis(List<Kanji> kanjis) {
        this.kanjis.clear();
        this.kanjis.addAll(kanjis);
    }

    /**
     * Returns the live list, not a copy, so changes made through it show in getCount and getKanji.
     */
    public List<Kanji> getKanjis() {
        return this.kanjis;
    }

    public Kanji getKanji(int position) {
        return this.kanjis.get(position);
    }

    public int getCount() {
        return this.kanjis.size();
    }
}
