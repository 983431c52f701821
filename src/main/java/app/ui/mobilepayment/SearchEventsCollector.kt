/*
 * Turns restaurant click events from the search fragment's view model into navigation to the
 * payment code screen. collectEvents must be called from a coroutine: it suspends while the
 * fragment's view lifecycle runs and collects only while that lifecycle is at least STARTED. Each
 * click is converted into a Bundle with the restaurant id, a name in the current language and a
 * payment-token flag.
 */
package app.ui.mobilepayment

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.mobilepayment.models.EnabledFeatures
import com.alvora.tbapp.features.mobilepayment.restaurants.MobilePaymentRestaurantsSearchFragment
import ralvolor.findNavController
import kotlinx.coroutines.flow.collectLatest
import localization.LocaleManager
import restaurantsearch.RestaurantEvent as SearchEvent

internal class SearchEventsCollector(
    private val fragment: MobilePaymentRestaurantsSearchFragment,
) {

    suspend fun collectEvents() {
        // Collection starts when the view reaches STARTED, is cancelled when it drops below, and
        // restarts with a new SearchResultsCollector on the next start.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SearchResultsCollector(fragment).collectResults()
        }
    }

    private class SearchResultsCollector(
        private val fragment: MobilePaymentRestaurantsSearchFragment,
    ) {
        suspend fun collectResults() {
            // collectLatest cancels an unfinished emit when a newer event arrives.
            fragment.viewModel.events.collectLatest(RestaurantSelectionHandler(fragment)::emit)
        }

        private class RestaurantSelectionHandler(
            private val fragment: MobilePaymentRestaurantsSearchFragment,
        ) {
            suspend fun emit(value: SearchEvent) {
                // Only Clicked events are handled, and any other event type is ignored.
                when (value) {
                    is SearchEvent.Clicked -> {
                        val restaurant = value.restaurant
                        val navController = fragment.findNavController()
                        val resId = restaurant.id
                        // The localized name key depends on the current app language.
                        val resName =
                            (if (LocaleManager.isHebrew()) {
                                restaurant.localizationName["name"]
                            } else {
                                restaurant.localizationName["nameEn"]
                            }).orEmpty()
                        // The flag is true only when the restaurant's enabledFeatures list
                        // contains the PAYMENT_TOKEN type value.
                        val supportPaymentToken = restaurant.enabledFeatures.contains(
                            EnabledFeatures.PAYMENT_TOKEN.type,
                        )

                        // The destination reads these three keys. A missing localized name is sent
                        // as an empty string rather than null.
                        navController.navigate(
                            R.id.action_mobilePaymentSearchRestaurantsFragment_to_mobilePaymentCodeFragment,
                            Bundle().apply {
                                putInt("res_id", resId)
                                putString("res_name", resName)
                                putBoolean("support_payment_token", supportPaymentToken)
                            },
                        )
                    }
                }
            }
        }
    }
}
