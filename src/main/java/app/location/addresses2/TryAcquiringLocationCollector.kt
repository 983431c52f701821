/*
 * Collects the address selector's flow for the request and writes each value into the filter state
 * through LocationEmitter.
 */
package app.location.addresses2

import app.location.helper.LocationHelper

class TryAcquiringLocationCollector (
    private val viewModel: AddressesListViewModel,
    private val request: LocationHelper

) {

    suspend fun perform() {
        viewModel.addressSelector.createFlow(request).collect(LocationEmitter(viewModel))
    }

}
