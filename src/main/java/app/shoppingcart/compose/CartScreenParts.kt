/*
 * Builds the shopping-cart screen from small composables plus one suspend observer.
 * observeCartEvents copies the view model's cart state into MutableState holders and turns its
 * effects into error dialogs and the step on to checkout. CartTopBar, CartContent and
 * CartBottomBar draw from those holders (and from uiState) and send CartEvents back to the view
 * model. The holders are the state these parts share: CartBottomBar sets isSubmitting before
 * CheckoutClicked, and the observer reads it when Dismissed arrives, so both must get the same
 * instance. updateDiscountText fills the top bar's discount line from holders the observer writes,
 * so the line is current only if it is called after they change.
 */
package app.shoppingcart.compose

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.SideEffect
import app.checkout.renderBillingSummary
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.dish2.DishFlag
import app.order.ui.OrderViewModel
import app.ui.compose2.iconButton
import app.ui.form2.drawTitleBar
import buttons.PrimaryButton
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.shoppingcart.compose.ErrorDialogType
import com.alvora.tbapp.features.shoppingcart.models.ui.DiscountType
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ralvolor.appClickable
import ralvolor.textStyle
import shoppingcart.events.CartEffect
import shoppingcart.events.CartEvent
import theme.AppColors

/** The quantity of one cart dish with its + and - buttons; - on the last one removes the dish. */
@Composable
internal fun DishQuantityControls(
    modifier: Modifier,
    dish: MutableState<Dish>,
    checkoutDish: DishFlag,
    onQuantityUpdated: (Dish) -> Unit,
    onRemoveClicked: (Dish) -> Unit,
) {
    // The actions change the dish in place; the count shown follows until the cart comes back.
    val quantity = remember(checkoutDish) { mutableIntStateOf(dish.value.quantity) }
    // Both actions are keyed on checkoutDish like the count, so a new cart line rebuilds them with
    // fresh callbacks and a fresh count.
    val increment = remember(checkoutDish) { IncrementQuantityAction(checkoutDish, onQuantityUpdated, dish) }
    val decrement = remember(checkoutDish) { DecrementQuantityAction(dish, onRemoveClicked, onQuantityUpdated) }
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // The count is read back from dish.value after each action, so the number shown follows
        // whatever quantity the action left in the dish.
        Text("+", Modifier.appClickable { increment(); quantity.intValue = dish.value.quantity }.padding(8.dp), style = textStyle(AppColors.strongText, 16.sp))
        Text(quantity.intValue.toString(), Modifier.padding(horizontal = 8.dp), style = textStyle(AppColors.strongText, 14.sp))
        Text("-", Modifier.appClickable { decrement(); quantity.intValue = dish.value.quantity }.padding(8.dp), style = textStyle(AppColors.strongText, 16.sp))
    }
}

/**
 * While disabled the button also shows its loader (isLoading = !enabled), so a disabled submit
 * button always reads as waiting rather than greyed out.
 */
@Composable
internal fun SubmitButtonContent(onSubmitButtonClicked: () -> Unit, enabled: Boolean) {
    PrimaryButton(
        text = stringResource(R.string.page_shopping_cart_submission_text_new),
        onClick = onSubmitButtonClicked,
        modifier = Modifier.padding(16.dp),
        buttonModifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        isLoading = !enabled,
    )
}

/** The coupon bar: the code with its amount (tapped to use a valid code) and a back button. */
@Composable
internal fun CouponBarContent(
    isValid: Boolean,
    onBackClicked: () -> Unit,
    onCouponClicked: (String) -> Unit,
    couponText: String,
    amount: Double?,
    formatter: MutableState<DecimalFormat>,
) {
    // The label joins the code and the formatted amount with one space; a null amount drops out.
    // For example, "SAVE" with 5.0 and a "0.00" formatter gives "SAVE 5.00", and with no amount
    // just "SAVE".
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        iconButton(onClick = onBackClicked)()
        // An invalid code still shows, in the muted colour, but tapping it does nothing.
        Text(
            listOfNotNull(couponText, amount?.let { formatter.value.format(it) }).joinToString(" "),
            Modifier.weight(1f).appClickable { if (isValid) onCouponClicked(couponText) },
            style = textStyle(if (isValid) AppColors.strongText else AppColors.mutedText, 14.sp),
        )
    }
}

