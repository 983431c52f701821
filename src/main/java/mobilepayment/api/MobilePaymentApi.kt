/*
 * Declares the mobile-payment endpoints as Retrofit suspend functions. Each returns an ApiResponse
 * carrying either the parsed body or an ErrorBody. The two place-based GETs send the coordinates
 * as latitude and longitude query parameters, while the two POSTs send a request body.
 */
package mobilepayment.api

import app.network.ApiResponse
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.mobilepayment.models.CashierPerUserTokenRequestBody
import com.alvora.tbapp.features.mobilepayment.models.CashierTokenDTO
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentBFFRestaurant
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import com.alvora.tbapp.features.mobilepayment.models.PaymentTokenDTO
import com.alvora.tbapp.features.mobilepayment.models.PaymentTokenRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The mobile-payment endpoints: the user's money cards, the cards usable near a place, and payment codes. */
interface MobilePaymentApi {
    @GET("v1/MobilePayment/MoneyCards")
    suspend fun getMobilePaymentCards(): ApiResponse<List<MobilePaymentMoneyCard>, ErrorBody>

    /**
     * The response is a list of money cards for the given coordinates.
     */
    @GET("v1/MobilePayment/Restaurants")
    suspend fun getMobilePaymentRestaurants(
        @Query("latitude") lat: Double,
        @Query("longitude") lng: Double
    ): ApiResponse<List<MobilePaymentMoneyCard>, ErrorBody>

    /**
     * Takes the same coordinates as the call above, but answers with restaurant models.
     */
    @GET("v1/MobilePayment/NearbyRestaurants")
    suspend fun getNearbyRestaurants(
        @Query("latitude") lat: Double,
        @Query("longitude") lng: Double
    ): ApiResponse<List<MobilePaymentBFFRestaurant>, ErrorBody>

    @POST("v1/MobilePayment/CashierToken")
    suspend fun getCashierPerUserToken(@Body body: CashierPerUserTokenRequestBody): ApiResponse<CashierTokenDTO, ErrorBody>

    /**
     * Answers with a payment token for the request body.
     */
    @POST("v1/MobilePayment/PaymentToken")
    suspend fun getPaymentToken(@Body body: PaymentTokenRequestBody): ApiResponse<PaymentTokenDTO, ErrorBody>
}
