/*
 * Renders one of three layouts from the payment-methods view model's state flow: a skeleton while
 * loading, the cashier empty state while blocking, and otherwise a scrolling list. The list holds
 * a header, then a search row that navigates to the restaurant search page, then one row per
 * restaurant. Clicks report back to the view model, and the fragment supplies its location helper,
 * its retry and its nav controller.
 */
package com.alvora.tbapp.features.mobilepayment.restaurants

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.mobilepayment.compose.CashierEmptyState
import app.mobilepayment.restaurants.PaymentMethodsViewModelBase
import app.ui.mobilepayment.MobilePaymentRestaurantsHeaderItem
import app.ui.mobilepayment.RestaurantsSkeleton
import com.alvora.tbapp.R
import localization.LocaleManager

/**
 * The cashier restaurants screen of a user with no address: the nearby restaurants that take
 * mobile payment (a click opens the restaurant's payment code), a search entry, and while no
 * location or no restaurant is found, the empty state of the view model's requested type.
 */
@Composable
internal fun MobilePaymentEntryBody(viewModel: PaymentMethodsViewModelBase, fragment: MobilePaymentRestaurantsFragment) {
    val state by viewModel.getState().collectAsState()
    // The checks run in order, so a state that is both loading and blocking shows the skeleton.
    when {
        state.isLoading -> RestaurantsSkeleton()
        // The empty state reports a card by its full number, and the toggle maps that back to the
        // card's moneyCardId; an unknown number does nothing. A retry is asked of the fragment
        // only when the toggle callback reports acceptance.
        state.isBlocking -> CashierEmptyState(
            cashierEmptyStateType = state.requestedState,
            mobilePaymentMoneyCards = state.cards,
            hasActiveCard = state.cards.isNotEmpty(),
            onToggleButtonClicked = { cardFullNumber, selected ->
                state.cards.firstOrNull { it.cardFullNumber == cardFullNumber }?.let { viewModel.setMoneyCardSelected(it.moneyCardId, selected) }
            },
            onAllowLocationPermissionClicked = { viewModel.onAllowLocationPermissionClicked(fragment.locationHelper) },
            toggleCallbackAction = { accepted -> if (accepted) fragment.onRetryRequested() },
        )
        else -> LazyColumn(Modifier.fillMaxSize()) {
            item { MobilePaymentRestaurantsHeaderItem() }
            item {
                Text(
                    text = stringResource(R.string.page_search_restaurants_header),
                    modifier = Modifier.fillMaxWidth().clickable {
                        fragment.findNavController().navigate(R.id.action_mobilePaymentRestaurantsFragment_to_mobilePaymentRestaurantSearchFragment)
                    }.padding(16.dp),
                )
            }
            items(state.restaurants) { restaurant ->
                Column(Modifier.fillMaxWidth().clickable { viewModel.selectRestaurant(restaurant) }.padding(16.dp)) {
                    // Takes the name under key "name" when the locale is Hebrew and under "nameEn"
                    // otherwise; a missing key shows an empty line.
                    Text(restaurant.localizationName[if (LocaleManager.isHebrew()) "name" else "nameEn"].orEmpty())
                    // Null parts drop out: address "Main 1" with distance "300 m" gives "Main 1 ·
                    // 300 m", and a null distance gives just "Main 1".
                    Text(listOfNotNull(restaurant.addressString, restaurant.distanceFromCurrentLocationString).joinToString(" · "))
                }
                HorizontalDivider()
            }
        }
    }
}
