package app.di.services

import lambdas.ServicesBlock
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * This module's declarations are whatever ServicesBlock registers for index 1.
 */
val ServicesModule: Module = module(moduleDeclaration = ServicesBlock(1))
