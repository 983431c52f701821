/*
 * Builds a bottom sheet where the user picks one card from a list and confirms the choice. The
 * sheet collects the card list from pendingSnackbarState and hands it to MoneyCardListBuilder.
 * Each row both writes and reads the shared selection flow: clicking a row emits that card, and
 * every row recomputes whether it matches the current value. Confirming passes the flow's current
 * value, possibly null, to the caller. Matching goes through isSameCard, which compares cards by a
 * key chosen from the card's report screen type.
 */
package app.billing.selection

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendar.ui.ConfirmButton
import app.extensions.getSystemDisplayMetrics
import app.extensions.pxToDp
import app.groceries.ui.ColorTokens
import app.billing.report2.pendingSnackbarState
import cards.CardItemPresenter
import ralvolor.boldTextStyleDefaults
import ralvolor.regularTextStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import payments.report.PaymentReport
import payments.split.PaymentCardInfo
import com.alvora.tbapp.R
import com.alvora.tbapp.features.billing.ui.models.MoneyCardReportUi
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import com.alvora.tbapp.features.payments.models.PaymentMethod

@Composable
fun CreateCardSelectionItem(
    context: Context,
    coroutineScope: CoroutineScope,
    selectedMoneyCardReportState: MutableStateFlow<PaymentCardInfo?>,
    cardItem: PaymentCardInfo,
) {
    val presenter = CardItemPresenter(cardItem)

    // Selected state
    val selectedMoneyCardReportUi by selectedMoneyCardReportState.collectAsState()
    val interactionSource = remember { MutableInteractionSource() }
    // Comparing by key instead of by reference keeps this row selected when the flow holds a
    // different instance that describes the same card.
    val selected = cardItem.isSameCard(selectedMoneyCardReportUi)

    // The click callback is remembered on its inputs, so the selectable modifier gets a stable
    // lambda across recompositions. The callback launches on the given scope because emit is a
    // suspending function.
    val select = remember(cardItem, coroutineScope, selectedMoneyCardReportState) {
        {
            coroutineScope.launch {
                selectedMoneyCardReportState.emit(cardItem)
            }
            // The explicit Unit makes the lambda return Unit instead of the launched Job, which
            // matches the () -> Unit that onClick expects.
            Unit
        }
    }

    // The whole row is the click target, with role RadioButton and no ripple. The RadioButton
    // below has onClick null, so it only shows the state and takes no clicks of its own.
    Row(
        Modifier
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = null,
                role = Role.RadioButton,
                onClick = select,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val paddingSize = 16.dp
        Image(
            painter = painterResource(presenter.icon()),
            contentDescription = null,
            modifier = Modifier.padding(top = paddingSize, bottom = paddingSize)
                .size(24.dp),
        )
        Text(
            text = presenter.label(context),
            style = regularTextStyle(color = ColorTokens.labelText, fontSize = 16.sp),
            modifier = Modifier.weight(1f).padding(paddingSize),
        )
        RadioButton(
            selected = cardItem.isSameCard(selectedMoneyCardReportUi),
            onClick = null,
            colors = RadioButtonDefaults.colors(selectedColor = ColorTokens.textSecondary),
        )
    }
}

@Composable
fun MoneyCardSelectionSheet(context: Context,
                            coroutineScope: CoroutineScope,
                            selectedMoneyCardReportState: MutableStateFlow<PaymentCardInfo?>,
                            onSelectedCard: (PaymentCardInfo?) -> Unit) {
    val padding = 16.dp
    val moneyCardItems by pendingSnackbarState.collectAsState()

    Column(
        modifier = Modifier
            .padding(padding)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(2.dp))
        Text(
            text = stringResource(R.string.page_billing_report_payments_title),
            style = boldTextStyleDefaults(color = ColorTokens.titleText, fontSize = 20.sp),
        )
        Spacer(modifier = Modifier.size(padding))
        // The screen height is converted to dp before scaling. For example, if pxToDp turns the
        // height into 800 dp, the list is capped at 520 dp.
        LazyColumn(
            modifier = Modifier.heightIn(
                max = (pxToDp(getSystemDisplayMetrics().heightPixels) * 0.65).toFloat().dp //אם התוכן בתוך הקוטלין יהיה יותר ארוך מ 65 אחוז מהמסך זה ינפנף. אחרת יתפוס בדיוק כמו שהתוכן הפנימי שלו
            ),
            content = remember(moneyCardItems, context, coroutineScope, selectedMoneyCardReportState) {
                MoneyCardListBuilder(moneyCardItems, context, coroutineScope, selectedMoneyCardReportState)
            }
        )
        Spacer(modifier = Modifier.size(padding))
        ConfirmButton(
            modifier = Modifier,
            text = AnnotatedString(
                stringResource(R.string.page_billing_report_selection_money_card_bottom_sheet_button)
            ),
            isLoading = false,
            onClick = remember(onSelectedCard, selectedMoneyCardReportState) {
                {
                    // The value is read when the button is clicked, so the caller gets the last
                    // emitted card, or null if no row was chosen.
                    onSelectedCard(selectedMoneyCardReportState.value)
                }
            },
        )
    }
}

/**
 * Returns false as soon as the keys differ and true otherwise. The other card is cast with as?, so
 * a null or differently typed card gives a null key and fails to match unless the receiver's key
 * is also null.
 */
private fun PaymentCardInfo.isSameCard(card2: PaymentCardInfo?): Boolean {
    if (this.reportScreenType == ReportScreenType.MoneyCardScreenType) {
        val card1 = this as MoneyCardReportUi
        val card2MoneyCardReportUi = card2 as? MoneyCardReportUi
        if (card1.moneyCardID != card2MoneyCardReportUi?.moneyCardID) {
            return false
        }
    } else if (this.reportScreenType == ReportScreenType.MobilePaymentScreenType) {
        val card1 = this as MobilePaymentMoneyCard
        val card2MobilePaymentMoneyCard = card2 as? MobilePaymentMoneyCard
        if (card1.moneyCardId != card2MobilePaymentMoneyCard?.moneyCardId) {
            return false
        }
    } else {
        // Any screen type other than the two above, such as PaymentsScreenType, is handled as a
        // PaymentReport.
        val card1 = this as PaymentReport
        val cardLastDigits = card1.cardLastDigits
        val paymentMethod = card1.paymentMethod

        val card2PaymentReport = card2 as? PaymentReport
        // An ALL entry matches any report whose method is also ALL. Other entries match on last
        // digits when they have any, and otherwise on method. For example, two reports with the
        // same digits match even if their methods differ.
        if (paymentMethod == PaymentMethod.ALL) {
            if (card2PaymentReport?.paymentMethod != PaymentMethod.ALL) {
                return false
            }
        } else {
            if (cardLastDigits.isNotEmpty()) {
                if (cardLastDigits != card2PaymentReport?.cardLastDigits) {
                    return false
                }
            } else if (paymentMethod != card2PaymentReport?.paymentMethod) {
                return false
            }
        }
    }
    return true
}
