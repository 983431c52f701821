/*
 * Handles the add-credit click by recording a credit-screen click through the view model's credit
 * repository, then emitting a back-navigation effect.
 */
package restaurantlist

import app.restaurantlist.ui.RestaurantNavigation
import com.alvora.tbapp.features.billing.credit.analytics.AlvoraCreditScreenSource

class OnAddCreditClickedCoroutine(private val viewModel: RestaurantListViewModel) {

    suspend operator fun invoke() {
        with(viewModel) {
            // The SERVICE source tags where this click came from.
            creditRepository.trackCreditScreenClick(screenSource = AlvoraCreditScreenSource.SERVICE)
            emitEffect(RestaurantNavigation.NavigateBack)
        }
    }
}
