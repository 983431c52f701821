/*
 * Holds the navigation arguments for the dish screen and rebuilds them from a Bundle. fromBundle
 * checks each key in turn and throws IllegalArgumentException when dish, dish_action or
 * restaurant_name is missing or null. The other values fall back to the constructor defaults.
 */
package dish.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import java.io.Serializable

/**
 * These defaults match what fromBundle uses when a key is absent: false, -1, null and 0.
 */
data class DishFragmentArgs(
    val dish: Dish,
    val dishAction: DishAction,
    val restaurantName: String,
    val hasAdditionalInformation: Boolean = false,
    val restaurantId: Int = -1,
    val businessType: BusinessType? = null,
    val discountPercentagesAmount: Int = 0
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DishFragmentArgs {
            // The class loader is set before any read so that Parcelable values stored in the
            // bundle can be unmarshalled with this app's classes.
            bundle.setClassLoader(DishFragmentArgs::class.java.classLoader)
            val dish: Dish?
            if (bundle.containsKey("dish")) {
                // The type check runs against the Dish class itself, not the stored value, so it
                // gives the same answer on every call. If it failed, a present key would still end
                // in UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Dish::class.java) || Serializable::class.java.isAssignableFrom(Dish::class.java)) {
                    // A key that is present but holds null is rejected below. A value of another
                    // type would fail at this cast with ClassCastException instead.
                    dish = bundle.get("dish") as Dish?
                    if (dish == null) {
                        throw IllegalArgumentException("Argument \"dish\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Dish::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dish\" is missing and does not have an android:defaultValue")
            }
            // An absent key gives false. Bundle.getBoolean also returns false if the key holds a
            // non-boolean value.
            val hasAdditionalInformation = if (bundle.containsKey("hasAdditionalInformation")) {
                bundle.getBoolean("hasAdditionalInformation")
            } else {
                false
            }
            // An absent key gives -1, the same sentinel as the constructor default.
            val restaurantId = if (bundle.containsKey("restaurant_id")) {
                bundle.getInt("restaurant_id")
            } else {
                -1
            }
            val dishAction: DishAction?
            if (bundle.containsKey("dish_action")) {
                if (Parcelable::class.java.isAssignableFrom(DishAction::class.java) || Serializable::class.java.isAssignableFrom(DishAction::class.java)) {
                    dishAction = bundle.get("dish_action") as DishAction?
                    if (dishAction == null) {
                        throw IllegalArgumentException("Argument \"dish_action\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DishAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dish_action\" is missing and does not have an android:defaultValue")
            }
            // Unlike dish and dish_action, this argument may be absent or hold null, and either
            // case gives a null businessType.
            val businessType: BusinessType?
            if (bundle.containsKey("businessType")) {
                if (Parcelable::class.java.isAssignableFrom(BusinessType::class.java) || Serializable::class.java.isAssignableFrom(BusinessType::class.java)) {
                    businessType = bundle.get("businessType") as BusinessType?
                } else {
                    throw UnsupportedOperationException(BusinessType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                businessType = null
            }
            // An absent key gives 0.
            val discountPercentagesAmount = if (bundle.containsKey("discount_percentages_amount")) {
                bundle.getInt("discount_percentages_amount")
            } else {
                0
            }
            // restaurant_name is read last, so when several required keys are missing the first
            // failure wins. For example, a bundle without dish and without restaurant_name reports
            // the missing dish.
            if (bundle.containsKey("restaurant_name")) {
                val restaurantName = bundle.getString("restaurant_name")
                    ?: throw IllegalArgumentException("Argument \"restaurant_name\" is marked as non-null but was passed a null value.")
                // The arguments are positional and follow the constructor order, which differs
                // from the order the keys were read in.
                return DishFragmentArgs(
                    dish,
                    dishAction,
                    restaurantName,
                    hasAdditionalInformation,
                    restaurantId,
                    businessType,
                    discountPercentagesAmount
                )
            } else {
                throw IllegalArgumentException("Required argument \"restaurant_name\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
