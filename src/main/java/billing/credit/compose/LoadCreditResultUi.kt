/*
 * Shows the outcome of moving money onto credit as a full-screen result with an icon, a message
 * and one bottom button, driven by a success flag that starts from the caller and is then updated
 * from the view model. Two coroutines started once feed Compose state: one watches creditBalance
 * to raise an error dialog, the other maps creditsState to loading and success. A successful
 * result can also offer the JalroTec subscription view, whose info and error dialogs are toggled
 * by local flags. The button either dismisses the screen or retries loadCredit with the same card
 * and amount.
 */
package billing.credit.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.alvora.tbapp.R
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import ralvolor.regularTextStyle
import buttons.ConfirmButton
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import app.events4.DismissListener
import billing.credit2.AlvoraCreditsViewModelBase
import app.jalrotec.views.JalroTecInfoDialog
import app.jalrotec.views.JalroTecErrorDialog
import app.jalrotec.views.JalroTecSubscriptionView
import app.flowstate.ResultState
import com.alvora.tbapp.features.auto_credit.models.JalroTecSubscriptionBody
import observers.FlowObserver
import theme.TextColors

@Composable
fun LoadCreditResult(
    viewModel: AlvoraCreditsViewModelBase, card: MobilePaymentMoneyCard, success: Boolean,
    amount: String, dismissListener: DismissListener
) {
    // "#.##" keeps at most two decimals and drops trailing zeros, so an amount of "10.50" shows as
    // 10.5 and "7.126" as 7.13.
    val decimalFormat = remember { mutableStateOf(DecimalFormat("#.##")) }
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Seeded from the parameter only on first composition; after that only the creditsState
    // collector changes it.
    val successState = remember { mutableStateOf(success) }
    // Keyed on the success flag, so the drawable switches as soon as a retry succeeds or fails.
    val icon = remember(successState.value) {
        mutableIntStateOf(
            if (successState.value) R.drawable.ic_credit_transfer_success else R.drawable.ic_credit_transfer_failed
        )
    }
    val text = remember(successState.value) {
        mutableStateOf(
            if (successState.value) context.getString(
                R.string.page_transfer_balance_to_credit_success_text,
                decimalFormat.value.format(amount.toDouble())
            ) else
                context.getString(R.string.page_transfer_balance_to_credit_failed_text)
        )
    }
    // Remembered without a key, so the settings read below stay as they were when the screen first
    // appeared, even if a later card is passed.
    val alvoraCreditConversionState =
        remember { mutableStateOf(card.alvoraCreditConversion) }

    val isErrorDialogShowingState = remember { mutableStateOf(false)}
    val isInfoDialogShowingState = remember { mutableStateOf(false)}

    val loadingState = remember { mutableStateOf(false) }

    // Keyed on Unit, so both collectors start once and are cancelled together when this composable
    // leaves the composition.
    LaunchedEffect(Unit) {
        launch {
            // Observes the flow only while the lifecycle owner is active
            FlowObserver(lifecycleOwner, viewModel.creditBalance) { isSuccess ->
                if (isSuccess == true) {
                    // A true value raises the error dialog, and the view model is told at once,
                    // before the user closes it; false or null are ignored.
                    isErrorDialogShowingState.value = true
                    viewModel.onJalroTecErrorDismissed()
                }
            }
        }
        launch {
            // collect suspends for the life of this coroutine; states not matched below leave
            // loading and success unchanged.
            viewModel.creditsState.collect {
                when (it) {
                    is ResultState.Failed -> {
                        loadingState.value = false
                        successState.value = false
                    }
                    ResultState.Loading -> loadingState.value = true
                    is ResultState.Success<*> -> {
                        loadingState.value = false
                        successState.value = true
                    }
                    else -> {}
                }
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(icon.intValue),
                contentDescription = null,
                modifier = Modifier.size(72.dp)
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = text.value,
                style = regularTextStyle(0, 28, TextColors.Default, 14.sp)
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The subscription option appears only after success, when the settings exist and do
            // not disable it.
            if (successState.value) {
                alvoraCreditConversionState.value?.alvoraCreditSettings?.let { creditSettings ->
                    if (!creditSettings.disableJalroTecOption) {
                        val isSubscribed = creditSettings.jalroTecSubscribed
                        // The error flag is passed in too, so the view can react while the error
                        // dialog is open.
                        JalroTecSubscriptionView(
                            isSubscribed,
                            isErrorDialogShowingState.value,
                            { isInfoDialogShowingState.value = true }) {
                            // The callback's value is sent with this card's id to subscribe.
                            viewModel.subscribeJalroTec(JalroTecSubscriptionBody(card.moneyCardId, it))
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(24.dp))
            ConfirmButton(
                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                text = buildAnnotatedString {
                    append(
                        stringResource(
                            if (successState.value) R.string.page_transfer_balance_to_credit_done_button_text
                            else R.string.page_transfer_balance_to_credit_try_again_text
                        )
                    )
                },
                isLoading = loadingState.value, onClick = {
                    if (successState.value) dismissListener.dismiss() else viewModel.loadCredit(card.moneyCardId, amount.toDouble())
                })
        }

        // Both dialogs come last in the Box, so they are drawn over the result content; each
        // clears its own flag on dismiss.
        if (isInfoDialogShowingState.value) {
            JalroTecInfoDialog(onDismiss = { isInfoDialogShowingState.value = false } )
        }

        if (isErrorDialogShowingState.value) {
            JalroTecErrorDialog(onDismiss = { isErrorDialogShowingState.value = false })
        }
    }
}
