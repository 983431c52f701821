package keyboard

import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides and shows the soft keyboard through [inputMethodManager]. */
class KeyboardHelper(val inputMethodManager: InputMethodManager) {

    /** Hides the soft keyboard from the window that [view] is attached to. */
    fun hideKeyboard(view: View) {
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
