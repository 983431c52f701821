/*
 * Cuisine filter option whose predicate, a plain lambda, keeps restaurants whose cuisines contain
 * this key.
 */
package app.galneto

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

internal class AppendableCuisinePreferenceV2(
    override val id: String,
    override val displayName: String?,
    override val key: String,
    val icon: Int? = null,
) : GalneToOption {
    override val predicate: (Restaurant) -> Boolean = { restaurant -> key in restaurant.cuisines }

    /**
     * Equality and hash use only the id, so options with the same id but different names, keys or
     * icons count as one, for example in a set.
     */
    override fun equals(other: Any?): Boolean {
        return other is AppendableCuisinePreferenceV2 && other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "AppendableCuisinePreferenceV2(id=$id, displayName=$displayName, key=$key, icon=$icon)"
    }
}
