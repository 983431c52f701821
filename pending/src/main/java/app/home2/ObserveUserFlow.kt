/*
 * Watches the logged-in user and rebuilds a set of deep-link and card collectors each time it
 * emits. The userJobs list holds the previous set, which is cancelled before anything else runs.
 * For a non-null user, the code checks the spotlight flag and launches four collectors in
 * collectorScope. It then starts the cashier spotlight and fetches the order banners. Every
 * emission, null included, ends by requesting the user location.
 */
package app.home2

import app.galneto.AppEvent
import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class ObserveUserFlow(
    private val viewModel: HomeNavigationViewModel,
    private val collectorScope: CoroutineScope,
) {

    // Collectors started for the most recent user emission.
    private val userJobs = mutableListOf<Job>()

    /**
     * This call suspends for as long as the user flow keeps emitting. The launched collectors
     * belong to collectorScope, not to the coroutine running invoke.
     */
    suspend operator fun invoke() {
        viewModel.loggedInUserFlow().collect { loggedInUser ->
            userJobs.forEach { it.cancel() }
            userJobs.clear()
            if (loggedInUser != null) {
                viewModel.dineInSpotlightRepository.handle()
                val cards = viewModel.mobilePaymentCardsFlow()
                // True when at least one card is not a 10bis credit card
                val hasNonAlvoRaCreditCard = cards.firstOrNull { cardModel -> !cardModel.isAlvoRaCredit } != null
                // Both conditions must hold, and a missing preference counts as false. For
                // example, if every card is isAlvoRaCredit, nothing is shown whatever the
                // preference says.
                val shouldShowDineInSpotlight = hasNonAlvoRaCreditCard && viewModel.sharedPreferences.getBoolean("should_show_dine_in_spotlight", false)
                viewModel.creditSpotlightNavigator.emit(shouldShowDineInSpotlight)
                userJobs += collectorScope.launch(
                    block = moneyCardsLambda(
                        viewModel = viewModel,
                        cards = cards
                    )
                )
                userJobs += collectorScope.launch(
                    block = {
                        viewModel.mobilePaymentsRouter().collect { deepLink ->
                            if (deepLink != null) {
                                // The mini feed router is cleared before the event is sent. The
                                // spotlight check uses the card result captured at this user
                                // emission, not a fresh one.
                                viewModel.miniFeedRouter.navigate(null)
                                if (hasNonAlvoRaCreditCard)
                                    viewModel.updateHomeNavigationEvent(AppEvent.ShowCreditSpotlight)
                            }
                        }
                    }
                )
                userJobs += collectorScope.launch {
                    viewModel.miniFeedHandler().collect { deepLink ->
                        if (deepLink != null) {
                            viewModel.linkCreditCardHandler.navigate(null)
                            viewModel.updateHomeNavigationEvent(AppEvent.OnLinkCreditCardDeepLinkExist(deepLink))
                        }
                    }
                }
                userJobs += collectorScope.launch {
                    viewModel.accountRouter().collect { deepLink ->
                        if (deepLink != null) {
                            // Only the SITTING route selects the DINE_IN tab, and any other route
                            // selects DISCOVER. Both branches then clear the restaurant list
                            // router.
                            if (deepLink.route == SelectedRoute.SITTING.key) {
                                viewModel.alvoRaCreditRouter.navigate(deepLink)
                                viewModel.selectBottomNavigationTab(
                                    HomeNavigationBottomNavigationBarType.DINE_IN
                                )
                            } else {
                                viewModel.orderSuccessRouter.navigate(deepLink)
                                viewModel.selectBottomNavigationTab(
                                    HomeNavigationBottomNavigationBarType.DISCOVER
                                )
                            }
                            viewModel.restaurantListRouter.navigate(null)
                        }
                    }
                }
                viewModel.observeCashierSpotlight(user = loggedInUser)
                viewModel.configRepository.fetchActiveOrderBanners()
            }
            // This line runs outside the null check, so it executes after every emission.
            viewModel.findUserLocation()
        }
    }
}
