/*
 * Watches the CVV field. The base watcher trims input to the card type's cvvLength and hands any
 * extra character to onCharTyped, which is a no-op here, so that character is dropped.
 * formatContent then reports the CVV to the card input. No spans or separators are used.
 */
package app.cardinput

import android.text.Editable
import com.alvora.library.views.CompactCreditCardInput
import jp.CardType

class CvvWatcher(private val cardInput: CompactCreditCardInput) : CardInputWatcher() {
    /**
     * A public var that is read on every change, so updating it changes the expected length from
     * the next edit on.
     */
    var cardType: CardType = CardType.UNKNOWN

    override fun getGroupLength() = cardType.cvvLength
    override fun isDeleteAllowed(editable: Editable): Boolean = true

    override fun applyFormat(editable: Editable, position: Int) = Unit

    override fun formatContent(currentContent: String) {
        when {
            currentContent.length == cardType.cvvLength -> cardInput.updateCvv(currentContent, true)
            // A 3-character CVV is reported as incomplete when the type expects another length,
            // for example a cvvLength of 4.
            currentContent.length == 3 -> cardInput.updateCvv(currentContent, false)
            else -> cardInput.updateCvv(null, false)
        }
    }

    override fun onBackspace() {
        cardInput.onDeleteAtStart()
    }

    override fun isSeparatorPosition(position: Int): Boolean = false

    override fun clearSpans(editable: Editable) = Unit

    override fun isValidInput(s: CharSequence): Boolean = true
}
