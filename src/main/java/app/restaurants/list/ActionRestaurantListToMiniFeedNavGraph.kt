/*
 * Builds the navigation action from the restaurant list to the mini-feed graph, packing the
 * mini-feed parameters and entry type into a Bundle under fixed keys. restaurantAttribute and
 * cuisineType are always written as null and is_from_dine_in as false, so only the two constructor
 * values vary between instances. Equality comes from the data class over those two values, while
 * hashCode and toString also fold in the fixed values as constants.
 */
package app.restaurants.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.restaurants.minifeed.analytics.EntryType
import com.alvora.tbapp.features.restaurants.minifeed.models.MiniFeedParams
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantAttribute
import java.io.Serializable

data class ActionRestaurantListToMiniFeedNavGraph(
    val miniFeedParams: MiniFeedParams,
    val entryType: EntryType
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_restaurantListFragment_to_restaurants_mini_feed_nav_graph

    override val arguments: Bundle
        get() = Bundle().apply {
        // Each key is written through whichever of Parcelable or Serializable its declared class
        // implements. The check is on the class, not the value, and a class with neither throws
        // UnsupportedOperationException each time arguments is read.
        if (Parcelable::class.java.isAssignableFrom(RestaurantAttribute::class.java)) {
            this.putParcelable("restaurantAttribute", null)
        } else if (Serializable::class.java.isAssignableFrom(RestaurantAttribute::class.java)) {
            this.putSerializable("restaurantAttribute", null)
        } else {
            throw UnsupportedOperationException("${RestaurantAttribute::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Cuisine::class.java)) {
            this.putParcelable("cuisineType", null)
        } else if (Serializable::class.java.isAssignableFrom(Cuisine::class.java)) {
            this.putSerializable("cuisineType", null)
        } else {
            throw UnsupportedOperationException("${Cuisine::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // Because the class check has passed, the as? cast succeeds for any non-null value and
        // does not yield a silent null.
        if (Parcelable::class.java.isAssignableFrom(MiniFeedParams::class.java)) {
            @Suppress("UNCHECKED_CAST")
            this.putParcelable("mini_feed_params", miniFeedParams as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MiniFeedParams::class.java)) {
            this.putSerializable("mini_feed_params", miniFeedParams as? Serializable)
        } else {
            throw UnsupportedOperationException("${MiniFeedParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(EntryType::class.java)) {
            @Suppress("UNCHECKED_CAST")
            this.putParcelable("entryType", entryType as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EntryType::class.java)) {
            this.putSerializable("entryType", entryType as? Serializable)
        } else {
            throw UnsupportedOperationException("${EntryType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        this.putBoolean("is_from_dine_in", false)
    }

    /**
     * The hash starts from miniFeedParams, then multiplies by 31 and adds entryType's hash, then
     * multiplies by 31 and adds the hash of false. That last term is the same for every instance,
     * so only the two properties tell hashes apart.
     */
    override fun hashCode(): Int {
        var result = miniFeedParams.hashCode()
        result = result * 31 + entryType.hashCode()
        // isFromDineIn is always false
        result = result * 31 + false.hashCode()
        return result
    }

    /**
     * Prints the two fixed nulls and the false flag beside the real values, under a name that
     * differs from the class name.
     */
    override fun toString(): String =
        "ActionRestaurantListFragmentToRestaurantsMiniFeedNavGraph(restaurantAttribute=null, cuisineType=null, miniFeedParams=" +
            miniFeedParams + ", entryType=" + entryType + ", isFromDineIn=false)"
}
