/*
 * Declares the Koin bindings for registration. The API and the register module are singletons,
 * with the API built from the shared Retrofit instance. The analytics tracker and view model are
 * created anew on each request.
 */
package app.di5

import app.registration.analytics.AnalyticsTracker
import app.registration.analytics.RegistrationAnalyticsDispatcher
import app.registration.api.RegistrationApi
import app.registration.viewmodel.RegisterBaseViewModel
import app.registration.viewmodel.RegisterViewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import registration.register.RegisterModule
import registration.register.RegisterService
import retrofit2.Retrofit

val registrationModule = module {
    single<RegistrationApi> { get<Retrofit>().create(RegistrationApi::class.java) }
    factory<AnalyticsTracker> { RegistrationAnalyticsDispatcher() }
    // bind lets the same singleton be resolved both as RegisterModule and as RegisterService.
    single { RegisterModule(get()) } bind RegisterService::class
    factory { RegisterViewModel(get(), get(), get()) } bind RegisterBaseViewModel::class
}
