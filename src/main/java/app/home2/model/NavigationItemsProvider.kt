package app.home2.model

import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

/** The bottom-bar tabs for a route: dine-in shows its own tab in place of search. */
class NavigationItemsProvider {
    fun getItems(selectedRoute: SelectedRoute): List<HomeNavigationItem> =
        HomeNavigationBottomNavigationBarType.values().filter {
            when (it) {
                HomeNavigationBottomNavigationBarType.DINE_IN -> selectedRoute.isSitting()
                HomeNavigationBottomNavigationBarType.SEARCH -> !selectedRoute.isSitting()
                else -> true
            }
        }.map { HomeNavigationItem(it) }
}
