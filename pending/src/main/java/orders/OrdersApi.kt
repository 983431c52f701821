package orders

import com.alvora.network.models.error.ErrorBody
import hi0.n_2
import network.ApiResponse
import retrofit2.http.Path

interface OrdersApi {

    /**
     * id fills the {orderId} path segment; a failure body decodes as ErrorBody.
     */
    @n_2("v1/Orders/{orderId}/Cancel")
    suspend fun cancelOrder(@Path("orderId") id: Int): ApiResponse<Unit, ErrorBody>
}
