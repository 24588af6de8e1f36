/*
 * A binding adapter for a list of strings in which every row uses the item_selection layout, with
 * SelectionPresenter as its presenter type.
 */
package ludo.app.kanjilearning.feature.selection;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.utils.SingleBindingAdapter;

public final class SelectionAdapter extends SingleBindingAdapter<String, SelectionPresenter> {

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_selection;
    }
}
