/*
 * Draws the saved-payments page from the view model's uiState and reacts to its completable
 * events. The selection lives in a remembered list here. Each toggle updates that list, sets the
 * Payment's isSelected and sends the whole selection to the view model, and the add button then
 * submits the same list. The view model's events drive the loading flag and, on completion, close
 * the page.
 */
package com.alvora.tbapp.features.payments.existing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flowstate.CompletableState
import app.ui.compose2.iconButton
import app.ui.form2.drawTitleBar
import buttons.PrimaryButton
import com.alvora.tbapp.R
import com.alvora.tbapp.features.cards.creditcard.models.AddCreditCardSource
import com.alvora.tbapp.features.payments.models.GooglePayModel
import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.payments.models.PaymentMethod
import model.PaymentDisplayInfo
import org.koin.androidx.compose.koinViewModel
import payments.existing.ExistingPaymentsCallbacks
import payments.existing.viewmodels.ExistingPaymentsViewModelBase

/**
 * The saved payment methods page: a search field, the user's saved payment methods to tick, a row
 * that leads to adding a new card ([ExistingPaymentsCallbacks.onDismiss]) and the button that adds the
 * ticked ones to the order. Once they are saved the page closes ([ExistingPaymentsCallbacks.dismiss]).
 */
@Composable
fun ExistingPaymentsContent(
    callbacks: ExistingPaymentsCallbacks,
    viewModel: ExistingPaymentsViewModelBase = koinViewModel(),
    isGooglePayAvailable: Boolean = false,
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // A payment is matched by equality, so a toggle removes one already in the list and appends it
    // otherwise; the view model receives the payments in the order they were ticked.
    val selected = remember { mutableStateListOf<Payment>() }
    val searchText = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    // Google Pay, offered when the device's wallet can pay: the order's Google Pay entry, filled in when the wallet pays.
    val googlePay = remember { Payment(paymentMethod = PaymentMethod.GOOGLE_PAY, cardId = "GOOGLE_PAY_PLACEHOLDER", googlePayData = GooglePayModel()) }
    // Keyed on the view model, so collection restarts only when a different view model is passed.
    // Pending turns the spinner on, any other event turns it off, and Completed also dismisses the
    // page.
    LaunchedEffect(viewModel) {
        viewModel.events.collect {
            loading.value = it is CompletableState.Pending
            if (it is CompletableState.Completed) callbacks.dismiss()
        }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        drawTitleBar(
            title = stringResource(R.string.page_existing_payments_title),
            navigationIcon = iconButton(onClick = { callbacks.dismiss() }),
        )
        OutlinedTextField(
            value = searchText.value,
            onValueChange = { searchText.value = it; viewModel.onSearchTextChanged(it) },
            placeholder = { Text(stringResource(R.string.page_existing_payments_search_credit_card)) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Google Pay is appended after the saved methods only when isGooglePayAvailable is
            // true. Because the instance is remembered, it keeps its identity across
            // recompositions, so both the selection and the === title check keep working.
            items(if (isGooglePayAvailable) uiState.payments + googlePay else uiState.payments) { payment ->
                val toggle = {
                    if (!selected.remove(payment)) selected.add(payment)
                    payment.isSelected = payment in selected
                    viewModel.onPaymentsSelectionChanged(selected.toList())
                }
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = toggle).padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The row click and the checkbox call the same toggle, so one tap flips the
                    // selection exactly once.
                    Checkbox(checked = payment in selected, onCheckedChange = { toggle() })
                    // The Google Pay entry is recognised by identity rather than by its fields and
                    // gets its own label; every other method takes its title from
                    // PaymentDisplayInfo.
                    Text(if (payment === googlePay) stringResource(R.string.pay_with_google_pay) else PaymentDisplayInfo(payment).getTitle(context))
                }
            }
            item {
                Text(
                    stringResource(R.string.page_existing_payments_add_credit_card),
                    modifier = Modifier.fillMaxWidth().clickable {
                        // The click is reported with the checkout source before onDismiss hands
                        // over to adding a card.
                        viewModel.sendAddCreditCardClickedEvent(AddCreditCardSource.CHECKOUT.sourceName)
                        callbacks.onDismiss()
                    }.padding(16.dp),
                )
            }
        }
        // Loading is set on the click itself, so a second tap is blocked before the view model's
        // Pending event arrives; enabling the button also requires the view model's
        // isAddButtonEnabled.
        PrimaryButton(
            text = stringResource(R.string.page_existing_payments_append_payments),
            onClick = { loading.value = true; viewModel.onAddPaymentsClicked(selected.toList()) },
            modifier = Modifier.padding(16.dp),
            buttonModifier = Modifier.fillMaxWidth(),
            enabled = uiState.isAddButtonEnabled && !loading.value,
            isLoading = loading.value,
        )
    }
}
