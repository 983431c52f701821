package app.creditcard.insertion

import app.annotations.RuntimeMarker
import com.alvora.tbapp.features.cards.creditcard.models.AddPaymentSourceBody
import retrofit2.http.Body
import retrofit2.http.POST

/** Saves a card for the user; the answer's data is the new card's id. */
interface CreditCardApi {
    @POST("AddPaymentSource")
    @RuntimeMarker
    suspend fun addPaymentSource(@Body body: AddPaymentSourceBody): String
}
