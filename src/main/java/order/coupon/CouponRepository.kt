/*
 * Every coupon call names the order by the cart's guid from the cart repository, and fetching and
 * adding also send the user's encrypted id; each request runs on the io dispatcher with the
 * default params. Adding and removing share one path, changed, which turns the API answer into a
 * Result2 and stops at the first failure. Only a fully successful change reloads the cart and asks
 * payments to refresh, so a failed call touches neither.
 */
package order.coupon

import app.config3.ParamsProvider
import app.extensions.toResult
import app.flowstate.ApiError
import app.flowstate.Result2
import app.flowstate.getOrThrow
import app.network.ApiResponse
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.order.pre.checkout.coupon.models.CouponToOrderBody
import com.alvora.tbapp.features.order.pre.checkout.coupon.models.RemoveCouponBody
import com.alvora.tbapp.features.order.pre.checkout.coupon.models.UserDiscountCoupon
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import com.alvora.network.models.BaseResponse
import com.alvora.network.models.error.ErrorBody
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import network.checkout.CouponApi
import payments.repository.PaymentsRepository
import shoppingcart.repository.ShoppingCartRepositoryApi

/**
 * The coupons of the current cart (the coupon sheet's view model): the coupons the order can take, and adding or
 * removing the cart's coupon, after which the cart is reloaded and the payments asked to refresh (the total changed).
 */
class CouponRepository(
    private val userDataSource: UserDataSource,
    private val couponApi: CouponApi,
    private val shoppingCartRepository: ShoppingCartRepositoryApi,
    private val paymentsRepository: PaymentsRepository,
    private val coroutineDispatchers: CoroutineDispatchers,
) {
    /**
     * With no user, or a user without an encrypted id, an empty id is sent rather than null.
     */
    private suspend fun userId() = userDataSource.getUser()?.encryptedID.orEmpty()

    suspend fun fetchCoupons(): Result2<List<UserDiscountCoupon>> = withContext(coroutineDispatchers.io) {
        couponApi.getAvailableCouponsForOrder(userId(), shoppingCartRepository.getShoppingCartGuid(), ParamsProvider.defaultParams()).toResult()
    }

    suspend fun addCoupon(couponCode: String): Result2<ShoppingCart> = changed {
        couponApi.addCouponToOrder(CouponToOrderBody(couponCode, userId(), shoppingCartRepository.getShoppingCartGuid()), ParamsProvider.defaultParams())
    }

    suspend fun removeCoupon(): Result2<ShoppingCart> = changed {
        couponApi.removeCouponFromOrder(RemoveCouponBody(shoppingCartRepository.getShoppingCartGuid()), ParamsProvider.defaultParams())
    }

    /**
     * A failed call is returned as it came. A delivered answer with success false becomes a
     * GeneralError carrying the answer's error description, which is null when the answer has no
     * error.
     */
    private suspend fun changed(call: suspend () -> ApiResponse<BaseResponse, ErrorBody>): Result2<ShoppingCart> {
        val response = withContext(coroutineDispatchers.io) { call() }.toResult()
        if (response is Result2.Failed) return response
        // Past the Failed check the result can only be a Success, so this cast holds.
        val answer = (response as Result2.Success).data
        if (!answer.success) return Result2.Failed(ApiError.GeneralError(answer.error?.description))
        // The cart is reloaded only after the backend accepted the change; a failed reload is
        // returned and payments are not refreshed.
        val updated = shoppingCartRepository.updateItems()
        if (updated is Result2.Failed) return updated
        // The Failed case returned above, so getOrThrow is reached only with a success.
        val cart = updated.getOrThrow().data
        // This comes after the cart reload, so the refresh follows the cart's new total.
        paymentsRepository.requestRefresh()
        return Result2.Success(cart)
    }
}
