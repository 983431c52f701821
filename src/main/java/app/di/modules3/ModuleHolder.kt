/*
 * Exposes the Koin module whose declarations come from ModuleDeclarations with type 0.
 */
package app.di.modules3

import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module(moduleDeclaration = ModuleDeclarations(0))
