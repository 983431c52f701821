/*
 * Sealed set of four restaurant error cases, so a when over RestaurantError can be exhaustive.
 * Each case carries an optional message and an optional drawable resource id, and both default to
 * null.
 */
package restaurant.menu.compose

import androidx.annotation.DrawableRes

sealed class RestaurantError() {
    data class RestaurantNotFound(
        val errorMessage: String? = null,
        @DrawableRes
        val imageRes: Int? = null,
    ) : RestaurantError()

    data class RestaurantClosed(
        val errorMessage: String? = null,
        @DrawableRes
        val imageRes: Int? = null,
    ) : RestaurantError()

    data class MinimumNotReached(
        val errorMessage: String? = null,
        @DrawableRes
        val imageRes: Int? = null,
    ) : RestaurantError()

    data class AgeRestriction(
        val errorMessage: String? = null,
        @DrawableRes
        val imageRes: Int? = null,
    ) : RestaurantError()
}
