/*
 * Applies one route to the selected-address repository first, then to the filter selector.
 */
package app.location.addresses2

import com.alvora.tbapp.features.restaurants.models.SelectedRoute

class UpdateSelectedRoutePicker (
    private val viewModel: AddressesListViewModel,
    private val route: SelectedRoute?

) {

    suspend fun perform() {
        // A null route falls back to DELIVERY, so both calls always get a non-null route.
        viewModel.selectedAddressRepository.run(route ?: SelectedRoute.DELIVERY)
        viewModel.filterSelector.run(route ?: SelectedRoute.DELIVERY)

    }
}
