package app.mobilepayment.state

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentBFFRestaurant
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import com.alvora.tbapp.features.mobilepayment.restaurants.compose.CashierEmptyStateType

/**
 * Screen state of the cashier restaurants screen: the nearby restaurants, the user's money cards,
 * whether a load runs, and whether an empty state ([requestedState]) covers the list.
 */
data class MobilePaymentState(
    val restaurants: List<MobilePaymentBFFRestaurant> = emptyList(),
    val cards: List<MobilePaymentMoneyCard> = emptyList(),
    val isLoading: Boolean = false,
    val isBlocking: Boolean = false,
    val requestedState: CashierEmptyStateType = CashierEmptyStateType.UNINITIALIZED,
)
