/*
 * Sizes a box to fit five star bitmaps plus four gaps, then paints the rating behind it with
 * LayeredShadowDrawer. The drawer receives both bitmaps, the rating and the gap in pixels. Each
 * star's drawn size comes from the grey bitmap's pixel dimensions, while starSize only sets the
 * spacing.
 */
@file:JvmName("StarRatingKt")

package app.ui.form2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.Dp
import com.alvora.tbapp.R

@Composable
@JvmName("StarRating")
fun StarRating(
    modifier: Modifier,
    rating: Float,
    starSize: Dp,
) {
    val painterStarUnselected = ImageBitmap.imageResource(R.drawable.star_grey)
    val painterStarSelected   = ImageBitmap.imageResource(R.drawable.star_orange)
    val density                                   = LocalDensity.current
    // Bitmap pixel sizes are converted back to dp so the box matches the image at the current
    // density.
    val starSizeScaledWidth = with(density) { painterStarUnselected.width.toDp()  }
    val starSizeScaledHeight= with(density) { painterStarUnselected.height.toDp() }

    val starOffsetPixels = with(density) { starSize.toPx() }

    // Five stars with four gaps between them
    val starsWidth = starSize * 4
    // For example, 24 px wide bitmaps at density 2 are 12 dp each; with starSize 4.dp the width is
    // 4*4 + 12*5 = 76 dp.
    val containerWidth = starsWidth + starSizeScaledWidth * 5
    val starRatingModifier = modifier
        .width(containerWidth)
        .height(starSizeScaledHeight)

    // Keyed on all four inputs, so the drawer is rebuilt only when the rating, either bitmap or
    // the density-dependent step changes.
    val containerDrawer = remember(
        rating, painterStarUnselected, painterStarSelected, starOffsetPixels
    ) {
        LayeredShadowDrawer(
            rating = rating,
            empty = painterStarUnselected,
            filled = painterStarSelected,
            stepPx = starOffsetPixels
        )
    }

    Box(
        modifier = starRatingModifier.drawBehind(containerDrawer)
    )
}
