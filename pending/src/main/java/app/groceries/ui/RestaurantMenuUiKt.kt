/*
 * Builds the restaurant menu screen in Jetpack Compose around RestaurantMenuViewModel. The view
 * model's state flow is split into local values, and effects copy some of them into remembered
 * state. That state is passed into MenuContent, MenuFooter, MenuBottomSheet and MenuOverlays, and
 * user actions go back to the view model as MenuEvent calls. One-shot effects from the view model
 * are collected only while the lifecycle is at least STARTED, and each becomes a navigator call, a
 * snackbar emission or an error dialog. A MenuSheetController holds which bottom sheet is
 * requested, and an effect drives the Material 3 sheet state to match it. Smaller helpers cover a
 * header shadow, the status bar colour, a custom layout and snackbar visuals.
 */
package app.groceries.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.alvora.tbapp.R
import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.models.restaurant.DiscountInfo
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import dialogs.DialogContent
import java.text.DecimalFormat
import kotlinx.coroutines.flow.MutableStateFlow
import models.MenuEvent
import models.MenuOutput
import app.restaurant.menu.RestaurantDialog
import app.restaurant.menu.RestaurantStatus
import models.restaurantStatusOf
import modifiers.AlignmentElement
import restaurants.RestaurantRules
import screen.menuScreen
import state.ActionState
import state.DataState
import app.groceries.menu.MenuEffect
import app.groceries.menu.RestaurantMenuViewModel

/**
 * Draws a full-width strip, 6.dp high by default, whose vertical gradient runs from the given
 * colour at the top to transparent at the bottom; AlignmentElement(BottomCenter) is chained into
 * the modifier before the background.
 */
@Composable
fun MenuHeaderShadow(
    height: Dp = 6.dp,
    color: Color = Color.Black.copy(alpha = 0.1f)
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .then(AlignmentElement(Alignment.BottomCenter))
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(color, Color.Transparent)
                )
            )
    )
}

