/*
 * Builds the restaurant menu page from RestaurantInfoViewModel's state and sends its callbacks
 * back as RestaurantMenuEvents. Success results give the restaurant and the menu; a Failed result
 * in either shows the error. Effects collected in a LaunchedEffect either open local sheets
 * (unavailable dishes, partial reorder) or go to navigate. Three pieces of local state control the
 * overlays: ClosedRestaurantSheet's state drives the modal sheet, while partialReorder and
 * discountCouponId drive PartialBottomSheetContent. Setting any of them back to Loading, the
 * default state or null hides its sheet.
 */
package restaurantui

import com.alvora.tbapp.features.orderoptions.models.OrderTime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import app.groceries.ui.ShowModalSheet
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.navigation.findNavController
import com.alvora.tbapp.R
import contract.RestaurantReviewsBottomSheetArgs
import app.groceries.ui.BottomBasketBar
import app.groceries.ui.ClosedRestaurantSheet
import app.groceries.ui.OrderScreenState
import app.groceries.ui.PartialBottomSheetContent
import app.groceries.ui.PartialBottomSheetState
import app.restaurant.menu.OrderTypeState
import app.restaurant.menu.toAvailability
import restaurant.menu.compose.RestaurantMenuBottomSheetContent
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.flowstate.CompletableState
import app.flowstate.ResultState
import app.groceries.menu.MenuEffect
import app.groceries.menu.RestaurantInfoViewModel
import app.groceries.ui.RestaurantNavigator
import app.groceries.ui.RestaurantScreen
import app.restaurant.menu.RestaurantMenuEvent
import app.restaurant.menu.RestaurantNavigation
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.named
import restaurantutils.isPooled
import java.text.DecimalFormat

