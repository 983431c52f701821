/*
 * Draws a restaurant's cover header inside a collapsing toolbar and provides a loading placeholder
 * for dish images. The header works out a closed or unavailable status message from the
 * restaurant's future-order availability and route. It loads the cover image, or a fallback URL
 * when the cover URL is empty. The image's height and opacity follow the toolbar's collapse
 * progress, and a blur can animate in. At most one badge is laid over the bottom-left corner.
 */
package restaurant.menu.compose

import android.content.Context
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Size
import loading.placeholder
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import restaurant.badges.showAlvoRaCourierBadge
import restaurant.badges.showCourierBadge
import app.restaurant.menu.OrderTypeState.FutureOrdersState
import app.restaurant.menu.OrderTypeState.FutureOrdersState.FutureOrdersAvailability
import app.restaurant.menu.OrderTypeState.FutureOrdersState.FutureOrdersNone
import app.restaurant.menu.OrderTypeState.FutureOrdersState.FutureOrdersOnly
import app.restaurant.menu.OrderTypeState.FutureOrdersState.FutureOrdersUnknown
import app.restaurant.menu.toAvailability
import restaurantutils.RestaurantDataUtils
import theme.DishPlaceholderBackground

@Composable
fun RestaurantCover(
    restaurant: RestaurantData?,
    coverImageUrl: String,
    fallbackImageUrl: String?,
    isOpen: Boolean,
    blurCover: Boolean,
    context: Context,
    collapsingToolbarScope: CollapsingToolbarScope,
    children: CollapsingToolbarScaffoldState,
    shouldRestaurantOrderInFuture: Boolean,
    checkDelivery: Boolean,
) {
    // This is null when restaurant is null. A null value fails the FutureOrdersState check, so the
    // text becomes null.
    val availability = restaurant?.toAvailability()
    val text = remember { mutableStateOf<String?>(null) }
    // The text is recomputed on every recomposition, but the remembered holder stays the same
    // object. A message is chosen only when the restaurant has a future-order state and should not
    // order in the future.
    text.value = (
        if (availability is FutureOrdersState && !shouldRestaurantOrderInFuture) {
            // The `!!` here never throws, because availability can only be a FutureOrdersState
            // when restaurant was non-null.
            when (restaurant!!.selectedRoute) {
                // For delivery, every availability case maps to a message: future-only,
                // unavailable, or closed.
                SelectedRoute.DELIVERY -> when (availability) {
                    is FutureOrdersOnly -> context.getString(R.string.page_restaurant_list_open_for_future_orders)
                    FutureOrdersNone -> context.getString(R.string.page_restaurant_delivery_unavailable)
                    FutureOrdersUnknown,
                    is FutureOrdersAvailability,
                    -> context.getString(R.string.page_restaurant_delivery_closed)
                }

                // For pickup, only Unknown and Availability give a closed message.
                // FutureOrdersOnly and FutureOrdersNone give no text.
                SelectedRoute.PICKUP -> when (availability) {
                    FutureOrdersUnknown,
                    is FutureOrdersAvailability,
                    -> context.getString(R.string.page_restaurant_pickup_closed)

                    else -> null
                }

                else -> null
            }
        } else null
    )
    // This drives both height and alpha. For example, progress 0.5 gives a height of 225dp at half
    // opacity.
    val progress = children.toolbarState.progress
    ConstraintLayout(
        modifier = with(collapsingToolbarScope) {
            // The chain starts inside the toolbar scope so that parallax is available. The height
            // and alpha modifiers are then appended outside that scope.
            Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .parallax(0.2f)
        }
            // The cover grows from 200dp (collapsed) to 250dp (expanded)
            .height((50 * progress + 200).dp)
            .graphicsLayer { alpha = progress },
    ) {
        // Both badge branches share the single badge reference. The flags below make those
        // branches mutually exclusive.
        val (image, badge) = createRefs()
        // Toggling blurCover animates the radius between 0dp and 50dp over 800ms.
        val blurRadius by animateDpAsState(
            targetValue = if (blurCover) 50.dp else 0.dp,
            animationSpec = tween(durationMillis = 800),
            label = "ImageBlur",
        )
        // An empty cover URL switches the data and both cache keys to fallbackImageUrl. The disk
        // and memory key expressions are written differently but give the same value.
        // Size.ORIGINAL requests the image at its full resolution.
        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(if (coverImageUrl.isEmpty()) fallbackImageUrl else coverImageUrl)
                .diskCacheKey(if (coverImageUrl.isEmpty()) fallbackImageUrl else coverImageUrl)
                .memoryCacheKey(if (coverImageUrl.isNotEmpty()) coverImageUrl else fallbackImageUrl)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .size(Size.ORIGINAL)
                .build(),
        )
        // With no cover URL and blur requested, the placeholder modifier replaces the blur.
        val baseModifier = if (coverImageUrl.isEmpty() && blurCover) {
            // The placeholder modifier does not use blurRadius, so no blur animation runs in this
            // case.
            Modifier.placeholder()
        } else {
            Modifier.blur(blurRadius)
        }
        Image(
            painter = painter,
            contentDescription = null,
            modifier = baseModifier
                .drawWithCache {
                    // Shade over the top part of the cover
                    val gradient = Brush.verticalGradient(
                        listOf(Color.Black, Color.Transparent),
                        startY = 0f,
                        endY = size.height * 0.35f,
                    )
                    // The image is drawn first and the gradient rect second, so the shade sits on
                    // top. With a 250px-tall image, the black-to-transparent fade ends at 87.5px.
                    onDrawWithContent {
                        drawContent()
                        drawRect(gradient)
                    }
                }
                .fillMaxSize()
                .constrainAs(image) {
                    // Only the top is linked; fillMaxSize sets the image's extent.
                    top.linkTo(parent.top)
                },
            contentScale = ContentScale.Crop,
        )
        // A restaurant counts only when it is non-null, passes the eligibility check, and has
        // isScoober set.
        val isScooberRestaurant = restaurant != null &&
            RestaurantDataUtils.isScooberEligible(restaurant) && restaurant.isScoober
        // An open restaurant never shows a badge. A closed Scoober restaurant also shows none when
        // checkDelivery is false.
        val showScooberBadge = isScooberRestaurant && !isOpen && checkDelivery
        // This needs the negation of isScooberRestaurant, so it can never be true together with
        // showScooberBadge.
        val showBusinessTypeBadge = !isScooberRestaurant && !isOpen
        // This check lets restaurant.businessType be read as non-null below.
        if (restaurant != null) {
            if (showScooberBadge) {
                showAlvoRaCourierBadge(
                    Modifier.constrainAs(badge) {
                        // The badge sits 12dp above the image's bottom edge and 12dp from the
                        // start.
                        width = Dimension.fillToConstraints
                        bottom.linkTo(image.bottom, margin = 12.dp)
                        start.linkTo(parent.start, margin = 12.dp)
                    },
                )
            }
            if (showBusinessTypeBadge) {
                showCourierBadge(
                    Modifier.constrainAs(badge) {
                        width = Dimension.fillToConstraints
                        bottom.linkTo(image.bottom, margin = 12.dp)
                        start.linkTo(parent.start, margin = 12.dp)
                    },
                    restaurant.businessType,
                )
            }
        }
    }
}

/**
 * This is used as a loading-state slot for an async image. It fills the slot with the placeholder
 * background colour and centres a small dish icon. ContentScale.Inside only scales the icon down,
 * never up.
 */
internal val dishImagePlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DishPlaceholderBackground, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_dish_placeholder_small),
            contentDescription = null,
            contentScale = ContentScale.Inside,
        )
    }
}
