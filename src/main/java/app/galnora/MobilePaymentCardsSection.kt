/*
 * Draws the mobile payment cards screen from state that is remembered across recompositions. A
 * styled hint line is derived from the add-balance, error and card-number flags. The view model is
 * refreshed each time the lifecycle reaches STARTED, and every change in retry count, error or
 * add-balance flag is passed to viewModel.trackCodeState. When showAllCards becomes true, the
 * screen draws nothing and calls onShowAllCardsClicked instead. Otherwise ShowContent fills a
 * white, full-screen ConstraintLayout that is padded for the navigation bar.
 */
package app.galnora

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.dates.DateProvider
import theme.ActionTextColor

@Composable
fun MobilePaymentCardsSection(
    viewModel: MobilePaymentAnalyticsViewModel = koinViewModel(),
    onAddAlvoRaBalanceClicked: () -> Unit,
    onShowAllCardsClicked: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val dateProvider = koinInject<DateProvider>()

    val items = remember { mutableStateOf(emptyList<MobilePaymentMoneyCard>()) }
    val cards = remember { mutableStateOf(emptyList<MobilePaymentMoneyCard>()) }
    val loading = remember { mutableStateOf(true) }
    val showAllCards = remember { mutableStateOf(false) }
    val code = remember { mutableStateOf("") }
    val cardNumber = remember { mutableStateOf("") }
    val isRefreshing = remember { mutableStateOf(false) }
    val isCodeVisible = remember { mutableStateOf(true) }
    // Starts at -1 and is a key of the tracking effect below, so every change reruns
    // trackCodeState.
    val retryCount = remember { mutableIntStateOf(-1) }
    val showingCardNumber = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf(false) }
    val showAddBalance = remember { mutableStateOf(false) }
    val isDialogShown = remember { mutableStateOf(false) }

    // The text is rebuilt only when one of the three keyed flags changes, and each rebuild wraps
    // it in a new state holder.
    val secondaryText = remember(error.value, showingCardNumber.value, showAddBalance.value) {
        // A card has credit to add when it has an available amount and manual loading isn't forbidden
        val hasAvailableCredit = cards.value.any { card ->
            (card.alvoraCreditConversion?.availableAmount ?: 0.0) > 0.0 &&
                card.alvoraCreditConversion?.alvoraCreditSettings?.isManualLoadAllowed != false
        }
        val actionStyle = SpanStyle(
            color = ActionTextColor,
            fontFamily = FontFamily(Font(R.font.takeaway_sans_bold))
        )
        mutableStateOf(
            buildAnnotatedString {
                // Branches are checked in order, so the first true flag wins. If error and
                // showingCardNumber are both true, the retry text is shown.
                when {
                    showAddBalance.value -> {
                        // With showAddBalance set but no card holding credit, the result is an
                        // empty string.
                        if (hasAvailableCredit) {
                            withStyle(style = actionStyle) {
                                append(context.getString(R.string.page_mobile_payment_add_ten_bis_credit_balance))
                            }
                        }
                    }

                    error.value -> {
                        append(context.getString(R.string.page_mobile_payment_code_use_card_number))
                        append(" ")
                        withStyle(style = actionStyle) {
                            append(context.getString(R.string.page_mobile_payment_code_retry))
                        }
                    }

                    showingCardNumber.value -> {
                        append(context.getString(R.string.page_mobile_payment_code_prefer_short_code))
                        append(" ")
                        withStyle(style = actionStyle) {
                            append(context.getString(R.string.page_mobile_payment_code_show_token))
                        }
                    }

                    else -> {
                        append(context.getString(R.string.page_mobile_payment_code_have_a_problem))
                        append(" ")
                        withStyle(style = actionStyle) {
                            append(context.getString(R.string.page_mobile_payment_code_show_full_card_number))
                        }
                    }
                }
            }
        )
    }

    // The effect starts once per entry into composition. repeatOnLifecycle then reruns refresh
    // each time the owner returns to STARTED and cancels it when the owner drops below STARTED.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.refresh()
        }
    }

    // code is read but is not a key, so a change in code alone does not report again. The value
    // sent is the one current when the effect starts.
    LaunchedEffect(retryCount.intValue, error.value, showAddBalance.value) {
        viewModel.trackCodeState(retryCount.intValue, error.value, showAddBalance.value, code.value)
    }

    when {
        showAllCards.value -> {
            // Keyed on Unit, so the callback fires once when this branch enters composition, not
            // on every recomposition. Turning showAllCards off and on again fires it again.
            LaunchedEffect(Unit) { onShowAllCardsClicked() }
        }

        else -> {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .navigationBarsPadding()
            ) {
                // Reading secondaryText.value here ties this call to the current holder, so a
                // rebuilt hint reaches ShowContent.
                ShowContent(
                    viewModel = viewModel,
                    secondaryText = secondaryText.value,
                    onAddAlvoRaBalanceClicked = onAddAlvoRaBalanceClicked,
                    onShowAllCardsClicked = onShowAllCardsClicked
                )
            }
        }
    }
}
