package ludo.app.kanjilearning.utils.keyboard

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.support.v7.app.AppCompatActivity

/**
 * Hides the soft keyboard for the view that has focus; without a focused view there is no window
 * token, so nothing happens.
 */
fun AppCompatActivity.hideKeyboard() {
  val view = this.currentFocus
  if (view != null) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
  }
}
