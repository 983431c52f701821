package app.di.modules3

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.libraries.places.api.net.PlacesClient
import location.api.GeocodeApi
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import places.GooglePlacesSource
import places.PlacesSource

/**
 * Koin module body picked by index: 0 registers the Google location definitions, and any other
 * value (the secure storage module, whose types the app has none of) registers nothing.
 */
class ModuleRegistration(
    val index: Int,
) : (Module) -> Unit {
    /**
     * The definition lambdas are declared as returning Any, so each cast to Definition<T> goes
     * unchecked. Each lambda must really build a T, or the ClassCastException only shows up where
     * the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(moduleDefinition: Module) {
        when (index) {
            // Google location provider module
            0 -> {
                // Needs a Retrofit registered in some loaded module, because SingletonLambdas(0)
                // builds GeocodeApi through Retrofit.create.
                moduleDefinition.single<GeocodeApi>(
                    definition = SingletonLambdas(0) as Definition<GeocodeApi>,
                )
                moduleDefinition.single<FusedLocationProviderClient>(
                    definition = ServiceLambdas(0) as Definition<FusedLocationProviderClient>,
                )
                // Builds with the PlacesClient registered below. Koin resolves lazily, so the
                // order of declarations does not matter. The bind lets both GooglePlacesSource and
                // PlacesSource return the same single instance.
                moduleDefinition.single<GooglePlacesSource>(
                    definition = FactoryLambdas(0) as Definition<GooglePlacesSource>,
                ) bind PlacesSource::class
                moduleDefinition.single<PlacesClient>(
                    definition = PlacesDefinitions(0) as Definition<PlacesClient>,
                )
            }

            // Secure storage module
            else -> {
            }
        }
    }
}