/** The discount shown under the title: "10%" or the amount in shekels, empty without a discount. */
internal fun updateDiscountText(
    context: Context,
    discountValue: MutableIntState,
    discountType: MutableState<DiscountType>,
    discountApplied: MutableState<Boolean>,
    discountText: MutableState<String>,
) {
    // The order of the cases matters: a discount that is not applied, or is zero, gives an empty
    // line before the type is checked. With the discount applied, 10 and PERCENT give "10%"; 15
    // with any other type gives the shekel sign followed by "15".
    discountText.value = when {
        !discountApplied.value || discountValue.intValue == 0 -> ""
        discountType.value == DiscountType.PERCENT -> "${discountValue.intValue}%"
        else -> context.getString(R.string.new_shekel_sign) + discountValue.intValue
    }
}

/**
 * Asks for the cart once, then while the screen is started copies the cart state into the screen's
 * state holders and turns the view model's effects into dialogs and the step on to checkout. The
 * holders are written in the caller's (the composition's) coroutine context.
 */
internal suspend fun observeCartEvents(
    lifecycle: Lifecycle, viewModel: OrderViewModel, pendingDish: MutableState<Dish?>,
    bottomBarVisible: MutableState<Boolean>, contentVisible: MutableState<Boolean>, isRefreshing: MutableState<Boolean>,
    restaurantName: MutableState<String?>, cartItems: MutableState<List<DishFlag>?>, couponCode: MutableState<String>,
    couponAmount: MutableState<Double?>, selectedDishIndex: MutableIntState, showCouponDialog: MutableState<Boolean>,
    discountValue: MutableIntState, discountType: MutableState<DiscountType>, errorDialog: MutableState<ErrorDialogType?>,
    minimumOrderDifference: MutableDoubleState, scope: CoroutineScope, snackbarHostState: SnackbarHostState,
    context: Context, isSubmitting: MutableState<Boolean>, callbacks: ShoppingCartCallbacks?,
    errorMessage: MutableState<String?>, errorTitle: MutableState<String>, errorType: MutableState<ErrorType>,
    showRemoveDialog: MutableState<Boolean>, discountApplied: MutableState<Boolean>,
) {
    // The request is sent before either collector starts, and only once for each call of this
    // function.
    viewModel.handleEvent(CartEvent.ScreenOpened)
    // coroutineScope returns only after both launched collections end, so this call lasts as long
    // as the caller's coroutine and stops when that coroutine is cancelled.
    coroutineScope {
        launch {
            // flowWithLifecycle collects only while the lifecycle is at least STARTED and starts
            // again on the next start, so the holders can lag behind the state while the screen is
            // stopped.
            viewModel.uiState.flowWithLifecycle(lifecycle).collect { state ->
                cartItems.value = state.items
                restaurantName.value = state.restaurant?.name
                // The checkout bar is shown only while the cart has items.
                bottomBarVisible.value = state.items.isNotEmpty()
                discountValue.intValue = state.discountValue
                discountType.value = state.discountType
                discountApplied.value = state.hasDiscountCouponBillingLine
                // The shortfall is kept only while the order is below the minimum. For example,
                // 12.5 short gives 12.5, which CartContent shows as the minimum-order message;
                // otherwise 0.0 hides it.
                minimumOrderDifference.doubleValue = if (state.isBelowMinimum) state.remainingOrderToMinOrder else 0.0
            }
        }
        launch {
            viewModel.deliveryFee.flowWithLifecycle(lifecycle).collect { effect ->
                when (effect) {
                    // The cart was confirmed after the checkout button: on to checkout.
                    // The error dialog's code button: the permit-code sheet for the error it showed.
                    is CartEffect.NavigateToDrataNia -> {
                        // The error type is written before the dialog kind, so CartContent already
                        // has it when it draws the sheet.
                        errorType.value = effect.errorType
                        errorDialog.value = ErrorDialogType.DrataNia
                    }
                    // Dismissed leads to checkout only after the checkout button set isSubmitting.
                    // Resetting the flag first means a second Dismissed does not navigate again.
                    CartEffect.Dismissed -> if (isSubmitting.value) {
                        isSubmitting.value = false
                        callbacks?.onCheckout()
                    }
                    is CartEffect.ShowGeneralError, is CartEffect.ShowMinimumNotReachedError, is CartEffect.ShowRestaurantClosedError -> {
                        // Every error clears isSubmitting, which turns the checkout button back
                        // on.
                        isSubmitting.value = false
                        errorType.value = effect.toErrorType()
                        errorMessage.value = when (effect) {
                            is CartEffect.ShowMinimumNotReachedError -> effect.message
                            is CartEffect.ShowRestaurantClosedError -> effect.message
                            else -> (effect as CartEffect.ShowGeneralError).message
                        }
                        // A null or empty message falls back to the general error text, so the
                        // dialog never opens blank.
                        callbacks?.showErrorDialog(true, errorMessage.value.orEmpty().ifEmpty { context.getString(R.string.error_message_general) }, errorType.value)
                    }
                    else -> Unit
                }
            }
        }
    }
}

