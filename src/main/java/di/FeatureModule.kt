package di

import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val featureModule = module {
    // The API client is built from the shared Retrofit instance, and the repository is one shared
    // instance.
    // factory creates a new use case on every injection.
}
