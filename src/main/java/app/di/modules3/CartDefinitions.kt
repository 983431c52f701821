/*
 * Builds one of three objects from a Koin scope by kind: an EnabledSetterForwarder, a
 * SubmitOrderApi made by the scope's Retrofit or, for any other kind, a FeatureToggleAdapter.
 */
package app.di.modules3

import address.repository.AddressDataSource
import network.checkout.SubmitOrderApi
import feature.flags.JetFeatureManager
import app.location.usecase.EnabledSetterForwarder
import app.menu.usecases.FeatureToggleAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/** Definitions selected by [kind]. */
class CartDefinitions(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as Scope
        second as ParametersHolder
        return when (kind) {
            0 -> EnabledSetterForwarder(scope.get<AddressDataSource>())
            // Retrofit.create returns a proxy for the interface, so its calls use the base URL and
            // converters of the resolved Retrofit.
            1 -> scope.get<Retrofit>().create(SubmitOrderApi::class.java)
            else -> FeatureToggleAdapter(scope.get<JetFeatureManager>())
        }
    }
}
