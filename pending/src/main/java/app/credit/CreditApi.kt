package app.credit

import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.billing.credit.models.LoadCreditBody
import hi0.a_2
import hi0.n_2
import je0.h0_2
import np.ApiResponse

interface CreditApi {
    /**
     * Error responses are typed as ErrorBody inside the returned ApiResponse.
     */
    @n_2("v2/Payments/LoadTenbisCredit")
    suspend fun loadCredit(@a_2 body: LoadCreditBody): ApiResponse<h0_2, ErrorBody>
}
