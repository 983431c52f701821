package app.restaurantdata

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

/** A dine-in (dining room) restaurant's menu is only shown: its dishes can't be ordered from it. */
fun RestaurantData?.isMenuReadOnly(): Boolean = this?.isDiningRoomRes == true
