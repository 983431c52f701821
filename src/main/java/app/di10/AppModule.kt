package app.di10

import org.koin.core.module.Module
import org.koin.dsl.module

internal object AppModule {
	val module: Module = module {
		// Each factory yields a new instance per request, never shared.
		factory(definition = ServiceFactoryA())
		factory(definition = ServiceFactoryD())
		factory(definition = ServiceFactoryF())
	}
}
