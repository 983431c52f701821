package app.di12

import app.moneycard3.UpdateMoneyCardPort
import app.moneycard.activation.ActivateMoneyCardViewModel
import bffapi.BffApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition factory keyed by index: 0 builds ActivateMoneyCardViewModel, and every other
 * index falls through to creating BffApiService.
 */
class BffDefinitions(private val definitionIndex: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (definitionIndex) {
            0 -> {
                ActivateMoneyCardViewModel(
                    repository =
                        scope.get<UpdateMoneyCardPort>(UpdateMoneyCardPort::class, null, null)
                )
            }

            else -> {
                // Needs a Retrofit registered under exactly this qualifier, or Koin's get throws
                // when resolving.
                val qualifier = named("BFF_RETROFIT")
                scope.get<Retrofit>(
                    Retrofit::class,
                    qualifier,
                    null
                ).let {
                    it.create(BffApiService::class.java)
                }
            }
        }
    }
}
