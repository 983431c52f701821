/*
 * Composes a lazy list padded by the incoming PaddingValues and attached to a nested-scroll
 * connection. It first settles the list of payments, putting a single remembered Google Pay
 * placeholder in front when Google Pay is available and no saved payment already uses that method.
 * It then caches a PaymentsListBuilder keyed on that list and three other inputs and passes it,
 * cast to a LazyListScope lambda, to i0.e_2.a.
 */
package app.payments.existing

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.input.TextFieldValue
import com.alvora.tbapp.features.payments.models.GooglePayModel
import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.payments.models.PaymentMethod
import payments.existing.viewmodels.ExistingPaymentsViewModelBase

class PaymentsScreenContent(
    val isGooglePayAvailable: Boolean,
    val nestedScrollConnection: PaymentsNestedScrollConnection,
    val focusManager: FocusManager,
    val viewModel: ExistingPaymentsViewModelBase,
    val context: Context,
    val paymentsState: MutableState<List<Payment>>,
    val focusRequester: FocusRequester,
    val searchState: MutableState<TextFieldValue>,
    val keyboardController: v1.v_2,
    val selectionState: MutableState<*>,
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var flags = changed
        // When bits 0x6 are both clear, they are filled in here: 4 if paddingValues changed since
        // the last pass, 2 otherwise; for example, changed 0 with new padding gives flags 4.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(paddingValues)) 4 else 2
        }
        // The second argument is false only when bits 0x13 equal 0x12, that is, bits 0x10 and 0x2
        // are set and bit 0x1 is clear.
        if (composer.t(flags and 1, (flags and 0x13) != 18)) {
            var remembered = composer.rememberedValue()
            val empty = Composer.Empty
            // The placeholder is built only on the first pass, and the same Payment object is
            // reused afterwards, so its identity stays stable.
            if (remembered == empty) {
                // Placeholder entry shown for Google Pay when the user has none saved
                val payment = Payment(
                    paymentMethod = PaymentMethod.GOOGLE_PAY,
                    cardToken = "GOOGLE_PAY",
                    cardLastDigits = "",
                    expirationDate = "",
                    googlePayModel = GooglePayModel(),
                )
                composer.updateRememberedValue(payment)
                remembered = payment
            }
            val googlePayPayment = remembered as Payment
            val paymentsState = this.paymentsState
            // Examples: available, with saved [A, B] and no Google Pay entry, gives [placeholder,
            // A, B]; available with an empty list gives [placeholder]; a saved Google Pay entry,
            // or no availability, leaves the saved list unchanged.
            val payments: List<Payment> = if (isGooglePayAvailable) {
                if (paymentsState.value.none { it.paymentMethod == PaymentMethod.GOOGLE_PAY }) {
                    listOf(googlePayPayment) + paymentsState.value
                } else {
                    paymentsState.value
                }
            } else {
                paymentsState.value
            }
            val modifier = Modifier.padding(paddingValues).nestedScroll(nestedScrollConnection, null)
            val focusManager = this.focusManager
            val focusManagerChanged = composer.changedInstance(focusManager)
            val viewModel = this.viewModel
            // Using or keeps every changedInstance call running each pass; the builder is rebuilt
            // when the focus manager, view model, payments list or context is a different
            // instance.
            val keysChanged = focusManagerChanged or composer.changedInstance(viewModel) or composer.changedInstance(payments)
            val context = this.context
            val anyChanged = keysChanged or composer.changedInstance(context)
            // This is the second remembered slot, after the placeholder; slots are read in the
            // same order each pass, so the two reads must not be reordered or made conditional.
            var content = composer.rememberedValue()
            // focusRequester, searchState, keyboardController and selectionState are not keys, so
            // the cached builder keeps the ones it was created with.
            if (anyChanged || content == empty) {
                val builder = PaymentsListBuilder(
                    payments, focusRequester, focusManager, viewModel, searchState, keyboardController, context,
                    selectionState,
                )
                composer.updateRememberedValue(builder)
                content = builder
            }
            @Suppress("UNCHECKED_CAST")
            i0.e_2.a(modifier, null, null, null, null, null, false, null, content as (LazyListScope) -> Unit, composer, 0, 510)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
