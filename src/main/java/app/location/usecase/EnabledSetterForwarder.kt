package app.location.usecase

import address.repository.AddressDataSource

/**
 * Passes each enabled change straight to the data source's loading flag.
 */
class EnabledSetterForwarder(private val service: AddressDataSource) : BooleanListener {
    override fun invoke(enabled: Boolean) {
        service.setLoading(enabled)
    }
}
