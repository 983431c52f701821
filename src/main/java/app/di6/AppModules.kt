package app.di6

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * For injecting dependencies in Koin
 */
val appModule: Module = module(moduleDeclaration = ServicesModule())