/**
 * The restaurant menu page hosted by RestaurantFragmentCompose. The view model comes from the
 * fragment's view model store, so it is the instance the fragment already sent its arguments to.
 * Screen actions go to the view model as events, and its effects leave through [navigator].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RestaurantComposeContent(navigator: RestaurantNavigator) {
    val viewModel: RestaurantInfoViewModel = koinViewModel()
    // Both formats come from Koin by qualifier; the second goes only to RestaurantScreen as
    // poolSumPriceFormat.
    val priceFormat: DecimalFormat = koinInject(named("price_format"))
    val poolSumPriceFormat: DecimalFormat = koinInject(named("price_format_optional_zeros"))

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new value recomposes the page.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val uiState = state.uiState
    // While the restaurant result is Loading or Failed this is null, so restaurant and every value
    // read from it are null; the code below falls back with ?. and defaults.
    val restaurantState = (uiState.restaurantState as? ResultState.Success)?.data
    val restaurant = restaurantState?.restaurant
    val menuState = uiState.menuState
    // The context is captured once by remember below, so ClosedRestaurantSheet keeps the context
    // of the first composition.
    val context = LocalContext.current
    // The menu's sheet (the order-type picker, the closed-restaurant sheet, unavailable dishes): shown while its state
    // is not Loading.
    val closedSheet = remember { ClosedRestaurantSheet(context) }
    // Any value other than Loading opens the modal sheet at the end of this function.
    val sheet by closedSheet.state.collectAsStateWithLifecycle()
    // Used by the reviews link, whose findNavController looks up the NavController of the
    // enclosing navigation host.
    val view = LocalView.current
    // The coupon whose discount sheet is open, if any.
    var discountCouponId by remember { mutableStateOf<Int?>(null) }
    // An effect fills this to show the partial reorder sheet; dismissing restores the default
    // state.
    var partialReorder by remember { mutableStateOf(PartialBottomSheetState()) }
    // The rule the picker starts on: the menu's selected order type, else the restaurant's first rule.
    val currentRule = uiState.selectedOrderType ?: restaurant?.deliveryRules?.firstOrNull() ?: restaurant?.pickupRule
    // Null until the order options load; an OrderTime.Future value marks the page as a future
    // order.
    val orderTime = uiState.orderOptions?.orderTime
    // The route from the order options wins over the restaurant's own; with neither, isDelivery is
    // false.
    val isDelivery = (uiState.orderOptions?.selectedRoute ?: restaurant?.selectedRoute) == SelectedRoute.DELIVERY
    // Held as a lambda so the order-type button and the sheet content open the same picker with
    // the rule of this composition.
    val showOrderTypePicker = { closedSheet.dispatch(OrderScreenState.OrderTypePicker(restaurant, currentRule, true)) }

    // Keyed on viewModel and navigator, the collector restarts only when one of them changes, not
    // on each state change.
    LaunchedEffect(viewModel, navigator) {
        // Only Navigation-wrapped effects are acted on; any other RestaurantNavigation value
        // passes through without action.
        viewModel.effects.collect { navigation ->
            when (navigation) {
                is RestaurantNavigation.Navigation -> when (val effect = navigation.destination) {
                    // The cart's dishes that the reloaded menu no longer has: the sheet offers to keep the others.
                    is MenuEffect.ShowShoppingCartDishesUnavailableDialog -> viewModel.state.value.uiState.let { ui ->
                        val data = (ui.restaurantState as? ResultState.Success)?.data?.restaurant
                        // Reads the state current when the effect arrives, not the values this
                        // composition captured; with no rule at all, return@let drops the effect.
                        val rule = ui.selectedOrderType ?: data?.deliveryRules?.firstOrNull() ?: data?.pickupRule ?: return@let
                        // Dispatching a non-Loading state makes the modal sheet open with both
                        // dish lists, the restaurant, the rule and the order time.
                        closedSheet.dispatch(OrderScreenState.DishesUnavailable(effect.validDishes, effect.invalidDishes, data, rule, ui.orderOptions?.orderTime, false))
                    }
                    is MenuEffect.NavigateToPartialReorder ->
                        partialReorder = PartialBottomSheetState(true, effect.orderHistoryDetails, effect.reorderResponse)
                    else -> navigate(navigator, viewModel, effect)
                }
            }
        }
    }
    // A restaurant that takes no order now for the route opens with the closed-restaurant sheet, once per menu.
    LaunchedEffect(restaurant, state.isClosedResBottomSheetShowed) {
        // Computed on each run, which happens whenever the restaurant or the shown flag changes.
        val availability = restaurant?.toAvailability()
        // Only a FutureOrdersState availability builds the sheet; OpenOrders and a null restaurant
        // do nothing.
        if (restaurant != null && !state.isClosedResBottomSheetShowed && availability is OrderTypeState.FutureOrdersState) {
            closedSheet.buildSheet(availability, restaurant, restaurant.businessType.type)
            // After this event flips the flag the effect runs again but skips, so a later
            // restaurant reload does not reopen the sheet.
            viewModel.handleEvent(RestaurantMenuEvent.UpdateClosedResBottomSheetShowed())
        }
    }

    // The basket bar is drawn after RestaurantScreen inside the Box, so it sits on top of the
    // screen.
    Box(Modifier.fillMaxSize()) {
        // isRestaurantOpen is true while no restaurant is loaded, since a null reason counts as
        // empty. menuItemList keeps only CategoryMenuItem rows. onOrderTypeClicked always sends
        // its event but opens the picker only when a rule exists. onDiscountClicked and
        // onShowCouponsInfo act the same: a numeric id both sends the event and opens the coupon
        // sheet. onCategoryClicked passes id 0 while no restaurant is loaded.
        RestaurantScreen(
            restaurant = restaurant,
            coverImageUrl = restaurantState?.coverImageUrl.orEmpty(),
            logoUrl = restaurant?.logoUrl,
            // The state carries no order-type summary; the screen shows the picker without one.
            orderTypeInfo = null,
            isDelivery = isDelivery,
            isRestaurantOpen = restaurant?.tempClosedReason.isNullOrEmpty(),
            isShareEnabled = restaurant != null,
            businessType = restaurant?.businessType?.type,
            isTimeSlotChanging = state.pageLoadingState is CompletableState.Pending,
            isFutureOrder = orderTime is OrderTime.Future,
            hasError = uiState.restaurantState is ResultState.Failed || menuState is ResultState.Failed,
            menuItemList = (menuState as? ResultState.Success)?.data?.items?.filterIsInstance<CategoryMenuItem>().orEmpty(),
            isMenuLoading = menuState is ResultState.Loading,
            discountsInfo = restaurant?.discountsInfo.orEmpty(),
            priceFormat = priceFormat,
            poolSumPriceFormat = poolSumPriceFormat,
            orderTime = orderTime,
            basket = uiState.shoppingCart,
            isPoolOrder = restaurant?.let { isPooled(it) } ?: false,
            onSearchClicked = { viewModel.handleEvent(RestaurantMenuEvent.OnSearchClicked) },
            onBackClicked = { viewModel.handleEvent(RestaurantMenuEvent.OnBackClicked()) },
            onShareClicked = { viewModel.handleEvent(RestaurantMenuEvent.OnShareClicked) },
            onInfoClicked = { viewModel.handleEvent(RestaurantMenuEvent.OnInfoClicked) },
            // The reviews link opens the restaurants graph's reviews sheet (RestaurantReviewsBottomSheet) for this restaurant.
            onReviewsClicked = { restaurant?.let { view.findNavController().navigate(R.id.restaurantReviewsBottomSheet, RestaurantReviewsBottomSheetArgs(it.id).toBundle()) } },
            onOrderTypeClicked = {
                viewModel.handleEvent(RestaurantMenuEvent.OnOrderTypePickerClicked(uiState.selectedOrderType))
                if (currentRule != null) showOrderTypePicker()
            },
            // A discount whose id is not a number names no coupon, so it sends nothing.
            onDiscountClicked = { discount ->
                discount.id.toIntOrNull()?.let { viewModel.handleEvent(RestaurantMenuEvent.OnRestaurantDiscountClicked(it)); discountCouponId = it }
            },
            onShowCouponsInfo = { discount ->
                discount.id.toIntOrNull()?.let { viewModel.handleEvent(RestaurantMenuEvent.OnRestaurantDiscountClicked(it)); discountCouponId = it }
            },
            onTryAgainClicked = { viewModel.handleEvent(RestaurantMenuEvent.OnRetry) },
            onReorderClicked = { rule -> viewModel.handleEvent(RestaurantMenuEvent.OnOrderTypePickerClicked(rule)) },
            onDishClicked = { item -> viewModel.handleEvent(RestaurantMenuEvent.OnDishClicked(item.dish)) },
            onCategoryClicked = { index -> navigator.navigateToGroceriesItems(index, restaurant?.id ?: 0, restaurant?.businessType) },
        )
        // The basket button once the cart holds dishes; it opens the cart.
        val basket = uiState.shoppingCart
        // totalDishQuantity sums quantities, so two of one dish and one of another give itemsCount
        // 3 and show the button, while 0 hides it. The snack bar and reviews are always off here,
        // so their dismiss callbacks do nothing.
        BottomBasketBar(
            showBasketButton = basket.dishes.totalDishQuantity > 0,
            itemsCount = basket.dishes.totalDishQuantity,
            basket = basket,
            priceFormat = priceFormat,
            showSnackBar = false,
            snackBarMessage = "",
            showReviews = false,
            isTimeSlotChanging = state.pageLoadingState is CompletableState.Pending,
            restaurant = restaurant,
            onSubmitClicked = { viewModel.handleEvent(RestaurantMenuEvent.OnCartClicked) },
            onSnackBarDismiss = {},
            onReviewsDismiss = {},
        )
    }
    // Drawn outside the Box. The coupon sheet shows while discountCouponId is set and gets that id
    // in restaurantId; dismissing clears it. With no restaurant the route name falls back to
    // DELIVERY.
    PartialBottomSheetContent(
        partialBottomSheetState = partialReorder,
        shouldShowCouponInfoBottomSheet = discountCouponId != null,
        restaurantId = discountCouponId ?: 0,
        selectedRouteName = (restaurant?.selectedRoute ?: SelectedRoute.DELIVERY).name,
        dialog = null,
        promoCode = null,
        onPartialBottomSheetDismiss = { partialReorder = PartialBottomSheetState() },
        onCouponsDismiss = { discountCouponId = null },
        onMinimumNotReached = {},
        onErrorDialogDismiss = { viewModel.handleEvent(RestaurantMenuEvent.OnErrorDismissed) },
        onAgePermitted = {},
        onUseCodeClicked = {},
    )
    // Visible for any non-Loading sheet state; a dismiss request by swipe or outside tap resets it
    // to Loading, and skipPartiallyExpanded opens it fully expanded.
    ShowModalSheet(
        showSheet = sheet !is OrderScreenState.Loading,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        onDismissRequest = { closedSheet.dispatch(OrderScreenState.Loading) },
    ) {
        // The content gets the same ClosedRestaurantSheet so it can move between sheet screens;
        // onHide and onShowOrderTypePicker dispatch back into it, and an unavailable-dishes error
        // reopens it on DishesUnavailable with the error's dishes, restaurant, rule and time.
        RestaurantMenuBottomSheetContent(
            state = sheet,
            closedSheet = closedSheet,
            viewModel = viewModel,
            data = restaurant,
            navigator = navigator,
            onHide = { closedSheet.dispatch(OrderScreenState.Loading) },
            onShowOrderTypePicker = { showOrderTypePicker() },
            showUnavailableDishesDialog = { error ->
                closedSheet.dispatch(OrderScreenState.DishesUnavailable(error.validation.validDishes, error.validation.invalidDishes,
                    error.currentRestaurant, error.realRuleType, error.selectedOrderTimeByRuleType, false))
            },
        )
    }
}

/**
 * One effect to the navigator. Effects without a destination of their own (loading, dialogs) are
 * shown from the state, so they need no navigation.
 */
