/*
 * A preference option that also filters restaurants, where true means the restaurant is kept.
 */
package app.galneto

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

interface GalneToOption : PreferenceOption {
    val predicate: (Restaurant) -> Boolean
}
