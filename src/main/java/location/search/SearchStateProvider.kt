/*
 * Implements SearchStateSource by returning AddressRepository's selectedAddressState on each
 * invocation, typed as a mutable state flow.
 */
package location.search

import address.repository.AddressRepository

/**
 * Exposes [AddressRepository]'s search location state.
 */
internal class SearchStateProvider(
    private val viewModel: AddressRepository,
) : SearchStateSource {
    override fun invoke() = viewModel.selectedAddressState
}