private fun navigate(navigator: RestaurantNavigator, viewModel: RestaurantInfoViewModel, effect: MenuEffect) {
    // Each navigating effect maps to one navigator call. NavigateToDish uses
    // viewModel.restaurantName when the effect carries no name. The collector above handles
    // ShowShoppingCartDishesUnavailableDialog and NavigateToPartialReorder before they reach here,
    // so the last branch does nothing.
    when (effect) {
        is MenuEffect.NavigateBack, MenuEffect.DismissMenu -> navigator.dismiss()
        is MenuEffect.ShareRestaurant -> navigator.openRestaurantMenu(effect.restaurant)
        is MenuEffect.NavigateToRestaurantInfo -> navigator.openRestaurantInfo(effect.restaurant)
        is MenuEffect.NavigateToDish -> navigator.navigateToDish(
            effect.restaurantId,
            effect.couponPercentagesAmount,
            effect.dish,
            effect.dishAction,
            effect.businessType,
            effect.restaurantName ?: viewModel.restaurantName,
            effect.hasAdditionalInformation,
        )
        // Effects without a payload are matched as objects by equality; those with data are
        // matched with is and pass their fields on unchanged.
        MenuEffect.ShowCart -> navigator.navigateToCart()
        is MenuEffect.NavigateToGroceriesItems -> navigator.navigateToGroceriesItems(
            effect.categoryIndex,
            effect.restaurantId,
            effect.businessType,
        )
        MenuEffect.ShowLoading -> navigator.openSearch()
        is MenuEffect.NavigateToDrataNia,
        is MenuEffect.NavigateToDeepLink,
        is MenuEffect.ShowShoppingCartDishesUnavailableDialog,
        is MenuEffect.NavigateToPartialReorder -> Unit
    }
}
