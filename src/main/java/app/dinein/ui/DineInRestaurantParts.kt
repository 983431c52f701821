/*
 * Renders the dine-in page from four composables: a collapsing header, the body list, one discount
 * pager page and the order/share row. The header and body take a progress value that drives the
 * alpha of the card image and the logo. The body turns taps inside its lazy list into callbacks. A
 * tap first writes a page index and then true into remembered states. Effects keyed on those
 * states then reset the flag and call the caller's handler. AddressSearchJob writes its page and
 * then true into the two states it is handed, which is the pattern those effects react to.
 */
package app.dinein.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.events4.DismissListener
import app.restaurants.dinein.DineInViewModelBase
import coil.compose.AsyncImage
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.menu.about.models.RestaurantAbout
import com.alvora.tbapp.features.restaurants.models.restaurant.DiscountInfo
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import ralvolor.clickableModifier
import styles.bodyTextStyle
import styles.titleTextStyle
import theme.AppColors

/**
 * The dine-in page's collapsing header: the card image (fading out as the header collapses), the
 * back button, the pay button and the restaurant logo ([description] is the logo url the fragment passes).
 */
@Composable
fun DineInRestaurantToolbar(
    progress: Float,
    toolbarHeight: Float,
    cardImageUrl: String,
    description: String?,
    backgroundColor: Color,
    showShimmer: Boolean,
    restaurantData: RestaurantData?,
    dismissListener: DismissListener?,
    viewModel: DineInViewModelBase,
    backIconRes: Int,
) {
    // toolbarHeight is read as dp, so 240f gives a 240.dp header. The background colour shows
    // wherever the image is transparent or not yet loaded.
    Box(modifier = Modifier.fillMaxWidth().height(toolbarHeight.dp).background(backgroundColor)) {
        // graphicsLayer alpha follows progress directly: 1f draws the cropped card image fully,
        // 0.5f at half opacity, and 0f hides it.
        AsyncImage(
            model = cardImageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize().graphicsLayer { alpha = progress },
        )
        Image(
            painter = painterResource(backIconRes),
            contentDescription = null,
            modifier = Modifier.padding(16.dp).clickableModifier {
                // The view model is told first. When no dismissListener is passed, this call is
                // the only effect of the tap.
                viewModel.onBackClicked()
                dismissListener?.dismiss()
            },
        )
        // Pay at the table: the cashier-code flow (DineInViewModelBase.onGalnoRaClicked), which
        // then returns to Home.
        TextButton(
            onClick = { StateActionDispatcher(viewModel, 0).invoke() },
            modifier = Modifier.align(Alignment.TopEnd).padding(16.dp).background(Color.White, RoundedCornerShape(16.dp)),
        ) {
            // The label uses the accent colour at 14 sp on the button's white rounded background.
            Text(stringResource(R.string.bottom_navigation_cashier_code), style = titleTextStyle(AppColors.accent, 14.sp))
        }
        // The logo shows once the restaurant has loaded.
        if (!showShimmer && restaurantData != null && !description.isNullOrEmpty()) {
            // The 56 dp circular logo sits at the bottom start and fades with the same progress as
            // the card image. The restaurant name serves as its content description.
            AsyncImage(
                model = description,
                contentDescription = restaurantData.name,
                modifier = Modifier.align(Alignment.BottomStart).padding(16.dp).size(56.dp).clip(CircleShape)
                    .graphicsLayer { alpha = progress },
            )
        }
    }
}

/**
 * The dine-in page's body: the skeleton while loading, then the restaurant's lazy list
 * ([RestaurantInfoList]). Clicks inside the list set a state; they are passed on to
 * [onRestaurantInfoClick] and [onDiscountInfoClick] (with the discount's position).
 */
