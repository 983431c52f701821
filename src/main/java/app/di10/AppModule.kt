package app.di10

import app.deeplink.routing.CreditFlowSupplier
import app.deeplink.routing.RestaurantListLinkHandler
import app.deeplink.routing.SessionFlowSupplier
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

internal object AppModule {
	val module: Module = module {
		// Each factory yields a new instance per request, never shared.
		factory(definition = ServiceFactoryA()) bind RestaurantListLinkHandler::class
		factory(definition = ServiceFactoryD()) bind CreditFlowSupplier::class
		factory(definition = ServiceFactoryF()) bind SessionFlowSupplier::class
	}
}
