/*
 * Formats card-number input and keeps the card type in step with the first digits. onTextChanged
 * re-detects the CardType, and that type then sets the base watcher's maximum length, its
 * separator spans and the completeness check in formatContent. The number is pushed to the
 * CompactCreditCardInput after each change. Overflow characters and backspace at the start are
 * handed on to the input.
 */
package app.cardinput

import android.text.Editable
import android.text.Spanned
import app.text.PaddedTextSpan
import com.alvora.library.views.CompactCreditCardInput
import jp.CardType

class CardNumberWatcher(private val cardInput: CompactCreditCardInput) : CardInputWatcher() {
    private var cardType: CardType = CardType.UNKNOWN

    override fun getGroupLength() = cardType.numberLength
    /**
     * Returning false never blocks formatting here. isValidInput always returns true, and the base
     * class formats whenever the last change was valid.
     */
    override fun isDeleteAllowed(editable: Editable): Boolean = false

    override fun applyFormat(editable: Editable, position: Int) {
        // The span covers the single character just before position. For example, position 4 pads
        // the character at index 3.
        editable.setSpan(PaddedTextSpan(), position - 1, position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * At full length the number is reported as complete, and below 9 characters null is reported.
     * For numberLength 16, 16 characters report complete, 8 report null and 12 report the partial
     * number as incomplete.
     */
    override fun formatContent(currentContent: String) {
        when {
            currentContent.length == cardType.numberLength -> cardInput.updateCardNumber(currentContent, true)
            currentContent.length < 9 -> cardInput.updateCardNumber(null, true)
            else -> cardInput.updateCardNumber(currentContent, false)
        }
    }

    override fun onBackspace() {
        cardInput.onDeleteAtStart()
    }

    override fun clearSpans(editable: Editable) {
        editable.getSpans(0, editable.length, PaddedTextSpan::class.java).forEach {
            editable.removeSpan(it)
        }
    }

    override fun isValidInput(s: CharSequence): Boolean = true

    override fun isSeparatorPosition(position: Int): Boolean =
        position in cardType.separatorPositions

    override fun onCharTyped(char: Char?) {
        cardInput.onNextInput(char)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)

        // start + count marks the end of the inserted text. Typing a third digit gives 2 + 1 = 3,
        // which is in 2..5, so detection runs. Deleting the second digit gives 1 + 0 = 1, which
        // resets the type to UNKNOWN. Edits ending after position 5 keep the current type.
        when {
            start + count < 2 -> {
                cardType = CardType.UNKNOWN
                cardInput.updateCardType(cardType)
            }
            // Detect the card type while the first digits are typed.
            start + count in 2..5 -> {
                cardType = CardType.detect(s.toString())
                cardInput.updateCardType(cardType)
            }
            // Detect the card type when several digits are inserted at the start at once.
            start < 2 && count > 3 -> {
                cardType = CardType.detect(s.toString())
                cardInput.updateCardType(cardType)
            }
        }
    }
}
