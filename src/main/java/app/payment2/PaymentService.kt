/*
 * Retrofit interface for payments, with a GET that lists payments for a shopping cart and a POST
 * that deletes a credit card. Both are suspend functions that must be called from a coroutine.
 */
package app.payment2

import app.annotations.RuntimeMarker
import com.alvora.tbapp.features.cards.creditcard.CreditCardRequestBody
import com.alvora.tbapp.features.payments.models.Payment
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PaymentService {
    /**
     * Each entry of the map is added as a further query parameter beside shoppingCartGuid; an
     * empty map adds none.
     */
    @GET("GetPaymentList")
    @RuntimeMarker
    suspend fun getPaymentList(
        @Query("shoppingCartGuid") shoppingCartGuid: String,
        @QueryMap queryParams: Map<String, String>
    ): List<Payment>

    /**
     * The body is serialized by the converter the Retrofit instance was built with, and the call
     * returns Unit.
     */
    @POST("DeleteCreditCard")
    @RuntimeMarker
    suspend fun deleteCreditCard(@Body body: CreditCardRequestBody)
}
