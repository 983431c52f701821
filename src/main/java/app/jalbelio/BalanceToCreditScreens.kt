package app.jalbelio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.events4.DismissListener
import app.flowstate.ResultState
import billing.credit2.AlvoraCreditsViewModelBase
import com.alvora.tbapp.R

/**
 * The transfer-balance-to-credit flow (TransferBalanceToCreditFlowManagementFragment): the amount to
 * move from [args]'s money card into credit, at most what the card may convert; the transfer goes
 * through [viewModel]'s loadCredit, its result is shown, and done closes the flow through [listener].
 */
@Composable
fun BalanceToCreditScreen(args: TransferBalanceArgs, viewModel: AlvoraCreditsViewModelBase, listener: DismissListener) {
    val card = args.moneyCard
    val available = card.alvoraCreditConversion?.availableAmount ?: card.balance
    val amountText = remember { mutableStateOf("") }
    val amount = amountText.value.toDoubleOrNull()
    val state = viewModel.creditsState.collectAsState().value
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Text(text = stringResource(R.string.page_transfer_balance_to_credit_title))
        Text(text = card.cardLastDigits)
        Text(text = stringResource(R.string.enter_balance_to_credit_input_available_amount, available.toString()))
        when (state) {
            is ResultState.Success<*> -> {
                Text(text = stringResource(R.string.page_transfer_balance_to_credit_success_text, amountText.value))
                Button(onClick = { listener.dismiss() }) { Text(text = stringResource(R.string.page_transfer_balance_to_credit_done_button_text)) }
            }
            else -> {
                OutlinedTextField(value = amountText.value, onValueChange = { amountText.value = it },
                    label = { Text(text = stringResource(R.string.enter_balance_to_credit_input_description)) })
                if (state is ResultState.Failed) Text(text = stringResource(R.string.page_transfer_balance_to_credit_failed_text))
                Button(
                    onClick = { viewModel.loadCredit(card.moneyCardId, amount ?: 0.0) },
                    enabled = amount != null && amount > 0 && amount <= available && state != ResultState.Loading
                ) { Text(text = stringResource(R.string.page_transfer_balance_to_credit_main_cta)) }
            }
        }
    }
}
