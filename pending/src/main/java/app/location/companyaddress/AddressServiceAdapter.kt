package app.location.companyaddress

import address.repository.AddressDataSource
import app.location.addcompany.LoadCompanyAddressesCoroutine

/**
 * Adapter that adapts [AddressDataSource] to the
 * [UserRequestHandler] interface.
 */
class AddressServiceAdapter(
    private val addressService: AddressDataSource
) : UserRequestHandler {

    /**
     * Passes the request straight through and returns the data source's result unchanged,
     * including null.
     */
    override fun requestUser(request: LoadCompanyAddressesCoroutine): Any? =
        addressService.submitRequest(request)
}
