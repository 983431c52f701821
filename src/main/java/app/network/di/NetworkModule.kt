/*
 * Registers the app's HTTP stack into a Koin module: the cache, the named interceptors, the JWT
 * authenticator, the OkHttpClient, the converter and call adapter factories, three Retrofit
 * instances, and the error-state bindings. Every entry is a lazily created singleton except the
 * last two, which are factories that build a new object on each request. Most definitions are
 * generic objects that pick their product by an integer argument and are then cast to the declared
 * type. That cast is unchecked, so a mismatch only shows up as an exception when Koin first
 * resolves and uses that type.
 */
package app.network.di

import app.dates.DateHolder
import app.dates.DateProvider
import app.dates.DateSetter
import app.di.ConnectivityDefinitions
import app.di.CooperInterceptorDefinitions
import app.di.CoreServiceDefinitions
import app.di.FilterDefinitions
import app.di.HttpCacheDefinitions
import app.di.HttpClientDefinitions
import app.di.JsonDefinitions
import app.di.MapDefinitions
import app.di.ServerDateDefinitions
import app.di7.ApiClientFactory
import app.di7.NextApiClientFactory
import app.di7.RepositoryFactory
import app.draggable.ClientDefinitions
import app.draggable.ServicesDefinitions
import app.errors4.ErrorState
import app.errors4.ErrorStateHolder
import app.moneycard.limits.ContextServiceLambda
import app.moneycard.limits.CurrencyServiceLambda
import app.moneycard.limits.RestaurantListLambda
import app.network.calladapter.NetworkResponseCallAdapterFactory
import app.network.converter.ResponseWrapperConverterFactory
import app.network2.AppTypeInterceptor
import app.network2.AppVersionInterceptor
import app.network2.CooperInterceptor
import app.network2.CurlLoggingInterceptor
import app.network2.LanguageInterceptor
import app.network2.NetworkConnectivityInterceptor
import app.network2.ServerTimeInterceptor
import app.network2.PassThroughInterceptor
import app.network3.AuthInterceptor
import app.provider2.Dispatcher
import app.provider2.Provider
import jwt.AuthHeaderInterceptor
import jwt.JwtAuthenticator
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class NetworkModule : Function1<Module, Unit> {
	@Suppress("UNCHECKED_CAST")
	override operator fun invoke(module: Module) {
		module.single<Cache>(definition = HttpCacheDefinitions(2) as Definition<Cache>)
		// Each interceptor gets a qualifier and is also bound to Interceptor, so the same
		// singleton can be fetched by its name or as an Interceptor.
		module.single<HttpLoggingInterceptor>(named("logging_interceptor"), definition = ClientDefinitions(2) as Definition<HttpLoggingInterceptor>) bind Interceptor::class
		// The no-argument constructor sets kind 0, so this definition yields a LanguageInterceptor
		// rather than the Unit that the other constructor returns.
		module.single<LanguageInterceptor>(named("language_interceptor"), definition = LanguageInterceptorFactory() as Definition<LanguageInterceptor>) bind Interceptor::class
		module.single<AppTypeInterceptor>(named("app_type_interceptor"), definition = RestaurantListLambda(2, 0.toByte()) as Definition<AppTypeInterceptor>) bind Interceptor::class
		// Plain lambdas like this one build their object directly and resolve nothing from the
		// scope.
		module.single<CurlLoggingInterceptor>(named("curl_logging_interceptor"), definition = { CurlLoggingInterceptor() }) bind Interceptor::class
		module.single<AppVersionInterceptor>(named("app_version_interceptor"), definition = ContextServiceLambda(1, 0.toByte()) as Definition<AppVersionInterceptor>) bind Interceptor::class
		module.single<AuthInterceptor>(named("auth_interceptor"), definition = CurrencyServiceLambda(1) as Definition<AuthInterceptor>) bind Interceptor::class
		// This is the only entry bound to Authenticator rather than Interceptor, so it is what
		// resolves as an OkHttp Authenticator.
		module.single<JwtAuthenticator>(named("jwt_authenticator"), definition = JwtAuthenticatorFactory() as Definition<JwtAuthenticator>) bind Authenticator::class
		module.single<AuthHeaderInterceptor>(named("jwt_interceptor"), definition = CoreServiceDefinitions(1) as Definition<AuthHeaderInterceptor>) bind Interceptor::class
		module.single<CooperInterceptor>(named("cooper_interceptor"), definition = CooperInterceptorDefinitions(1) as Definition<CooperInterceptor>) bind Interceptor::class
		module.single<ServerTimeInterceptor>(named("server_date_interceptor"), definition = ServerDateDefinitions(2) as Definition<ServerTimeInterceptor>) bind Interceptor::class
		module.single<NetworkConnectivityInterceptor>(named("network_connectivity_interceptor"), definition = ConnectivityDefinitions(2) as Definition<NetworkConnectivityInterceptor>) bind Interceptor::class
		module.single<PassThroughInterceptor>(named("zscaler_interceptor"), definition = MapDefinitions(2) as Definition<PassThroughInterceptor>) bind Interceptor::class
		// A single DateHolder instance answers for DateProvider and DateSetter as well, so a date
		// written through the setter is the one read through the provider.
		module.single<DateHolder>(definition = FilterDefinitions(3) as Definition<DateHolder>) binds arrayOf(DateProvider::class, DateSetter::class)
		module.single<OkHttpClient>(definition = HttpClientDefinitions(2) as Definition<OkHttpClient>)
		// ConverterFactoryProvider(0) looks up this qualifier, so renaming it breaks the wrapped
		// converter factory.
		module.single<JacksonConverterFactory>(named("jackson_converter_factory"), definition = JsonDefinitions(2) as Definition<JacksonConverterFactory>) bind Converter.Factory::class
		module.single<ScalarsConverterFactory>(named("scalars_converter_factory"), definition = { ScalarsConverterFactory.create() }) bind Converter.Factory::class
		// Three converter factories share the Converter.Factory binding and are told apart only by
		// qualifier.
		module.single<ResponseWrapperConverterFactory>(named("wrapped_converter_factory"), definition = ConverterFactoryProvider(0) as Definition<ResponseWrapperConverterFactory>) bind Converter.Factory::class
		module.single<NetworkResponseCallAdapterFactory>(named("network_response_call_adapter_factory"), definition = { NetworkResponseCallAdapterFactory() }) bind CallAdapter.Factory::class
		// The unnamed Retrofit is the default; in Koin a plain get of Retrofit returns only this
		// one, and BFF_RETROFIT or NEXT_RETROFIT must be requested by qualifier.
		module.single<Retrofit>(definition = ServicesDefinitions(2) as Definition<Retrofit>)
		module.single<Retrofit>(named("BFF_RETROFIT"), definition = ApiClientFactory(1) as Definition<Retrofit>)
		module.single<Retrofit>(named("NEXT_RETROFIT"), definition = NextApiClientFactory(1) as Definition<Retrofit>)
		// UpAdapterFactory resolves ErrorState, and through this binding every Provider and
		// Dispatcher it builds wraps this one ErrorStateHolder.
		module.single<ErrorStateHolder>(definition = RepositoryFactory(1) as Definition<ErrorStateHolder>) bind ErrorState::class
		// Provider and Dispatcher both use UpAdapterFactory, so the ProviderAdapter it returns
		// must implement both types for these casts to hold.
		module.factory<Provider>(definition = UpAdapterFactory() as Definition<Provider>)
		module.factory<Dispatcher>(definition = UpAdapterFactory() as Definition<Dispatcher>)
	}
}
