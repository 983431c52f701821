/*
 * Mirrors a RestaurantsStateViewModel's MoneyCardsState stream into two Compose MutableStates, the
 * card list and the loading flag, while a Lifecycle is at least STARTED. collectCards drives the
 * collection and MoneyCardsStateEmitter writes each value.
 */
package app.mobilepayment.compose

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.mobilepayment.restaurants.RestaurantsStateViewModel
import app.mobilepayment.state.MoneyCardsState
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Lifecycle-aware [MoneyCardsState] collection for the money cards full number bottom sheet.
 */
object MoneyCardsSheetEffect {

    suspend fun collectCards(
        lifecycle: Lifecycle,
        viewModel: RestaurantsStateViewModel,
        cardsState: MutableState<List<MobilePaymentMoneyCard>>,
        loadingState: MutableState<Boolean>
    ) {
        // repeatOnLifecycle cancels collection when the lifecycle drops below STARTED, restarts it
        // on each return to STARTED, and keeps collectCards suspended until the lifecycle is
        // destroyed.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.state.collect(MoneyCardsStateEmitter(cardsState, loadingState))
            }
        }
    }

    class MoneyCardsStateEmitter(
        private val cardsState: MutableState<List<MobilePaymentMoneyCard>>,
        private val loadingState: MutableState<Boolean>
    ) : FlowCollector<MoneyCardsState> {

        override suspend fun emit(value: MoneyCardsState) {
            cardsState.value = value.cards
            loadingState.value = value.isLoading
        }
    }
}
