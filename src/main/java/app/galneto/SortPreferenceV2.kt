/*
 * Sort option that holds a selector taking two restaurants and returning an Int, used for
 * ordering. It is not a GalneToOption, so it has no filter predicate, and its equality and hash
 * use only the id.
 */
package app.galneto

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

class SortPreferenceV2(
    override val id: String,
    override val displayName: String?,
    val sortSelector: (Restaurant, Restaurant) -> Int,
    override val key: String,
    val icon: Int? = null,
) : PreferenceOption {
    override fun equals(other: Any?): Boolean {
        return other is SortPreferenceV2 && other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "SortPreferenceV2(id=$id, displayName=$displayName, sortSelector=$sortSelector, key=$key, icon=$icon)"
    }
}
