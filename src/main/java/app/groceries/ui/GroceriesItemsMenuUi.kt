/*
 * Builds a groceries menu screen by copying the flows of a RestaurantMenuActions into local
 * Compose state and handing that state to header, footer and content composables inside a
 * Scaffold. One LaunchedEffect runs four collectors while the lifecycle is at least STARTED: UI
 * state, navigation events, messages and the shopping cart. UI state fills the restaurant data,
 * menu, cart and submit flags. Navigation events become callback calls or error values, messages
 * set the cart quantity and button loader, and cart changes drive scrolling and the dish list. The
 * child composables read these shared states and recompose when the collectors write them.
 */
package app.groceries.ui

import account.ui.StateFactory
import app.groceries.ui.ColorTokens as AccentColor
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.groceries.menu.MenuNavigation
import app.groceries.menu.RestaurantMenuActions
import app.restaurant.menu.SubmitState
import com.alvora.tbapp.R
import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import restaurant.menu.compose.RestaurantError
import app.restaurant.menu.components.HighlightBar
import java.text.DecimalFormat

/**
 * The index is only forwarded to the header and priceFormat only to the footer; this function
 * reads neither itself.
 */
@Composable
fun CreateGroceriesItemsMenuUi(
    groceriesMenuItemViewModel: RestaurantMenuActions,
    callbacks: RestaurantCallbacks,
    index: Int,
    priceFormat: DecimalFormat
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current
    // Stays null until the first UI state arrives, so the header must handle a missing restaurant.
    val restaurantData: MutableState<RestaurantData?> = remember { mutableStateOf(null) }

    val showHighlightBar: MutableState<Boolean> = remember { mutableStateOf(false) }
    val shoppingCart: MutableState<ShoppingCart?> = remember { mutableStateOf(null) }
    // Unlike its siblings this value is saveable, so the last quantity survives recreation while
    // the other states start over from their defaults.
    val totalShoppingCartQuantity = rememberSaveable { mutableIntStateOf(0) }
    val restaurantError: MutableState<RestaurantError?> = remember { mutableStateOf(null) }
    val unknownErrorType: MutableState<ErrorType?> = remember { mutableStateOf(null) }
    val errorType: MutableState<ErrorType?> = remember { mutableStateOf(null) }
    // Amount and discount start at 0.0 and change only on an Available submit state; Idle and
    // Loading leave the last values in place.
    val submitAmount = remember { mutableDoubleStateOf(0.00) }
    val submitDiscount = remember { mutableDoubleStateOf(0.00) }
    // Remembered once, so the collector below keeps writing to the same state object; it starts
    // as "quantity > 0" and is then driven by the submit state.
    val isBottomBarVisible = remember { mutableStateOf(totalShoppingCartQuantity.intValue > 0) }

    val isSubmitLoading = remember { mutableStateOf(false) }
    val showButtonLoader = remember { mutableStateOf(false) }
    val menuItems = remember { StateFactory.createEmptyState<List<CategoryMenuItem>>() }

    // The same list state goes to both header and content, so both see one scroll position.
    val listState = rememberLazyListState()

    // With the Unit key the effect starts once; repeatOnLifecycle cancels all four collectors when
    // the lifecycle falls below STARTED and relaunches them on each return, so every collector
    // subscribes again.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // Plain collect handles every state in full, in order, before it takes the next
                // one.
                groceriesMenuItemViewModel.uiState.collect { state ->
                    restaurantData.value = state.restaurantData
                    menuItems.value = state.menu
                    shoppingCart.value = state.shoppingCart
                    when (val submitState = state.submitState) {
                        is SubmitState.SubmitStateAvailable -> {
                            isBottomBarVisible.value = true
                            isSubmitLoading.value = false
                            showHighlightBar.value = true
                            submitAmount.doubleValue = submitState.amount
                            submitDiscount.doubleValue = submitState.discount
                        }

                        // Idle hides the bottom bar but keeps the amount and discount from the
                        // last Available state.
                        SubmitState.SubmitStateIdle -> {
                            isBottomBarVisible.value = false
                            isSubmitLoading.value = false
                            showHighlightBar.value = true
                        }

                        // Loading leaves showHighlightBar as it was, so the bar's visibility
                        // depends on earlier states.
                        SubmitState.SubmitStateLoading -> {
                            isBottomBarVisible.value = true
                            isSubmitLoading.value = true
                        }
                    }
                }
            }

            launch {
                groceriesMenuItemViewModel.navigationEvents.collect { event ->
                    when (event) {
                        is MenuNavigation.NavigateToDish -> callbacks.showSortOptions(event)

                        // Search navigation is received but triggers nothing here.
                        MenuNavigation.NavigateToSearch -> {}
                        MenuNavigation.NavigateToCheckout -> callbacks.hideLoading()
                        is MenuNavigation.NavigateToDrataNia -> errorType.value = event.errorType
                        MenuNavigation.NavigateToLogin -> callbacks.retry()
                        MenuNavigation.NavigateToOrderSummary -> callbacks.navigateBack()
                        MenuNavigation.NavigateToMenuSearch -> callbacks.showLoading()
                        is MenuNavigation.NavigateToRestaurantInfo -> callbacks.showRestaurant(event.restaurantData)

                        // This object branch comes before the general NavigationTarget type check,
                        // so NavigateToExternalLink gets the age-restriction error and never
                        // reaches the next branch.
                        MenuNavigation.NavigationTarget.NavigateToExternalLink -> restaurantError.value = RestaurantError.AgeRestriction(
                            context.getString(R.string.page_restaurant_age_restriction_dialog_message),
                            R.drawable.age_restriction_full_card
                        )

                        is MenuNavigation.NavigationTarget -> {
                            // Any other NavigationTarget subtype shows a closed-restaurant error
                            // with a null argument.
                            restaurantError.value = RestaurantError.RestaurantClosed(null)
                            when (event) {
                                MenuNavigation.NavigationTarget.NavigateToExternalLink -> unknownErrorType.value = ErrorType.UNKNOWN
                            }
                        }
                    }
                }
            }

            launch {
                groceriesMenuItemViewModel.messages.collect { state ->
                    totalShoppingCartQuantity.intValue = state.totalShoppingCartQuantity
                    showButtonLoader.value = state.showButtonLoader
                }
            }

            launch {
                // distinctUntilChanged skips a cart equal to the previous one, and collectLatest
                // cancels an unfinished block when a newer cart arrives. Example: dishes with
                // quantities 2 and 3 give quantity 5, and a null cart gives 0 and an empty dish
                // list.
                groceriesMenuItemViewModel.shoppingCart.distinctUntilChanged().collectLatest { shoppingCart ->
                    val quantity: Int = shoppingCart?.dishes?.sumOf { it.quantity } ?: 0
                    groceriesMenuItemViewModel.scrollToCategory(quantity)
                    groceriesMenuItemViewModel.setDishList(shoppingCart?.dishes.orEmpty())
                }
            }

        }
    }

    // The bar is drawn ahead of the Scaffold once an Idle or Available state has set the flag;
    // nothing shown here sets it back to false.
    if (showHighlightBar.value) HighlightBar(AccentColor.Primary, true)

    // System-bar insets pad the whole Scaffold, so header, footer and content all stay clear of
    // the status and navigation bars.
    Scaffold(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
        topBar = { CreateHeader(context, listState, index, groceriesMenuItemViewModel, callbacks, restaurantData, menuItems) },
        bottomBar = { CreateFooter(priceFormat, groceriesMenuItemViewModel, isBottomBarVisible, submitDiscount, submitAmount, totalShoppingCartQuantity, isSubmitLoading, showButtonLoader) },
        content = { innerPadding ->
                CreateContent(
                    innerPadding,
                    listState,
                    context,
                    groceriesMenuItemViewModel,
                    menuItems,
                    shoppingCart,
                    restaurantError,
                    unknownErrorType,
                    errorType
                )
        }
    )
}
