/*
 * Dispatches on its branch number: branch 0 draws the text "0", branch 1 turns a UIRestaurant into
 * a string key, branch 2 creates an AppTypeInterceptor, and any other number draws RatingSummary.
 * ComposableLambdas.defaultTextLambda uses branch 0.
 */
package app.moneycard.limits

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import app.groceries.ui.ColorTokens
import app.lambdas.TextComponents
import app.network2.AppTypeInterceptor
import restaurant.menu.compose.RatingSummary
import ralvolor.regularTextStyle
import app.ui.tokens.DimensionTokens
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import com.alvora.tbapp.features.restaurants.list.models.RestaurantHeaderItem
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

class RestaurantListLambda : Function2<Any?, Any?, Any?> {
    // Selects which of the bodies below runs.
    @JvmField
    val `$arity`: Int

    /**
     * The argument is ignored, and the branch is always 3, the RatingSummary body.
     */
    constructor(i: Int) {
        `$arity` = 3
    }

    constructor(i: Int, b: Byte) {
        `$arity` = i
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
    when (`$arity`) {
        0 -> {
            val compositionLocalOf = p1 as Composer
            val i = p2 as Int
            if ((i and 3) != 2 || !compositionLocalOf.skipping) {
                (@Composable {
                    TextComponents.Text("0", style = regularTextStyle(0, 28, ColorTokens.textPrimary, DimensionTokens.sp(14)))
                } as (Composer, Int) -> Unit)(compositionLocalOf, 6)
            } else {
                compositionLocalOf.skipToGroupEnd()
            }
            return Unit
        }
        1 -> {
            (p1 as Number).toInt()
            val uIRestaurant = p2 as UIRestaurant
            val tag: Int
            val prefix: String
            // The prefix keeps ids of different item kinds apart. A RestaurantHeaderItem with
            // groupTitleRes 7 gives "header_7", and a Restaurant with id 7 gives "restaurant_7".
            // Any other UIRestaurant subtype falls back to "item_" plus its hashCode.
            when (uIRestaurant) {
                is RestaurantHeaderItem -> { tag = uIRestaurant.groupTitleRes; prefix = "header_" }
                is Restaurant -> { tag = uIRestaurant.id; prefix = "restaurant_" }
                is CarouselItem -> { tag = uIRestaurant.carouselId; prefix = "carousel_" }
                else -> { tag = uIRestaurant.hashCode(); prefix = "item_" }
            }
            return "$prefix$tag"
        }
        2 -> {
            return AppTypeInterceptor()
        }
        else -> {
            val composer = p1 as Composer
            (p2 as Number).toInt()
            (@Composable { RatingSummary() } as (Composer, Int) -> Unit)(composer, 1)
            return Unit
        }
    }
}
}
