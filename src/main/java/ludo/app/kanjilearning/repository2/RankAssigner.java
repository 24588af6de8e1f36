package ludo.app.kanjilearning.repository2;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ludo.app.kanjilearning.model.Radical;

/**
 * Shared stateless instance, used as the map step of getRadicals.
 */
public final class RankAssigner implements Function<List<Radical>, List<Radical>> {
    public static final RankAssigner INSTANCE = new RankAssigner();

    @Override
    public List<Radical> apply(List<Radical> list) {
        return assignRanks(list);
    }

    // Each run of entries ends where the stroke count increases; every entry gets its run's length as sequence id
    public final List<Radical> assignRanks(List<Radical> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Entries are changed in place and the same list is returned. An empty list comes back
        // untouched.
        if (it.isEmpty()) {
            return it;
        }
        // Stroke counts 1, 1, 2, 2, 2 give sequence ids 2, 2, 3, 3, 3. Values 3, 1, 2 give 2,
        // 2, 1, because a drop or a repeat continues the run.
        int size = it.size();
        int groupStart = 0;
        for (int index = 1; index < size; index++) {
            if (it.get(index).getStrokeCount() > it.get(index - 1).getStrokeCount()) {
                int groupSize = index - groupStart;
                for (int member = groupStart; member < index; member++) {
                    it.get(member).setSequenceId(groupSize);
                }
                groupStart = index;
            }
        }
        if (groupStart == size) {
            it.get(size - 1).setSequenceId(1);
        } else {
            int lastGroupSize = size - groupStart;
            for (int member = groupStart; member < size; member++) {
                it.get(member).setSequenceId(lastGroupSize);
            }
        }
        return it;
    }
}
