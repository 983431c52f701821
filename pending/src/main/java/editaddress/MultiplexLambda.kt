/*
 * Holds three small, separate pieces: a character counter for a text field, a callable object that
 * forwards card selection to a payment view model, and a composable that hands its state to
 * ah_2.b.
 */
package editaddress

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import app.ui.shared.p3_2
import app.lambdas.ah_2
import app.lambdas.dh_2
import app.mobilepayment.restaurants.PaymentMethodsViewModelBase

@Composable
fun StreetLengthCounter(textState: State<TextFieldValue>) {
    // Shows the fixed limit and then the current length; a 15-character value renders as "120 /
    // 15".
    Text(
        text = "120 / " + textState.value.annotatedString.text.length,
        modifier = p3_2.d(Modifier, 1.0f),
        textAlign = TextAlign.End
    )
}

/**
 * Because it implements the function type, an instance can be passed wherever a (String, Boolean)
 * -> Unit callback is expected.
 */
class MoneyCardSelectionHandler(
    private val viewModel: PaymentMethodsViewModelBase,
) : (String, Boolean) -> Unit {
    override fun invoke(id: String, isSelected: Boolean) {
        viewModel.setMoneyCardSelected(id, isSelected)
    }
}

@Composable
fun HostContent(state: dh_2) {
    ah_2.b(state)
}
