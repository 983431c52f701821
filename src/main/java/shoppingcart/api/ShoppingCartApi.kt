/*
 * Retrofit interface for shopping-cart calls. The GET calls return an ApiResponse parameterized by
 * ShoppingCart and ErrorBody. The POST calls send the culture and uiCulture as query parameters
 * along with a request body, and return BaseResponse.
 */
package shoppingcart.api

import app.annotations.RequestMarker
import app.network.ApiResponse
import com.alvora.network.models.BaseResponse
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.location.models.shoppingcart.AddressToShoppingCartBody
import com.alvora.tbapp.features.shoppingcart.models.data.DrataNiaBody
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCartSubmitBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ShoppingCartApi {
    /**
     * Each queryMap entry becomes one query parameter. Callers must supply every parameter the
     * endpoint needs.
     */
    @GET("GetNewShoppingCart")
    suspend fun getNewShoppingCart(
        @QueryMap queryMap: Map<String, String>,
    ): ApiResponse<ShoppingCart, ErrorBody>

    /**
     * The answer tells whether the code was taken (Success) or why not (Error).
     */
    @RequestMarker
    @POST("SetPermitCodeInShoppingCart")
    suspend fun setPermitCodeInShoppingCart(
        @Query("culture") culture: String,
        @Query("uiCulture") uiCulture: String,
        @Body body: DrataNiaBody,
    ): BaseResponse

    /**
     * Sends the submit body and returns only a BaseResponse, not an updated cart, so callers that
     * need the cart must fetch it separately.
     */
    @POST("SetOrderAsConfirmed")
    suspend fun setOrderAsConfirmed(
        @Query("culture") culture: String,
        @Query("uiCulture") uiCulture: String,
        @Body body: ShoppingCartSubmitBody,
    ) : BaseResponse

    /**
     * Attaches the address given in the body to the cart, and returns only a BaseResponse.
     */
    @POST("SetAddressInShoppingCart")
    suspend fun setAddressInShoppingCart(
        @Query("culture") culture: String,
        @Query("uiCulture") uiCulture: String,
        @Body body: AddressToShoppingCartBody
    ): BaseResponse

    @GET("OrderConfirmation")
    suspend fun getOrderConfirmation(
        @Query("shoppingCartGuid") shoppingCartGuid: String,
        @Query("encryptedUserId") encryptedUserId: String,
        @Query("appendBestDiscountCouponValue") appendBestDiscountCouponValue: Boolean? = null,
        @Query("includeUserCoupons") includeUserCoupon: Boolean? = null,
        @QueryMap queryMap: Map<String, String>,
    ): ApiResponse<ShoppingCart, ErrorBody>
}
