/*
 * Shows the restaurant name on one row with an optional new badge. The row's opacity is taken from
 * the spacing value.
 */
package app.dinein.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import restaurant.badges.showNewTagBadge
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import app.groceries.ui.ColorTokens
import typography.TextStyles

@Composable
fun LazyItemScope.RestaurantNameItem(spacing: Float, restaurantState: MutableState<RestaurantData?>) {
    // A null state shows an empty name instead of failing.
    val name = restaurantState.value?.name ?: ""
    // Spacing is the alpha of the graphics layer: at 0 the row is invisible but still takes space,
    // and at 1 it is fully drawn.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp).graphicsLayer { alpha = spacing },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight and fill set to false, the name takes only the width it needs. The badge
        // then sits right after it, and a long name is cut to one line with an ellipsis.
        Text(
            text = name,
            modifier = Modifier.weight(1f, fill = false),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.titleStyle(ColorTokens.textPrimary, 18.sp)
        )
        // The badge and its 6 dp gap appear only when isNewRes is true. False or a null state
        // hides both.
        if (restaurantState.value?.isNewRes == true) {
            Spacer(Modifier.width(6.dp))
            showNewTagBadge()
        }
    }
}
