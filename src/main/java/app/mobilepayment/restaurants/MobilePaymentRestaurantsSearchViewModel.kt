/*
 * Serves the restaurant search screen. It collects a restaurant flow and a money-card flow and
 * publishes them into restaurantsState and moneyCards. Incoming restaurants are filtered by the
 * search query, but the full list is kept next to the visible one. Collection starts only when
 * initialize is called. Clicks are forwarded as one-off events, and card selections are patched
 * into the current card list.
 */
package app.mobilepayment.restaurants

import tracking.RestaurantAnalyticsTracker
import androidx.lifecycle.viewModelScope
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentBFFRestaurant
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import java.util.ConcurrentModificationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import moneycards.MoneyCardsUseCase
import restaurantsdata.GetRestaurantsUseCase
import restaurantsearch.RestaurantEvent
import restaurantsearch.RestaurantsSearchUiState

internal class MobilePaymentRestaurantsSearchViewModel(
    private val restaurantsFlowProvider: GetRestaurantsUseCase,
    private val moneyCardsProvider: MoneyCardsUseCase,
    private val searchHistory: RestaurantAnalyticsTracker,
) : RestaurantsSearchViewModelBase() {
    override val restaurantsState =
        MutableStateFlow(RestaurantsSearchUiState())
    override val events = MutableSharedFlow<RestaurantEvent>()
    override val moneyCards = MutableStateFlow(listOf<MobilePaymentMoneyCard>())

    /**
     * Each call starts fresh collectors in viewModelScope, and they run until the ViewModel is
     * cleared. Calling it twice doubles the collectors writing to the same state.
     */
    override fun initialize(query: String?) {
        if (!query.isNullOrEmpty()) {
            searchHistory.trackSearch(query)
        }
        viewModelScope.launch {
            // The two child coroutines let restaurants and money cards load concurrently rather
            // than one after the other.
            launch {
                restaurantsFlowProvider()
                .collect(FilterRestaurantsCollector(query))
            }
            launch {
                getMoneyCards()
            }
        }
    }

    private suspend fun getMoneyCards() {
        // The extra launch makes this return at once. Card collection lives in viewModelScope, not
        // in the caller's coroutine.
        viewModelScope.launch {
            moneyCardsProvider()
            .collect(MoneyCardsCollector())
        }
    }

    private inner class FilterRestaurantsCollector(private val query: String?) : FlowCollector<List<MobilePaymentBFFRestaurant>> {
        /**
         * A restaurant is kept when any localized name contains the query, ignoring case. For
         * example, "piz" matches "Pizzeria".
         */
        override suspend fun emit(value: List<MobilePaymentBFFRestaurant>) {
            // collect restaurants list and filter by query
            var restaurantsList = value
            try {
                if (!query.isNullOrEmpty()) {
                    restaurantsList = restaurantsList.filter {
                        it.localizationName.any { entry -> entry.value.contains(query, ignoreCase = true) }
                    }
                }
            } catch (e: ConcurrentModificationException) {
                // On this exception the filter is abandoned and every restaurant becomes visible.
                restaurantsList = value
            }
            // The unfiltered list goes to mobilePaymentRestaurants and the filtered one to
            // mobilePaymentRestaurantsVisibleList.
            restaurantsState.update { state ->
                state.copy(mobilePaymentRestaurants = value, mobilePaymentRestaurantsVisibleList = restaurantsList)
            }
        }
    }

    private inner class MoneyCardsCollector : FlowCollector<List<MobilePaymentMoneyCard>> {
        override suspend fun emit(value: List<MobilePaymentMoneyCard>) {
            // Each emission replaces the whole list, so selections made through updateMoneyCard
            // are lost when new cards arrive.
            moneyCards.update { oldValue -> value }
        }
    }

    override fun onRestaurantClicked(restaurant: MobilePaymentBFFRestaurant) {
        // The emit runs in a coroutine because it suspends. With a default MutableSharedFlow, a
        // click emitted while nothing collects is dropped.
        viewModelScope.launch {
            events.emit(RestaurantEvent.Clicked(restaurant))
        }
    }

    override fun updateMoneyCard(moneyCardId: String, isSelected: Boolean) {
        // Only selecting is tracked; deselecting is not.
        if (isSelected)
            searchHistory.trackSelection()

        moneyCards.update { list ->
            list.map {
                if (it.moneyCardId == moneyCardId)
                    it.copy(isSelected = isSelected)
                else
                    it
            }
        }
    }
}
