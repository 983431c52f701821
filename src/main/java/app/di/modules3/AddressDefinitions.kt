/*
 * Creates one of three objects from a Koin scope according to kind: a StateUpdaterForwarder over
 * AddressDataSource, a CountryCodeValidatorImpl over PhoneNumberHelper or, for any other kind, a
 * MenuStateFlowProvider over RestaurantRepository.
 */
package app.di.modules3

import address.repository.AddressDataSource
import checkout2.CountryCodeValidatorImpl
import phone.PhoneNumberHelper
import app.location.usecase.StateUpdaterForwarder
import app.menu.usecases.MenuStateFlowProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.restaurant.api.RestaurantRepository

/** Definitions selected by [kind]. */
class AddressDefinitions(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as Scope
        second as ParametersHolder
        // Each dependency is looked up in the scope when invoke runs, so a missing registration
        // fails here.
        return when (kind) {
            0 -> StateUpdaterForwarder(scope.get<AddressDataSource>())
            1 -> CountryCodeValidatorImpl(scope.get<PhoneNumberHelper>())
            else -> MenuStateFlowProvider(scope.get<RestaurantRepository>())
        }
    }
}
