/*
 * Turns the two dish models into Firebase Analytics item bundles. Both methods fill the same seven
 * item keys in the same order and ask the injected category lookup for the category name by dish
 * id. They write empty strings rather than leaving out the variant and second-category keys, so
 * every bundle has the same shape whatever the dish holds.
 */
package app.dish

import android.os.Bundle
import app.restaurant.api.DishCategoryLookup
import com.google.firebase.analytics.FirebaseAnalytics
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishToSubmit
import dish.restriction.hasAgeRestrictedSelection

/**
 * Builds analytics bundles for dishes, looking up their category names.
 */
class DishAnalyticsMapper(
    private val categoryRepository: DishCategoryLookup,
) : DishBundleMapper {

    /**
     * Maps a dish being submitted. Unlike toBundle, it works out the variant here from the dish's
     * own flag and its chosen subs, rather than through the hasAgeRestrictedSelection extension.
     */
    override fun toSubmitBundle(
        dish: DishToSubmit,
    ): Bundle {
        return Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, dish.id.toString())
            putString(FirebaseAnalytics.Param.ITEM_NAME, dish.name)
            putString(
                FirebaseAnalytics.Param.ITEM_CATEGORY,
                categoryRepository.getCategoryName(dish.id),
            )

            // The result is "ageRestricted" when the dish itself is flagged or any chosen sub in
            // any choice is; a dish with no choices or no chosen subs falls through to the empty
            // string.
            val itemVariantToPut = when {
                dish.isAgeRestricted -> "ageRestricted"

                dish.choices.any { choice ->
                    choice.subsChosen.any { it.isAgeRestricted }
                } -> "ageRestricted"

                else -> ""
            }

            putString(
                FirebaseAnalytics.Param.ITEM_VARIANT,
                itemVariantToPut,
            )

            putDouble(FirebaseAnalytics.Param.PRICE, dish.price)
            putLong(FirebaseAnalytics.Param.QUANTITY, dish.quantity.toLong())
            putString(
                FirebaseAnalytics.Param.ITEM_CATEGORY2,
                if (dish.popular) "popular_dish" else "",
            )
        }
    }

    override fun toBundle(
        dish: Dish,
    ): Bundle {
        return Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, dish.dishId.toString())
            putString(FirebaseAnalytics.Param.ITEM_NAME, dish.dishName)
            putString(
                FirebaseAnalytics.Param.ITEM_CATEGORY,
                categoryRepository.getCategoryName(dish.dishId),
            )
            putString(
                FirebaseAnalytics.Param.ITEM_VARIANT,
                if (dish.hasAgeRestrictedSelection()) "ageRestricted" else "",
            )
            // Prefers the per-unit price with subs when it is positive. For example, 0 with a
            // dishPrice of 30.0 logs 30.0, while 34.5 logs 34.5.
            putDouble(
                FirebaseAnalytics.Param.PRICE,
                if (dish.singleDishPriceWithSubs > 0) dish.singleDishPriceWithSubs else dish.dishPrice,
            )
            putLong(FirebaseAnalytics.Param.QUANTITY, dish.quantity.toLong())
            putString(
                FirebaseAnalytics.Param.ITEM_CATEGORY2,
                if (dish.popular) "popular_dish" else "",
            )
        }
    }
}
