@file:JvmName("InputMethodServices")

package services

import android.content.Context
import android.view.inputmethod.InputMethodManager
import extensions.inputMethodManager

/** The system input method manager of [context]. */
fun getInputMethodManager(context: Context): InputMethodManager = context.inputMethodManager
