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
import app.orderoptions.picker.PickerContent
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
    val priceFormat: DecimalFormat = koinInject(named("price_format"))
    val poolSumPriceFormat: DecimalFormat = koinInject(named("price_format_optional_zeros"))

    LaunchedEffect(viewModel, navigator) {
        viewModel.effects.collect { navigation ->
            when (navigation) {
                is RestaurantNavigation.Navigation -> navigate(navigator, viewModel, navigation.destination)
            }
        }
    }

    val state by viewModel.state.collectAsStateWithLifecycle()
    val uiState = state.uiState
    val restaurantState = (uiState.restaurantState as? ResultState.Success)?.data
    val restaurant = restaurantState?.restaurant
    val menuState = uiState.menuState
    // The order-type picker is a sheet over the menu, shown from the order-type click until the picker closes.
    var showOrderTypePicker by remember { mutableStateOf(false) }
    // The rule the picker starts on: the menu's selected order type, else the restaurant's first rule.
    val currentRule = uiState.selectedOrderType ?: restaurant?.deliveryRules?.firstOrNull() ?: restaurant?.pickupRule

    RestaurantScreen(
        restaurant = restaurant,
        coverImageUrl = restaurantState?.coverImageUrl.orEmpty(),
        logoUrl = restaurant?.logoUrl,
        // The state carries no order-type summary; the screen shows the picker without one.
        orderTypeInfo = null,
        isDelivery = (uiState.orderOptions?.selectedRoute ?: restaurant?.selectedRoute) == SelectedRoute.DELIVERY,
        isRestaurantOpen = restaurant?.tempClosedReason.isNullOrEmpty(),
        isShareEnabled = restaurant != null,
        businessType = restaurant?.businessType?.type,
        isTimeSlotChanging = state.pageLoadingState is CompletableState.Pending,
        isFutureOrder = uiState.orderOptions?.orderTime is OrderTime.Future,
        hasError = uiState.restaurantState is ResultState.Failed || menuState is ResultState.Failed,
        menuItemList = (menuState as? ResultState.Success)?.data?.items?.filterIsInstance<CategoryMenuItem>().orEmpty(),
        isMenuLoading = menuState is ResultState.Loading,
        discountsInfo = restaurant?.discountsInfo.orEmpty(),
        priceFormat = priceFormat,
        poolSumPriceFormat = poolSumPriceFormat,
        orderTime = null,
        basket = uiState.shoppingCart,
        isPoolOrder = restaurant?.let { isPooled(it) } ?: false,
        onSearchClicked = { viewModel.handleEvent(RestaurantMenuEvent.OnSearchClicked) },
        onBackClicked = { viewModel.handleEvent(RestaurantMenuEvent.OnBackClicked()) },
        onShareClicked = { viewModel.handleEvent(RestaurantMenuEvent.OnShareClicked) },
        onInfoClicked = { viewModel.handleEvent(RestaurantMenuEvent.OnInfoClicked) },
        onReviewsClicked = { navigator.openRestaurantInfo(restaurant) },
        onOrderTypeClicked = {
            viewModel.handleEvent(RestaurantMenuEvent.OnOrderTypePickerClicked(uiState.selectedOrderType))
            showOrderTypePicker = currentRule != null
        },
        // A discount whose id is not a number names no coupon, so it sends nothing.
        onDiscountClicked = { discount ->
            discount.id.toIntOrNull()?.let { viewModel.handleEvent(RestaurantMenuEvent.OnRestaurantDiscountClicked(it)) }
        },
        onShowCouponsInfo = { discount ->
            discount.id.toIntOrNull()?.let { viewModel.handleEvent(RestaurantMenuEvent.OnRestaurantDiscountClicked(it)) }
        },
        onTryAgainClicked = { viewModel.handleEvent(RestaurantMenuEvent.OnRetry) },
        onReorderClicked = { rule -> viewModel.handleEvent(RestaurantMenuEvent.OnOrderTypePickerClicked(rule)) },
        onDishClicked = { item -> viewModel.handleEvent(RestaurantMenuEvent.OnDishClicked(item.dish)) },
        onCategoryClicked = { index -> navigator.navigateToGroceriesItems(index, restaurant?.id ?: 0, restaurant?.businessType) },
    )
    ShowModalSheet(
        showSheet = showOrderTypePicker && currentRule != null,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        onDismissRequest = { showOrderTypePicker = false },
    ) {
        PickerContent(
            restaurant = restaurant,
            orderState = currentRule ?: return@ShowModalSheet,
            isEnable = true,
            onNavigateBack = { showOrderTypePicker = false },
            // The menu has no unavailable-dishes dialog of its own yet; the picker closes.
            showUnavailableDishesDialog = { showOrderTypePicker = false },
        )
    }
}

/**
 * One effect to the navigator. Effects without a destination of their own (loading, dialogs) are
 * shown from the state, so they need no navigation.
 */
private fun navigate(navigator: RestaurantNavigator, viewModel: RestaurantInfoViewModel, effect: MenuEffect) {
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
