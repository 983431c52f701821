/*
 * Handles a banner click by reading the user flow once and emitting navigation that carries both
 * the clicked banner and that address.
 */
package restaurantlist

import app.restaurantlist.ui.RestaurantNavigation
import com.alvora.tbapp.features.ixdetra.models.IxdeTra
import kotlinx.coroutines.flow.first

class OnIxdeTraClickedCoroutine(private val viewModel: RestaurantListViewModel, private val banner: IxdeTra) {

    suspend operator fun invoke() {
        viewModel.apply {
            // first() suspends until the flow emits a value.
            val address = userProvider().first()
            emitEffect(RestaurantNavigation.NavigateToIxdeTra(banner, address))
        }
    }
}
