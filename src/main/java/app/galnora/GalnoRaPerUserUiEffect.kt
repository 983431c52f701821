/*
 * Mirrors three view-model streams into Compose state holders while the lifecycle is at least
 * STARTED. Card-list updates fill the card lists, keep or pick the selected card id and may ask
 * the view model to set a card name. Error-stream results drive the code, retry and visibility
 * flags and can seed the counter once, while the event stream drives the sheet flag. The three
 * collectors run concurrently and restart together each time the owner returns to STARTED.
 */
package app.galnora

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.dates.DateProvider
import app.flowstate.ResultState
import app.mobilepayment.card.remainingSeconds
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.lazy.list.eventFlow

/**
 * Suspends until the lifecycle is destroyed, so the calling coroutine must be able to live that
 * long; the caller owns every state holder and reads them back.
 */
internal suspend fun GalnoRaPerUserUiEffect(
    lifecycleOwner: LifecycleOwner,
    viewModel: GalnoRaViewModel,
    showEmptyState: MutableState<Boolean>,
    showSeeAll: MutableState<Boolean>,
    moneyCards: MutableState<List<MobilePaymentMoneyCard>>,
    topMoneyCards: MutableState<List<MobilePaymentMoneyCard>>,
    selectedCardId: MutableState<String>,
    isLoading: MutableState<Boolean>,
    attemptCount: MutableIntState,
    isProcessing: MutableState<Boolean>,
    galnoRaSource: DateProvider,
    hasError: MutableState<Boolean>,
    galnoRa: MutableState<String>,
    isCodeVisible: MutableState<Boolean>,
    isRetryEnabled: MutableState<Boolean>,
    isSheetVisible: MutableState<Boolean>

) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

        launch {
            viewModel.loadingState.collect { state ->
                val hasCards = state.cards.isNotEmpty()
                showEmptyState.value = !state.isLoading && !hasCards
                showSeeAll.value = state.cards.size > 3
                moneyCards.value = state.cards
                // Only the first three cards in list order are taken and then sorted, so a card
                // past the third never appears here, even if the comparator would rank it higher.
                topMoneyCards.value = state.cards.take(3).sortedWith(CreditCardComparator())
                // A non-empty selection survives every update, even if that card has left the
                // list. With "" selected and top cards [B, A], the selection becomes B's id; with
                // no cards it stays "".
                selectedCardId.value = selectedCardId.value.takeIf { it.isNotEmpty() }
                    ?: topMoneyCards.value.firstOrNull()?.moneyCardId.orEmpty()

                // the selected card is a credit card without any balance left
                val currentCard = moneyCards.value.find {
                    it.moneyCardId == selectedCardId.value && it.isAlvoRaCredit && it.balance <= 0.0
                }
                isLoading.value = currentCard != null
                // setCardName runs only while attemptCount is below 1 and the selected card is not
                // a credit card with a balance of zero or less.
                if (attemptCount.intValue < 1 && !isLoading.value)
                    viewModel.setCardName(selectedCardId.value)

                isProcessing.value = state.isLoading
            }
        }

        launch {
            viewModel.errorState.collect { result ->
                when (result) {
                    is ResultState.Failed -> {
                        hasError.value = false
                        galnoRa.value = ""
                        isCodeVisible.value = true
                        isRetryEnabled.value = true

                    }

                    ResultState.Loading -> {
                        isRetryEnabled.value = false
                        hasError.value = true
                        isCodeVisible.value = false
                    }

                    is ResultState.Success -> {
                        isRetryEnabled.value = false
                        isCodeVisible.value = false
                        galnoRa.value = result.data.code
                        // -1 marks the counter as unset, so only the first Success after that
                        // seeds it from the data's seconds; later successes leave it unchanged.
                        if (attemptCount.intValue == -1) {
                            attemptCount.intValue =
                                remainingSeconds(
                                    result.data.seconds,
                                    galnoRaSource
                                ).toInt()
                        }
                        // hasError is cleared only after this pause, and this collector handles no
                        // further result until the pause ends.
                        delay(500)
                        hasError.value = false
                    }

                    // Idle leaves every flag unchanged.
                    ResultState.Idle -> {}
                }
            }
        }

        launch {
            eventFlow(viewModel.events).collect {
                isSheetVisible.value = it
            }
        }
    }
}
