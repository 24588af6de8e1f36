/*
 * RxJava mapping function from a level number to an array of grades. Level 1 gives 1 to 6, level 2
 * gives 7 to 9, level 3 gives 10, and any other level gives null. apply casts its input to Integer
 * and delegates to gradesForLevel.
 */
package ludo.app.kanjilearning.feature.main;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

// Maps the user level to the kanji grades it covers
final class LevelGrades<T, R> implements Function {
    public static final LevelGrades INSTANCE = new LevelGrades<>();

    @Override
    public Object apply(Object value) {
        return gradesForLevel((Integer) value);
    }

    public final int[] gradesForLevel(Integer it) {
        // A null input throws here, before the Integer is unboxed for the comparisons below.
        Intrinsics.checkParameterIsNotNull(it, "it");
        int[] ids;
        if (it == 1) {
            ids = new int[]{1, 2, 3, 4, 5, 6};
        } else if (it == 2) {
            ids = new int[]{7, 8, 9};
        } else if (it == 3) {
            ids = new int[]{10};
        } else {
            ids = null;
        }

        return ids;
    }
}
