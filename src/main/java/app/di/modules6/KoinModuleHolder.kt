/*
 * Builds the Koin module by running KoinModuleSetup's kind 0 declarations on it.
 */
package app.di.modules6

import org.koin.core.module.Module
import org.koin.dsl.module

val koinModule: Module = module(moduleDeclaration = KoinModuleSetup(0))
