/*
 * Retrofit declaration of the PATCH call that cancels the order whose id fills the path.
 */
package orders

import com.alvora.network.models.error.ErrorBody
import retrofit2.http.PATCH
import app.network.ApiResponse
import retrofit2.http.Path

interface OrdersApi {

    @PATCH("v1/Orders/{orderId}/Cancel")
    suspend fun cancelOrder(@Path("orderId") id: Int): ApiResponse<Unit, ErrorBody>
}
