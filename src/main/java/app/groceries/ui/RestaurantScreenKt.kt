/*
 * Composables for a restaurant menu screen: a collapsing-toolbar layout, its modal sheets and
 * dialogs, and the overlays pinned to the bottom of the screen. RestaurantScreen derives the
 * status bar colour, toolbar colour, toolbar shadow and tab elevation from two inputs, the
 * scaffold's collapse progress and the list's first visible index. It then hands that state and
 * the callbacks on to RestaurantToolbar and RestaurantMenuContent. PartialBottomSheetContent and
 * BottomBasketBar compose only the parts that their flags or nullable inputs enable, so callers
 * show and hide things by changing state. While the time slot is changing, content is blurred on
 * Android 12+ and covered by a click-absorbing overlay with a spinner.
 */
package app.groceries.ui

import android.os.Build
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.reorder.models.PartialReorderSource
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import com.alvora.tbapp.features.restaurants.models.restaurant.DiscountInfo
import app.discount.info.DiscountInfoBottomSheet
import app.ordertype.OrderTypeInfo
import app.promocode.PromoCode
import app.reorder.ui.ReorderDialog
import app.restaurant.menu.Item
import app.restaurant.menu.RestaurantEvent.RestaurantDialog
import app.restaurant.menu.RestaurantDialogType
import app.restaurant.menu.RestaurantDialogs
import restaurant.menu.compose.RestaurantError
import app.restaurant.menu.RestaurantSnackbar
import app.restaurant.reviews.RestaurantInfoDialog
import app.shoppingcart.RestaurantShoppingCart
import app.ui.buttons.ViewBasketButton
import app.ui.testing.testTagAsId
import app.ui.snackbar.SnackbarMessage
import ralvolor.basketPriceContentDescription
import ralvolor.basketPriceText
import ralvolor.noRippleClickable
import delivery.rules.DeliveryRuleBase
import java.text.DecimalFormat
import org.koin.androidx.compose.koinViewModel
import theme.SetStatusBarColor

/**
 * Wraps ModalBottomSheet with a white container, 16 dp rounded top corners and no drag handle.
 * Dismissal by swipe or scrim tap is reported only through onDismissRequest, so the caller decides
 * when showSheet turns false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowModalSheet(
    showSheet: Boolean,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Returning early takes the sheet out of composition entirely. The caller holds sheetState, so
    // that state outlives the hidden period.
    if (!showSheet) return
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
        dragHandle = null
    ) {
        content()
    }
}

/**
 * Each of the three blocks is checked on its own, so the reorder dialog, the coupon sheet and a
 * restaurant dialog can all be composed at the same time.
 */
@Composable
internal fun PartialBottomSheetContent(
    partialBottomSheetState: PartialBottomSheetState,
    shouldShowCouponInfoBottomSheet: Boolean,
    restaurantId: Int,
    selectedRouteName: String,
    dialog: RestaurantDialog?,
    promoCode: PromoCode?,
    onPartialBottomSheetDismiss: () -> Unit,
    onCouponsDismiss: () -> Unit,
    onMinimumNotReached: () -> Unit,
    onErrorDialogDismiss: () -> Unit,
    onAgePermitted: () -> Unit,
    onUseCodeClicked: (String) -> Unit
) {
    if (partialBottomSheetState.showPartialReorderBottomSheet) {
        // A true flag with null orderHistoryDetails shows nothing.
        partialBottomSheetState.orderHistoryDetails?.let {
            ReorderDialog(
                orderHistoryDetails = it,
                partialReorderResponse = partialBottomSheetState.reorderResponse,
                isPartialReorderFullScreenEnabled = false,
                partialReorderSource = PartialReorderSource.RESTAURANT,
                onDismissRequest = onPartialBottomSheetDismiss
            )
        }
    }

    if (shouldShowCouponInfoBottomSheet) {
        // The sheet's view model is resolved from Koin inside composition rather than passed in by
        // the caller.
        DiscountInfoBottomSheet(
            koinViewModel(),
            Modifier,
            restaurantId,
            selectedRouteName,
            onCouponsDismiss
        )
    }

    if (dialog != null) {
        // Keyed on every value the lambda captures, so it is rebuilt when promoCode or a callback
        // changes and never confirms with an outdated code.
        val onDialogConfirmed: (RestaurantDialogType) -> Unit =
            remember(onAgePermitted, promoCode, onUseCodeClicked, onErrorDialogDismiss) {
                { dialogType ->
                    when (dialogType) {
                        RestaurantDialogType.AGE_RESTRICTION -> onAgePermitted()
                        // With a null promoCode, confirming a PROMO_CODE dialog calls no callback.
                        RestaurantDialogType.PROMO_CODE -> promoCode?.let { onUseCodeClicked(it.code) }
                        else -> onErrorDialogDismiss()
                    }
                }
            }
        RestaurantDialogs(dialog, onMinimumNotReached, onErrorDialogDismiss, onDialogConfirmed)
    }
}

