/*
 * Shows the user's money cards in a horizontal row, with a short-lived payment code and an expiry
 * countdown for the selected card. One effect, active while the lifecycle is STARTED, collects two
 * view-model streams: the cards stream picks a card and asks for a code, and the code stream sets
 * the sheet and loading flags, the code and the countdown. A second effect, keyed on the
 * countdown, ticks it down each second and asks for a new code at zero. `remainingSeconds`
 * measures expiry against the server clock.
 */
package app.mobilepayment.card

import androidx.compose.ui.graphics.Color
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.dates.DateProvider
import app.flowstate.ResultState
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import norsara.com.core.collections.isNullOrEmpty
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mobilepayment.MobilePaymentCodeFragmentArgs
import app.events4.DismissListener
import org.joda.time.DateTime
import org.joda.time.Duration
import org.koin.compose.koinInject
import paymentcode.MobilePaymentViewModel

/**
 * All screen state lives in remembered Compose state here. The two effects and the card callbacks
 * write it, and the card row reads it back. A code is requested only when `isUserLoggedIn` is
 * true.
 */
@Composable
fun MobilePaymentCodeUi(
    viewModel: MobilePaymentViewModel,
    isUserLoggedIn: Boolean,
    args: MobilePaymentCodeFragmentArgs,
    onDismiss: DismissListener?
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The clock comes from Koin, so countdowns follow the server's time rather than the device's.
    val serverDateReader: DateProvider = koinInject()

    val cardList = remember { mutableStateOf(emptyList<MobilePaymentMoneyCard>()) }
    val selectedCardId = remember { mutableStateOf("") }
    val progress = remember { mutableFloatStateOf(0.0f) }
    val countdownInSeconds = remember { mutableIntStateOf(-1) }
    // `progress` keeps the seconds left when the code arrived, so this is the fraction still left:
    // 15 of 30 seconds gives 0.5. Before any code, -1 / 0.0 is negative infinity, which is clamped
    // to 0.
    val animatedProgress = animateFloatAsState(
        (countdownInSeconds.intValue / progress.floatValue).coerceIn(0.0f, 1.0f),
        label = "mobile_payment_code_progress_animation"
    )
    val stringCode = remember { mutableStateOf("") }
    // Passed on as `showCardNumber`, so logged-out users see the card number instead of a code
    // from the start.
    val isSheetOpen = remember { mutableStateOf(!isUserLoggedIn) }
    val showCardSheet = remember { mutableStateOf(true) }
    val isCodeLoading = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    val isCardListEmpty = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // The collectors are cancelled when the lifecycle drops below STARTED and launched again
        // on each return to it.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.moneyCardsState().collect {
                    isLoading.value = it.isLoading
                    cardList.value = it.cards
                    isCardListEmpty.value = it.cards.isNullOrEmpty()
                    // Each emission selects the first card again, or "" for no cards, and then
                    // asks for that card's code if the user is logged in.
                    selectedCardId.value = it.cards.firstOrNull()?.moneyCardId.orEmpty()

                    if (isUserLoggedIn) {
                        viewModel.requestCode(args.resId, selectedCardId.value)
                    }
                }
            }

            launch {
                viewModel.paymentCodeState().collect {
                    when (it) {
                        is ResultState.Loading -> {
                            // While loading the card sheet collapses. A failure expands it again
                            // so `onTryAgainClicked` can ask once more.
                            showCardSheet.value = false
                            isCodeLoading.value = true
                        }
                        is ResultState.Failed -> {
                            showCardSheet.value = true
                            isCodeLoading.value = false
                        }
                        is ResultState.Success -> {
                            showCardSheet.value = false
                            isCodeLoading.value = false
                            stringCode.value = it.data.code

                            // Both values come from the same calculation, so the animated fraction
                            // starts at 1. Changing the countdown also restarts the effect keyed
                            // on it.
                            countdownInSeconds.intValue = remainingSeconds(it.data.expiresAt, serverDateReader).toInt()
                            progress.floatValue = remainingSeconds(it.data.expiresAt, serverDateReader).toFloat()
                        }
                        // The code was dropped (another card, or the card's number shown instead).
                        ResultState.Idle -> stringCode.value = ""
                    }
                }
            }
        }
    }

    // Ticks the countdown down once per second and requests a new code when it runs out
    LaunchedEffect(countdownInSeconds.intValue) {
        // Each decrement changes this effect's key, so Compose cancels the running loop and starts
        // a new one. The pace stays one tick per second.
        while (countdownInSeconds.intValue > 0) {
            delay(1000L)
            countdownInSeconds.intValue--
        }

        // A countdown of -1 means no code is being counted down (first composition, or the reset
        // below). Otherwise the code has expired and a fresh one is requested.
        if (countdownInSeconds.intValue == -1) return@LaunchedEffect
        // At 0 the countdown is set to -1 first. The effect restarted by that change then returns
        // at once instead of asking for a second code.
        countdownInSeconds.intValue = -1
        viewModel.requestCode(args.resId, selectedCardId.value)
    }

    Scaffold(
        topBar = {
            MobilePaymentCodeTopBar(args = args, onDismiss = onDismiss)
        },
        containerColor = Color.Transparent
    ) { paddingValues ->
        if (isLoading.value) {
            // While cards load only the spinner shows. After loading, an empty list leaves the
            // body blank.
            CircularProgressIndicator(modifier = Modifier.padding(paddingValues))
        } else if (!isCardListEmpty.value) {
            val cards = cardList.value
            LazyRow(modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)) {
                items(cards) { card ->
                    CardCodeContent(
                        context = context,
                        card = card,
                        showEmptyBalance = card.isAlvoRaCredit,
                        enabled = selectedCardId.value == card.moneyCardId,
                        expanded = showCardSheet.value,
                        highlighted = cardList.value.size > 1,
                        timeForCodeToExpire = countdownInSeconds.intValue.toString(),
                        fourDigitsCode = stringCode.value,
                        iconSize = animatedProgress.value,
                        showCardNumber = isSheetOpen.value,
                        checked = isCodeLoading.value,
                        onItemClicked = {
                            viewModel.onCardSelected()
                            if (selectedCardId.value != card.moneyCardId) {
                                // Only a change of card resets the number view and asks for a
                                // code. Tapping the selected card again only reports
                                // `onCardSelected`.
                                isSheetOpen.value = !isUserLoggedIn
                                selectedCardId.value = it.moneyCardId
                                if (isUserLoggedIn) {
                                    viewModel.requestCode(args.resId, selectedCardId.value)
                                }
                            }
                        },
                        onShowFullCardNumberClicked = {
                            isSheetOpen.value = true
                            viewModel.resetCode()
                        },
                        onTryAgainClicked = {
                            viewModel.requestCode(args.resId, selectedCardId.value)
                        }
                    )
                }
            }
        }
    }
}

/** Whole seconds from the server's current time until [expiresAt] (epoch seconds). */
fun remainingSeconds(expiresAt: Int, serverDateReader: DateProvider): Long {
    val now = DateTime(serverDateReader.now())
    // `toLong()` comes before the multiply, so seconds turn into milliseconds without Int
    // overflow. A code already expired gives a negative count. Example: expiry 1000 s against now
    // 970500 ms leaves 29500 ms, truncated to 29.
    val expiration = DateTime(expiresAt.toLong() * 1000)
    return Duration(now, expiration).standardSeconds
}

/** The code page's title bar: the restaurant's name, and a back arrow that leaves the page through [onDismiss]. */
@Composable
fun MobilePaymentCodeTopBar(args: MobilePaymentCodeFragmentArgs, onDismiss: DismissListener?) {
    // With a null `onDismiss`, tapping the arrow does nothing.
    app.ui.form2.drawTitleBar(title = args.resName, navigationIcon = app.ui.compose2.iconButton(onClick = { onDismiss?.dismiss() }))
}
