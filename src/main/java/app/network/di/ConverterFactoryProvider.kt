/*
 * Acts as a Koin definition whose product depends on the kind it was built with, and resolves
 * every dependency from the scope it is called with.
 */
package app.network.di

import app.moneycard.MoneyCardRepositoryApi
import app.moneycard3.UpdateAndCheckMoneyCardsUseCase
import app.network.converter.ResponseWrapperConverterFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Converter

// kind 0 builds the wrapped converter factory, any other kind the money card use case
class ConverterFactoryProvider(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
	override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		return when (kind) {
			// The lookup needs a Converter.Factory registered under jackson_converter_factory;
			// NetworkModule registers the Jackson factory under that name, so this one wraps it.
			0 -> ResponseWrapperConverterFactory(scope.get<Converter.Factory>(named("jackson_converter_factory"), null))
			else -> UpdateAndCheckMoneyCardsUseCase(scope.get<MoneyCardRepositoryApi>(null, null))
		}
	}
}
