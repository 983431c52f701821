package input

import android.content.Context
import android.view.inputmethod.InputMethodManager
import extensions.inputMethodManager

/** The system's input-method manager (the soft keyboard); written from EnterBalanceToCreditFragment. */
object InputMethodProvider {
    fun get(context: Context): InputMethodManager = context.inputMethodManager
}
