/*
 * Rx consumer that reacts to a chosen string by dismissing the selection dialog and reporting the
 * string's position in the data list to a DialogInterface click listener, as wired by
 * Navigator.showSelectionDialog.
 */
package ludo.app.kanjilearning.feature;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ItemSelectedConsumer<T> implements Consumer<String> {
    final AlertDialog dialog;
    final List data;
    final DialogInterface.OnClickListener listener;

    ItemSelectedConsumer(AlertDialog dialog, List data, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public final void accept(String item) {
        this.dialog.dismiss();
        // indexOf returns the first match, so with data ["a","b","a"] choosing "a" reports 0, and
        // an item not in the list reports -1; the dialog argument is null.
        this.listener.onClick(null, this.data.indexOf(item));
    }
}
