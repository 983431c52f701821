package app.di12

import app.compose.lambdas.ModuleConfigLambda
import org.koin.core.module.Module

// Dependency Injection
val bffModule: Module = Module(false).also { ModuleConfigLambda(1).invoke(it) }
