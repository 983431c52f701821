/*
 * Carries a category index, a restaurant id and an optional business type for navigating from the
 * restaurant screen to the groceries items screen. Each read of arguments builds a new Bundle, and
 * equality and hashing use all three fields.
 */
package app.groceries.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import java.io.Serializable

class GroceriesItemsNavAction(
    val categoryIndex: Int,
    val restaurantId: Int,
    val businessType: BusinessType?
) : NavDirections {
    override val actionId: Int get() = R.id.action_restaurantFragment_to_groceriesItemsFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("category_index", this.categoryIndex)
        result.putInt("restaurant_id", this.restaurantId)
        // businessType is stored as Parcelable or Serializable depending on the declared class of
        // BusinessType. If neither applies, the "businessType" key is left out. A null
        // businessType is put under the key as null.
        if (Parcelable::class.java.isAssignableFrom(BusinessType::class.java)) {
            result.putParcelable("businessType", this.businessType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BusinessType::class.java)) {
            result.putSerializable("businessType", this.businessType as Serializable?)
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroceriesItemsNavAction) return false
        if (this.categoryIndex != other.categoryIndex) return false
        if (this.restaurantId != other.restaurantId) return false
        if (this.businessType != other.businessType) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from categoryIndex, then folds in restaurantId and businessType with a multiplier
        // of 31, where a null businessType adds 0.
        var result = categoryIndex
        result = 31 * result + restaurantId
        result = 31 * result + (businessType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionRestaurantFragmentToGroceriesItemsFragment(categoryIndex=$categoryIndex, restaurantId=$restaurantId, businessType=$businessType)"
    }
}
