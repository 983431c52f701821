package di

import featureapi.FeatureApi
import featurerepository.FeatureRepository
import featurerepository.FeatureRepositoryImpl
import featureusecase.FeatureUseCase
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val featureModule = module {
    // The API client is built from the shared Retrofit instance, and the repository is one shared
    // instance.
    single { get<Retrofit>().create(FeatureApi::class.java) }
    single { FeatureRepositoryImpl(get()) } bind FeatureRepository::class
    // factory creates a new use case on every injection.
    factory { FeatureUseCase(get()) }
}
