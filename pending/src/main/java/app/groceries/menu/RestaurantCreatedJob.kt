/*
 * Sets up the menu screen when a restaurant opens: it stores the arguments on the view model,
 * starts the observers once, loads the cart and resolves the restaurant for the chosen route.
 * Progress goes to orderHistoryRepository as OrderingInProgress, then as NotStarted, Failed or
 * Completed depending on how far it gets. Analytics and deep-link handling run only once a
 * restaurant is found.
 */
package app.groceries.menu

import androidx.lifecycle.viewModelScope
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import app.flowstate.Result2
import app.flowstate.isSuccess
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.restaurant.menu.OrderingState
import app.restaurant.menu.RestaurantArgs

    class RestaurantCreatedJob(private val viewModel: RestaurantMenuViewModel, private val args: RestaurantArgs) {

    suspend operator fun invoke() {

        with(viewModel) {
            this.args = this@RestaurantCreatedJob.args
            // A retry is wanted only for reorders, and is dropped below unless the selected route
            // is delivery.
            isRetryNeeded = this@RestaurantCreatedJob.args.isReorder

            menuState.update {
                it.copy(uiState = this@RestaurantCreatedJob.args.groupPagePosition)
            }
            // Observers are started only once per view model.
            if (!pendingMenuLoad) {
                // Set before launching, so a later call on the same view model skips this block.
                pendingMenuLoad = true
                viewModelScope.launch { startObserversFirst() }
                viewModelScope.launch { startObserversSecond() }
                viewModelScope.launch { startObserversThird() }
            }

            cartRepository.load()

            orderHistoryRepository.submitOrder(OrderingState.OrderingInProgress)

            val orderTypeResult = menuCache.selectRoute(
                restaurantId = this@RestaurantCreatedJob.args.restaurantId,
                selectedOrderType = orderTypeProvider()
            )

            if (!orderTypeResult.isSuccess()) {
                // If route selection fails, the ordering state returns to not started and nothing
                // else runs.
                orderHistoryRepository.submitOrder(OrderingState.OrderingNotStarted)
                return
            }
            // Success data may be null; that case is handled after the account service is told.
            val restaurant = (orderTypeResult as Result2.Success<*>).data as RestaurantData?

            if (isRetryNeeded && orderTypeProvider() != SelectedRoute.DELIVERY) {
                isRetryNeeded = false
            }

            // While a delivery reorder retry is pending, the account service is not told the
            // restaurant loaded.
            if (!isRetryNeeded) {
                accountService.onRestaurantLoaded(
                    restaurant = restaurant,
                    isDeepLinkContext = this@RestaurantCreatedJob.args.isDeepLinked
                )
            }

            if (restaurant == null) {
                orderHistoryRepository.submitOrder(OrderingState.OrderingFailed)
                return
            }

            eventTracker.restaurantService.trackRestaurantOpened(restaurant.id)

            if (restaurant.isVoucherEnabled) {
                eventTracker.restaurantService.trackVoucherRestaurant()
            }

            ruleSelector.dishDeepLinkHandler.handle(this@RestaurantCreatedJob.args.deepLink, restaurant)
            orderHistoryRepository.submitOrder(OrderingState.OrderingCompleted(restaurant))
        }
    }
}
