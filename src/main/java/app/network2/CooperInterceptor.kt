package app.network2

/** The network module's "cooper_interceptor", which its definition (app.di.CooperInterceptorDefinitions) builds. */
typealias CooperInterceptor = UserAgentInterceptor
