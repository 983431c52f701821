/*
 * Sends the stored company id as companyAddressId to the remote appendCompanyAddress call with
 * default params, and returns that call's result.
 */
package address.repository

import app.config3.ParamsProvider
import com.alvora.tbapp.features.location.models.company.AppendCompanyAddressBody

class AppendCompanyAddressLambda(
    private val repository: AddressRepository,
    private val companyId: Int
) {
    suspend operator fun invoke() = repository.remoteSource.appendCompanyAddress(
        body = AppendCompanyAddressBody(
            companyAddressId = companyId
        ), params = ParamsProvider.defaultParams()
    )
}
