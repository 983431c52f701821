/*
 * Describes the navigation from the dine-in list into the mini-feed graph. Reading `arguments`
 * builds a Bundle of five entries. Two of them, restaurant attribute and cuisine type, are fixed
 * at null. The other three come from the constructor. For each object argument, a runtime type
 * check picks Parcelable or Serializable storage.
 */
package app.restaurants.dinein2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.restaurants.minifeed.analytics.EntryType
import com.alvora.tbapp.features.restaurants.minifeed.models.MiniFeedParams
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantAttribute
import java.io.Serializable

public class DineInToMiniFeedNavDirections(
  public val miniFeedParams: MiniFeedParams?,
  public val entryType: EntryType,
  public val isFromDineIn: Boolean
) : NavDirections {
  public override val actionId: Int =
      R.id.action_dineInRestaurantListFragment_to_restaurants_mini_feed_nav_graph

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The Parcelable check is tested first, so a type implementing both interfaces is stored as
      // Parcelable. A type implementing neither makes every read of `arguments` throw. The value
      // written is always null, so the key exists but holds no attribute.
      if (Parcelable::class.java.isAssignableFrom(RestaurantAttribute::class.java)) {
        result.putParcelable("restaurantAttribute", null as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(RestaurantAttribute::class.java)) {
        result.putSerializable("restaurantAttribute", null as Serializable?)
      } else {
        throw UnsupportedOperationException(RestaurantAttribute::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Cuisine type is likewise always written as null under the same Parcelable/Serializable
      // selection.
      if (Parcelable::class.java.isAssignableFrom(Cuisine::class.java)) {
        result.putParcelable("cuisineType", null as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Cuisine::class.java)) {
        result.putSerializable("cuisineType", null as Serializable?)
      } else {
        throw UnsupportedOperationException(Cuisine::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // `miniFeedParams` is nullable. A null is cast to `Parcelable?` or `Serializable?` without
      // error and stored as a null entry, which is how the search-click path in the observer sends
      // it.
      if (Parcelable::class.java.isAssignableFrom(MiniFeedParams::class.java)) {
        result.putParcelable("mini_feed_params", this.miniFeedParams as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MiniFeedParams::class.java)) {
        result.putSerializable("mini_feed_params", this.miniFeedParams as Serializable?)
      } else {
        throw UnsupportedOperationException(MiniFeedParams::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // `entryType` is non-null, so a value is always written, for example RIBBON or CAROUSEL from
      // the observer.
      if (Parcelable::class.java.isAssignableFrom(EntryType::class.java)) {
        result.putParcelable("entryType", this.entryType as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(EntryType::class.java)) {
        result.putSerializable("entryType", this.entryType as Serializable?)
      } else {
        throw UnsupportedOperationException(EntryType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The flag uses the snake_case key, matching the addresses directions.
      result.putBoolean("is_from_dine_in", this.isFromDineIn)
      return result
    }

  /**
   * Always prints null for the two fixed arguments, since they are not fields of this class.
   */
  public override fun toString(): String =
      "ActionDineInRestaurantListFragmentToRestaurantsMiniFeedNavGraph(restaurantAttribute=null, cuisineType=null, miniFeedParams=$miniFeedParams, entryType=$entryType, isFromDineIn=$isFromDineIn)"

  /**
   * Combines only the three constructor fields, with a null `miniFeedParams` contributing 0. For
   * example, with null params the result is 31 * entryType.hashCode() + true.hashCode(), which is
   * 1231 for true.
   */
  public override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (miniFeedParams?.hashCode() ?: 0)
    result = 31 * result + entryType.hashCode()
    result = 31 * result + isFromDineIn.hashCode()
    return result
  }

  /**
   * The two fixed-null arguments are not compared, matching `hashCode`.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DineInToMiniFeedNavDirections) return false

    if (this.miniFeedParams != other.miniFeedParams) return false
    if (this.entryType != other.entryType) return false
    if (this.isFromDineIn != other.isFromDineIn) return false
    return true
  }
}
