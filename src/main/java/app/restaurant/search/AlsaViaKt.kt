/*
 * Builds the restaurant search screen as a Compose scaffold whose top bar, bottom cart bar and
 * menu content all read and write one shared set of remembered state holders. Three coroutines,
 * run while the lifecycle is at least STARTED, copy the view model's uiState, one-shot effects and
 * cart item count into those holders. Some effects are routed to MenuCallbacks instead. The
 * price-range submit state decides whether the bottom bar is shown and whether it is loading. The
 * holders are passed down as MutableState objects, so children see later writes without getting
 * new parameters.
 */
@file:JvmName("AlsaViaKt")

package app.restaurant.search

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.compose.ui.text.input.TextFieldValue
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import com.alvora.tbapp.features.order.models.ErrorType
import app.alsavia.viewmodel.AlsaViaEffect
import app.alsavia.viewmodel.AlsaViaViewModelBase
import app.alsavia.viewmodel.PriceRangeState
import app.shoppingcart.RestaurantShoppingCart
import restaurant.menu.compose.RestaurantError
import restaurant.menu.compose.RestaurantError.AgeRestriction
import restaurant.menu.compose.RestaurantError.RestaurantClosed
import app.restaurant.menu.components.HighlightBar
import app.ui.compose2.rememberKeyboardOpen
import com.alvora.tbapp.R
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch
import java.text.DecimalFormat

/**
 * priceFormat is only handed on to the cart bar, and searchListener receives the effects that are
 * turned into callbacks.
 */
