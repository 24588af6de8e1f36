/*
 * Holds a pair of kanji lists, a test list and a full list, both required at construction.
 * Equality and hash depend on the lists' contents.
 */
package ludo.app.kanjilearning.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class KanjiData {

    private List<Kanji> testList;

    private List<Kanji> fullList;

    public final List<Kanji> getTestList() {
        return this.testList;
    }

    public final List<Kanji> getFullList() {
        return this.fullList;
    }

    public KanjiData(List<Kanji> testList, List<Kanji> fullList) {
        super();
        // Both checks throw on null, so neither field is null after construction.
        Intrinsics.checkParameterIsNotNull(testList, "testList");
        Intrinsics.checkParameterIsNotNull(fullList, "fullList");
        this.testList = testList;
        this.fullList = fullList;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof KanjiData) {
                KanjiData that = (KanjiData) other;
                // List equality goes element by element through Kanji.equals, so element order
                // matters.
                if (Intrinsics.areEqual(this.testList, that.testList) && Intrinsics.areEqual(this.fullList, that.fullList)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List<Kanji> list = this.testList;
        int fullHash = 0;
        int testHash;
        if (list != null) {
            testHash = list.hashCode();
        } else {
            testHash = 0;
        }

        list = this.fullList;
        if (list != null) {
            fullHash = list.hashCode();
        }

        // For two empty lists, each list hash is 1, giving 1 * 31 + 1 = 32.
        return testHash * 31 + fullHash;
    }

    @Override
    public String toString() {
        return "KanjiData(testList=" + this.testList + ", fullList=" + this.fullList + ")";
    }
}
