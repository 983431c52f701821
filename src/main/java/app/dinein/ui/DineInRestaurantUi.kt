/*
 * Builds the dine-in restaurant screen, where a collapsing toolbar sits above a list and both read
 * UI state collected from the view model while the screen is at least STARTED. Each emission is
 * copied into local mutable states, and recomposition then redraws the toolbar and content from
 * them. When the error flag is set, a not-found screen replaces the scaffold and the support
 * callback runs. The toolbar's collapse progress sets the status bar, toolbar colour, height,
 * shadow and back icon. Two flags open a restaurant info dialog or a discount bottom sheet pinned
 * to the bottom.
 */
package app.dinein.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.menu.about.models.RestaurantAbout
import com.alvora.tbapp.features.restaurants.models.restaurant.DiscountInfo
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import me.onebone.toolbar.ScrollStrategy
import app.events4.DismissListener
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import app.discount.info.DiscountInfoBottomSheet
import app.restaurant.reviews.RestaurantInfoDialog
import app.restaurants.dinein.DineInViewModelBase
import theme.SetStatusBarColor as StatusBarColor
import restaurant.menu.compose.BusinessNotFoundScreen
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * A null dismissListener makes the back actions do nothing. cardImageUrl and description pass
 * unchanged to the toolbar.
 */
