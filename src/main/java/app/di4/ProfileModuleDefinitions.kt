/*
 * Builds, by `$id`, an AdditionalInformationViewModel over the ServiceContract binding, or one of
 * three objects that need no dependencies.
 */
package app.di4

import app.cart.summary.MenuStateBuilder
import app.dish.additionalinfo.AdditionalInformationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import orderconfirmation.MultiPassFirebaseTracker
import app.validation.PhoneNumberValidator
import service2.ServiceContract

class ProfileModuleDefinitions(@JvmField val `$id`: Int) :
    Function2<Scope, ParametersHolder, Any> {
  override fun invoke(p1: Scope, p2: ParametersHolder): Any {
    val aInstance : Any
    when(`$id`) {
      0 -> {
        val scope : Scope = p1
        aInstance = AdditionalInformationViewModel(repository = scope.get<ServiceContract>(ServiceContract::class, null, null))
      }
      1 -> {
        aInstance = PhoneNumberValidator()
      }
      2 -> {
        // AppModules registers the same class as MultiPassAnalytics; each of the two places
        // constructs its own instance.
        aInstance = MultiPassFirebaseTracker()
      }
      else -> {
        aInstance = MenuStateBuilder()
      }
    }
    return aInstance
  }
}
