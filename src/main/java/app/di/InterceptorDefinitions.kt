package app.di

// The network module (app.network.di.NetworkModule) names the definitions of three of its interceptors so; each is the
// definition class that builds that interceptor under the id the module passes.
/** Id 1: the "cooper" interceptor, [app.network2.UserAgentInterceptor]. */
typealias CooperInterceptorDefinitions = ApiClientDefinitions
/** Id 2: [app.network2.ServerTimeInterceptor]. */
typealias ServerDateDefinitions = RepositoryDefinitions
/** Id 2: [app.network2.NetworkConnectivityInterceptor]. */
typealias ConnectivityDefinitions = ViewModelDefinitions
