/*
 * Validates the checkout sheet when the submit button is used. It then either writes a
 * CheckoutError into the store or dispatches OnSubmitOrderClicked through the navigator. The
 * states it reads are shared with the screen, so it acts on whatever values they hold at click
 * time.
 */
package app.checkout2

import androidx.compose.runtime.MutableState
import app.checkout.CheckoutError
import app.checkout.CheckoutViewModel
import app.checkout.viewmodel.CheckoutStateViewModel
import checkout.CheckoutAction
import checkout.SheetState
import com.alvora.tbapp.features.order.pre.checkout.views.compose.PaymentAmountErrorType
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.dish.models.Dish
import delivery.rules.DeliveryRuleBase
import address.AddressDetails

internal class CheckoutSubmitAction(
    private val store: CheckoutViewModel,
    private val navigator: CheckoutStateViewModel,
    private val onSubmitCallback: MutableState<(() -> Unit)?>,
    private val sheetState: MutableState<SheetState>,
    private val hasCartIssue: MutableState<Boolean>,
    private val restaurantData: MutableState<RestaurantData?>,
    private val restaurantStatus: MutableState<DeliveryRuleBase?>,
    private val allowOrder: MutableState<Boolean>,
    private val unavailableDishes: MutableState<List<Dish?>>,
    private val addressDetails: MutableState<AddressDetails?>
) : Function0<Unit> {
    override fun invoke() {
        // Runs before validation, so the stored callback fires even when an error is shown
        // afterwards. A null value skips it.
        onSubmitCallback.value?.invoke()

        val currentSheetState = sheetState.value
        // The branches are checked in order, so payment problems come first. For example, an
        // Unbalanced sheet with hasCartIssue true shows only the PaymentAmountError. The order is
        // submitted only when no branch matches, and a null address is passed through unchanged.
        when {
            currentSheetState is SheetState.Payments.Empty -> {
                store.setState(CheckoutError.PaymentAmountError(PaymentAmountErrorType.EmptyPayments))
            }
            currentSheetState is SheetState.Payments.Unbalanced -> {
                store.setState(
                    CheckoutError.PaymentAmountError()
                )
            }
            hasCartIssue.value -> {
                store.setState(
                    CheckoutError.OrderTypePickerFutureOnly(
                        restaurantData = restaurantData.value,
                        orderTypeRuleItem = restaurantStatus.value,
                        isRestaurantAvailable = allowOrder.value,
                        unavailableDishes = unavailableDishes.value
                    )
                )
            }
            else -> {
                navigator.dispatch(CheckoutAction.OnSubmitOrderClicked(addressDetails.value))
            }
        }
    }
}
