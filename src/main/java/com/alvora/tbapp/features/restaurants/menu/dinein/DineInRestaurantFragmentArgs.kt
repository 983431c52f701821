/*
 * Rebuilds the dine-in screen arguments from a Bundle. Each field takes a default when its key is
 * missing: -1 for restaurant_id, and null for card_image_url, res_logo_url and referral.
 */
package com.alvora.tbapp.features.restaurants.menu.dinein

import android.os.Bundle
import androidx.navigation.NavArgs
import navigation.BundleUtils

data class DineInRestaurantFragmentArgs(
    val restaurantId: Int = -1,
    val cardImageUrl: String? = null,
    val resLogoUrl: String? = null,
    val referral: String? = null
) : NavArgs {
    companion object {
        /**
         * @param bundle bundle containing all arguments
         * @return a [DineInRestaurantFragmentArgs] built from the provided bundle
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DineInRestaurantFragmentArgs {

            // restaurant_id is read only when BundleUtils.hasArgument reports it present;
            // otherwise the id is -1, matching the constructor default.
            val restaurantId: Int = if (BundleUtils.hasArgument(
                    bundle,
                    "bundle",
                    DineInRestaurantFragmentArgs::class.java,
                    "restaurant_id"
                )
            ) {
                bundle.getInt("restaurant_id")
            } else {
                -1
            }
            // containsKey only tells a missing key from a present one, so a key stored with a null
            // value still yields null.
            val cardImageUrl: String? = if (bundle.containsKey("card_image_url")) {
                bundle.getString("card_image_url")
            } else {
                null
            }

            val resLogoUrl: String? = if (bundle.containsKey("res_logo_url")) {
                bundle.getString("res_logo_url")
            } else {
                null
            }

            val referral: String? = if (bundle.containsKey("referral")) {
                bundle.getString("referral")
            } else {
                null
            }
            // Callers fall back with elvis operators, so a null string here becomes an empty
            // string in the fragment.
            return DineInRestaurantFragmentArgs(restaurantId, cardImageUrl, resLogoUrl, referral)
        }
    }
}
