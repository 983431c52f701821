/*
 * Keeps an in-memory copy of the shopping cart fetched from the remote cart API, and publishes
 * each stored copy through a shared flow that replays the latest cart to new collectors. loadCart
 * is the one path that fetches and stores a cart: updateItems, fetchCart and setDeliveryAddress
 * all reach it, and saveCart stores a caller-supplied cart the same way. setDeliveryAddress
 * creates a cart first when no cart GUID is held, sends the address, then reloads the cart. The
 * remaining members keep UI flags in plain fields or state flows.
 */
package com.alvora.tbapp.features.shoppingcart.modules

import address.repository.AddressDataSource
import app.config3.ParamsProvider
import app.coroutines.CoroutineDispatchers
import app.errors.AppError
import app.extensions.awaitCompletable
import app.extensions.runCatchingSuspend
import app.extensions.toFailure
import app.extensions.toResult
import app.flowstate.Result2
import app.flowstate.UiResult
import app.flowstate.getOrThrow
import app.flowstate.isSuccess
import app.language.LanguageSettings
import app.menu.usecases.DeliveryRuleTypeProvider2
import app.network.extensions.isSuccess
import app.network.ApiResponse
import shoppingcart.repository.create
import shoppingcart.repository.setPermitCode
import app.shoppingcart.RestaurantShoppingCart
import com.alvora.network.models.BaseResponse
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.location.models.shoppingcart.AddressToShoppingCartBody
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import dish.restriction.DishAgeRestrictions
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import shoppingcart.api.ShoppingCartApi
import shoppingcart.repository.ShoppingCartRepositoryApi

/**
 * Network calls run on the IO dispatcher, while the cart field, flows and flags are updated back
 * on the caller's context.
 */