/**
 * Stateless apart from remembered scroll and toolbar state; all data comes in as parameters and
 * all user actions leave through the callbacks.
 */
@Composable
internal fun RestaurantScreen(
    restaurant: RestaurantData?,
    coverImageUrl: String,
    logoUrl: String?,
    orderTypeInfo: OrderTypeInfo?,
    isDelivery: Boolean,
    isRestaurantOpen: Boolean,
    isShareEnabled: Boolean,
    businessType: String?,
    isTimeSlotChanging: Boolean,
    isFutureOrder: Boolean,
    hasError: Boolean,
    menuItemList: List<CategoryMenuItem>,
    isMenuLoading: Boolean,
    discountsInfo: List<DiscountInfo>,
    priceFormat: DecimalFormat,
    poolSumPriceFormat: DecimalFormat,
    orderTime: OrderTime?,
    basket: RestaurantShoppingCart?,
    isPoolOrder: Boolean,
    onSearchClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onShareClicked: () -> Unit,
    onInfoClicked: () -> Unit,
    onReviewsClicked: () -> Unit,
    onOrderTypeClicked: () -> Unit,
    onDiscountClicked: (DiscountInfo) -> Unit,
    onShowCouponsInfo: (DiscountInfo) -> Unit,
    onTryAgainClicked: () -> Unit,
    onReorderClicked: (DeliveryRuleBase?) -> Unit,
    onDishClicked: (Item) -> Unit,
    onCategoryClicked: (Int) -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    val listState = rememberLazyListState()
    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    val progress = scaffoldState.toolbarState.progress
    // containerSize is in pixels, so dividing by density gives dp. For example, 1080 px at density
    // 2.75 is about 392.7 dp, which makes cardWidth about 294.5 dp.
    val screenWidth = (LocalWindowInfo.current.containerSize.width / LocalDensity.current.density).dp
    val horizontalPadding = 16.dp
    val cardWidth = screenWidth * 0.75f
    // progress runs from 1 when expanded to 0 when fully collapsed. Anything below 0.1 counts as
    // collapsed and turns the status bar white.
    val isToolbarCollapsed = progress < 0.1f
    val statusBarColor = if (isToolbarCollapsed) Color.White else Color.Transparent
    // derivedStateOf makes readers recompose only when the index changes, not on every pixel of
    // scroll.
    val firstVisibleItemIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }
    // The tab row lifts to 4 dp once the first visible index reaches 2, with a short 100 ms
    // animation.
    val tabElevation by animateDpAsState(
        targetValue = if (firstVisibleItemIndex > 1) 4.dp else 0.dp,
        animationSpec = tween(durationMillis = 100),
        label = "tabElevation"
    )
    val scrollStrategy = ScrollStrategy.ExitUntilCollapsed
    // Grocery stores show the toolbar shadow whenever the toolbar is fully collapsed
    val showToolbarShadow = if (businessType == BusinessType.GROCERY_STORE.type) {
        progress == 0f
    } else {
        // For other business types the shadow is dropped once the first visible index reaches 2,
        // the same point at which tabElevation rises.
        firstVisibleItemIndex < 2 && progress == 0f
    }
    val toolbarShadowElevation by animateDpAsState(
        targetValue = if (showToolbarShadow) 8.dp else 0.dp,
        animationSpec = tween(durationMillis = 300),
        label = ""
    )
    // The 0.2 threshold is looser than the 0.1 used for the status bar, so between 0.1 and 0.2 the
    // toolbar is already white while the status bar is still transparent.
    val toolbarColor = if (progress < 0.2f) Color.White else Color.Transparent
    // offsetY is negated before being passed to the menu content.
    val toolbarOffset = -scaffoldState.offsetY

    SetStatusBarColor(statusBarColor, isToolbarCollapsed)

    Box(
        modifier = Modifier.fillMaxSize().then(
            if (isTimeSlotChanging && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Modifier.blur(8.dp)
            } else {
                Modifier
            }
        )
    ) {
        // The animated toolbarShadowElevation is applied through the shadow modifier passed to the
        // scaffold.
        CollapsingToolbarScaffold(
            scaffoldState,
            scrollStrategy,
            false,
            Modifier.shadow(toolbarShadowElevation),
            {
                RestaurantToolbar(
                    restaurant,
                    coverImageUrl,
                    logoUrl,
                    orderTypeInfo,
                    isDelivery,
                    context,
                    scaffoldState,
                    isRestaurantOpen,
                    isShareEnabled,
                    toolbarColor,
                    progress,
                    onSearchClicked,
                    onShareClicked,
                    onInfoClicked,
                    onBackClicked
                )
            }
        ) {
            // Receives the same listState, scaffoldState and coroutineScope created above, so the
            // elevation and shadow values here follow the list it renders.
            RestaurantMenuContent(
                isDelivery,
                businessType,
                isTimeSlotChanging,
                isFutureOrder,
                toolbarOffset,
                listState,
                progress,
                restaurant,
                isRestaurantOpen,
                orderTypeInfo,
                orderTime,
                priceFormat,
                poolSumPriceFormat,
                isPoolOrder,
                discountsInfo,
                onReviewsClicked,
                onOrderTypeClicked,
                screenWidth,
                cardWidth,
                onDiscountClicked,
                onShowCouponsInfo,
                hasError,
                onTryAgainClicked,
                tabElevation,
                context,
                menuItemList,
                coroutineScope,
                scaffoldState,
                basket,
                onReorderClicked,
                onDishClicked,
                onCategoryClicked,
                isMenuLoading,
                horizontalPadding
            )
        }
    }
}

