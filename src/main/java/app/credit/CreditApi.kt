/*
 * Retrofit endpoint that loads credit by PATCHing a LoadCreditBody; success has no payload, and
 * failure carries an ErrorBody.
 */
package app.credit

import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.billing.credit.models.LoadCreditBody
import retrofit2.http.Body
import retrofit2.http.PATCH
import app.network.ApiResponse

interface CreditApi {
    @PATCH("v2/Payments/LoadTenbisCredit")
    suspend fun loadCredit(@Body body: LoadCreditBody): ApiResponse<Unit, ErrorBody>
}
