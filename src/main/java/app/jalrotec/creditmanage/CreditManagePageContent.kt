/*
 * Draws the credit management page and its card picker in Compose. BillingContent reads the
 * MutableState holders it is given for the balance, the chosen card and the dialogs. It turns taps
 * into view model calls: a manual credit load, an auto-credit subscription, and the info and error
 * dialog flags. Changing the card is left to onChangeCardClick. BottomSheetContent lists the money
 * cards and marks the one held in CardSelectionStore. Because the caller owns the state holders, a
 * write here, such as closing a dialog, is seen by every other reader of the same holder.
 */
package app.jalrotec.creditmanage

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.jalrotec.views.JalroTecErrorDialog
import app.jalrotec.views.JalroTecInfoDialog
import app.mobilepayment.formatting.MoneyCardTitleFormatter
import billing.credit2.AlvoraCreditsViewModelBase
import cardselection.CardSelectionStore
import com.alvora.tbapp.R
import com.alvora.tbapp.features.auto_credit.models.JalroTecSubscriptionBody
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import kotlinx.coroutines.CoroutineScope
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle
import theme.PrimaryTextColor

/**
 * The credit page's body (AlvoraCreditManagePageUi): the user's credit balance ([selectedCard]),
 * then the chosen money card ([selectedMoneyCard]) with its load-credit button and auto-credit
 * switch; [onChangeCardClick] opens the card picker. [creditState] shows the auto-credit info
 * dialog, [showDialog] (a refused subscription) and [showDetails] the error dialog.
 */
@Composable
internal fun BillingContent(
    viewModel: AlvoraCreditsViewModelBase,
    showAddCardMessage: MutableState<Boolean>,
    selectedCard: MutableState<MobilePaymentMoneyCard?>,
    selectedMoneyCard: MutableState<MobilePaymentMoneyCard?>,
    moneyCards: MutableState<List<MobilePaymentMoneyCard>>,
    coroutineScope: CoroutineScope,
    recurringBalanceBannerVisible: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
    showDetails: MutableState<Boolean>,
    creditState: MutableState<Boolean>,
    onChangeCardClick: () -> Unit,
) {
    // The Box stacks the dialogs drawn after the Column on top of the page content, over a white
    // background.
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // The whole column scrolls, so all of the page stays reachable when the card content is
        // taller than the screen.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Text(
                text = stringResource(R.string.alvora_credit_manage_page_title),
                modifier = Modifier.padding(16.dp),
                style = boldTextStyle(PrimaryTextColor, 18.sp),
            )
            // With no card in selectedCard the section still shows, with a balance of 0.0.
            CreditAmountSection(selectedCard.value?.balance ?: 0.0)
            if (showAddCardMessage.value) {
                // The notice is shown with isForced set to false, and only while
                // showAddCardMessage holds true.
                Column(modifier = Modifier.padding(16.dp)) { JalroTecNotice(isForced = false) }
            }
            // The card section is skipped while no money card is chosen. The subscription request
            // is built from the confirmed card's moneyCardId and the switch value passed to
            // onConfirm.
            selectedMoneyCard.value?.let { card ->
                MoneyCardCreditContent(
                    isEnabled = showDialog.value,
                    isLoading = false,
                    moenyCards = moneyCards.value,
                    card = card,
                    onCardClick = { viewModel.onManuallyLoadCreditClicked(it) },
                    onSwitchTap = { viewModel.setShouldShowJalroTecInfoDialog(true) },
                    onConfirm = { moneyCard, subscribed -> viewModel.subscribeJalroTec(JalroTecSubscriptionBody(moneyCard.moneyCardId, subscribed)) },
                    onMultipleCardsTap = onChangeCardClick,
                )
            }
        }
        // The info dialog closes by writing false back into creditState, which removes it on the
        // next recomposition.
        if (creditState.value) {
            JalroTecInfoDialog(onDismiss = { creditState.value = false })
        }
        // Either flag shows the same error dialog. Dismissing it clears showDialog and tells the
        // view model to drop its error-dialog flag.
        if (showDialog.value || showDetails.value) {
            JalroTecErrorDialog(onDismiss = {
                showDialog.value = false
                viewModel.setShouldShowJalroTecErrorDialog(false)
            })
        }
    }
}

/** The credit page's card picker: the money cards to load credit from; a tap chooses one ([onCardSelected]). */
@Composable
internal fun BottomSheetContent(items: List<MobilePaymentMoneyCard>, context: Context, onCardSelected: (Any) -> Unit) {
    // collectAsState recomposes the list whenever CardSelectionStore changes its selected card.
    val chosen = CardSelectionStore.selectedCard.collectAsState().value
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        // Cards are compared by moneyCardId, so a row is bold when its id matches the stored
        // selection. When nothing is stored, every row uses the regular style. A tap passes the
        // card itself to onCardSelected.
        items.forEach { card ->
            Text(
                text = MoneyCardTitleFormatter(card).format(context),
                modifier = Modifier.fillMaxWidth().clickable { onCardSelected(card) }.padding(16.dp),
                style = if (card.moneyCardId == chosen?.moneyCardId) boldTextStyle(PrimaryTextColor, 16.sp) else regularTextStyle(PrimaryTextColor, 16.sp),
            )
        }
    }
}
