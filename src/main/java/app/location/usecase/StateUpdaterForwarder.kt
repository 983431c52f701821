package app.location.usecase

import address.repository.AddressDataSource
import app.location.usecases.LocationAddressResolvedSetter

class StateUpdaterForwarder(private val service: AddressDataSource) : BooleanSuspendAction, LocationAddressResolvedSetter {
    /**
     * Suspends and returns whatever observeLocation gives for the changed flag.
     */
    override suspend fun invoke(changed: Boolean) {
        service.observeLocation(changed)
    }

    /** The home screen's name for the same call: records whether the location was resolved. */
    override suspend fun set(isResolved: Boolean) = invoke(isResolved)
}