/**
 * Forces a white status bar in collapsed style before showing the error content, since the
 * collapsing toolbar that normally sets it is not shown.
 */
@Composable
fun BackButton(onBackClicked: (Boolean) -> Unit) {
    SetStatusBarColor(Color.White, true)
    RestaurantError(onBackClicked)
}

/**
 * Overlays at the bottom of the restaurant screen: the basket button, the snackbar,
 * the reviews and the loading overlay while the time slot is changing.
 */
@Composable
fun BoxScope.BottomBasketBar(
    showBasketButton: Boolean,
    itemsCount: Int,
    basket: RestaurantShoppingCart,
    priceFormat: DecimalFormat,
    showSnackBar: Boolean,
    snackBarMessage: String,
    showReviews: Boolean,
    isTimeSlotChanging: Boolean,
    restaurant: RestaurantData?,
    onSubmitClicked: () -> Unit,
    onSnackBarDismiss: () -> Unit,
    onReviewsDismiss: () -> Unit
) {
    // Billing is read once and feeds both the visible price text and its content description, so
    // the two always describe the same subtotal and discount.
    val billing = basket.billing

    if (showBasketButton) {
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(Color.Transparent, RectangleShape)
                .navigationBarsPadding()
                .testTagAsId("viewBasketButtonTag")
        ) {
            // The label, price text, description and item count are passed positionally, and the
            // count is shown as plain text.
            ViewBasketButton(
                stringResource(R.string.page_shopping_cart_submission_text_new),
                basketPriceText(priceFormat, billing.subTotal, billing.discount),
                basketPriceContentDescription(priceFormat, billing.subTotal, billing.discount),
                itemsCount.toString(),
                false,
                onSubmitClicked
            )
        }
    }

    if (showSnackBar) {
        // Inset above the navigation bar with 16 dp of padding. The height wraps the content but
        // is never less than 50 dp.
        val snackBarModifier = Modifier
            .navigationBarsPadding()
            .fillMaxWidth()
            .padding(16.dp)
            .height(IntrinsicSize.Min)
            .defaultMinSize(minHeight = 50.dp)
            .align(Alignment.BottomCenter)
        val actionLabel = stringResource(R.string.ok)
        // The OK action and dismissal both go through onSnackBarDismiss, wrapped in the
        // SnackbarMessage.
        RestaurantSnackbar(SnackbarMessage(actionLabel, snackBarMessage, onSnackBarDismiss), snackBarModifier)
    }

    if (showReviews) {
        // Like the coupon sheet, the reviews dialog gets its view model from Koin and is aligned
        // to the bottom end of the box.
        RestaurantInfoDialog(
            koinViewModel(),
            Modifier.align(Alignment.BottomEnd),
            restaurant,
            onReviewsDismiss
        )
    }

    if (isTimeSlotChanging) {
        // Swallows clicks so the screen underneath can't be used while loading
        val onOverlayClicked = remember<() -> Unit> { {} }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) Color.White.copy(alpha = 0.5f) else Color.Transparent,
                    RectangleShape
                )
                .noRippleClickable(onOverlayClicked),
            contentAlignment = Alignment.Center
        ) {
            // The spinner sits 24 dp below the exact centre of the overlay.
            CircularProgressIndicator(
                modifier = Modifier.padding(top = 24.dp),
                color = ProgressIndicatorColor
            )
        }
    }
}
