/*
 * Gathers the login dependencies into one Koin module. LoginRemoteSourceAdapter is a factory, so
 * each lookup builds a new one; the other five bindings are singles created once, on first
 * request.
 */
package app.koin.definitions

import app.login.usecase.LoginRemoteSourceAdapter
import app.login2.LoginModule
import com.facebook.login.LoginManager
import org.koin.core.module.Module
import org.koin.dsl.module
import registration.login.api.RegistrationApi

object ModuleHolder {
    /** The login definitions of this package. */
    val module: Module = module {
        factory<LoginRemoteSourceAdapter>(definition = FactoryDefinition())
        single<RegistrationApi>(definition = ResolveInterfaceDefinition())
        single<LoginModule>(definition = WrapperDefinition())
        single<LoginManager>(definition = SingletonInstanceDefinition())
        single<app.social.facebook.ActivityResultListener> { callbacks.CallbackRegistry() }
        // Koin resolves these four get() calls by parameter type when the helper is first
        // requested.
        single { app.facebook.login.FacebookLoginHelper(get(), get(), get(), get()) }
    }
}
