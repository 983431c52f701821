/*
 * Filter option that keeps or drops restaurants by one tag; the rule itself lives in
 * RestaurantTagPredicate.
 */
package app.galneto

import com.alvora.tbapp.features.restaurants.models.RestaurantTag

class RestaurantTagPreference(
    override val id: String,
    override val displayName: String?,
    val includeMatching: Boolean = true,
    val tag: RestaurantTag,
    override val key: String,
) : GalneToOption {
    override val predicate = RestaurantTagPredicate(this)

    /**
     * Two instances are equal only when they hold the same tag instance and the same id; hashing
     * the id alone stays consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return other is RestaurantTagPreference && other.tag === this.tag && other.id == this.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
