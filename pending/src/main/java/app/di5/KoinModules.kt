package app.di5

import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTrackerImpl
import app.registration.api.RegistrationApi
import app.registration.viewmodel.RegisterBaseViewModel
import app.registration.viewmodel.RegisterViewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import registration.register.RegisterRepository
import registration.register.RegisterService
import retrofit2.Retrofit

val registrationModule = module {
    single<RegistrationApi> { get<Retrofit>().create(RegistrationApi::class.java) }
    // A new tracker is made for each request.
    factory<AnalyticsTracker> { AnalyticsTrackerImpl(get()) }
    // Asking for either RegisterRepository or RegisterService gives the same single instance.
    single { RegisterRepository(get()) } bind RegisterService::class
    // A new view model on every request, also resolvable as RegisterBaseViewModel.
    factory { RegisterViewModel(get()) } bind RegisterBaseViewModel::class
}