/**
 * The title bar shows the restaurant name, or the cart title while no restaurant is known. Under
 * it comes the discount line, which updateDiscountText leaves empty when there is no discount.
 */
@Composable
internal fun CartTopBar(
    viewModel: OrderViewModel,
    callbacks: ShoppingCartCallbacks?,
    discountText: MutableState<String>,
    restaurantName: MutableState<String?>,
    showCouponDialog: MutableState<Boolean>,
    isRefreshing: MutableState<Boolean>,
) {
    Column {
        drawTitleBar(
            title = restaurantName.value ?: stringResource(R.string.page_shopping_cart_title),
            navigationIcon = iconButton(onClick = { callbacks?.onBack() }),
        )
        if (discountText.value.isNotEmpty()) {
            Text(discountText.value, Modifier.padding(horizontal = 16.dp), style = textStyle(AppColors.primary, 14.sp))
        }
    }
}

/** The checkout button; it waits (disabled) while the cart is being confirmed. */
@Composable
internal fun CartBottomBar(viewModel: OrderViewModel, bottomBarVisible: MutableState<Boolean>, isSubmitting: MutableState<Boolean>) {
    // No items means no checkout bar at all, matching bottomBarVisible as the observer sets it.
    if (!bottomBarVisible.value) return
    renderSubmitButton(enabled = !isSubmitting.value) {
        // isSubmitting is set before the event is sent, so the observer sees it when the Dismissed
        // effect comes back.
        isSubmitting.value = true
        viewModel.handleEvent(CartEvent.CheckoutClicked)
    }
}

/** The cart's dishes, or the empty-cart page that leads back to the menu. */
@Composable
internal fun CartContent(
    paddingValues: PaddingValues, callbacks: ShoppingCartCallbacks?, context: Context, viewModel: OrderViewModel,
    bottomBarVisible: MutableState<Boolean>, formatter: MutableState<DecimalFormat>, isSubmitting: MutableState<Boolean>,
    selectedDishIndex: MutableIntState, contentVisible: MutableState<Boolean>, errorDialog: MutableState<ErrorDialogType?>,
    showRemoveDialog: MutableState<Boolean>, minimumOrderDifference: MutableDoubleState, errorMessage: MutableState<String?>,
    cartItems: MutableState<List<DishFlag>?>, restaurantName: MutableState<String?>, errorType: MutableState<ErrorType>,
) {
    // A null list (no cart state yet) draws nothing; an empty one shows the empty-cart page.
    val items = cartItems.value ?: return
    if (items.isEmpty()) {
        renderEmptyCart(Modifier.padding(paddingValues)) { callbacks?.onBack() }
        return
    }
    val state by viewModel.uiState.collectAsState()
    // The restaurant id is kept in a holder that SideEffect writes after each composition. The
    // click callbacks read it when they run, so they get the current id, or -1 while the cart has
    // no restaurant.
    val restaurantId = remember { mutableIntStateOf(-1) }
    SideEffect { restaurantId.intValue = state.restaurant?.id ?: -1 }
    LazyColumn(Modifier.fillMaxSize().padding(paddingValues)) {
        items(items) { item ->
            renderCheckoutDish(
                context, formatter.value, item,
                onDishClicked = { viewModel.handleEvent(CartEvent.DishClicked(it.orderIndex, restaurantId.intValue)) },
                onQuantityUpdated = DishDetailsHandler(viewModel),
                onRemoveClicked = DishChoiceHandler(viewModel, restaurantId),
            )
        }
        // The minimum-order message animates in and out as the shortfall goes above zero and back.
        item {
            AnimatedVisibility(
                visible = minimumOrderDifference.doubleValue > 0,
                content = MinimumOrderMessage(minimumOrderDifference.doubleValue, formatter) as @Composable AnimatedVisibilityScope.() -> Unit,
            )
        }
        // The billing lines, delivery rule and fee before discount all come from the same uiState
        // the list was composed with.
        item {
            renderBillingSummary(Modifier, state.lines, null, state.deliveryRule, false, state.deliveryFeeBeforeDiscount)
        }
    }
    // The permit-code sheet that the error dialog's code button opens.
    if (errorDialog.value == ErrorDialogType.DrataNia) {
        // Dismissing the sheet sets errorDialog back to null, which removes the sheet on the next
        // composition.
        app.groceries.ui.errorDialog(errorType = errorType.value, onDismissRequest = { errorDialog.value = null })
    }
}
