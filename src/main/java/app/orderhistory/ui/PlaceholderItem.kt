/*
 * Lays out a circular shimmering image beside a weighted column of three shimmering bars, then a
 * divider. PlaceholderListContent builds ten such rows, indices 0 to 9, and the index only decides
 * whether the divider appears.
 */
package app.orderhistory.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.compose2.ThemeColors
import image.NetworkImage
import effects.shimmer as shimmerEffect
import restaurant.menu.compose.shimmer as shimmerEffect

// Shimmering skeleton of an order row, shown while the history loads.
@Composable
internal fun LazyItemScope.PlaceholderItem(
    index: Int,
) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Modifier order matters here. The shadow is applied before clipping so it stays visible
        // around the 55 dp circle, and the white fill sits under the circular shimmer.
        NetworkImage(
            url = "",
            contentDescription = "",
            modifier = Modifier
                .shadow(elevation = 4.dp, shape = CircleShape)
                .size(55.dp)
                .clip(CircleShape)
                .background(Color.White)
                .shimmerEffect(shape = CircleShape),
            contentScale = ContentScale.Crop,
        )
        // weight(1f) gives the column all the width left after the image.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            Box(
                modifier = Modifier
                    .height(20.dp)
                    .fillParentMaxWidth(0.5f)
                    .shimmerEffect(),
            )
            Spacer(modifier = Modifier.height(height = 4.dp))
            // Two 80 dp by 10 dp bars follow the 20 dp high top bar, each 4 dp apart.
            Box(modifier = Modifier
                .height(10.dp)
                .width(80.dp)
                .shimmerEffect())
            Spacer(modifier = Modifier.height(height = 4.dp))
            Box(modifier = Modifier
                .height(10.dp)
                .width(80.dp)
                .shimmerEffect())
        }
    }
    // Index 9 is the last of the ten rows, so it gets no divider below it.
    if (index == 9) return
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 16.dp),
        thickness = 1.dp,
        color = app.groceries.ui.ColorTokens.divider,
    )
}
