/*
 * Bundles five collaborators into one holder passed through a constructor. Each property name
 * differs from the type it holds, so wire and read them by type.
 */
package restaurant.menu

import app.analytics.restaurant.RestaurantAnalyticsSink
import app.location.address.CurrentAddressSource
import app.menu.usecases.RestaurantTagsExtractor
import reorder.analytics.ReorderAnalytics
import route.usecases.RouteSupplier

internal class MenuDependencies(
    val restaurantService: RestaurantAnalyticsSink,
    val menuService: ReorderAnalytics,
    val orderService: RestaurantTagsExtractor,
    val shoppingCartService: RouteSupplier,
    val dispatcher: CurrentAddressSource
)
