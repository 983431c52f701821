/*
 * Filter option that wraps any restaurant predicate the caller supplies. Equality and hash use
 * only the id, so two instances with different predicates but the same id are equal.
 */
package app.galneto

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

internal class PredicatePreference(
    override val id: String,
    override val displayName: String?,
    override val predicate: (Restaurant) -> Boolean,
    override val key: String,
) : GalneToOption {
    override fun equals(other: Any?): Boolean {
        return other is PredicatePreference && other.id == this.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
