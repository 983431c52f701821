/*
 * Builds a fresh text field state whose text is the balance rendered by the given format, with the
 * cursor placed after the last character. Format and balance are read at call time, so later
 * changes to either do not update a state already returned.
 */
package billing.credit.compose

import androidx.compose.runtime.DoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import java.text.DecimalFormat

/**
 * Supplies a text field state holding the formatted balance, with the cursor placed at its end.
 */
class BalanceTextSupplier(private val format: MutableState<DecimalFormat>,
                          private val balance: DoubleState
) : () -> MutableState<TextFieldValue> {
    /**
     * Start and end both equal the formatted text length, so a five-character string gives
     * TextRange(5, 5), a collapsed selection at the end.
     */
    override fun invoke(): MutableState<TextFieldValue> {
        return mutableStateOf(
            value = TextFieldValue(
                format.value.format(balance.doubleValue),
                TextRange(
                    start = format.value.format(balance.doubleValue)
                        .length, end = format.value.format(balance.doubleValue)
                        .length
                )
            )
        )
    }

}
