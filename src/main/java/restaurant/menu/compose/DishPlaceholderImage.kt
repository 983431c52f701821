/*
 * Fills the whole space it is given with the placeholder background colour and centres a small
 * dish icon in it.
 */
package restaurant.menu.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.alvora.tbapp.R
import theme.PlaceholderBackgroundColor

@Composable
internal fun DishPlaceholderImage() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(PlaceholderBackgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // ContentScale.Inside shrinks the icon to fit a smaller box but never enlarges it, so in a
        // larger box it keeps its own size.
        Image(
            painter = painterResource(R.drawable.ic_dish_placeholder_small),
            contentDescription = null,
            contentScale = ContentScale.Inside
        )
    }
}
