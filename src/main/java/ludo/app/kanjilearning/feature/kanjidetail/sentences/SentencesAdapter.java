/*
 * Shows Sentence items in rows of the item_kanji_sentence layout and can remove one row with an
 * animated notice.
 */
package ludo.app.kanjilearning.feature.kanjidetail.sentences;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.model.Sentence;
import ludo.app.kanjilearning.utils.SingleBindingAdapter;

public final class SentencesAdapter extends SingleBindingAdapter<Sentence, SentencesViewModel> {

    public final void removeSentence(Sentence sentence) {
        // The sentence must be in the list, because indexOf matches by equals and its first hit
        // feeds both remove and notifyItemRemoved.
        int indexOf = getItems().indexOf(sentence);
        getItems().remove(indexOf);
        notifyItemRemoved(indexOf);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_kanji_sentence;
    }
}
