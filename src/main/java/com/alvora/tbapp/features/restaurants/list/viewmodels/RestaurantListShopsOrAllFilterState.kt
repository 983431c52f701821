/*
 * Two values for the restaurant list filter, SHOPS or ALL.
 */
package com.alvora.tbapp.features.restaurants.list.viewmodels

enum class RestaurantListShopsOrAllFilterState {
    SHOPS,
    ALL
}
