package app.di.modules3

import androidx.credentials.playservices.controllers.identityauth.getsigninintent.h_2
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.libraries.places.api.net.PlacesClient
import location.api.GeocodeApi
import geocode.GeocodeService
import location.GoogleLocationRepository
import location.LocationRepository
import locationstate.LocationStateHolder
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import places.GooglePlacesSource
import places.LocationProvider
import places.PlacesSource
import securestorage.PreferencesStore
import securestorage.SecurePreferencesStore
import services.ServiceDefinitions
import storagerepository.StoredDataRepository
import storagerepository.StoredDataRepositoryImpl
import storageusecases.ClearStoredDataUseCase
import storageusecases.GetStoredDataUseCase
import storageusecases.SaveStoredDataUseCase

/**
 * Koin module body picked by index: 0 registers the Google location definitions, and any other
 * value registers the secure storage ones.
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
                moduleDefinition.single<GeocodeService>(
                    definition = h_2(1) as Definition<GeocodeService>,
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
                // The bind lets LocationRepository lookups get this same singleton.
                moduleDefinition.single<GoogleLocationRepository>(
                    definition = RepositoryLambdas(0) as Definition<GoogleLocationRepository>,
                ) bind LocationRepository::class
                moduleDefinition.single<PlacesClient>(
                    definition = PlacesLambdas(0) as Definition<PlacesClient>,
                )
                moduleDefinition.single<LocationStateHolder>(
                    definition = LocationLambdas(0) as Definition<LocationStateHolder>,
                )
                // The named qualifier is required, so a plain get<LocationProvider>() will not
                // find this definition.
                moduleDefinition.single<LocationProvider>(
                    named("google_location_provider_module"),
                    definition = ServiceDefinitions(1) as Definition<LocationProvider>,
                )
            }

            // Secure storage module
            else -> {
                // Save and clear use cases ask for PreferencesStore, so through this bind they
                // share the one SecurePreferencesStore.
                moduleDefinition.single<SecurePreferencesStore>(
                    definition = SingletonLambdas(3) as Definition<SecurePreferencesStore>,
                ) bind PreferencesStore::class
                // The use cases are factories, so every get builds a new instance.
                moduleDefinition.factory<GetStoredDataUseCase>(
                    definition = h_2(6) as Definition<GetStoredDataUseCase>,
                )
                moduleDefinition.factory<SaveStoredDataUseCase>(
                    definition = ServiceLambdas(5) as Definition<SaveStoredDataUseCase>,
                )
                moduleDefinition.factory<ClearStoredDataUseCase>(
                    definition = FactoryLambdas(5) as Definition<ClearStoredDataUseCase>,
                )
                // As a factory bound to the interface, every StoredDataRepository lookup gets a
                // new implementation.
                moduleDefinition.factory<StoredDataRepositoryImpl>(
                    definition = RepositoryLambdas(3) as Definition<StoredDataRepositoryImpl>,
                ) bind StoredDataRepository::class
            }
        }
    }
}
