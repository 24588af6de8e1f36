/*
 * Click listener that dismisses the alert dialog passed to it; BaseActivity attaches it to the OK
 * button of its notification dialog.
 */
package ludo.app.kanjilearning.feature;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class DismissOnClickListener implements View.OnClickListener {
    final AlertDialog dialog;

    DismissOnClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
