/*
 * Two constants, RESTAURANT_PAGE and DINE_IN_PAGE, naming where a header comes from.
 */
package com.alvora.tbapp.features.restaurants.list.dine_in.compose

enum class NewResListAndDineInHeaderSource {
    RESTAURANT_PAGE,
    DINE_IN_PAGE
}
