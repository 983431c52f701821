/*
 * Exposes the app's Koin module, declared through ModuleDeclarations kind 0, and a
 * RestrictionsProvider that returns the same Restrictions instance for each provider object.
 */
package app.di3

import config.RestrictionsProvider
import restrictions.Restrictions
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {
    val module: Module = module(moduleDeclaration = ModuleDeclarations(0))

    class ModuleProvider : RestrictionsProvider {
        private val instance = Restrictions()
        override fun getRestrictions(): Restrictions = instance
    }
}
