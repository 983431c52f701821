package app.cardinput

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

/**
 * Watches the transition on which back press is called, and attempts to delete the last character before
 * giving focus to the previous input.
 * Also handles the enter button as "next" (for the CVV).
 */
abstract class CardInputWatcher : TextWatcher, View.OnKeyListener {

    companion object {

        /**
         * Requires a non-empty editable; on empty input the index is -1 and the call throws.
         */
        fun deleteLastChar(editable: Editable): Char {
            val toRemove = editable[editable.length - 1]
            editable.replace(editable.length - 1, editable.length, "")
            return toRemove
        }
    }

    /**
     * Set by beforeTextChanged for a change at index 0 that inserts nothing, and cleared by the
     * next DEL key.
     */
    private var ignoreDelete = false
    private var contentValid = false
    /**
     * True while this watcher edits the text itself, so the re-entrant afterTextChanged calls
     * return early.
     */
    private var formatting = false

    /**
     * @return The maximum length of the content. A character typed beyond it is removed
     * and passed to [onCharTyped].
     */
    abstract fun getGroupLength(): Int

    abstract fun formatContent(currentContent: String)

    abstract fun onBackspace()

    abstract fun clearSpans(editable: Editable)

    abstract fun applyFormat(editable: Editable, position: Int)

    abstract fun isSeparatorPosition(position: Int): Boolean

    abstract fun isDeleteAllowed(editable: Editable): Boolean

    abstract fun isValidInput(s: CharSequence): Boolean

    /**
     * Called with the character typed beyond [getGroupLength], or with null when enter is pressed.
     * Use [onBackspace] in order to handle when the delete key was pressed.
     */
    protected open fun onCharTyped(char: Char?) {
    }

    /**
     * @return Default is [InputMode.ALLOW_ALL]
     */
    protected open fun getInputMode() = InputMode.ALLOW_ALL

    /**
     * Treat enter button as click event and fire back the will of the user to switch the input.
     */
    final override fun onKey(view: View, keyCode: Int, event: KeyEvent?): Boolean {
        // Keys on any other view are consumed without any action.
        if (view !is EditText) return true
        // Only the down event acts; the up event of enter is still consumed.
        if (event != null && event.action != KeyEvent.ACTION_DOWN) return keyCode == KeyEvent.KEYCODE_ENTER

        return when (keyCode) {
            // Enter is reported as onCharTyped(null) and always consumed.
            KeyEvent.KEYCODE_ENTER -> onCharTyped(null).let { true }
            KeyEvent.KEYCODE_DEL -> {
                var consumed = false
                if (ignoreDelete) {
                    consumed = true
                    ignoreDelete = false
                }
                // An empty field or a cursor at the start means delete should move to the previous
                // input, whatever ignoreDelete holds.
                if (view.text.isEmpty() || (view.selectionStart == 0 && view.selectionEnd == 0)) {
                    onBackspace()
                    return true
                }
                // Otherwise the key is consumed only when a pending ignoreDelete was just cleared.
                consumed
            }
            else -> false
        }
    }

    /**
     * Trims the content to [getGroupLength], marks the separator positions and reports the new content.
     */
    final override fun afterTextChanged(s: Editable?) {
        s ?: return
        if (formatting) return

        val length = s.length
        // contentValid comes from onTextChanged and skips the mode check. Under DISALLOW_DIGITS,
        // formatting is held around isDeleteAllowed so edits it makes do not re-enter.
        val shouldFormat = contentValid || when (getInputMode()) {
            InputMode.ALLOW_ALL -> isDeleteAllowed(s)
            InputMode.ALLOW_DIGITS -> {
                if (length != 0) deleteLastChar(s)
                true
            }
            InputMode.DISALLOW_DIGITS -> {
                if (length != 0) {
                    formatting = true
                    val deleteAllowed = isDeleteAllowed(s)
                    formatting = false
                    deleteAllowed
                } else false
            }
        }
        if (!shouldFormat) return

        // Read again because the mode step may have removed a character.
        val newLength = s.length
        formatting = true
        clearSpans(s)
        // Removes only one overflow character per pass. With a group length of 16 and 17
        // characters, the 17th is removed and passed to onCharTyped. A group length of 0 disables
        // trimming.
        val deletedChar = if (getGroupLength() >= 1 && getGroupLength() <= newLength - 1) {
            deleteLastChar(s)
        } else null

        /**
         * Apply the format at every separator position of the content.
         */
        for (i in 1..newLength) {
            // Positions are 1-based and run up to the length read before trimming.
            if (isSeparatorPosition(i))
                applyFormat(s, i)
        }
        // The trimmed character is handed on only after this field's spans are applied.
        deletedChar?.let { onCharTyped(it) }

        // formatting is cleared last, so edits made while reporting the content do not re-trigger
        // formatting.
        formatContent(s.toString())
        formatting = false
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s ?: return
        // Runs before afterTextChanged, so the flag reflects the change being processed.
        contentValid = isValidInput(s)
    }

    final override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // A change at index 0 that inserts nothing marks the next DEL key as consumed.
        ignoreDelete = after == 0 && start == 0
    }
}
