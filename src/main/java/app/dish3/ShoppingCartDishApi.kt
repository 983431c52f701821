/*
 * Declares the single Retrofit POST that sends a cart's dish list as a SetDishListBody; only
 * setDishList checks the returned success flag.
 */
package app.dish3

import app.network.ApiResponse
import com.alvora.network.models.BaseResponse
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.dish.models.SetDishListBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ShoppingCartDishApi {
    @POST("SetDishListInShoppingCart")
    suspend fun setDishListInShoppingCart(@Body body: SetDishListBody): ApiResponse<BaseResponse, ErrorBody>
}
