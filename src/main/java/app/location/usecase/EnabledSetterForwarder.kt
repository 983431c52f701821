package app.location.usecase

import address.repository.AddressDataSource
import app.location.usecases.LocationEnabledSetter

/**
 * Passes each enabled change straight to the data source's loading flag.
 */
class EnabledSetterForwarder(private val service: AddressDataSource) : BooleanListener, LocationEnabledSetter {
    override fun invoke(enabled: Boolean) {
        service.setLoading(enabled)
    }

    /** The home screen's name for the same call: records whether location is enabled. */
    override suspend fun set(isEnabled: Boolean) = invoke(isEnabled)
}
