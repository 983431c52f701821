package app.checkout

import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

/** The bill's delivery line carries a remark (distance or own-delivery note) when the order is delivered. */
fun shouldShowDeliveryRemark(restaurant: RestaurantData): Boolean = restaurant.selectedRoute == SelectedRoute.DELIVERY
