package ludo.app.kanjilearning.feature.learning.lesson;

import kotlin.jvm.internal.Intrinsics;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.utils.SingleBindingAdapter;

public final class LessonAdapter extends SingleBindingAdapter<Kanji, LessonViewModel> {
    @Override
    public int getLayoutId(int position) {
        return R.layout.item_lesson;
    }

    /**
     * Removes the first item equal to kanji, then notifies the removal at its index. The kanji
     * must be present in the list.
     */
    public final void removeKanji(Kanji kanji) {
        Intrinsics.checkParameterIsNotNull(kanji, "kanji");
        int index = this.getItems().indexOf(kanji);
        this.getItems().remove(index);
        this.notifyItemRemoved(index);
    }
}
