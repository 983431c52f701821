package app.restaurants.list

import androidx.compose.runtime.Composer
import com.alvora.tbapp.features.restaurants.list.RestaurantListFragment

class RestaurantListScreenContent(
    private val fragment: RestaurantListFragment,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        `$composer`: Composer,
        `$force`: Int,
    ) {
        // When the low two bits equal 2, nothing changed and this call was not forced. The group
        // is then skipped so the slot positions stay aligned.
        if (`$composer`.shouldExecute((`$force` and 3) != 2, `$force` and 1)) {
            RestaurantListRoute(
                viewModel = fragment.getViewModel(),
                locationHelper = fragment.locationHelper,
                `$composer` = `$composer`,
                `$changed` = 0,
            )
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
