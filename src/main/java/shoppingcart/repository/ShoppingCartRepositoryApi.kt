/*
 * Declares the contract a cart repository offers its callers. Observable state (cartEvents,
 * isUpdating, cartChannel) sits beside plain checkout flags, settings and the item count. Suspend
 * operations fetch, load, save and update carts, set the delivery address and send a permit code.
 * They return Result2 or UiResult instead of throwing values back.
 */
package shoppingcart.repository

import app.flowstate.Result2
import app.flowstate.UiResult
import app.shoppingcart.RestaurantShoppingCart
import com.alvora.network.models.BaseResponse
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface ShoppingCartRepositoryApi {
    val cartEvents: StateFlow<Boolean>
    /**
     * This is exposed as a mutable flow, so holders of the interface can write it directly as well
     * as through setUpdating.
     */
    val isUpdating: MutableStateFlow<Boolean>
    val isCheckoutAllowed: Boolean
    val isCheckoutEnabled: Boolean
    val cartChannel: MutableSharedFlow<ShoppingCart>
    val cartSettings: RestaurantShoppingCart
    /**
     * The count is nullable, so callers must handle a missing value.
     */
    val cartItemCount: Int?
    fun getShoppingCart(): ShoppingCart
    fun isLoading(): Boolean
    fun getShoppingCartGuid(): String
    suspend fun updateItems(): Result2<ShoppingCart>
    fun setUpdating(updating: Boolean)
    fun setCartSettings(restaurantShoppingCart: RestaurantShoppingCart)
    fun setShouldRefresh(shouldRefresh: Boolean)
    suspend fun setDeliveryAddress(deliveryAddress: UserAddress): Result2<BaseResponse>
    suspend fun fetchCart(): Result2<ShoppingCart>
    suspend fun saveCart(shoppingCart: ShoppingCart)
    suspend fun loadCart(shoppingCartGuid: String = "", configurations: Boolean = false): Result2<ShoppingCart>
    /**
     * This takes a permit code and returns a UiResult, matching the shape of setPermitCode.
     */
    suspend fun executeRequest(permitCode: String): UiResult
    fun setPending(enabled: Boolean)
    fun ignoreDiscounts()
    fun stopIgnoringDiscounts()
    fun refreshCart(rulesLoading: Boolean)
}
