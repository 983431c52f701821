/*
 * Passes null as the current address to the repository, then fetches the addresses again.
 */
package app.location.usecases

import address.repository.AddressDataSource

class SessionRefreshUseCase(private val repository: AddressDataSource) : SessionRefresher {
	override suspend fun refresh() {
		repository.removeAddress(currentAddress = null)
		repository.fetchAddresses()
	}
}
