package app.location.usecase

import address.repository.AddressDataSource

class StateUpdaterForwarder(private val service: AddressDataSource) : BooleanSuspendAction {
    /**
     * Suspends and returns whatever observeLocation gives for the changed flag.
     */
    override suspend fun invoke(changed: Boolean) {
        service.observeLocation(changed)
    }
}
