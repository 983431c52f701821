/*
 * Rebuilds the mini feed fragment's typed navigation arguments from a Bundle. fromBundle checks
 * the keys in a fixed order (restaurantAttribute, cuisineType, mini_feed_params, then entryType)
 * and throws on the first one that is absent, so those four keys must be present even when their
 * value is null. Only entryType must also be non-null, and is_from_dine_in is optional. Each
 * object type is checked to be Parcelable or Serializable before it is read back.
 */
package app.restaurants.minifeed2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.restaurants.minifeed.analytics.EntryType
import com.alvora.tbapp.features.restaurants.minifeed.models.MiniFeedParams
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantAttribute
import java.io.Serializable

/**
 * The three nullable fields hold null when their key was stored with a null value. entryType is
 * never null, and isFromDineIn is false unless the bundle says otherwise.
 */
data class RestaurantListMiniFeedFragmentArgs(
    val restaurantAttribute: RestaurantAttribute?,
    val cuisineType: Cuisine?,
    val miniFeedParams: MiniFeedParams?,
    val entryType: EntryType,
    val isFromDineIn: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RestaurantListMiniFeedFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's own Parcelable and
            // Serializable classes when the values are read below.
            bundle.classLoader = RestaurantListMiniFeedFragmentArgs::class.java.classLoader
            // Presence is tested with containsKey rather than by reading a value, so a key stored
            // with null counts as present, while an absent key throws.
            if (!bundle.containsKey("restaurantAttribute")) {
                throw IllegalArgumentException(
                    "Required argument \"restaurantAttribute\" is missing and does" +
                        " not have an android:defaultValue",
                )
            } else {
                // The isAssignableFrom test looks at the declared class, not the stored value, so
                // it gives the same answer on every call. Enums pass it because every Java enum is
                // Serializable.
                val restaurantAttribute: RestaurantAttribute?
                if (Parcelable::class.java.isAssignableFrom(RestaurantAttribute::class.java) ||
                    Serializable::class.java.isAssignableFrom(RestaurantAttribute::class.java)
                ) {
                    // The cast is nullable, so a null value is kept as null, while a value of
                    // another type under this key fails with ClassCastException.
                    restaurantAttribute =
                        bundle.get("restaurantAttribute") as RestaurantAttribute?
                } else {
                    throw UnsupportedOperationException(
                        RestaurantAttribute::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }

                if (!bundle.containsKey("cuisineType")) {
                    throw IllegalArgumentException(
                        "Required argument \"cuisineType\" is missing and does" +
                            " not have an android:defaultValue",
                    )
                } else {
                    val cuisineType: Cuisine?
                    if (Parcelable::class.java.isAssignableFrom(Cuisine::class.java) ||
                        Serializable::class.java.isAssignableFrom(Cuisine::class.java)
                    ) {
                        cuisineType = bundle.get("cuisineType") as Cuisine?
                    } else {
                        throw UnsupportedOperationException(
                            Cuisine::class.java
                                .name + " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }

                    // This key is mini_feed_params in snake case, unlike the camelCase keys
                    // checked before it, and it fills the miniFeedParams property.
                    if (!bundle.containsKey("mini_feed_params")) {
                        throw IllegalArgumentException(
                            "Required argument \"mini_feed_params\" is missing" +
                                " and does not have an android:defaultValue",
                        )
                    } else {
                        val miniFeedParams: MiniFeedParams?
                        if (Parcelable::class.java.isAssignableFrom(MiniFeedParams::class.java) ||
                            Serializable::class.java.isAssignableFrom(MiniFeedParams::class.java)
                        ) {
                            miniFeedParams = bundle.get("mini_feed_params") as MiniFeedParams?
                        } else {
                            throw UnsupportedOperationException(
                                MiniFeedParams::class.java
                                    .name + " must implement Parcelable or Serializable or must be an Enum.",
                            )
                        }

                        if (!bundle.containsKey("entryType")) {
                            throw IllegalArgumentException(
                                "Required argument \"entryType\" is missing and does" +
                                    " not have an android:defaultValue",
                            )
                        } else {
                            val entryType: EntryType?
                            if (Parcelable::class.java.isAssignableFrom(EntryType::class.java) ||
                                Serializable::class.java.isAssignableFrom(EntryType::class.java)
                            ) {
                                // Unlike the three fields above, a null entryType is rejected,
                                // because the property it fills is non-nullable.
                                entryType = bundle.get("entryType") as EntryType?
                                if (entryType == null) {
                                    throw IllegalArgumentException(
                                        "Argument \"entryType\" is marked as non-null but was passed a null value.",
                                    )
                                } else {
                                    // is_from_dine_in has no required check. An absent key yields
                                    // false, so a bundle holding only the four required keys
                                    // builds args with isFromDineIn false.
                                    val isFromDineIn = bundle.containsKey("is_from_dine_in") &&
                                        bundle.getBoolean("is_from_dine_in")
                                    // Reaching this point means all four required keys were
                                    // present and entryType was non-null. Arguments are passed in
                                    // the constructor's property order.
                                    return RestaurantListMiniFeedFragmentArgs(
                                        restaurantAttribute,
                                        cuisineType,
                                        miniFeedParams,
                                        entryType,
                                        isFromDineIn,
                                    )
                                }
                            } else {
                                throw UnsupportedOperationException(
                                    EntryType::class.java
                                        .name + " must implement Parcelable or Serializable or must be an Enum.",
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