@Composable
fun AlsaViaFragmentUi(
    searchListener: MenuCallbacks,
    viewModel: AlsaViaViewModelBase,
    priceFormat: DecimalFormat,
) {
    HighlightBar(Color.Transparent, true)
    val isKeyboardOpen by rememberKeyboardOpen()
    // The collectors below are tied to this lifecycle, not to composition alone.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current
    // These holders are remembered once per composition and are the only link between the
    // collectors and the child composables: the collectors overwrite them, and the children read
    // them through the same MutableState references.
    val restaurantState = remember { mutableStateOf<RestaurantData?>(null) }
    val categoryState = remember { mutableStateOf<List<CategoryMenuItem>>(emptyList()) }
    // The count starts at 0, and isShowPriceRangeState reads it before any flow emits, so the
    // bottom bar starts hidden.
    val cartCountState = remember { mutableIntStateOf(0) }
    val shoppingCartState = remember { mutableStateOf<ShoppingCart?>(null) }
    val restaurantShoppingCartState = remember { mutableStateOf<RestaurantShoppingCart?>(null) }
    val lazyGridState = rememberLazyGridState()
    val lazyListState = rememberLazyListState()
    // This is set only from effects, either as an age-restriction error or as a closed-restaurant
    // error, and RestaurantMenuContent receives it as isError.
    val restaurantErrorState = remember { mutableStateOf<RestaurantError?>(null) }
    val errorTypeState = remember { mutableStateOf<ErrorType?>(null) }
    val drataNiaErrorTypeState = remember { mutableStateOf<ErrorType?>(null) }
    // Remembered once, so the collector below keeps writing to the same state object; it starts
    // as "length > 0" and is then driven by the submit state.
    val isShowPriceRangeState = remember { mutableStateOf(cartCountState.intValue > 0) }
    val isLoadingPriceRangeState = remember { mutableStateOf(false) }
    val isClearButtonState = remember { mutableStateOf(false) }
    val minimumPrice = remember { mutableDoubleStateOf(0.0) }
    val maximumPrice = remember { mutableDoubleStateOf(0.0) }
    // Keyed on the current menu list, so a new holder is created whenever uiState delivers a
    // different list. Its value is true only when that list is empty: an empty menu gives true,
    // and one category gives false.
    val popularDishes = remember(categoryState.value) { mutableStateOf(categoryState.value.isEmpty()) }
    val searchTextState = remember { mutableStateOf(TextFieldValue("")) }
    val showPopularDishesTag = remember { mutableStateOf(false) }
    // The Unit key starts this block once while the composable stays in composition.
    // repeatOnLifecycle cancels the three collectors when the lifecycle drops below STARTED and
    // relaunches them on each return, so no state is written while the screen is stopped.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each collector runs in its own child coroutine because collect suspends until its
            // flow ends; run one after another, the later flows would never be collected.
            launch {
                viewModel.uiState.collect {
                    restaurantState.value = it.restaurantData
                    categoryState.value = it.menu
                    shoppingCartState.value = it.shoppingCart
                    restaurantShoppingCartState.value = it.restaurantShoppingCart
                    showPopularDishesTag.value = it.showPopularDishesTag
                    // Maps the submit state onto two flags: Range shows the bar with prices, None
                    // hides it, and Loading shows it with the loading flag set.
                    when (val submitState = it.submitState) {
                        is PriceRangeState.Range -> {
                            isShowPriceRangeState.value = true
                            isLoadingPriceRangeState.value = false
                            // min ends up as the bar's subtotalState and max as its
                            // couponDiscountState, as wired in bottomBar below.
                            minimumPrice.doubleValue = submitState.min
                            maximumPrice.doubleValue = submitState.max
                        }

                        PriceRangeState.None -> {
                            // None leaves minimumPrice and maximumPrice at their last values and
                            // only hides them.
                            isShowPriceRangeState.value = false
                            isLoadingPriceRangeState.value = false
                        }

                        PriceRangeState.Loading -> {
                            isShowPriceRangeState.value = true
                            isLoadingPriceRangeState.value = true
                        }
                    }
                }
            }
            launch {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        // These three effects go straight to the listener: the empty-cart effect
                        // calls onSearch, the loading effect calls onClearSearch, and the
                        // menu-updated effect calls onRefresh.
                        AlsaViaEffect.ShowEmptyCartEffect -> searchListener.onSearch()
                        AlsaViaEffect.ShowLoadingEffect -> searchListener.onClearSearch()
                        AlsaViaEffect.ShowMenuUpdatedEffect -> searchListener.onRefresh()
                        is AlsaViaEffect.NavigateToDishEffect -> searchListener.onItemSelected(
                            effect
                        )

                        // BackNavigationEffect is matched here, before the general
                        // NavigationEffect branch, so it always produces the age-restriction error
                        // built from the string and drawable resources.
                        AlsaViaEffect.NavigationEffect.BackNavigationEffect -> restaurantErrorState.value =
                            AgeRestriction(
                                context.getString(
                                    R.string.page_restaurant_age_restriction_dialog_message
                                ),
                                R.drawable.age_restriction_full_card,
                            )

                        is AlsaViaEffect.NavigationEffect -> {
                            // Any other NavigationEffect subtype sets a closed-restaurant error
                            // with a null argument.
                            restaurantErrorState.value = RestaurantClosed(null)
                            when (effect) {
                                AlsaViaEffect.NavigationEffect.BackNavigationEffect ->
                                    errorTypeState.value = ErrorType.UNKNOWN
                            }
                        }

                        is AlsaViaEffect.NavigateToDrataNiaEffect -> drataNiaErrorTypeState.value =
                            effect.errorType
                    }
                }
            }
            launch {
                // Each emission updates both the count shown in the cart bar and whether its clear
                // button is visible.
                viewModel.cartItemCountFlow.collect { cartItemCount ->
                    cartCountState.intValue = cartItemCount.count
                    isClearButtonState.value = cartItemCount.isVisible
                }
            }
        }
    }

    // Padding by the system-bar insets keeps the content clear of the status and navigation bars.
    // The bottomBar lambda returns early while the keyboard is open, so no cart bar is shown then.
    // The search bar is obtained from RestaurantSearchBar and invoked directly with the current
    // composer. The content receives every holder, with popularDishes passed as isEmptyState.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .windowInsetsPadding(WindowInsets.systemBars),
        topBar = {
            RestaurantSearchBar(
                viewModel,
                searchListener,
                searchTextState,
                restaurantState,
            ).invoke(currentComposer, 0)
        },
        bottomBar = {
            if (isKeyboardOpen) return@Scaffold
            CartSubmissionBar(
                presenter = viewModel,
                visibleState = isShowPriceRangeState,
                isLoadingState = isLoadingPriceRangeState,
                couponDiscountState = maximumPrice,
                subtotalState = minimumPrice,
                cartCountState = cartCountState,
                isClearButtonState = isClearButtonState,
                priceFormat = priceFormat,
            )
        },
    ) { scaffoldScope ->
        RestaurantMenuContent(
            scaffoldScope = scaffoldScope,
            context = context,
            isError = restaurantErrorState,
            lazyGridState = lazyGridState,
            lazyListState = lazyListState,
            restaurantState = restaurantState,
            categoryItems = categoryState,
            shoppingCartState = shoppingCartState,
            restaurantShoppingCartState = restaurantShoppingCartState,
            showPopularDishesTag = showPopularDishesTag,
            errorTypeState = errorTypeState,
            drataNiaErrorTypeState = drataNiaErrorTypeState,
            isEmptyState = popularDishes,
            searchTextState = searchTextState,
            presenter = viewModel,
        )
    }
}
