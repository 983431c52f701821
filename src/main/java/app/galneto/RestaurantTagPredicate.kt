package app.galneto

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

// Keeps restaurants carrying the tag, or those without it when includeMatching is false.
class RestaurantTagPredicate(private val preference: RestaurantTagPreference) : Function1<Restaurant, Boolean> {
    override fun invoke(restaurant: Restaurant): Boolean {
        // With includeMatching false the check is inverted, so restaurants with no tags at all
        // pass.
        return if (preference.includeMatching) restaurant.tags.contains(preference.tag)
        else !restaurant.tags.contains(preference.tag)
    }
}
