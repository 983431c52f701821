/*
 * Turns a restaurant list response into the flat list of rows a restaurant list shows: carousel
 * rows from the response's collections first, then three sections, each led by a header.
 * mapRestaurants first attaches metadata built by the injected RestaurantInfoBuilder to every
 * restaurant, so carousels and sections hold the same enriched objects. Each restaurant's
 * availability picks its section: open or closed-orders states go to the current group,
 * future-only restaurants to the future group, and the rest to the old-closed group. On the
 * delivery route the current group is regrouped by pooled-order state and sorted with the three
 * comparators.
 */
package app.brateren

import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import com.alvora.tbapp.features.restaurants.list.models.RestaurantHeaderItem
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant
import com.alvora.tbapp.features.restaurants.list.network.RestaurantListResponse
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantMetadata
import com.alvora.tbapp.features.restaurants.models.restaurant.delivery.DeliveryRestaurant
import app.restaurant.menu.OrderTypeState
import app.restaurant.menu.toAvailability
import restaurants.pool.toPoolOrder

class RestaurantListItemsBuilder(private val metadataProvider: RestaurantInfoBuilder) : RestaurantMapper {
    override fun mapRestaurants(
        restaurantListResponse: RestaurantListResponse,
        selectedRoute: SelectedRoute,
    ): ArrayList<UIRestaurant> {
        val result = ArrayList<UIRestaurant>()
        // A missing data block gives an empty list, so the result still holds all three headers
        // with zero counts and no restaurant rows.
        val restaurants: Collection<Restaurant> = restaurantListResponse.data?.restaurants ?: emptyList()
        restaurants.forEach { restaurant ->
            restaurant.metadata = RestaurantMetadata(
                metadataProvider.buildRestaurantInfo(restaurant, false)
            )
        }
        // One carousel per collection, in response order, all added before any section row so
        // carousels lead the result.
        restaurantListResponse.data?.collections?.forEach { collection ->
            val restaurantsCollection = ArrayList<Restaurant>()
            // Ids are resolved by a linear search of the restaurants; unknown ids are skipped and
            // a repeated id adds the same restaurant again.
            collection.resIds.forEach { resId ->
                restaurants.find { it.id == resId }
                    ?.let { resp -> restaurantsCollection.add(resp) }
            }
            result.add(
                CarouselItem(
                    restaurantList = restaurantsCollection,
                    carouselTitle = collection.title,
                    iconUrl = collection.iconUrl,
                    miniFeedDesc = collection.miniFeedDesc,
                    miniFeedImage = collection.miniFeedUrlImage,
                    orderTypeViewTag = collection.orderTypeViewTags,
                    name = collection.name,
                    highlightInfo = collection.highlightInfo,
                    carouselId = collection.id
                )
            )
        }

        val currentRestaurant = ArrayList<Restaurant>()
        val closedRestaurants = ArrayList<Restaurant>()
        // Anything whose availability is neither OpenOrders nor ClosedOrders is held back for the
        // second split below.
        restaurants.forEach { restaurant ->
            when (restaurant.toAvailability()) {
                is OrderTypeState.OpenOrders -> {
                    currentRestaurant.add(restaurant)
                }

                is OrderTypeState.ClosedOrders -> {
                    currentRestaurant.add(restaurant)
                }

                else -> {
                    closedRestaurants.add(restaurant)
                }
            }
        }

        val futureRestaurants = ArrayList<Restaurant>()
        val oldClosedRestaurant = ArrayList<Restaurant>()
        // Second pass over the held-back restaurants: only FutureOrdersOnly goes to the future
        // section, every other state lands in old-closed.
        closedRestaurants.forEach { restaurant ->
            when (restaurant.toAvailability()) {
                is OrderTypeState.FutureOrdersState.FutureOrdersOnly -> {
                    futureRestaurants.add(restaurant)
                }

                else -> {
                    oldClosedRestaurant.add(restaurant)
                }
            }
        }

        // The current-section header uses a plain string resource and hides its count, unlike the
        // two plural headers below.
        result.add(
            RestaurantHeaderItem(
                groupTitleRes = R.string.page_dine_in_res_list_sitting_header,
                count = currentRestaurant.size,
                showCount = false
            )
        )

        // Delivery restaurants are grouped by pooled order state, each group sorted on its own
        val filteredCurrentRestaurant = if (selectedRoute == SelectedRoute.DELIVERY) {
            // On delivery only DeliveryRestaurant entries pass the filter; one without pooled
            // details falls into the other group.
            currentRestaurant.filterIsInstance<DeliveryRestaurant>().groupBy {
                when {
                    it.pooledDeliveryDetails != null -> {
                        val poolOrder = it.pooledDeliveryDetails.toPoolOrder()
                        when {
                            // Checked first, so a pool with zero or fewer estimated orders is
                            // noOrders even when isOverPoolMin is true.
                            poolOrder.estimatedNumberOfOrdersSubmitted <= 0 -> "noOrders"
                            poolOrder.isOverPoolMin -> "overPooled"
                            else -> "missingPooled"
                        }
                    }

                    else -> "other"
                }
            }.run {
                // Groups are joined as missingPooled, overPooled, noOrders, other; an absent group
                // gives null and is dropped by filterNotNull, and the other group keeps its input
                // order.
                listOf(
                    this["missingPooled"]?.sortedWith(RemainingSumComparator()),
                    this["overPooled"]?.sortedWith(RemainingSumComparatorAlt()),
                    this["noOrders"]?.sortedWith(MinimumOrderComparator()),
                    this["other"]
                ).filterNotNull().flatten()
            }
        } else currentRestaurant

        result.addAll(filteredCurrentRestaurant)
        // The future and old-closed headers are added on every call, even with a count of zero.
        result.add(
            RestaurantHeaderItem(
                groupTitleRes = R.plurals.page_restaurant_list_future_order_list,
                count = futureRestaurants.size
            )
        )
        result.addAll(futureRestaurants)
        result.add(
            RestaurantHeaderItem(
                groupTitleRes = R.plurals.page_restaurant_list_old_closed_list,
                count = oldClosedRestaurant.size
            )
        )
        result.addAll(oldClosedRestaurant)

        return result
    }
}
