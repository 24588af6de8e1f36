/*
 * Binds each Kanji item together with a MainViewModel variable and uses item_main_kanji as the
 * layout at every position.
 */
package ludo.app.kanjilearning.feature.main;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.utils.SingleBindingAdapter;

public final class MainKanjiAdapter extends SingleBindingAdapter<Kanji, MainViewModel> {

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_main_kanji;
    }
}
