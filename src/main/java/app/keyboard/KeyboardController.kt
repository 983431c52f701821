/*
 * Keeps a context and wraps the supplied input method manager in a KeyboardHelper for callers to
 * use.
 */
package app.keyboard

import android.content.Context
import android.view.inputmethod.InputMethodManager
import keyboard.KeyboardHelper

class KeyboardController(
    val context: Context,
    inputMethodManager: InputMethodManager
) {
    val inputMethodHelper = KeyboardHelper(inputMethodManager)
}