@Composable
fun DineInRestaurantContent(
    listState: LazyListState,
    progress: Float,
    screenWidth: Float,
    cardWidth: Float,
    viewModel: DineInViewModelBase,
    showShimmer: Boolean,
    restaurantData: RestaurantData?,
    onRestaurantInfoClick: () -> Unit,
    discountInfo: List<DiscountInfo>?,
    contentPadding: Dp,
    onDiscountInfoClick: (Int) -> Unit,
    restaurantAbout: RestaurantAbout?,
) {
    // Returning before the remember calls means the states below are dropped while loading and
    // start fresh once showShimmer turns false.
    if (showShimmer) {
        showSkeletonPlaceholder()
        return
    }
    // Each recomposition writes the latest parameter into the remembered state. The list therefore
    // keeps one stable state object but reads the new data.
    val restaurantState = remember { mutableStateOf<RestaurantData?>(null) }.apply { value = restaurantData }
    val discountsState = remember { mutableStateOf<List<Any>?>(null) }.apply { value = discountInfo }
    val aboutState = remember { mutableStateOf<RestaurantAbout?>(null) }.apply { value = restaurantAbout }
    val reviewsClicked = remember { mutableStateOf<Any?>(null) }
    val discountClicked = remember { mutableStateOf<Any?>(null) }
    val selectedDiscount = remember { mutableIntStateOf(0) }
    // The effect restarts whenever the flag changes. On true it resets the flag to null and calls
    // the handler. That reset lets a later tap change the value back to true and fire again, and
    // the null run does nothing.
    LaunchedEffect(reviewsClicked.value) {
        if (reviewsClicked.value == true) {
            reviewsClicked.value = null
            onRestaurantInfoClick()
        }
    }
    LaunchedEffect(discountClicked.value) {
        if (discountClicked.value == true) {
            discountClicked.value = null
            // selectedDiscount is read when the effect runs, so the page must be written before
            // the flag is set to true.
            onDiscountInfoClick(selectedDiscount.intValue)
        }
    }
    // The pager starts at the content padding; the end padding lets the next card peek in.
    val density = LocalDensity.current.density
    // screenWidth and cardWidth are divided by density, which turns pixels into dp. For example,
    // 1080 px at density 2.75 becomes about 392.7. contentPadding is passed as its raw dp value.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        content = RestaurantInfoList(
            1f, restaurantState, reviewsClicked, discountsState, contentPadding.value,
            screenWidth / density, cardWidth / density, viewModel, selectedDiscount, discountClicked, aboutState,
        ),
    )
}

/** One page of the discounts pager: the discount's title; a tap selects it and opens its sheet. */
@Composable
fun AddressSearchJob(
    items: List<Any>,
    page: Int,
    callbacks: DineInViewModelBase,
    selectionState: MutableIntState,
    rootState: MutableState<Any?>,
) {
    // page must be a valid index into items, and that element must be a DiscountInfo, or the cast
    // fails.
    val discount = items[page] as DiscountInfo
    Box(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppColors.divider)
            .clickableModifier {
                // The view model receives the list's size, not the page. The page goes into
                // selectionState before rootState becomes true, so the content's effect reads the
                // right index.
                callbacks.onItemClicked(items.size)
                selectionState.intValue = page
                rootState.value = true
            }.padding(16.dp),
    ) {
        Text(text = discount.title, style = titleTextStyle(AppColors.textPrimary, 14.sp))
    }
}

/**
 * The order and share buttons of the dine-in page. Ordering passes whether the restaurant
 * delivers and whether it offers pickup.
 */
@Composable
fun RestaurantDetails(
    data: RestaurantData?,
    onOrderClicked: (Boolean, Boolean) -> Unit,
    onShareClicked: () -> Unit,
) {
    // With no restaurant data the row is not drawn at all.
    if (data == null) return
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The first flag is the restaurant's delivery setting. The second is true whenever any
        // pickupRule is present.
        TextButton(onClick = { onOrderClicked(data.isDeliveryEnabled, data.pickupRule != null) }) {
            Text(stringResource(R.string.page_dine_in_restaurant_order), style = bodyTextStyle(AppColors.accent, 14.sp))
        }
        TextButton(onClick = onShareClicked) {
            Text(stringResource(R.string.page_restaurant_toolbar_menu_share), style = bodyTextStyle(AppColors.link, 14.sp))
        }
    }
}
