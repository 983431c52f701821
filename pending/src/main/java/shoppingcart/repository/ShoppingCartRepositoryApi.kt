package shoppingcart.repository

import app.flowstate.Result2
import app.shoppingcart.RestaurantShoppingCart
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import lf0.a1_2
import lf0.e1_2
import lf0.p1_2

interface ShoppingCartRepositoryApi {
    val shoppingCartGuid: String
    val shoppingCart: ShoppingCart
    val cartFlow: p1_2
    fun fetchCartState(isUpdated: Boolean): Unit?
    val cartItemCount: Int?
    var cartSettings: RestaurantShoppingCart
    suspend fun saveCart(cart: ShoppingCart): Any
    val isCheckoutEnabled: Boolean?
    suspend fun fetchCart(): Any
    val isCheckoutAllowed: Boolean?
    val cartEvents: a1_2
    suspend fun updateItems(): Any
    fun setUpdating(isChanged: Boolean)
    /**
     * confirm() unwraps this with getOrThrow, so a failed address update there is thrown rather
     * than returned as Failed.
     */
    suspend fun setDeliveryAddress(address: UserAddress): Result2<*>
    /**
     * Both parameters have defaults, so callers may pass neither.
     */
    suspend fun loadCart(coupon: String = "", calculate: Boolean = false): Result2<ShoppingCart>
    fun refreshCart(isRefresh: Boolean): Unit?
    val loadingState: Unit
    val address: Unit
    val cartChannel: e1_2
    val isLoading: Boolean?
    suspend fun executeRequest(body: String): Any
    fun setPending(isPending: Boolean): Unit?
}
