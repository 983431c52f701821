/*
 * Implements ReorderApi by replaying a past order into the shopping cart. It first sets the
 * order's delivery address on the cart, then calls the reorder service on the IO dispatcher. An
 * error response becomes a failure, and a response that lists unavailable dishes becomes a
 * PartialReorderError. Otherwise the cart is reloaded and a CompleteReorder is returned. Cart
 * calls are unwrapped with getOrThrow inside runCatchingSuspend blocks.
 */
package app.reorder2

import app.config3.ParamsProvider
import app.extensions.runCatchingSuspend
import app.extensions.toFailure
import app.flowstate.Result2
import app.flowstate.getOrThrow
import app.network.ApiResponse
import app.reorder.PartialReorderError
import app.reorder3.ReorderService
import app.restaurant.api.RestaurantApi2
import address.repository.AddressDataSource
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDish
import com.alvora.tbapp.features.reorder.models.ReorderBody
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import reorder.CompleteReorder
import app.responses.isSuccessfulResponse
import shoppingcart.repository.ShoppingCartRepositoryApi

internal class ReorderModule(
    private val api: ReorderService,
    private val restaurantsApi: RestaurantApi2,
    private val cartRepository: ShoppingCartRepositoryApi,
    private val addressDataSource: AddressDataSource,
    private val accountModule: UserDataSource,
    private val dispatchers: CoroutineDispatchers
) : ReorderApi {

    override suspend fun performReorder(
        orderHistoryDetails: OrderHistoryDetails,
        useCache: Boolean,
        onlyAvailable: Boolean,
    ): Result2<CompleteReorder> = runCatchingSuspend {
        val addressToSet = UserAddress(
            addressId = orderHistoryDetails.addressId
        )
        // Done before the service call, so the cart identified by the GUID below already has the
        // order's address when the reorder runs.
        cartRepository.setDeliveryAddress(addressToSet).getOrThrow()

        // useCache is sent as addDishesAnyway, and onlyAvailable is passed through along with the
        // default params.
        val response = withContext(dispatchers.io) {
            api.reorder(
                ReorderBody(
                    shoppingCartGuid = cartRepository.getShoppingCartGuid(),
                    orderId = orderHistoryDetails.orderId,
                    addDishesAnyway = useCache
                ),
                false,
                onlyAvailable,
                ParamsProvider.defaultParams()
            )
        }
        // A non-successful response is cast to ApiResponse.Error, and its error is returned as a
        // failure without touching the cart again.
        if (!response.isSuccessfulResponse()) {
            return@runCatchingSuspend (response as ApiResponse.Error).error.toFailure()
        }

        // Returns inside this block end only this block, and its value becomes the result of
        // performReorder.
        runCatchingSuspend {
            val reorderResponse = (response as ApiResponse.Success).data
            if (reorderResponse.unavailableMenuFound) {
                // Flag the dishes the restaurant no longer offers and report a partial reorder
                val dishList = reorderResponse.dishList
                val unavailableItemsList = reorderResponse.unavailableMenuItems
                // A set of unavailable ids keeps each dish lookup cheap, matching dishId against
                // itemId. For example, unavailable ids {7} with dishes 5 and 7 keep dish 5 as it
                // is and copy dish 7 with dishUnavailable = true, in the original order.
                val unavailableIds = hashSetOf<Any?>()
                val newUpdatedList = mutableListOf<OrderHistoryDish>()
                unavailableItemsList.forEach {
                    unavailableIds.add(it.itemId)
                }
                dishList.forEach {
                    if (unavailableIds.contains(it.dishId)) {
                        newUpdatedList.add(it.copy(dishUnavailable = true))
                    } else {
                        newUpdatedList.add(it)
                    }
                }
                // The response object itself is changed, so the PartialReorderError carries the
                // flagged list.
                reorderResponse.dishList = newUpdatedList

                return@runCatchingSuspend Result2.Failed(
                    PartialReorderError(
                        order = orderHistoryDetails,
                        reorderResponse = reorderResponse
                    )
                )
            } else {
                // Reached only when no unavailable dishes were reported.
                cartRepository.loadCart().getOrThrow()
            }

            // Stays null for any delivery method other than DELIVERY.
            var userAddress: UserAddress? = null
            // For delivery orders, the address is fetched by the order's address id and passed to
            // removeAddress. It is then fetched again, and that second result is returned with the
            // reorder.
            if (SelectedRoute.fromValue(orderHistoryDetails.deliveryMethod) == SelectedRoute.DELIVERY) {
                var addressFromServer =
                    addressDataSource.getAddressCount(orderHistoryDetails.addressId)
                addressDataSource.removeAddress(addressFromServer)
                addressFromServer =
                    addressDataSource.getAddressCount(orderHistoryDetails.addressId)
                userAddress = addressFromServer
            }

            // Bundles the response with its dish list, the address found above, and the order's
            // restaurant id and delivery method.
            Result2.Success(
                CompleteReorder(
                    reorderResponse,
                    userAddress,
                    orderHistoryDetails.resId,
                    orderHistoryDetails.deliveryMethod
                )
            )
        }
    }
}
