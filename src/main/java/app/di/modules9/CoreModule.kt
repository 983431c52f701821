/*
 * Builds a Koin module by hand that registers ApplicationInitializer as a singleton under the root
 * qualifier, created by ServiceFactory(0) on first request and reused after that.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di.modules9

import org.koin.core.qualifier._q
import org.koin.core.registry.ScopeRegistry
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import app.initialization.ApplicationInitializer

val coreModule: Module = Module().apply {
    val qualifier = _q("_root_")
    val definition = BeanDefinition(qualifier, ApplicationInitializer::class, null, ServiceFactory(0), Kind.Singleton, emptyList())
    indexPrimaryType(SingleInstanceFactory(definition))
}
