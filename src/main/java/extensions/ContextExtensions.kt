package extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * The system input method manager, used to show and hide the soft keyboard.
 */
val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
