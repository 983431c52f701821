package app.location.companyaddress

import address.repository.AddressDataSource
import com.alvora.tbapp.features.location.models.company.CompanyAddress

/**
 * Adapter that adapts [AddressDataSource] to the
 * [UserRequestHandler] interface.
 */
class AddressServiceAdapter(
    private val addressService: AddressDataSource
) : UserRequestHandler {

    /**
     * Passes the request straight through and returns the data source's result unchanged.
     */
    override suspend fun requestUser(): List<CompanyAddress> =
        addressService.submitRequest()
}
