/*
 * Draws one clickable past-order card. It is a fixed 265 by 92 dp row, with a left column holding
 * a title, a description and a date chip, and a 92 dp image box on the right. The title and the
 * description both depend on how many dishes the order has, but the joined names come from
 * dishNames rather than from the order. A tap anywhere on the row passes the order back to
 * onOrderClick.
 */
package restaurant.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantOrderHistoryOrder
import styles.bodyTextStyle
import styles.titleTextStyle
import image.RemoteImage
import theme.AppColors

/**
 * Intended for use inside Orderd history, it is rendered for each past order
 * but you can user this in any other context where you need to show the same
 * UI
 */
@Composable
internal fun ColumnScope.OrderHistoryCard(
    onOrderClick: (RestaurantOrderHistoryOrder) -> Unit,
    order: RestaurantOrderHistoryOrder,
    dishNames: ArrayList<String>,
    restaurantName: String
) {
    Row(
        modifier = Modifier
            .height(92.dp)
            .width(265.dp)
            .clickable { onOrderClick(order) }
    ) {
        // Weight 1 gives the text column the width the fixed image box leaves, which is 265 minus
        // 92, or 173 dp, before its own 12 dp padding.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(12.dp)
                .fillMaxHeight()
        ) {
            // More than one dish shows a count, one dish shows its name, and an order with no
            // dishes shows an empty title.
            val mainDishTitle = if (order.dishes.size > 1) {
                // The count is passed twice: first to choose the plural form, then as the value
                // formatted into it.
                pluralStringResource(
                    R.plurals.page_order_history_order_dish_items,
                    order.dishes.size,
                    order.dishes.size
                )
            } else {
                order.dishes.firstOrNull()?.dish?.dishName ?: ""
            }
            Text(
                text = mainDishTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = titleTextStyle(AppColors.textPrimary, 14.sp)
            )

            // several dishes list their names, a single dish shows its description
            val description = buildAnnotatedString {
                if (order.dishes.size > 1) {
                    // Each non-empty name is followed by a comma unless it sits at the last index,
                    // so Soup and Salad give "Soup, Salad". An empty name adds no text.
                    dishNames.forEachIndexed { index, name ->
                        if (name.isNotEmpty()) {
                            append(name)
                            if (index < dishNames.size - 1) {
                                append(", ")
                            }
                        }
                    }
                } else {
                    append(order.dishes.firstOrNull()?.dish?.dishDescription ?: "")
                }
            }
            // Weight 1 lets the description take the column's spare height, which pushes the date
            // chip to the bottom of the card.
            Text(
                text = description,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = bodyTextStyle(AppColors.textSecondary, 14.sp)
            )
            // The first padding sits outside the rounded background as an 8 dp gap. The second
            // sits inside it and gives the date text a 4 by 2 dp inset.
            Text(
                text = order.createDisplayDate(),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .background(AppColors.dateBackground, RoundedCornerShape(6))
                    .padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
                style = bodyTextStyle(AppColors.textPrimary, 14.sp)
            )
        }
        Box(
            modifier = Modifier
                .width(92.dp)
                .fillMaxHeight()
        ) {
            // An empty restaurant name is turned into null before it is handed to RemoteImage as
            // its first argument.
            RemoteImage(
                restaurantName.ifEmpty { null },
                Modifier.fillMaxSize(),
                {},
                {},
                {}
            )
        }
    }
}
