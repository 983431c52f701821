package com.alvora.library.views

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.cardinput.CardInputWatcher
import app.cardinput.CardNumberWatcher
import app.cardinput.CvvWatcher
import app.text.PaddedTextSpan
import com.alvora.library.models.CreditCard
import com.alvora.tbapp.R
import jp.CardType
import app.cards.listener.CardActionListener

/**
 * Card number, expiry (MM/YY) and CVV on one row. Each field moves on to the next when it is full
 * and back to the previous one on delete at its start; [listeners] hear every change and get the
 * whole card once all three fields hold a value.
 */
class CompactCreditCardInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val label: TextView = TextView(context).apply { setText(R.string.credit_card_input_label) }
    val cardRoot: LinearLayout = LinearLayout(context).apply { orientation = HORIZONTAL }
    val cardNumberInput: EditText = cardField(R.string.credit_card_input_number_hint, 3f)
    val cardExpirationDateInput: EditText = cardField(R.string.credit_card_input_expiry_hint, 1.5f)
    val cardCvvNumberInput: EditText = cardField(R.string.credit_card_input_cvv_hint, 1f)

    val listeners: MutableList<CardActionListener> = mutableListOf()

    private val inputs = listOf(cardNumberInput, cardExpirationDateInput, cardCvvNumberInput)
    private val numberWatcher = CardNumberWatcher(this)
    private val expiryWatcher = ExpiryWatcher()
    private val cvvWatcher = CvvWatcher(this)

    private var closeKeyboardOnValidCard = true
    private var cardType = CardType.UNKNOWN
    private var cardNumber: String? = null
    private var expiryMonth: Int? = null
    private var expiryYear: Int? = null
    private var cvv: String? = null
    private var validCard: CreditCard? = null

    init {
        orientation = VERTICAL
        addView(label)
        inputs.forEach { cardRoot.addView(it) }
        addView(cardRoot)
        attach(cardNumberInput, numberWatcher)
        attach(cardExpirationDateInput, expiryWatcher)
        attach(cardCvvNumberInput, cvvWatcher)
    }

    fun setCloseKeyboardOnValidCard(close: Boolean) {
        closeKeyboardOnValidCard = close
    }

    /**
     * [number] is null while too short to use; [complete] once it has the brand's full length.
     */
    fun updateCardNumber(number: String?, complete: Boolean) {
        cardNumber = number
        if (number != null && !complete) {
            listeners.forEach { it.onCardError(number) }
        }
        if (complete && cardNumberInput.hasFocus()) {
            moveTo(cardExpirationDateInput)
        }
        onCardChanged()
    }

    fun updateCardType(type: CardType) {
        cardType = type
        cvvWatcher.cardType = type
        if (type != CardType.UNKNOWN) {
            listeners.forEach { it.onCardSelected(type) }
        }
    }

    /**
     * [value] is null while the CVV is too short; [complete] once it has the brand's CVV length.
     */
    fun updateCvv(value: String?, complete: Boolean) {
        cvv = value
        if (value != null) {
            listeners.forEach { it.onMessage(value) }
        }
        onCardChanged()
    }

    /**
     * Delete pressed at the start of a field: the previous field takes the focus and loses its
     * last character.
     */
    fun onDeleteAtStart() {
        val index = inputs.indexOfFirst { it.hasFocus() }
        if (index <= 0) return
        val previous = inputs[index - 1]
        previous.requestFocus()
        val text = previous.text
        if (text.isNotEmpty()) {
            CardInputWatcher.deleteLastChar(text)
        }
        previous.setSelection(previous.text.length)
    }

    /**
     * The focused field is full (or enter was pressed): the next field takes the focus and
     * receives [char], the character typed beyond the full field, if any.
     */
    fun onNextInput(char: Char?) {
        val index = inputs.indexOfFirst { it.hasFocus() }
        if (index < 0 || index == inputs.lastIndex) {
            if (char == null) hideKeyboard()
            return
        }
        val next = inputs[index + 1]
        moveTo(next)
        if (char != null) {
            next.text.insert(0, char.toString())
            next.setSelection(minOf(1, next.text.length))
        }
    }

    fun onDestroy() {
        listeners.clear()
        cardNumberInput.removeTextChangedListener(numberWatcher)
        cardExpirationDateInput.removeTextChangedListener(expiryWatcher)
        cardCvvNumberInput.removeTextChangedListener(cvvWatcher)
        inputs.forEach { it.setOnKeyListener(null) }
    }

    private fun updateExpiry(month: Int?, year: Int?) {
        expiryMonth = month
        expiryYear = year
        if (month != null && year != null) {
            listeners.forEach { it.onItemMoved(month, year) }
            if (cardExpirationDateInput.hasFocus()) {
                moveTo(cardCvvNumberInput)
            }
        }
        onCardChanged()
    }

    private fun onCardChanged() {
        listeners.forEach { it.onCardsChanged() }
        if (inputs.all { it.text.isEmpty() }) {
            listeners.forEach { it.onCardsCleared() }
        }
        val number = cardNumber
        val month = expiryMonth
        val year = expiryYear
        val code = cvv
        val card = if (number != null && month != null && year != null && code != null) {
            CreditCard(number, code, month, year, cardType)
        } else null
        val wasValid = validCard != null
        validCard = card
        when {
            card != null -> {
                listeners.forEach { it.onCardAdded(card) }
                if (closeKeyboardOnValidCard) hideKeyboard()
            }
            wasValid -> listeners.forEach { it.onRefresh() }
        }
    }

    private fun moveTo(input: EditText) {
        input.requestFocus()
        input.setSelection(input.text.length)
    }

    private fun hideKeyboard() {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun attach(input: EditText, watcher: CardInputWatcher) {
        input.addTextChangedListener(watcher)
        input.setOnKeyListener(watcher)
    }

    private fun cardField(hint: Int, weight: Float): EditText = EditText(context).apply {
        setHint(hint)
        inputType = InputType.TYPE_CLASS_NUMBER
        gravity = Gravity.CENTER_VERTICAL
        setSingleLine(true)
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, weight)
    }

    /**
     * Expiry as four digits MMYY, shown with a gap after the month. A full date with a month from
     * 1 to 12 is reported; anything else reports no expiry.
     */
    private inner class ExpiryWatcher : CardInputWatcher() {
        override fun getGroupLength() = 4
        override fun isDeleteAllowed(editable: Editable): Boolean = true
        override fun isValidInput(s: CharSequence): Boolean = true
        override fun isSeparatorPosition(position: Int): Boolean = position == 2

        override fun applyFormat(editable: Editable, position: Int) {
            editable.setSpan(PaddedTextSpan(), position - 1, position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        override fun clearSpans(editable: Editable) {
            editable.getSpans(0, editable.length, PaddedTextSpan::class.java).forEach {
                editable.removeSpan(it)
            }
        }

        override fun formatContent(currentContent: String) {
            val month = currentContent.take(2).toIntOrNull()
            val year = currentContent.drop(2).toIntOrNull()
            if (currentContent.length == 4 && month != null && month in 1..12 && year != null) {
                updateExpiry(month, 2000 + year)
            } else {
                updateExpiry(null, null)
            }
        }

        override fun onBackspace() {
            onDeleteAtStart()
        }

        override fun onCharTyped(char: Char?) {
            onNextInput(char)
        }
    }
}
