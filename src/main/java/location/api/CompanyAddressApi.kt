package location.api

import annotations.Retryable
import com.alvora.tbapp.features.location.models.company.CompanyAddress
import app.config3.ParamsProvider
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Retrofit2 Rest interface for company address functionalities
 */
interface CompanyAddressApi {

    /**
     * Gets the list of company addresses.
     *
     * @param params default parameters
     * @return A [List] that contains the company addresses.
     */
    @GET("GetCompanyAddresses")
    @Retryable
    suspend fun getCompanyAddresses(
        @QueryMap params: Map<String, String> = ParamsProvider.defaultParams()
    ): List<CompanyAddress>
}
