/*
 * Public cuisine filter option with the same id-only equality and hash as the appendable variant;
 * its predicate comes from PreferenceLambda.
 */
package app.galneto

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

class CuisinePreferenceV2(
    override val id: String,
    override val displayName: String?,
    override val key: String,
    val icon: Int? = null,
) : GalneToOption {
    /**
     * Selector 0 makes the lambda return whether key is among the restaurant's cuisines; the cast
     * only retypes its Any? signature.
     */
    @Suppress("UNCHECKED_CAST")
    override val predicate = PreferenceLambda(this, 0) as (Restaurant) -> Boolean

    override fun equals(other: Any?): Boolean {
        return other is CuisinePreferenceV2 && other.id == this.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "CuisinePreferenceV2(id=$id, displayName=$displayName, key=$key, icon=$icon)"
    }
}
