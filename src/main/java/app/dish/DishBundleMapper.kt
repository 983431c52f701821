/*
 * Contract for building analytics bundles from either a submitted dish or a menu dish, implemented
 * by DishAnalyticsMapper.
 */
package app.dish

import android.os.Bundle
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishToSubmit

interface DishBundleMapper {
    fun toSubmitBundle(dish: DishToSubmit): Bundle
    fun toBundle(dish: Dish): Bundle
}
