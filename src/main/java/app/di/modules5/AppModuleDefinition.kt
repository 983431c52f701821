/*
 * Registers app dependencies into the Koin module passed in. It adds one shared language provider
 * and new repository, session refresher and language view model instances on each request, with
 * their constructor arguments resolved through get().
 */
package app.di.modules5

import app.languages.AppLanguageProvider
import app.languages.LanguageProvider

import org.koin.core.module.Module
import org.koin.dsl.bind

import languages.LanguageRepository

import app.location.usecases.SessionRefresher
import app.location.usecases.SessionRefreshUseCase

import app.language3.ChangeLanguageViewModel
import app.language3.LanguageViewModelBase

internal class AppModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            // single keeps one instance for the container's life, and bind makes it resolvable as
            // LanguageProvider too.
            single { AppLanguageProvider(get()) } bind LanguageProvider::class
            factory { LanguageRepository(get()) }
            factory<SessionRefresher> { SessionRefreshUseCase(get()) }
            factory { ChangeLanguageViewModel(get(), get()) } bind LanguageViewModelBase::class
        }
    }
}
