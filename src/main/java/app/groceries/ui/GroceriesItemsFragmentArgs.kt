package app.groceries.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType

/**
 * Arguments of the groceries items screen, as GroceriesItemsNavAction puts them in the Bundle.
 * Missing keys fall back to -1 for the indices and null for businessType.
 */
data class GroceriesItemsFragmentArgs(
    val categoryIndex: Int = -1,
    val restaurantId: Int = -1,
    val businessType: BusinessType? = null
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("category_index", categoryIndex)
        putInt("restaurant_id", restaurantId)
        putParcelable("businessType", businessType)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): GroceriesItemsFragmentArgs {
            bundle.classLoader = GroceriesItemsFragmentArgs::class.java.classLoader
            return GroceriesItemsFragmentArgs(
                categoryIndex = bundle.getInt("category_index", -1),
                restaurantId = bundle.getInt("restaurant_id", -1),
                businessType = bundle.getParcelable("businessType")
            )
        }
    }
}
