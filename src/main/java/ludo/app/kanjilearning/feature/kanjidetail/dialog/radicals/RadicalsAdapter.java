/*
 * Binds Radical items into rows built from the item_kanji_radicals layout, with
 * BaseKanjiDetailDialogViewModel as the adapter's view model type. Every view type uses this one
 * layout.
 */
package ludo.app.kanjilearning.feature.kanjidetail.dialog.radicals;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.feature.kanjidetail.dialog.BaseKanjiDetailDialogViewModel;
import ludo.app.kanjilearning.model.Radical;
import ludo.app.kanjilearning.utils.SingleBindingAdapter;

public final class RadicalsAdapter extends SingleBindingAdapter<Radical, BaseKanjiDetailDialogViewModel> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_kanji_radicals;
    }
}