/**
 * Composes the whole menu screen; the effects declared before the early return for a failed
 * restaurant load are registered on every composition, so they keep running even while only the
 * error view is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateFragmentMenuContent(
    restaurantViewModel: RestaurantMenuViewModel,
    navigator: RestaurantMenuNavigator,
    priceFormat: DecimalFormat,
    poolSumPriceFormat: DecimalFormat,
    origin: String?,
    label: String?
) {
    // These flows are remembered for the composition so the effects coroutine can emit into them
    // while the UI reads them through collectAsState.
    val snackbarStateFlow = remember { MutableStateFlow(MenuSnackbarState()) }
    val menuTooltipFlow = remember { MutableStateFlow(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val snackbarState by snackbarStateFlow.collectAsState()
    val isMenuTooltipVisible by menuTooltipFlow.collectAsState()
    // Collection of the view model state pauses below STARTED and resumes with the latest value.
    val uiState by restaurantViewModel.state.collectAsStateWithLifecycle()
    val restaurantMenu = uiState.restaurantMenu
    val dialog = uiState.dialog
    // Only three restriction kinds produce dialog content, and Minimum and Closed get fixed
    // arguments rather than data from the restriction; General, other dialogs and null all give
    // null.
    val dialogContent = when {
        dialog == RestaurantDialog.Restriction.AgeRestriction -> DialogContent.Message(
            context.getString(R.string.page_restaurant_age_restriction_dialog_message),
            R.drawable.age_restriction_full_card
        )
        dialog is RestaurantDialog.Restriction.Minimum -> DialogContent.Minimum(2)
        dialog is RestaurantDialog.Restriction.Closed -> DialogContent.Closed(null)
        else -> null
    }
    // Copies filled by the effects below. Only isRestaurantLoaded uses rememberSaveable, so it
    // survives recreation, while the others start again from their defaults until an effect
    // refills them.
    var restaurantData by remember { mutableStateOf<RestaurantData?>(null) }
    var discounts by remember { mutableStateOf(emptyList<DiscountInfo>()) }
    var isRestaurantLoaded by rememberSaveable { mutableStateOf(false) }
    var isSpecialRestaurant by remember { mutableStateOf(false) }
    var restaurantNotice by remember { mutableStateOf("") }
    var categories by remember { mutableStateOf(emptyList<CategoryMenuItem>()) }
    var isMenuFiltered by remember { mutableStateOf(false) }
    var showDisclaimer by remember { mutableStateOf(false) }
    var disclaimerText by remember { mutableStateOf("") }
    var showPoolTip by remember { mutableStateOf(false) }
    var poolTipIndex by remember { mutableIntStateOf(0) }
    var errorType by remember { mutableStateOf<ErrorType?>(null) }

    val orderRule = restaurantMenu.orderRule
    // The rule's time wins; the schedule's time is used when the rule is null or has no time, and
    // the result is null if both are missing.
    val orderTime = orderRule?.orderTime ?: restaurantMenu.orderSchedule?.orderTime
    val cart = restaurantMenu.cart
    val cartItemCount = cart.summary.itemCount
    // The cart button needs both items and a known restaurant that RestaurantRules does not hide;
    // for example, 3 items with a null cart restaurant still hides it.
    val showCartButton = cartItemCount > 0 &&
        cart.restaurant.let { it != null && !RestaurantRules.isCartHidden(it) }
    val isScheduled = restaurantMenu.isScheduled
    val showPoolSection = restaurantMenu.showPoolSection
    val dishIdToOpen = uiState.dishIdToOpen
    val isStatusHandled = uiState.isStatusHandled
    val forceStatusSheet = uiState.forceStatusSheet
    val restaurantState = restaurantMenu.restaurantState
    val menuState = restaurantMenu.menuState
    // A load error counts as an empty menu, while Loading and any other state count as not empty.
    val isMenuEmpty = when (menuState) {
        is DataState.Error -> true
        is DataState.Success -> menuState.data.categories.isEmpty()
        else -> false
    }
    val isActionLoading = uiState.actionState is ActionState.Loading
    // True while either the restaurant or the menu is loading; an error in one does not clear a
    // loading flag in the other.
    val isLoading = restaurantState is DataState.Loading || menuState is DataState.Loading
    val restaurantLoadFailed = restaurantState is DataState.Error

    // Created once per composition with the context current at that time.
    val sheetController = remember { MenuSheetController(context) }
    val sheetContent = sheetController.sheetContent.collectAsState()
    // The veto reads sheetContent at the moment of each change, so only the UnavailableDishes
    // sheet refuses to be hidden by a swipe or an outside tap; every other content can be
    // dismissed.
    val sheetState = rememberModalBottomSheetState(
        confirmValueChange = {
            it != SheetValue.Hidden || sheetContent.value !is MenuSheetContent.UnavailableDishes
        }
    )

    // Keeps the bottom sheet in sync with the requested sheet content
    LaunchedEffect(sheetContent.value) {
        // Keyed on the content value, so each new request restarts this effect, and a newer change
        // cancels a show() or hide() that is still animating.
        if (sheetContent.value == MenuSheetContent.Hidden) {
            sheetState.hide()
        } else {
            sheetState.show()
        }
    }

    // Runs again whenever restaurantState changes, but copies only on Success, so Loading or Error
    // keeps the values from the last success.
    LaunchedEffect(restaurantState) {
        if (restaurantState is DataState.Success) {
            // The discount filter compares names without regard to case, e.g. route "Delivery"
            // keeps a discount listing "DELIVERY"; a null route or restaurant matches nothing and
            // leaves the list empty.
            restaurantData = restaurantState.data.restaurant
            // Only discounts that apply to the restaurant's selected route
            discounts = restaurantState.data.restaurant?.discountsInfo?.filter { discount ->
                discount.availableDeliveryMethods.any { method ->
                    method.equals(restaurantState.data.restaurant?.selectedRoute?.name, ignoreCase = true)
                }
            } ?: emptyList()
            isSpecialRestaurant = restaurantState.data.isSpecial
            // A missing notice becomes an empty string, so MenuContent always receives a non-null
            // value.
            restaurantNotice = restaurantState.data.notice ?: ""
            // Set to true here only, and never reset to false within this function.
            isRestaurantLoaded = true
        }
    }

    // Keyed on the dish id too, so a new id that arrives after the menu has loaded still opens
    // that dish.
    LaunchedEffect(menuState, dishIdToOpen) {
        if (menuState is DataState.Success) {
            val menu = menuState.data
            categories = menu.categories
            isMenuFiltered = menu.isFiltered
            // This only turns the disclaimer on; it is turned off through the footer's dismiss
            // callback.
            if (menu.hasSittingDisclaimer) {
                showDisclaimer = true
                disclaimerText = context.getString(R.string.page_restaurant_menu_sitting_disclaimer)
            }
            // -1 means no dish has to be opened
            if (dishIdToOpen != -1) {
                // Searches every category's dishes in order and takes the first id match; if none
                // matches, nothing is sent.
                val dish = menu.categories
                    .flatMap { it.dataList }
                    .firstOrNull { it.dishId == dishIdToOpen }
                if (dish != null) {
                    restaurantViewModel.onEvent(MenuEvent.OpenDish(dish))
                }
            }
        }
    }

    // A failed action reuses the disclaimer slot, so its message replaces any sitting disclaimer
    // text; a null display message falls back to the general error string.
    LaunchedEffect(uiState.actionState) {
        val actionState = uiState.actionState
        if (actionState is ActionState.Failure) {
            showDisclaimer = true
            disclaimerText = actionState.error.displayMessage
                ?: context.getString(R.string.error_message_general)
        }
    }

    // repeatOnLifecycle cancels collection when the owner drops below STARTED and restarts it on
    // the next start, so navigation is only triggered while the screen is visible.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            restaurantViewModel.effects.collect { output ->
                when (output) {
                    is MenuOutput.Effect -> when (val effect = output.effect) {
                        is MenuEffect.CloseMenu -> navigator.closeMenu()
                        is MenuEffect.OpenCart -> navigator.openCart()
                        is MenuEffect.OpenDish -> navigator.openDish(
                            effect.index,
                            effect.restaurantId,
                            effect.dish,
                            effect.action,
                            effect.businessType,
                            effect.categoryName,
                            effect.isHighlighted
                        )
                        is MenuEffect.OpenPoolSection ->
                            navigator.openPoolSection(effect.section, effect.dishIds, effect.position)
                        // OpenSearch, OpenOrderOptions and OpenLogin are matched by equality
                        // rather than by type check.
                        MenuEffect.OpenSearch -> navigator.openSearch()
                        is MenuEffect.ShowSnackbar ->
                            snackbarStateFlow.emit(MenuSnackbarState(effect.message, effect.actionLabel, true))
                        is MenuEffect.ShowRestrictionError -> {
                            // This when is an expression without else, so adding a new restriction
                            // subtype fails compilation here until it is mapped; both
                            // AgeRestriction and General map to UNKNOWN.
                            errorType = when (effect.restriction) {
                                RestaurantDialog.Restriction.AgeRestriction -> ErrorType.UNKNOWN
                                is RestaurantDialog.Restriction.General -> ErrorType.UNKNOWN
                                is RestaurantDialog.Restriction.Minimum -> ErrorType.MINIMUM
                                is RestaurantDialog.Restriction.Closed -> ErrorType.RESTAURANT_CLOSED
                            }
                        }
                        is MenuEffect.OpenRestaurantInfo -> navigator.openRestaurantInfo(effect.data)
                        MenuEffect.OpenOrderOptions -> navigator.openOrderOptions()
                        MenuEffect.OpenLogin -> navigator.openLogin()
                        is MenuEffect.OpenLink -> navigator.openLink(effect.url)
                        is MenuEffect.None -> Unit
                    }
                }
            }
        }
    }

    // Shows the restaurant status sheet when the restaurant cannot take a regular order
    LaunchedEffect(restaurantData, isStatusHandled, forceStatusSheet, isSpecialRestaurant) {
        // Once the view model marks the status as handled, no status sheet is shown for any key
        // change.
        if (isStatusHandled) {
            return@LaunchedEffect
        }
        // A null restaurant gives a null status, which falls to the else branch and shows nothing.
        val status = restaurantData?.let { restaurantStatusOf(it) }
        when (status) {
            is RestaurantStatus.Unavailable.PickupOnly -> {
                // Pickup-only status is skipped for special restaurants unless the sheet is
                // forced, and it is also skipped when a pickup rule exists but is not active now;
                // a null pickup rule still shows the sheet.
                if (isSpecialRestaurant && !forceStatusSheet) {
                    return@LaunchedEffect
                }
                val pickupRule = restaurantData?.pickupRule
                if (pickupRule != null && !pickupRule.isActiveNow()) {
                    return@LaunchedEffect
                }
                // After showing the sheet, this reports StatusSheetShown; the effect stops showing
                // sheets only once isStatusHandled becomes true in the state.
                sheetController.showStatusSheet(status, restaurantData, origin)
                restaurantViewModel.onEvent(MenuEvent.StatusSheetShown())
            }
            is RestaurantStatus.Unavailable.Closed, is RestaurantStatus.Unavailable.Busy -> {
                // A branch with two is-conditions does not smart cast, so the cast is needed; it
                // holds because both matched types are Unavailable subtypes.
                sheetController.showStatusSheet(status as RestaurantStatus.Unavailable, restaurantData, origin)
                restaurantViewModel.onEvent(MenuEvent.StatusSheetShown())
            }
            else -> Unit
        }
    }

    // On a failed restaurant load, RestaurantLoadFailed is sent once per restaurantState value,
    // and the return skips the sheet, content, footer, overlays and error dialog.
    if (restaurantLoadFailed) {
        LaunchedEffect(restaurantState) {
            restaurantViewModel.onEvent(MenuEvent.RestaurantLoadFailed)
        }
        MenuLoadError({ navigator.closeMenu() })
        return
    }

    // Children are stacked in order: the bottom sheet, then content with footer, then overlays,
    // then the error dialog on top.
    Box(modifier = Modifier.fillMaxSize().menuScreen()) {
        // The sheet is visible whenever content is not Hidden; its dismiss callback sets Hidden,
        // which the sync effect turns into hide().
        MenuBottomSheet(
            sheetContent.value !is MenuSheetContent.Hidden,
            sheetState,
            { sheetController.sheetContent.value = MenuSheetContent.Hidden },
            null
        ) {
            MenuSheetBody(
                sheetContent.value,
                restaurantViewModel,
                navigator,
                {
                    sheetController.sheetContent.value = MenuSheetContent.Hidden
                },
                {
                    // Besides swapping the content, this calls show() directly, in addition to the
                    // sync effect that also reacts to the new content.
                    sheetController.showSheet(
                        MenuSheetContent.OrderTimeSelection(restaurantData, orderRule, isScheduled)
                    )
                    sheetState.show()
                },
                { result ->
                    val availability = result.availability
                    // Replaces the current sheet with the unavailable dishes list; because of the
                    // veto above, leaving it depends on a callback setting Hidden.
                    sheetController.showSheet(
                        MenuSheetContent.UnavailableDishes(
                            availability.availableDishes,
                            availability.unavailableDishes,
                            result.restaurant,
                            result.realRuleType,
                            result.orderTime,
                            false
                        )
                    )
                }
            )
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // Arguments are positional, so their order must match MenuContent's parameter list
            // exactly.
            MenuContent(
                restaurantData,
                restaurantNotice,
                label,
                orderRule,
                isLoading,
                isSpecialRestaurant,
                showPoolSection,
                origin,
                isActionLoading,
                isRestaurantLoaded,
                isMenuEmpty,
                categories,
                isMenuFiltered,
                discounts,
                priceFormat,
                poolSumPriceFormat,
                orderTime,
                cart,
                isScheduled,
                { restaurantViewModel.onEvent(MenuEvent.RetryClicked) },
                { navigator.closeMenu() },
                { restaurantViewModel.onEvent(MenuEvent.SearchClicked) },
                { restaurantViewModel.onEvent(MenuEvent.InfoClicked) },
                { menuTooltipFlow.value = true },
                {
                    // The sheet is requested before the view model is told that order time was
                    // clicked.
                    sheetController.showSheet(
                        MenuSheetContent.OrderTimeSelection(restaurantData, orderRule, isScheduled)
                    )
                    restaurantViewModel.onEvent(MenuEvent.OrderTimeClicked)
                },
                { restaurantViewModel.onEvent(MenuEvent.CategorySelected(it)) },
                { index ->
                    poolTipIndex = index
                    // The index is stored before the tip is shown, so the overlays read the
                    // matching index.
                    showPoolTip = true
                },
                { restaurantViewModel.onEvent(MenuEvent.OrderMethodClicked) },
                { restaurantViewModel.onEvent(MenuEvent.DishClicked(it)) },
                { restaurantViewModel.onEvent(MenuEvent.SearchTextChanged(it)) },
                { restaurantViewModel.onEvent(MenuEvent.MenuScrolled(it)) }
            )
            // The disclaimer dismiss only clears the flag; the text stays until an effect
            // overwrites it.
            MenuFooter(
                showCartButton,
                cartItemCount,
                cart,
                priceFormat,
                showDisclaimer,
                disclaimerText,
                isMenuTooltipVisible,
                isActionLoading,
                restaurantData,
                { restaurantViewModel.onEvent(MenuEvent.CartClicked) },
                { showDisclaimer = false },
                { menuTooltipFlow.value = false }
            )
        }

        // poolTipText() is called again on every recomposition of this block.
        MenuOverlays(
            snackbarState,
            showPoolTip,
            poolTipIndex,
            restaurantViewModel.poolTipText(),
            dialogContent,
            dialog,
            { snackbarStateFlow.value = MenuSnackbarState() },
            { showPoolTip = false },
            { restaurantViewModel.onEvent(MenuEvent.DialogConfirmed) },
            { restaurantViewModel.onEvent(MenuEvent.DialogDismissed) },
            { restaurantViewModel.onEvent(MenuEvent.SnackbarActionClicked) },
            { restaurantViewModel.onEvent(MenuEvent.PoolTipClicked(it)) }
        )

        if (errorType != null) {
            // The delegated var does not smart cast, hence the !!; dismissing clears errorType,
            // which removes the dialog.
            ErrorDialog(null, errorType!!, { errorType = null })
        }
    }
}

@Composable
fun RestaurantMenuScreen(
    restaurantViewModel: RestaurantMenuViewModel,
    navigator: RestaurantMenuNavigator,
    priceFormat: DecimalFormat,
    poolSumPriceFormat: DecimalFormat,
    origin: String?,
    label: String?
) {
    // Forwards every argument unchanged to CreateFragmentMenuContent.
    CreateFragmentMenuContent(restaurantViewModel, navigator, priceFormat, poolSumPriceFormat, origin, label)
}

/**
 * SideEffect runs after every successful recomposition, so the status bar colour and icon style
 * are applied again each time.
 */
@Composable
fun StatusBarColorEffect(color: Color, darkIcons: Boolean) {
    val systemUiController = rememberSystemUiController()
    SideEffect {
        systemUiController.setStatusBarColor(color, darkIcons)
    }
}

@Composable
fun MenuLayout(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // Remembered so that the same measure policy instance is reused across recompositions.
    val measurePolicy = remember { MenuMeasurePolicy() }
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

/**
 * Wraps the label, message and action into MenuSnackbarVisuals in the same argument order.
 */
fun createMenuSnackbar(
    actionLabel: String,
    message: String,
    actionToPerform: () -> Unit
): MenuSnackbarVisuals {
    return MenuSnackbarVisuals(actionLabel, message, actionToPerform)
}
