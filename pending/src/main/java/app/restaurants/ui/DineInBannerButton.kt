/*
 * Draws a full-size white lazy column, offset 24 dp from the top, whose items come from a
 * RestaurantListBuilder.
 */
package app.restaurants.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun DineInBannerButton() {
    // Padding comes before background, so the 24 dp top gap stays outside the white area.
    val padding = Modifier
        .padding(top = 24.dp)
        .fillMaxSize()
        .background(
            color = Color.White,
            shape = RectangleShape
        )
    // Remembered so the same builder is reused as the list content across recompositions.
    val content = remember { RestaurantListBuilder() }
    LazyColumn(
        modifier = padding,
        content = content
    )
}
