/*
 * Two source values naming the restaurant page and the dine-in page.
 */
package com.alvora.tbapp.features.restaurants.list.dine_in.compose

enum class ResListAndDineInHeaderSource {
    RESTAURANT_PAGE,
    DINE_IN_PAGE

}
