/*
 * Declares the Retrofit endpoints that read, add, update and remove one dish of a shopping cart.
 * Each is a suspend call whose ApiResponse holds either the typed body or an ErrorBody.
 * DishRepository fills in the user id, cart guid and culture values, then turns these responses
 * into Result2 or UiResult.
 */
package app.dish3

import app.config3.ParamsProvider
import app.network.ApiResponse
import com.alvora.network.models.BaseResponse
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.account.models.assigned.AssignedUserResponse
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishBody
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import app.annotations.RuntimeMarkerB
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DishApi {

    /**
     * WebsiteId and DomainId default from ParamsProvider. Callers pass culture and uiCulture by name
     * because they follow defaulted parameters. Retrofit sends query names exactly as written,
     * including their case.
     */
    @RuntimeMarkerB
    @GET("GetPreFilledDish")
    suspend fun getPreFilledDish(
        @Query("dishIndex") dishIndex: Int,
        @Query("ResId") resId: Int,
        @Query("shoppingCartGuid") shoppingCartGuid: String,
        @Query("encryptedUserId") encryptedUserId: String,
        @Query("WebsiteId") websiteId: String = ParamsProvider.defaultParams().getValue("websiteid"),
        @Query("DomainId") domainId: String = ParamsProvider.defaultParams().getValue("domainID"),
        @Query("culture") culture: String,
        @Query("uiCulture") uiCulture: String
    ): ApiResponse<Dish, ErrorBody>

    /**
     * The dish to remove is identified by resId and dishIndex inside the body, and DishRepository
     * passes the same language code as both culture and uiCulture.
     */
    @RuntimeMarkerB
    @POST("RemoveDish")
    suspend fun removeDish(
        @Body dish: DishBody,
        @Query("culture") culture: String,
        @Query("uiCulture") uiCulture: String
    ): ApiResponse<ShoppingCart, ErrorBody>

    /**
     * Extra query pairs go in additionalQuery; syncCart passes an empty map, so this call adds
     * nothing beyond the cart guid and user id.
     */
    @GET("DishAssignedUsers")
    suspend fun getDishAssignedUsers(
        @Query("shoppingCartGuid") shoppingCartGuid: String,
        @Query("encryptedUserId") encryptedUserId: String,
        @QueryMap additionalQuery: Map<String, String>
    ): ApiResponse<AssignedUserResponse, ErrorBody>

    /**
     * Unlike addDish and removeDish, no cart comes back here, so DishRepository refreshes the cart
     * itself after a success.
     */
    @POST("UpdateDish")
    suspend fun updateDish(
        @Body dish: DishBody,
        @Query("culture") culture: String,
        @Query("uiCulture") uiCulture: String
    ): ApiResponse<BaseResponse, ErrorBody>

    @RuntimeMarkerB
    @POST("AddDish")
    suspend fun addDish(
        @Body dish: DishBody,
        @Query("culture") culture: String,
        @Query("uiCulture") uiCulture: String
    ): ApiResponse<ShoppingCart, ErrorBody>
}
