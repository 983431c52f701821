/*
 * Marker interface with no members, implemented by CarouselItem and RestaurantHeaderItem.
 */
package com.alvora.tbapp.features.restaurants.list.models

interface UIRestaurant
