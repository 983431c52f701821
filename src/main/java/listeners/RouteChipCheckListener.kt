package listeners

import com.alvora.tbapp.R
import com.alvora.tbapp.features.home.selectedroute.SelectedRouteBottomSheet
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.google.android.material.chip.ChipGroup

/**
 * The route sheet's chips: a chip the user checks selects its route for the app and the home screen.
 * A check that the sheet makes itself (showing the current route) is not a choice.
 */
class RouteChipCheckListener(private val sheet: SelectedRouteBottomSheet) : ChipGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        if (sheet.suppressCheckChange) return
        val route = when (checkedId) {
            R.id.selected_route_sheet_action_delivery -> SelectedRoute.DELIVERY
            R.id.selected_route_sheet_action_pickup -> SelectedRoute.PICKUP
            R.id.selected_route_sheet_action_eat_out -> SelectedRoute.SITTING
            else -> return
        }
        // The route state that this choice brings back is then skipped by the sheet.
        sheet.suppressCheckChange = true
        sheet.selectedRouteViewModel.selectRoute(route)
        sheet.homeViewModel.selectRoute(route)
    }
}
