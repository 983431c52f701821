/*
 * Shows the restaurant's name on a single row, with a badge after it for new restaurants. The
 * whole row is drawn through a graphics layer whose settings come from TitleGraphicsLayerBlock,
 * built from headerHeight.
 */
package app.groceries.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.testing.withTestTag
import app.ui.theme.AppTextStyles
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import restaurant.badges.showNewTagBadge

@Composable
fun RestaurantHeaderItem2(
    headerHeight: Float,
    restaurant: RestaurantData?
) {
    // Keyed on headerHeight, so a new layer block is made only when the height changes, not on
    // every recomposition.
    val layerBlock = remember(headerHeight) { TitleGraphicsLayerBlock(headerHeight) }
    // Padding comes before graphicsLayer in the chain, so the layer's transform applies to the
    // content inside the 16 dp horizontal inset.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp).graphicsLayer(layerBlock),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight(1f, fill = false), the badge is measured first. The title then uses only the
        // width it needs, and a long name is cut to one line with an ellipsis instead of pushing
        // the badge off.
        Text(
            text = restaurant?.name ?: "",
            modifier = Modifier.weight(1f, fill = false).withTestTag("restaurantTitleTag"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTextStyles.bold(color = GroceriesColors.TextPrimary, fontSize = 18.sp)
        )
        // A null restaurant shows an empty title and never a badge.
        if (restaurant != null && restaurant.isNewRes) {
            // The spacer is added only together with the badge, so a title without a badge has no
            // trailing gap.
            Spacer(Modifier.width(8.dp))
            showNewTagBadge()
        }
    }
}
