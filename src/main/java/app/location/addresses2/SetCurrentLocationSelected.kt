/*
 * Forwards the enabled flag to the view model's addressSaver and does nothing else.
 */
package app.location.addresses2

class SetCurrentLocationSelected (
    private val viewModel: AddressesListViewModel,
    private val enabled: Boolean
) {

    suspend fun perform() {
        viewModel.addressSaver(enabled)
    }
}
