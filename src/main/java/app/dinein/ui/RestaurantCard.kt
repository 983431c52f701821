/*
 * Draws a restaurant header card with ConstraintLayout: a full-width cover image, and the logo
 * laid over the cover near its bottom start corner. The cover is loaded through Coil with memory
 * and disk caching and is blurred while isLoading is true. The blur animates away when loading
 * ends. When there is no cover URL and loading is still on, a loading placeholder is shown instead
 * of the blur.
 */
package app.dinein.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Size
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import modifiers.loadingPlaceholder
import app.groceries.ui.ColorTokens

@Composable
fun RestaurantCard(
    modifier: Modifier,
    imageHeight: Dp,
    isLoading: Boolean,
    cardImageUrl: String,
    resLogoUrl: String,
    restaurant: RestaurantData?
) {
    val context = LocalContext.current
    // the restaurant's first profile image, or the card image when it has none
    val image by remember(restaurant, cardImageUrl) {
        // This is keyed on restaurant and cardImageUrl, so a new cardImageUrl with the same
        // restaurant is picked up.
        mutableStateOf(
            restaurant?.profileImageUrl?.firstOrNull()?.imageUrl ?: cardImageUrl
        )
    }

    ConstraintLayout(
        modifier = modifier.padding(bottom = 20.dp)
    ) {
        // The radius moves between 50 dp and 0 dp over 800 ms, so a card that finishes loading
        // sharpens gradually rather than at once.
        val blurRadius by animateDpAsState(
            targetValue = if (isLoading) 50.dp else 0.dp,
            animationSpec = tween(800),
            label = "ImageBlur"
        )
        // Both cache keys are the URL string itself, so cards that show the same image share
        // cached entries. Size.ORIGINAL loads the full image rather than one scaled to the view.
        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(image)
                .diskCacheKey(image)
                .memoryCacheKey(image)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .size(Size.ORIGINAL)
                .build()
        )
        // The placeholder needs both an empty URL and loading. Once loading ends, an empty URL
        // takes the blur branch, with the radius animating toward 0 dp.
        val imageModifier =
            if (image.isEmpty() && isLoading) Modifier.loadingPlaceholder() else Modifier.blur(blurRadius)
        val (imageRef, logoRef) = createRefs()

        // The cover is composed before the logo, so the logo is drawn on top of it.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = imageModifier
                .fillMaxWidth()
                .height(imageHeight)
                .constrainAs(imageRef) {
                    top.linkTo(parent.top)
                },
            contentScale = ContentScale.Crop
        )
        // the logo sits over the bottom start corner of the image
        AsyncImage(
            model = resLogoUrl,
            contentDescription = null,
            modifier = Modifier
                .size(68.dp)
                .background(ColorTokens.surface, RoundedCornerShape(12.dp))
                .border(BorderStroke(1.dp, ColorTokens.surface), RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .constrainAs(logoRef) {
                    // The logo's bottom edge sits 12 dp above the cover's bottom edge, and its
                    // start edge sits 12 dp from the card's start.
                    bottom.linkTo(imageRef.bottom, 12.dp)
                    start.linkTo(parent.start, 12.dp)
                }
        )
    }
}
