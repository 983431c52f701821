package app.location.companyaddress

import app.location.addcompany.LoadCompanyAddressesCoroutine

interface UserRequestHandler {
    /**
     * The result is untyped, so callers must check and cast it themselves.
     */
    fun requestUser(request: LoadCompanyAddressesCoroutine): Any?
}
