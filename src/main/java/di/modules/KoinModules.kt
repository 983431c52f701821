/*
 * Dine-in Koin module, not created eagerly at start, built from the shared declaration.
 */
package di.modules

import org.koin.dsl.module

val dineInModule = module(createdAtStart = false, moduleDeclaration = dineInDeclaration)
