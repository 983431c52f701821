package app.location.addresses2

class AddCompanyAddressAction (
    private val viewModel: AddressesListViewModel
) {

    /**
     * Sends only NavigateBack, which the addresses sheet answers with the company-address screen; no
     * address data travels with this request.
     */
    suspend fun perform() {
        viewModel.addressesFlow.send(
            AddLocationNavigation.NavigateBack
        )
    }
}