class ShoppingCartRepository(
    internal val userAccountProvider: UserDataSource,
    internal val addressRepository: AddressDataSource,
    internal val remoteDataSource: ShoppingCartApi,
    internal val deliveryRuleProvider: DeliveryRuleTypeProvider2,
    internal val dispatchers: CoroutineDispatchers
) : ShoppingCartRepositoryApi {

    /**
     * Internal cart model that defines current cart state & cart value
     */
    internal var shoppingCart: ShoppingCart = ShoppingCart()

    /**
     * Set only from a successful load while still null, and exposed as cartItemCount; nothing here
     * clears it back to null.
     */
    private var couponId: Int? = null

    /**
     * While true, isLoading returns false whatever the cart holds.
     */
    private var ignoreDiscountErrors: Boolean = false

    // Notifier that keeps track of current cart state updates
    internal val cartFlow = MutableSharedFlow<ShoppingCart>(replay = 1)

    // Settings selected for the current cart
    private var restaurantCart = RestaurantShoppingCart()

    /**
     * setShouldRefresh copies this into visibleState, so cartEvents collectors see the same value.
     */
    internal var shouldRefresh: Boolean = true

    private val visibleState = MutableStateFlow(true)
    override val cartEvents = visibleState.asStateFlow()

    private val updatingState = MutableStateFlow(false)
    /**
     * The same MutableStateFlow is exposed, so holders of isUpdating can write it directly as well
     * as through setUpdating.
     */
    override val isUpdating: MutableStateFlow<Boolean> = updatingState

    override var isCheckoutAllowed: Boolean = false
        private set

    override var isCheckoutEnabled: Boolean = false
        private set

    override val cartChannel: MutableSharedFlow<ShoppingCart>
        get() = cartFlow

    override val cartSettings: RestaurantShoppingCart
        get() = restaurantCart

    override val cartItemCount: Int?
        get() = couponId

    override fun getShoppingCart(): ShoppingCart = shoppingCart

    /**
     * Returns true only when discount errors are not being ignored and at least one dish passes
     * the age-restriction check; a null dish list gives false.
     */
    override fun isLoading(): Boolean {
        if (ignoreDiscountErrors) return false

        val cart = shoppingCart
        return cart.dishes?.any { cartItem ->
            DishAgeRestrictions.hasAgeRestrictedSelection(cartItem)
        } ?: false
    }

    override fun getShoppingCartGuid(): String = shoppingCart.shoppingCartGuid

    /**
     * Delegates to loadCart without arguments; fetching and storing happen there.
     */
    override suspend fun updateItems(): Result2<ShoppingCart> = runCatchingSuspend {
        loadCart()
    }

    override fun setUpdating(updating: Boolean) {
        updatingState.update { updating }
    }

    override fun setCartSettings(restaurantShoppingCart: RestaurantShoppingCart) {
        restaurantCart = restaurantShoppingCart
    }

    override fun setShouldRefresh(shouldRefresh: Boolean) {
        this.shouldRefresh = shouldRefresh
        // Reads the field after assigning it, so the flow and the field always agree.
        visibleState.update { this.shouldRefresh }
    }

    override suspend fun setDeliveryAddress(
        deliveryAddress: UserAddress
    ): Result2<BaseResponse> = runCatchingSuspend {
        // Without a cart there is nothing to attach the address to, so create one first
        var shoppingCartGuid = shoppingCart.shoppingCartGuid
        // A failed creation ends with a generic AppError failure, and no address request is sent.
        if (shoppingCartGuid.isEmpty()) {
            val cartResult = create()
            if (!cartResult.isSuccess()) {
                return@runCatchingSuspend Result2.Failed(AppError())
            }
            // The cast holds because isSuccess was checked just above.
            shoppingCartGuid = (cartResult as Result2.Success).data.shoppingCartGuid
        }

        val result = withContext(dispatchers.io) {

            // With no signed-in user, the request carries an empty user id.
            val userId = userAccountProvider.getCurrentUser()?.encryptedID.orEmpty()

            val deliveryRuleType = deliveryRuleProvider()
            val addressBody = AddressToShoppingCartBody(
                shoppingCartGuid,
                userId,
                deliveryAddress.addressId,
                deliveryAddress.cityId,
                deliveryAddress.streetID,
                deliveryAddress.houseNumber.orEmpty(),
                deliveryRuleType
            )

            return@withContext remoteDataSource.setAddressInShoppingCart(
                "he-IL",
                LanguageSettings.languageCode,
                addressBody
            )
        }

        // An API-level rejection is returned as a failure, and the stored cart is not reloaded.
        if (!result.success) {
            return@runCatchingSuspend result.error.toFailure()
        }

        // A failed reload throws here, so the address response is returned only after the cart has
        // been refreshed.
        loadCart().getOrThrow()
        return@runCatchingSuspend Result2.Success(result)
    }

    override suspend fun fetchCart(): Result2<ShoppingCart> = runCatchingSuspend {
        loadCart()
    }

    /**
     * Emits even though nothing was fetched, so collectors see the caller's cart at once.
     */
    override suspend fun saveCart(shoppingCart: ShoppingCart) {
        this.shoppingCart = shoppingCart
        cartFlow.emit(shoppingCart)
    }

    override suspend fun loadCart(
        shoppingCartGuid: String,
        configurations: Boolean
    ): Result2<ShoppingCart> = runCatchingSuspend {

        val result = withContext(dispatchers.io) {
            // Example: loadCart("") while the stored GUID is "abc" fetches "abc"; if the stored
            // GUID is also empty, the request goes out with an empty id.
            val cartId = if (shoppingCartGuid.isEmpty()) {
                shoppingCart.shoppingCartGuid
            } else {
                shoppingCartGuid
            }

            // A nullable object could be passed if there's no currently signed-in user
            val userAccount = userAccountProvider.getCurrentUser()
            val userGuid = userAccount?.encryptedID.orEmpty()

            return@withContext remoteDataSource.getOrderConfirmation(
                shoppingCartGuid = cartId,
                encryptedUserId = userGuid,
                queryMap = ParamsProvider.defaultParams()
            )
        }

        /*
         * Keep the latest cart and remember its coupon when no coupon is saved yet
         */
        if (result.isSuccess()) {
            val containerShoppingCart = (result as ApiResponse.Success).data
            // On failure this block is skipped, so the previous cart and the flow's replayed value
            // stay as they were.
            shoppingCart = containerShoppingCart
            cartFlow.emit(containerShoppingCart)

            // Do this only if there's no saved coupon!
            if (couponId == null) {
                // Once a coupon id is held, coupons in later carts don't replace it; a cart
                // without a coupon leaves it null, so a later load can still set it.
                couponId = containerShoppingCart.discountCoupon?.couponId
            }
        }

        return@runCatchingSuspend result.toResult()
    }

    override suspend fun executeRequest(
        permitCode: String
    ): UiResult = awaitCompletable {

        val deliveryRuleType = deliveryRuleProvider()
        val userId = userAccountProvider.getCurrentUser()?.encryptedID.orEmpty()
        val restaurantId = restaurantCart.restaurant?.id

        // The permit code is passed to the setPermitCode extension, and the UiResult comes from
        // awaitCompletable wrapping that call.
        setPermitCode(permitCode)
    }

    override fun setPending(enabled: Boolean) {
        // Only the flag changes here; no request is made.
        isCheckoutEnabled = enabled
    }

    override fun ignoreDiscounts() {
        ignoreDiscountErrors = true
    }

    override fun stopIgnoringDiscounts() {
        ignoreDiscountErrors = false
    }

    override fun refreshCart(rulesLoading: Boolean) {
        // Only stores the argument in isCheckoutAllowed; no fetch or flow emission happens.
        isCheckoutAllowed = rulesLoading
    }

}
