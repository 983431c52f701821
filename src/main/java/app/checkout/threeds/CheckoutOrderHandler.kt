/*
 * Drives order submission at checkout and maps its outcome to a SubmitResult. submitOrder may pass
 * on the cutlery flag, calls hasSubmittedOrder on the tracker, requires a user and then submits. A
 * success goes through handleSuccessfulSubmission, which runs two order step actions, sends a
 * purchase event, hands the new shopping cart id to the caller and builds Success with the
 * selected route. A ThreeDsChallengeError becomes Requires3DS with its challenge URL, and any
 * other failure becomes Failed. A missing user yields NoAction before the order is submitted.
 */
package app.checkout.threeds

import app.flowstate.Result2
import app.flowstate.UiResult
import app.flowstate.ErrorCause
import route.usecases.RouteSupplier
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.order.pre.checkout.models.OrderConfirmation
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import user.UserRepository2
import payments.threeds.ThreeDsChallengeError
import address.AddressDetails
import analytics.checkout.CheckoutAnalyticsTracker
import app.payment2.PaymentService
import checkout2.ClearCartAction
import checkout2.OrderStepAction
import shoppingcart.repository.ShoppingCartRepositoryApi
import checkout2.OrderStepAction2
import checkout2.SetCutleryNeedAction
import checkout2.SubmitOrderAction

class CheckoutOrderHandler(
    private val orderRepository: SubmitOrderAction,
    private val userRepository: UserRepository2,
    private val restaurantRepository: RouteSupplier,
    private val successHandler: ClearCartAction,
    private val threeDsHandler: SetCutleryNeedAction,
    private val cartService: ShoppingCartRepositoryApi,
    private val submissionService: OrderStepAction2,
    private val checkoutService: OrderStepAction,
    private val paymentService: PaymentService,
    internal val ageRestrictionService: CheckoutAnalyticsTracker
) {
    /**
     * There is one outcome per submission path: Success after confirmation, Failed or Requires3DS
     * from a failed submission, and NoAction when no user is available.
     */
    sealed class SubmitResult {
        data class Success(
            val orderId: Int,
            val user: User,
            val selectedRoute: SelectedRoute,
            val isBarcodeOrder: Boolean,
            val isPooledOrder: Boolean,
            val isActiveOrder: Boolean
        ) : SubmitResult()

        data class Failed(val cause: ErrorCause) : SubmitResult()

        /**
         * Carries the challenge URL taken from a ThreeDsChallengeError.
         */
        data class Requires3DS(val threeDsUrl: String) : SubmitResult()

        object NoAction : SubmitResult()
    }

    /** Tells the order whether cutlery is needed. */
    suspend fun setCutleryNeeded(needed: Boolean) = threeDsHandler(needed)

    /**
     * Returns true only when successHandler returns a UiResult.Loading; any other value, null
     * included, gives false.
     */
    suspend fun approveAgeRestriction() : Boolean{
        val ageResult: Any? = successHandler()
        return if(ageResult is UiResult.Loading){
           return true
        } else {
            false
        }
    }

    suspend fun handleSuccessfulSubmission(
        orderConfirmation: OrderConfirmation,
        user: User,
        orderConfig: RestaurantData?,
        isRestaurantAgeRestricted: Boolean,
        onNewShoppingCart: suspend (String) -> Unit
    ) : SubmitResult{

        // The two step actions, the purchase event and the cart callback run one after another in
        // this order, each awaited before the next.
        submissionService.invoke()
        checkoutService.invoke()
        ageRestrictionService.sendPurchaseEvent(orderConfirmation, isRestaurantAgeRestricted)

        onNewShoppingCart(orderConfirmation.newShoppingCartGuid)
        // Calculate if restaurant is pooled order (configuration data)
        val isPooledOrderFromConfig = orderConfig?.poolOrder != null

        // selectedRoute is read from restaurantRepository only at this point, after the cart
        // callback. isPooledOrder is true whenever poolOrder is set; for example, a null
        // orderConfig gives false.
        return SubmitResult.Success(
            orderId = orderConfirmation.id,
            user = user,
            selectedRoute = restaurantRepository(),
            isBarcodeOrder = orderConfirmation.isBarcodeOrder,
            isPooledOrder = isPooledOrderFromConfig,
            isActiveOrder = orderConfirmation.isActiveOrder
        )
    }

    suspend fun submitOrder(
        address: AddressDetails,
        isActiveOrder: Boolean,
        orderConfig: RestaurantData?,
        withForce: Boolean?,
        isRestaurantAgeRestricted: Boolean,
        onNewShoppingCart: suspend (String) -> Unit
    ) : SubmitResult {
        // A null withForce leaves the cutlery setting untouched, while true or false is passed to
        // threeDsHandler before anything else runs.
        if (withForce != null) {
            threeDsHandler(withForce)
        }
        ageRestrictionService.hasSubmittedOrder()

        // Without a user this returns NoAction, though the cutlery flag and hasSubmittedOrder have
        // already run by then.
        val user = userRepository.getUser() ?: return SubmitResult.NoAction

        return when(val orderResult = orderRepository(address, isActiveOrder)){
            is Result2.Success -> {
                // The success payload is cast to OrderConfirmation, so a payload of another type
                // would throw ClassCastException here.
                val orderConfirmation = orderResult.data as OrderConfirmation
                handleSuccessfulSubmission(orderConfirmation, user, orderConfig, isRestaurantAgeRestricted, onNewShoppingCart)
            }
            is Result2.Failed -> when(val cause = orderResult.cause){
                is ThreeDsChallengeError -> SubmitResult.Requires3DS(cause.threeDsChallengeUrl)
                else -> SubmitResult.Failed(cause)
            }
        }
    }
}
