package app.billing.network

import app.network.ApiResponse
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.billing.models.BillingResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The user's transactions report: transactions, money cards and active orders of one period. */
interface TransactionsReportApi {
    @GET("GetUserTransactionsReport")
    suspend fun fetchUserTransactionsReport(
        @Query("reportType") reportType: Int,
        @Header("session-token") host: String,
        @QueryMap query: Map<String, String>
    ): ApiResponse<BillingResponse, ErrorBody>
}
