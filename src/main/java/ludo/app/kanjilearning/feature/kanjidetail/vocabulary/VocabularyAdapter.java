/*
 * Shows Word items in rows of the item_kanji_word layout and can remove a single word's row with a
 * removal notice.
 */
package ludo.app.kanjilearning.feature.kanjidetail.vocabulary;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.model.Word;
import ludo.app.kanjilearning.utils.SingleBindingAdapter;

public final class VocabularyAdapter extends SingleBindingAdapter<Word, VocabularyViewModel> {

    public final void removeWord(Word word) {
        // The word must be in the list, because indexOf matches by equals and its first hit drives
        // both remove and notifyItemRemoved.
        int indexOf = getItems().indexOf(word);
        getItems().remove(indexOf);
        notifyItemRemoved(indexOf);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_kanji_word;
    }
}
