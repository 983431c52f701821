package utils

import android.content.Context
import android.view.inputmethod.InputMethodManager

/** The system's input method manager, which shows and hides the soft keyboard. */
fun getInputMethodManager(context: Context): InputMethodManager =
    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
