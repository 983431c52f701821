/*
 * Draws the credit management screen: a header, the balance, the money card with its transactions,
 * a bottom disclaimer caption and three dialogs. All of it is driven by MutableState holders that
 * the caller owns. User actions are forwarded to the navigator, and some callbacks also write
 * those holders directly, which recomposes the screen. While isLoading is true, only a progress
 * indicator shows.
 */
package app.jalrotec.creditmanage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.form2.HeaderBars

import billing.credit2.AlvoraCreditsViewModelBase

import com.alvora.tbapp.R
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard

import creditdialogs.JalroTecDisclaimerDialog
import app.jalrotec.views.JalroTecErrorDialog
import creditdialogs.JalroTecSurveyDialog

import designsystem.TextTokens

import headerbuttons.backNavigationButton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import uiutils.noRippleClickable
import uiutils.textStyleOf

/**
 * This function reads every holder during composition. From callbacks it writes isDetailsExpanded,
 * transactions, showInfoDialog, isSurveyVisible and isDisclaimerVisible.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BillingContent(
    navigator: AlvoraCreditsViewModelBase,
    scope: CoroutineScope,
    sheetState: SheetState,
    isLoading: MutableState<Boolean>,
    balanceCard: MutableState<MobilePaymentMoneyCard?>,
    moneyCard: MutableState<MobilePaymentMoneyCard?>,
    isDisclaimerVisible: MutableState<Boolean>,
    isDetailsExpanded: MutableState<Boolean>,
    transactions: MutableState<List<*>?>,
    showInfoDialog: MutableState<Boolean>,
    isSurveyVisible: MutableState<Boolean>,
) {
    // Navigation bar insets keep the bottom-aligned caption clear of the system bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.navigationBars),
    ) {
        // The caption and all dialogs sit inside the else branch. While loading, none of them
        // shows, even if their flags are true.
        if (isLoading.value) {
            CircularProgress()
        } else {
            Column(
                modifier = Modifier.background(Color.White),
            ) {
                // Content
                HeaderBars(
                    title = stringResource(R.string.alvora_credit_manage_page_title),
                    elevation = 0.dp,
                    navigationButton = backNavigationButton({ navigator.onBackClicked() }, false),
                )
                // A missing balance card still shows the balance, as 0.0.
                BalanceCard(balance = balanceCard.value?.balance ?: 0.0)
                // The money card section appears only once a card is loaded. Binding it to card
                // gives MoneyCardContent a non-null value.
                when (val card = moneyCard.value) {
                    null -> {}
                    else -> {
                        // When details are toggled, the navigator is notified first, and then the
                        // new flag is copied into the shared state.
                        MoneyCardContent(
                            isDisclaimerVisible = isDisclaimerVisible.value,
                            isDetailsExpanded = isDetailsExpanded.value,
                            transactions = transactions.value,
                            card = card,
                            onTransactionClick = { navigator.onTransactionClicked(it) },
                            onBalanceInfoIconClicked = { navigator.onBalanceInfoIconClicked() },
                            onDetailsExpandedChange = { transaction, isExpanded ->
                                navigator.onDetailsExpandedChanged(transaction, isExpanded)
                                isDetailsExpanded.value = isExpanded
                            },
                            onDismiss = {
                                scope.launch {
                                    // hide() suspends until the sheet finishes hiding.
                                    sheetState.hide()
                                }.invokeOnCompletion {
                                    // invokeOnCompletion runs when the launched job ends, whether
                                    // normally or by cancellation. So transactions is cleared even
                                    // if hiding is interrupted.
                                    transactions.value = null
                                }
                            },
                        )
                    }
                }
            }
            // The caption is aligned to the Box bottom over the column and follows the same money
            // card condition as the section above.
            if (moneyCard.value != null) {
                Text(
                    text = stringResource(R.string.page_billing_report_10bis_credit_section_disclaimer),
                    modifier = Modifier
                        .padding(16.dp)
                        .noRippleClickable {}
                        .align(Alignment.BottomCenter),
                    style = textStyleOf(TextTokens.caption, 14.sp),
                )
            }

            // Dialogs
            when (showInfoDialog.value) {
                // Dismissal tells the navigator before clearing the flag.
                true ->
                    JalroTecErrorDialog(
                        onDismiss = {
                            navigator.onInfoDialogDismissed()
                            showInfoDialog.value = false
                        },
                    )
                else -> { }
            }

            // The survey and disclaimer dialogs only reset their own flag and do not notify the
            // navigator.
            when (isSurveyVisible.value) {
                true ->
                    JalroTecSurveyDialog(
                        onSurveyDialogDismiss = { isSurveyVisible.value = false },
                    )
                else -> {}
            }

            // MoneyCardContent also receives isDisclaimerVisible, so it and this dialog read the
            // same flag.
            when (isDisclaimerVisible.value) {
                true -> JalroTecDisclaimerDialog(
                    onDisclaimerDialogDismiss = { isDisclaimerVisible.value = false },
                )
                else -> {}
            }
        }
    }
}
