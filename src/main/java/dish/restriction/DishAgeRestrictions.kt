package dish.restriction

import com.alvora.tbapp.features.dish.models.Dish

/**
 * Central helper for checking age restrictions on a [Dish] or its chosen modifiers(sub-items).
 *
 * Usage examples:
 * - DishAgeRestrictions.hasAgeRestrictedSelection(dish)
 */
object DishAgeRestrictions {

    /**
     * Returns true if [dish] itself or any of its chosen sub-items is age-restricted.
     */
    fun hasAgeRestrictedSelection(dish: Dish?): Boolean {
        // A null dish has nothing selected, so it counts as unrestricted instead of throwing.
        if (dish == null) return false
        if (dish.isAgeRestricted) return true
        // Only chosen sub-items are checked, and the first restricted one returns from the whole
        // function, skipping the remaining choices.
        dish.choices.forEach { need -> need.subsChosen.forEach { if (it.isAgeRestricted) return true } }
        return false
    }



    /**
     * Returns an object identifier like "ClassName@XXXXXXX", built from the class name
     * (the full name for anonymous classes) and the identity hash code, without using toString().
     */
    fun identityString(o: Any): String {
        // Anonymous classes have no simple name, so their full name (such as Outer$1) is used
        // instead.
        val name = if (o::class.java.isAnonymousClass) o::class.java.name else o::class.java.simpleName
        val hash = System.identityHashCode(o)
        // Pads to at least seven hex digits, e.g. hash 0x1a2b gives "0001a2b"; longer hashes print
        // in full.
        return "$name@${String.format("%07x", hash)}"
    }
}

/**
 * True if this dish or any of its chosen sub-items is age-restricted; see
 * [DishAgeRestrictions.hasAgeRestrictedSelection].
 */
fun Dish?.hasAgeRestrictedSelection(): Boolean = DishAgeRestrictions.hasAgeRestrictedSelection(this)
