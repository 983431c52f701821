/*
 * Sorts restaurants into three availability groups and keeps input order within each group: open
 * or closed ordering first, then future-orders-only, then every other state. Before grouping, it
 * replaces each restaurant's metadata with a new RestaurantMetadata built by
 * buildRestaurantInfo(restaurant, false). The input objects are therefore changed, although the
 * input list is not reordered. The result is a new ArrayList that holds each input restaurant
 * once.
 */
package app.restaurant.api

import app.brateren.RestaurantInfoBuilder
import app.restaurant.menu.OrderTypeState
import app.restaurant.menu.toAvailability
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantMetadata

class RestaurantSorterImpl constructor(
    private val metadataCalculator: RestaurantInfoBuilder
) : RestaurantSorter {

    override fun sortRestaurants(restaurants: List<Restaurant>): ArrayList<Restaurant> {
        //Compute and set restaurant.metadata
        restaurants.forEach { restaurant ->
            restaurant.metadata = RestaurantMetadata(
                metadataCalculator.buildRestaurantInfo(restaurant, false)
            )
        }

        val resultList = ArrayList<Restaurant>()
        val openList = ArrayList<Restaurant>()

        val orderList = ArrayList<Restaurant>()
        restaurants.forEach { restaurant ->
            if (restaurant.toAvailability() is OrderTypeState.OpenOrders ||
                restaurant.toAvailability() is OrderTypeState.ClosedOrders
            ) {
                openList.add(restaurant)
            } else {
                orderList.add(restaurant)
            }
        }
        val preOrderList = ArrayList<Restaurant>()
        val futureOrderList = ArrayList<Restaurant>()

        // Anything that is not FutureOrdersOnly goes into futureOrderList; for input [A
        // future-only, B open, C any other state] the result is [B, A, C].
        orderList.forEach { restaurant ->
            when (restaurant.toAvailability()) {
                is OrderTypeState.FutureOrdersState.FutureOrdersOnly -> {
                    preOrderList.add(restaurant)
                }

                else -> {
                    futureOrderList.add(restaurant)
                }
            }
        }

        resultList.addAll(openList)
        resultList.addAll(preOrderList)
        resultList.addAll(futureOrderList)

        return resultList
    }
}