@Composable
fun DineInRestaurantUi(
    viewModel: DineInViewModelBase,
    cardImageUrl: String,
    description: String?,
    dismissListener: DismissListener?,
) {
    // The lifecycle is captured so collection can stop when the screen drops below STARTED and
    // restart when it returns.
    val activeLifecycle = LocalLifecycleOwner.current.lifecycle
    val state = remember { mutableStateOf<RestaurantData?>(null) }
    val restaurantAboutState = remember { mutableStateOf<RestaurantAbout?>(null) }
    val toolbarTitle = remember { mutableStateOf("") }
    // Starts true so placeholders show until the first state arrives.
    val showScreenShimmer = remember { mutableStateOf(true) }
    val showScreenError = remember { mutableStateOf(false) }
    val discountInfo = remember { mutableStateOf<List<DiscountInfo>?>(null) }
    val infoSheetOpen = remember { mutableStateOf(false) }
    val discountInfoSheetOpen = remember { mutableStateOf(false) }
    // Index into the filtered discountInfo list, not into the full discount list of the restaurant
    // data.
    val discountInfoSheetSelectedItemPosition = remember { mutableIntStateOf(0) }
    val listState = rememberLazyListState()


    // Keyed on Unit, so the effect runs once per entry into composition. The repeatOnLifecycle
    // call cancels and relaunches the inner block on each STARTED cycle.
    LaunchedEffect(Unit) {
        activeLifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // Every emission overwrites all states, nulls included. Discounts are kept when
                // any delivery method equals SITTING ignoring case, so ["DELIVERY", "sitting"] is
                // kept. A null restaurantData yields a null discount list.
                viewModel.getUiState().collect { it ->
                    state.value = it.restaurantData
                    restaurantAboutState.value = it.restaurantAbout

                    toolbarTitle.value = ""
                    showScreenShimmer.value = it.showShimmer
                    showScreenError.value = it.showError

                    // Only discounts that can be used when sitting in the restaurant
                    discountInfo.value =
                        it.restaurantData?.discountsInfo?.filter { it.availableDeliveryMethods.any { it.lowercase() == "SITTING".lowercase() } }
                }
            }
        }
    }

    // The same 16dp pads the bottom of the Box and is handed to the content.
    val contentPadding = 16.dp

    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.navigationBars)
            .padding(bottom = contentPadding)
            .background(Color.White)
    ) {
        if (showScreenError.value) {
            // This runs each time the error branch enters composition, so leaving the error state
            // and returning calls it again.
            LaunchedEffect(Unit) { viewModel.onSupportClicked() }
            StatusBarColor(Color.White, true)
            BusinessNotFoundScreen(
                onBackClick = { dismissListener?.dismiss() }
            )
        } else {
            // The toolbar state is created inside this branch, so it starts fresh whenever the
            // branch re-enters composition.
            val toolbarState = rememberCollapsingToolbarScaffoldState()
            // Reading progress here makes this branch recompose while the toolbar moves, so the
            // values below follow the scroll.
            val progress = toolbarState.toolbarState.progress
            val screenWidth = LocalWindowInfo.current.containerSize.width.toFloat()
            // containerSize is in pixels: a 1080 px wide window gives a card width of 918.
            val cardWidth = screenWidth * 0.85f
            // Below 0.1 the status bar is white with dark icons. Between 0.1 and 0.2 the toolbar
            // is still white while the status bar is already transparent.
            val statusBarColor = if (progress < 0.1f) Color.White else Color.Transparent
            val darkStatusBarIcons = progress < 0.1f
            val toolbarColor = if (progress < 0.2f) Color.White else Color.Transparent
            // Grows linearly from 222 at progress 0 to 252 at progress 1, for example 237 at 0.5.
            val toolbarHeight = 30 * progress + 222
            val toolbarModifier = if (progress < 0.1f) {
                Modifier.shadow(8.dp)
            } else {
                Modifier.shadow(0.dp)
            }
            // Keyed on progress, so the icon is recomputed on every progress change rather than
            // kept.
            val backIcon = remember(progress) {
                mutableIntStateOf(
                    if (progress < 0.1) R.drawable.ic_circled_back_no_border else R.drawable.ic_circled_back_arrow
                )
            }

            StatusBarColor(statusBarColor, darkStatusBarIcons)

            // Arguments are positional: the state, the EnterAlways scroll strategy, a false flag,
            // the shadow modifier, then the toolbar slot.
            CollapsingToolbarScaffold(
                toolbarState,
                ScrollStrategy.EnterAlways,
                false,
                toolbarModifier,
                {
                    DineInRestaurantToolbar(
                        progress = progress,
                        toolbarHeight = toolbarHeight,
                        cardImageUrl = cardImageUrl,
                        description = description,
                        backgroundColor = toolbarColor,
                        showShimmer = showScreenShimmer.value,
                        restaurantData = state.value,
                        dismissListener = dismissListener,
                        viewModel = viewModel,
                        backIconRes = backIcon.intValue,
                    )
                },
            ) {
                DineInRestaurantContent(
                    listState = listState,
                    progress = progress,
                    screenWidth = screenWidth,
                    cardWidth = cardWidth,
                    viewModel = viewModel,
                    showShimmer = showScreenShimmer.value,
                    restaurantData = state.value,
                    onRestaurantInfoClick = { infoSheetOpen.value = true },
                    discountInfo = discountInfo.value,
                    contentPadding = contentPadding,
                    onDiscountInfoClick = { position ->
                        discountInfoSheetSelectedItemPosition.intValue = position
                        discountInfoSheetOpen.value = true
                    },
                    restaurantAbout = restaurantAboutState.value,
                )
            }

            // The dialog closes by resetting the flag that opened it.
            if (infoSheetOpen.value) {
                RestaurantInfoDialog(
                    koinViewModel(),
                    Modifier.align(Alignment.BottomCenter),
                    data = state.value,
                    onDismissRequest = { infoSheetOpen.value = false },
                )
            }
            if (discountInfoSheetOpen.value) {
                // The view model comes from Koin for each sheet.
                DiscountInfoBottomSheet(
                    koinViewModel(),
                    Modifier.align(Alignment.BottomCenter),
                    routeIndex = discountInfo.value?.getOrNull(discountInfoSheetSelectedItemPosition.intValue)?.id?.toIntOrNull() ?: 0,
                    selectedRoute = viewModel.getSelectedRouteName(),
                    onDismissRequest = { discountInfoSheetOpen.value = false },
                )
            }
        }
    }
}
