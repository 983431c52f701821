/*
 * Copies each value from a Boolean? flow, null included, into the view model's
 * addressesFilterState.
 */
package app.location.addresses2

import kotlinx.coroutines.flow.FlowCollector

class LocationEmitter (
    private val viewModel: AddressesListViewModel

) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        viewModel.addressesFilterState.value = value
    }
}
