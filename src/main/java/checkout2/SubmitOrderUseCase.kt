/*
 * Submits an order in a fixed sequence. It checks the submit guard, fills the delivery address
 * from the form and saves it if it changed, and fetches the order confirmation for the restaurant
 * being ordered from. It then reports the purchase to chat events and reloads the cart using the
 * confirmation's new cart guid. A blocked guard, a missing address or a wrong ordering state
 * returns Result2.Failed. A failure unwrapped by getOrThrow is thrown out of the runUseCase block.
 */
package checkout2

import com.alvora.tbapp.features.account.modules.UserRepository
import app.location.address.AddOrUpdateAddressOperation
import addresserror.MissingAddressError
import addressform.AddressDetails
import app.chat.ChatEvents
import app.errors2.DefaultErrorState
import app.extensions.runUseCase
import app.flowstate.Result2
import app.flowstate.getOrThrow
import app.menu.usecases.RestaurantDataProvider
import app.restaurant.menu.OrderingState
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import order.repository.coroutines.OrderRepository
import ordercheck.SubmitOrderGuard
import ordererror.OrderBlockedError
import phone.PhoneNumberHelper
import shoppingcart.repository.ShoppingCartRepositoryApi

class SubmitOrderUseCase(
    private val restaurantProvider: RestaurantDataProvider,
    private val cartProvider: () -> ShoppingCart,
    private val deliveryAddress: () -> UserAddress?,
    private val selectedRouteProvider: () -> SelectedRoute?,
    private val userRepository: UserRepository,
    private val addressDetailsOperation: AddOrUpdateAddressOperation,
    private val addressProvider: SubmitOrderGuard,
    private val chatEvents: ChatEvents,
    private val orderRepoCoroutines: OrderRepository,
    private val cartRepository: ShoppingCartRepositoryApi,
    private val phoneFormatter: PhoneNumberHelper
) : SubmitOrderAction {

    override suspend operator fun invoke(
        submitData: AddressDetails,
        sendNow: Boolean
    ): Result2<Any> = runUseCase {

        // A blocked guard stops submission before the address or any repository is touched.
        if (addressProvider.isBlocked()) {
            return@runUseCase Result2.Failed(OrderBlockedError())
        }

        val address = deliveryAddress.invoke() ?: return@runUseCase Result2.Failed(MissingAddressError())

        // Only an incomplete address takes apartment, floor, entrance and comments from the form.
        // A complete address keeps its stored values.
        if (address.incompleteAddress) {
            address.apartmentNumber = submitData.apartmentNumber
            address.floor = submitData.floor
            address.entrance = submitData.entrance
            address.comments = submitData.comments
        }

        if (sendNow) {
            val phoneNumber: String = submitData.phoneNumber
            val phoneNumberPrefix: String = submitData.phoneNumberPrefix

            // Only when sending now, both phone fields get the same number, formatted from the
            // form's number and prefix.
            address.phone1 = phoneFormatter.formatNumber(phoneNumber, phoneNumberPrefix)
            address.phone2 = phoneFormatter.formatNumber(phoneNumber, phoneNumberPrefix)
        }

        // The address is saved only if one of the two blocks above changed it. getOrThrow turns a
        // failed save into an exception, so no confirmation is fetched.
        if (address.incompleteAddress || sendNow) {
            val response = addressDetailsOperation.addOrUpdateAddress(address)
            response.getOrThrow()
        }

        val restaurantWrapper = restaurantProvider()
        // Any ordering state other than OrderingInProgress gives a generic DefaultErrorState
        // failure.
        val restaurant = (restaurantWrapper as? OrderingState.OrderingInProgress)?.restaurant
            ?: return@runUseCase Result2.Failed(DefaultErrorState())

        val orderConfirmation = orderRepoCoroutines.getOrderConfirmation(restaurant.id).getOrThrow().data
            .also { orderConfirmation ->
                val isActiveOrder = restaurant.selectedRoute == SelectedRoute.DELIVERY &&
                        restaurant.isScoober &&
                        restaurant.poolOrder == null
                // This is true only for delivery from an isScoober restaurant with no pool order.
                // For example, a pickup route gives false.
                orderConfirmation.isActiveOrder = isActiveOrder
            }

        val cart = cartProvider()
        val cityName = address.cityName.orEmpty()
        // Uses the amount of the first billing line whose type equals the TOTAL_TO_CHARGE code, or
        // 0.0 if no such line exists.
        val cartLineValue: Double = cart.billingLines.firstOrNull { it.type == BillingLineType.TOTAL_TO_CHARGE.code }?.amount ?: 0.0
        // Without a coupon, both the discount and the coupon id are 0.
        val discount = cart.discountCoupon?.discountValue ?: 0
        val coupon = cart.discountCoupon?.couponId ?: 0
        // This needs zero earlier private-address orders and a non-company address. It also needs
        // either a user whose govUser is false, or a route other than pickup. For example, a null
        // user on a pickup route is not counted as a first order.
        val isFirstOrder = orderConfirmation.privateAddressOrdersCount == 0 && !address.isCompanyAddress
            && (userRepository.getUser()?.govUser == false || selectedRouteProvider() != SelectedRoute.PICKUP)
        chatEvents.trackPurchase(
            isFirstOrder,
            orderConfirmation.id,
            restaurant.id,
            restaurant.name,
            restaurant.phoneNumber,
            restaurant.isScoober,
            restaurant.poolOrder != null,
            cityName,
            cartLineValue,
            discount,
            coupon
        )
        // The cart reload's return value is not checked, so it does not affect the success
        // returned below.
        cartRepository.loadCart(orderConfirmation.newShoppingCartGuid, true) //don't return the result, ignore

        // The success carries the confirmation, with isActiveOrder already set above.
        Result2.Success(orderConfirmation)
    }
}
