package app.galnora

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dates.DateProvider
import app.mobilepayment.card.CardCodeContent
import com.alvora.tbapp.R
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import kotlinx.coroutines.delay
import org.koin.compose.koinInject

/**
 * The cashier code page's body (MobilePaymentCardsSection): the user's money cards, and for the
 * selected one the code that the restaurant's till takes, with the seconds it has left. The page's
 * state follows the view model through GalnoRaPerUserUiEffect; the countdown runs once a second, and
 * when it runs out a new code is asked for. A credit card with nothing left offers adding credit.
 */
@Composable
fun ShowContent(
    viewModel: MobilePaymentAnalyticsViewModel,
    secondaryText: AnnotatedString,
    onAddAlvoRaBalanceClicked: () -> Unit,
    onShowAllCardsClicked: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val dateProvider = koinInject<DateProvider>()
    val showEmptyState = remember { mutableStateOf(false) }
    val showSeeAll = remember { mutableStateOf(false) }
    val moneyCards = remember { mutableStateOf(emptyList<MobilePaymentMoneyCard>()) }
    val topMoneyCards = remember { mutableStateOf(emptyList<MobilePaymentMoneyCard>()) }
    val selectedCardId = remember { mutableStateOf("") }
    val showAddBalance = remember { mutableStateOf(false) }
    // Seconds the shown code has left; -1 until a code arrives. [codeSeconds] is what it had when it came.
    val secondsLeft = remember { mutableIntStateOf(-1) }
    val codeSeconds = remember { mutableIntStateOf(0) }
    val isProcessing = remember { mutableStateOf(true) }
    val isCodeLoading = remember { mutableStateOf(false) }
    val code = remember { mutableStateOf("") }
    val failed = remember { mutableStateOf(false) }
    val canRetry = remember { mutableStateOf(false) }
    val isSheetVisible = remember { mutableStateOf(false) }
    val showCardNumber = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        GalnoRaPerUserUiEffect(
            lifecycleOwner, viewModel as GalnoRaViewModel, showEmptyState, showSeeAll, moneyCards, topMoneyCards, selectedCardId,
            showAddBalance, secondsLeft, isProcessing, dateProvider, isCodeLoading, code, failed, canRetry, isSheetVisible
        )
    }

    // One tick a second; at zero the code has run out and a new one is asked for.
    LaunchedEffect(secondsLeft.intValue) {
        if (secondsLeft.intValue > 0) {
            if (secondsLeft.intValue > codeSeconds.intValue) codeSeconds.intValue = secondsLeft.intValue
            delay(1000)
            secondsLeft.intValue--
        } else if (secondsLeft.intValue == 0) {
            secondsLeft.intValue = -1
            codeSeconds.intValue = 0
            if (!showAddBalance.value) viewModel.setCardName(selectedCardId.value)
        }
    }

    fun newCode(cardId: String) {
        secondsLeft.intValue = -1
        codeSeconds.intValue = 0
        viewModel.setCardName(cardId)
    }

    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        moneyCards.value.forEach { card ->
            val selected = card.moneyCardId == selectedCardId.value
            CardCodeContent(
                context = context,
                card = card,
                showEmptyBalance = card.isAlvoRaCredit,
                enabled = selected && !showAddBalance.value,
                checked = isCodeLoading.value,
                highlighted = moneyCards.value.size > 1,
                timeForCodeToExpire = secondsLeft.intValue.coerceAtLeast(0).toString(),
                fourDigitsCode = code.value,
                iconSize = if (codeSeconds.intValue > 0) secondsLeft.intValue.toFloat() / codeSeconds.intValue else 0f,
                showCardNumber = showCardNumber.value,
                expanded = canRetry.value,
                onItemClicked = {
                    if (!selected) {
                        selectedCardId.value = it.moneyCardId
                        viewModel.setSelectedCard(it.moneyCardId)
                        // A credit card with nothing left gets no code: adding credit is offered instead.
                        showAddBalance.value = it.isAlvoRaCredit && it.balance <= 0.0
                        if (!showAddBalance.value) newCode(it.moneyCardId)
                    }
                },
                onShowFullCardNumberClicked = { showCardNumber.value = !showCardNumber.value },
                onTryAgainClicked = {
                    secondsLeft.intValue = -1
                    codeSeconds.intValue = 0
                    viewModel.refresh()
                },
            )
            Spacer(Modifier.height(16.dp))
        }
        if (showAddBalance.value) {
            Text(
                text = stringResource(R.string.page_mobile_payment_add_ten_bis_credit_balance),
                modifier = Modifier.clickable(onClick = onAddAlvoRaBalanceClicked),
            )
        }
    }
}
