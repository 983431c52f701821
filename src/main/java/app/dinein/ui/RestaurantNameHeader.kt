/*
 * Returns the content lambda for an animated-visibility block that shows the restaurant name in
 * bold 18sp with start padding. The state is read inside the lambda, so the name follows later
 * changes; a null restaurant or name shows an empty text.
 */
package app.dinein.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import ralvolor.boldTextStyleDefaults
import theme.TextColor

fun restaurantName(restaurantState: State<RestaurantData?>): @Composable AnimatedVisibilityScope.() -> Unit = {
    val name = restaurantState.value?.name ?: ""
    Text(
        text = name,
        modifier = Modifier.padding(start = 8.dp),
        style = boldTextStyleDefaults(color = TextColor.Primary, fontSize = 18.sp)
    )
}
