/*
 * Draws one dish as a full-width clickable card whose body comes from DishItemContent, which
 * receives availability, quantity, price format and the edit flag unchanged. A tap anywhere on the
 * card passes the dish to onDishClicked.
 */
package restaurant.menu.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.alvora.tbapp.features.dish.models.Dish
import java.text.DecimalFormat
import app.ui.testing.withTestTag

@Composable
internal fun DishCard(
    dish: Dish,
    priceFormat: DecimalFormat,
    quantity: Int?,
    isAvailable: Boolean,
    isEditable: Boolean,
    onDishClicked: (Dish) -> Unit
) {
    Card {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth(1f)
                .clickable { onDishClicked(dish) }
                .withTestTag(dish.dishId.toString())
        ) {
            DishItemContent(
                isAvailable = isAvailable,
                dish = dish,
                quantity = quantity,
                priceFormat = priceFormat,
                isEditable = isEditable
            )
        }
    }
}
